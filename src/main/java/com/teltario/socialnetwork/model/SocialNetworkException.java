/*
 * Checked exception for social network failures, extending Android's AndroidException, created
 * with or without a message.
 */
package com.teltario.socialnetwork.model;

import android.util.AndroidException;

public class SocialNetworkException extends AndroidException {
    private static final long serialVersionUID = 1L;

    public SocialNetworkException() {
        super();
    }

    public SocialNetworkException(String name) {
        super(name);
    }
}
