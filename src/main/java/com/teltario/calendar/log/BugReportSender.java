/*
 * Collects the app's log files into one zip and opens the bug report screen with that zip as the
 * attachment. dump reads the paths from LogHelper, empties or creates files/zip_log, writes
 * logs-<millis>.zip there and hands its path on. When there are no logs, no usable folder, or the
 * zip fails, the report still launches, but with a null attachment path.
 */
package com.teltario.calendar.log;

import android.content.Context;

import com.android.calendar.BitmapUtils;
import com.uservoice.uservoicesdk.UserVoice;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BugReportSender {
	
	private Context mContext;
	
	public BugReportSender(Context context) {
		
		mContext = context;
	}
	
	private void sendReport(String filePath){
		
		BitmapUtils.setBugReportAttachment(mContext, filePath);
		UserVoice.launchBugReport(mContext);	
	}

	public void dump() {
		
		ArrayList<String> paths = LogHelper.getLogFilePaths();
		if (paths == null || paths.isEmpty()) {
			sendReport(null);
		} else {
			String outputDir = getLogDirectory();
			if (outputDir == null) {
				sendReport(null);
			} else {
				String zipFilePath = zipLogs(paths, outputDir);
				sendReport(zipFilePath);
			}
		}
	}
	
	/**
	 * Deletes the files left in an existing zip_log so only the new zip stays there, or creates
	 * the folder if it is absent. Returns null when there is no files dir or the folder still does
	 * not exist afterward.
	 */
	private String getLogDirectory() {
		
		File zipLogDir = null;
		
		File rootDir = mContext.getFilesDir();
		if (rootDir != null) {
			zipLogDir = new File(rootDir + File.separator + "zip_log");
			
			if (zipLogDir.exists()) {
				// listFiles returns null on an I/O error: then there is nothing to clear.
				File[] files = zipLogDir.listFiles();
				for (File file : files == null ? new File[0] : files) {
					file.delete();
				}
			} else {
				zipLogDir.mkdir();
			}
			
			if (!zipLogDir.exists()) {
				zipLogDir = null;
			}
		}
		return zipLogDir == null ? null : zipLogDir.getAbsolutePath();
	}
	
    /**
     * Names each entry by the full source path and copies it through a 256 KB buffer. Any
     * IOException, including one from opening or closing a single log, abandons the whole zip and
     * returns null. The stream is closed in finally before the path is returned, so the file is
     * complete when it is used.
     */
    private static String zipLogs(ArrayList<String> logPaths, String outputDir) {
    	
        final int buffer_size = 256 * 1024;
        byte[] buffer = new byte[buffer_size];
        String outputPath = String.format("%s/logs-%d.zip", outputDir, System.currentTimeMillis());
        ZipOutputStream zipOutput = null;
        try {
            FileOutputStream fos = new FileOutputStream(outputPath);
            zipOutput = new ZipOutputStream(new BufferedOutputStream(fos));

            for (String filePath : logPaths) {
                InputStream fin = null;
                try {
                    fin = new BufferedInputStream(new FileInputStream(filePath));
                    zipOutput.putNextEntry(new ZipEntry(filePath));
                    for (int length; (length = fin.read(buffer, 0, buffer_size)) > 0; ) {
                        zipOutput.write(buffer, 0, length);
                    }
                    zipOutput.closeEntry();
                } finally {
                    if (fin != null) {
                        fin.close();
                    }
                }
            }

        } catch (IOException e) {
            return null;
        } finally {
            if (zipOutput != null) {
                try {
                    zipOutput.close();
                } catch (IOException e) {

                }
            }
        }
        return outputPath; 
    }	
}
