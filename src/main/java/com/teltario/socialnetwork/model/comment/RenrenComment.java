/*
 * A Renren comment that can be built empty, from a cursor row or from a parcel; the cursor and
 * parcel constructors leave all reading to SocialNetworkComment, and CREATOR rebuilds each
 * parceled comment through the parcel constructor.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

/**
 * Sets mSource to 8 when built with no arguments; the parent type stays settable by
 * DetailRenrenComment.
 */
public class RenrenComment extends SocialNetworkComment {

    public RenrenComment() {
        mSource = SocialNetworkSource.RENREN;
    }

    /**
     * Only the no-argument constructor sets mSource here; this one and the parcel one leave it to
     * the parent constructor.
     */
    public RenrenComment(Cursor cursor) {
        super(cursor);
    }

    public RenrenComment(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RenrenComment> CREATOR = new Parcelable.Creator<RenrenComment>() {
        @Override
        public RenrenComment createFromParcel(Parcel in) {
            return new RenrenComment(in);
        }

        @Override
        public RenrenComment[] newArray(int size) {
            return new RenrenComment[size];
        }
    };
}
