package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;

/**
 * Declares no CREATOR of its own, so it writes exactly the base class's parcel fields.
 */
public class PlurkComment extends SocialNetworkComment {

    public PlurkComment() {
        mSource = 4;
        mParentType = CommentParentType.STREAMITEM;
    }

    public PlurkComment(Cursor c) {
        super(c);
    }

    public PlurkComment(Parcel in) {
        super(in);
    }
}
