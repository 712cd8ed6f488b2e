/*
 * Represents a comment tagged with the LINKEDIN source, created blank, from a Cursor row, or from
 * a Parcel; the last two hand all reading to SocialNetworkComment.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

/**
 * Declares a CREATOR of its own and writes exactly the base class's parcel fields.
 */
public class LinkedinComment extends SocialNetworkComment {

    /**
     * Only the no-argument form sets source and parent type here; the other constructors leave
     * both to the base class.
     */
    public LinkedinComment() {
        mSource = SocialNetworkSource.LINKEDIN;
        mParentType = CommentParentType.STREAMITEM;
    }

    public LinkedinComment(Cursor c) {
        super(c);
    }

    public LinkedinComment(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LinkedinComment> CREATOR = new Parcelable.Creator<LinkedinComment>() {
        public LinkedinComment createFromParcel(Parcel in) {
            return new LinkedinComment(in);
        }

        public LinkedinComment[] newArray(int size) {
            return new LinkedinComment[size];
        }
    };
}
