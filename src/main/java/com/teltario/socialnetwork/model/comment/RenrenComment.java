package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;

/**
 * Sets mSource to 8 when built with no arguments; the parent type stays settable by
 * DetailRenrenComment.
 */
public class RenrenComment extends SocialNetworkComment {

    /**
     * Only this constructor sets source 8; the Cursor and Parcel constructors leave mSource to
     * SocialNetworkComment.
     */
    public RenrenComment() {
        mSource = 8;
    }

    public RenrenComment(Cursor cursor) {
        super(cursor);
    }

    public RenrenComment(Parcel in) {
        super(in);
    }
}
