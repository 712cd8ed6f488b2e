/*
 * Holds the column projection and the content URIs for a contact lookup. Subclasses supply how a
 * contact type number and a custom label become display text.
 */
package com.teltario.chips;

import android.content.res.Resources;
import android.net.Uri;

abstract class ContactQuery {
	
    private final String[] mProjection;
    private final Uri contentUri;
    private final Uri altContentUri;

   
    public ContactQuery(final String[] projection, final Uri contentUri, final Uri altContentUri) {
        mProjection = projection;
        this.contentUri = contentUri;
        this.altContentUri = altContentUri;
    }

    public String[] getProjection() {
        return mProjection;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    /**
     * Receives the type number and custom label from a row, with Resources for localized text.
     */
    public abstract CharSequence getTypeLabel(Resources res, int type, CharSequence label);
}
