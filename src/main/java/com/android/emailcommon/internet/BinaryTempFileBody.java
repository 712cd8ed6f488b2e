package com.android.emailcommon.internet;

import android.util.Base64OutputStream;

import com.android.emailcommon.TempDirectory;
import com.android.emailcommon.mail.Body;
import com.android.emailcommon.mail.MessagingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Body whose data lives in a local file and is written out Base64 encoded.
 */
public class BinaryTempFileBody implements Body 
{
	File mFile;

	/**
	 * Specifies the contents of the Body.
	 * 
	 * @param fileName The local file containing the binary data
	 */
	public void setFile(String fileName) 
	{
		mFile = new File(fileName);
	}

	/**
	 * Returns an OutputStream that can be used to provide the Body data.
	 * 
	 * @return The OutputStream.
	 * @throws IOException
	 */
	public OutputStream getOutputStream() throws IOException 
	{
		// Each call creates a new temp file and replaces mFile. deleteOnExit removes the file when
		// the VM exits if it still exists.
		mFile = File.createTempFile("body", null, TempDirectory.getTempDirectory());
		mFile.deleteOnExit();

		return(new FileOutputStream(mFile));
	}

	/**
	 * Returns an InputStream that can be used to fetch the data in the Body.
	 */
	@Override
	public InputStream getInputStream() throws MessagingException 
	{
		try 
		{
		InputStream inputStream = new FileInputStream(mFile);
		InputStream resultStream = new BinaryTempFileBody.BinaryTempFileBodyInputStream(inputStream);
		
			return(resultStream);
		} 
		catch (IOException ioe) 
		{
			throw(new MessagingException("Unable to open body", ioe));
		}
	}

	/**
	 * Writes the data from the Body to the given OutputStream.
	 * In this case it will be Base64 encoded.
	 */
	@Override
	public void writeTo(OutputStream out) 
	{
		try 
		{
		InputStream in = getInputStream();
		try
		{
		// NO_CLOSE keeps out open when base64Out is closed. CRLF ends encoded lines with CRLF.
		Base64OutputStream base64Out = new Base64OutputStream(out, android.util.Base64.NO_CLOSE | android.util.Base64.CRLF);

			IOUtils.copy(in, base64Out);
			// Closing flushes the final encoded bytes and padding.
			base64Out.close();
		}
		finally
		{
			in.close();
		}
			
			// The file is removed after one write. A later getInputStream then cannot open it and
			// throws MessagingException.
			mFile.delete();
		} 
		catch (MessagingException me) 
		{
			throw rethrow(me);
		} 
		catch (IOException ioe) 
		{
			throw rethrow(ioe);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast is unchecked, so the original checked exception propagates unchanged. The
		// return type lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}


	/**
	 * Wraps the InputStream of the temporary file.
	 */
	class BinaryTempFileBodyInputStream extends InputStream 
	{
		/**
		 * Only single-byte read and available are forwarded to the file stream.
		 */
		InputStream mIn;

		/**
		 * Creates a new BinaryTempFileBodyInputStream reading from the given stream.
		 */
		public BinaryTempFileBodyInputStream(InputStream in) 
		{
			mIn = in;
		}

		@Override
		public int available() throws IOException 
		{
		    return(mIn.available());
		}

		@Override
		public int read() throws IOException 
		{
			return mIn.read();
		}

		@Override
		public void close() throws IOException 
		{
			mIn.close();
		}
	}
	
}
