package com.android.emailcommon.mail;

/**
 * A message or one of its parts could not be read or written.
 */
public class MessagingException extends Exception {
    /**
     * Exceptions are Serializable, and a fixed id keeps their serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    public MessagingException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
