/*
 * Models a comment tagged with the PLURK source whose parent is a stream item when built blank;
 * Cursor and Parcel construction pass straight to SocialNetworkComment.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

/**
 * Declares a CREATOR of its own and writes exactly the base class's parcel fields.
 */
public class PlurkComment extends SocialNetworkComment {

    public PlurkComment() {
        mSource = SocialNetworkSource.PLURK;
        mParentType = CommentParentType.STREAMITEM;
    }

    public PlurkComment(Cursor c) {
        super(c);
    }

    public PlurkComment(Parcel in) {
        super(in);
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling a PlurkComment, so its
     * name and modifiers must stay.
     */
    public static final Parcelable.Creator<PlurkComment> CREATOR = new Parcelable.Creator<PlurkComment>() {
        @Override
        public PlurkComment createFromParcel(Parcel in) {
            return new PlurkComment(in);
        }

        @Override
        public PlurkComment[] newArray(int size) {
            return new PlurkComment[size];
        }
    };
}
