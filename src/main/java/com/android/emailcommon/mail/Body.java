package com.android.emailcommon.mail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The content of a message part.
 */
public interface Body {
    /**
     * Reading failures come as MessagingException, unlike writeTo, which can also throw
     * IOException.
     */
    public InputStream getInputStream() throws MessagingException;

    /** Writes the content out in its transfer encoding. */
    public void writeTo(OutputStream out) throws IOException, MessagingException;
}
