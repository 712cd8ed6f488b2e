package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;

/**
 * Declares no CREATOR of its own, so it writes exactly the base class's parcel fields.
 */
public class LinkedinComment extends SocialNetworkComment {

    public LinkedinComment() {
        mSource = 256;
        mParentType = CommentParentType.STREAMITEM;
    }

    public LinkedinComment(Cursor c) {
        super(c);
    }

    public LinkedinComment(Parcel in) {
        super(in);
    }
}
