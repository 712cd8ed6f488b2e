package com.android.emailcommon.utility;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressFiles {

	/* public variables
	 *
	 */
	public static final String DEFAULT_ZIP_FILE_NAME = "default.zip";

	/* private variables
	 *
	 */
	private ZipOutputStream mZipWriter = null;
	private FileOutputStream mFileWriter = null;

	/* Initial Compress Process
	 * Input: target folder path
	 *        compressed file path
	 * Output: N/A
	 */
	private void initialCompressProcess(String targetFolder,
										String zipFile) {
		try{
			// Opening errors are only printed, so the caller learns of them when the null writer
			// is used.
			mFileWriter = new FileOutputStream(zipFile);
			mZipWriter = new ZipOutputStream(mFileWriter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* zip all files(include sub-folder) in target folder.
	 * Input: target folder path
	 *        compressed file path
	 * Output: return File instance for compressed file path
	 */
	public File ZipFiles(String folderPath, String zipPathName)
			throws FileNotFoundException {

		File targetZipFile = null;

		/* Check target folder exist or not
		 * If not exist, stop compressing files
		 */
		File logFolder = new File(folderPath);
		if (!logFolder.exists()) {
			Log.w("Email", "Source folder of log files doesn't exist. Stop compressing log files.");
			// A missing source folder is reported by throwing, while a folder for the zip that
			// cannot be made returns null.
			throw new FileNotFoundException();
		}

		/* Make sure the folder of the zip file exists
		 * If it can't be created, stop compressing files
		 */
		if (!initializeFileFolder(zipPathName)) {
			Log.w("Email", "Fail to initialize the folder of zip file. Stop compressing log files.");
			return targetZipFile;
		}

		boolean hasZippedFile = false;

		try {
			/* Initialize file and writer
			 */
			initialCompressProcess(folderPath, zipPathName);

			/* Add folder to ZIP
			 */
			addFolderToZip("", folderPath, mZipWriter);

			/* Flush pending zip data
			 */
			mZipWriter.flush();

			/* query zip file
			 */
			targetZipFile = new File(zipPathName);
			hasZippedFile = targetZipFile.exists();

		} catch (Exception e) {
			Log.e("Email", "CompressFiles zip exception: " + e);

		} finally {
			try {
				// If the output could not be opened, the writer is still null here and the close
				// fails; that is only logged.
				mZipWriter.close();

			} catch (Exception e) {
				Log.e("Email", "CompressFiles close writer exception: " + e);
			}
		}

		// Null is returned both on any exception while zipping and when the zip file is missing
		// afterwards.
		return (hasZippedFile) ? targetZipFile : null;
	}

	/* Create File Folder if it doesn't exist
	 * Input: file path
	 * Output: true: if folder exists
	 *         false: if folder doesn't exist and cant't create it
	 */
	public static boolean initializeFileFolder(String filePath) {
		boolean isFolderExist = false;

		if (!filePath.isEmpty()) {
			String strFolderName = filePath;
			// Only '/' is searched, so a path without it is taken to be in the current folder; a
			// path such as "/sdcard/logs/out.zip" yields "/sdcard/logs".
			int lastIndexOfSlash = strFolderName.lastIndexOf('/');

			/* Cut the path at the last '/' to get the folder part.
			 */
			if (lastIndexOfSlash < 0) {
				strFolderName = ".";
			} else if (lastIndexOfSlash < strFolderName.length()) {
				strFolderName = strFolderName.substring(0, lastIndexOfSlash);
			}

			File folder = new File(strFolderName);
			if (!folder.exists()) {
				folder.mkdirs();
			}

			// Checked again after mkdirs, so a folder created by another process at the same time
			// still counts as present.
			isFolderExist = folder.exists();
		}

		return isFolderExist;
	}

	/* Add File to Zip
	 * Input: relative folder path
	 *        target file path
	 *        zip writer
	 * Output: N/A
	 */
	private void addFileToZip(String path, String filePath,
								ZipOutputStream zipWriter) throws IOException {

		File targetFile = new File(filePath);

		/* write file if this is a file.
		 * recur folder if this is a folder.
		 */
		if(targetFile.isDirectory()) {
			addFolderToZip(path, filePath, zipWriter);

		} else {
			byte[] buffer = new byte[1024];
			FileInputStream fileInput = new FileInputStream(filePath);

			/* write file to zip file.
			 */
			zipWriter.putNextEntry(new ZipEntry(path +
											"/" +
											targetFile.getName()));

			int length;

			// Copies in 1024-byte chunks; read returns -1 at end of file, so a positive length is
			// the only signal to keep writing.
			while((length = fileInput.read(buffer)) > 0) {
				zipWriter.write(buffer, 0, length);
			}

			/* Close input file stream
			 */
			fileInput.close();
		}
	}

	/* Add Folder to Zip
	 * Input: relative folder path
	 *        target file path
	 *        zip writer
	 * Output: N/A
	 */
	private void addFolderToZip(String path, String filePath,
								ZipOutputStream zipWriter) throws IOException{
		File folder = new File(filePath);

		/* open all files in this folder to recur.
		 */
		String[] fileNames = folder.list();
		if (fileNames == null) {
			return;
		}
		for (String fileName : fileNames) {
			if (path.equals("")) {
				// At the top level the entry prefix is the source folder's own name, so
				// "logs/a.txt" is stored rather than "/a.txt".
				addFileToZip(folder.getName(), filePath + "/" + fileName, zipWriter);
			} else {
				// Each nested level appends its folder name, e.g. "logs/sub" for files under
				// logs/sub.
				addFileToZip(path + "/" + folder.getName(), filePath + "/" + fileName, zipWriter);
			}
		}
	}
}
