/*
 * Photo model tied to the Renren source: the no-argument and id constructors tag it as RENREN, the
 * cursor constructor also attaches an author built from an author_id column, and CREATOR rebuilds
 * instances from a Parcel through the Parcel constructor.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailRenrenUser;

public class RenrenPhoto extends SocialNetworkPhoto {

    //-----------------------------------------------------------------------------------
    // Constructors

    public RenrenPhoto() {
        super();
        mSource = SocialNetworkSource.RENREN;
    }

    public RenrenPhoto(Cursor cursor) {
        super(cursor);
        int index = cursor.getColumnIndex("author_id");
        // getColumnIndex returns -1 when the cursor has no author_id column, so the author is only
        // set when that column exists.
        if (index > -1) {
            mAuthor = new DetailRenrenUser();
            ((DetailRenrenUser) mAuthor).setId(cursor.getString(index));
        }
    }

    public RenrenPhoto(String id) {
        super(id);
        mSource = SocialNetworkSource.RENREN;
    }

    /** Called when create object from parcel which is written from another object. */
    public RenrenPhoto(Parcel source) {
        super(source);
    }

    /**
     * Android calls createFromParcel to restore a parceled photo and newArray to size typed
     * arrays.
     */
    public static final Parcelable.Creator<RenrenPhoto> CREATOR = new Parcelable.Creator<RenrenPhoto>() {
        @Override
        public RenrenPhoto createFromParcel(Parcel source) {
            return new RenrenPhoto(source);
        }

        @Override
        public RenrenPhoto[] newArray(int size) {
            return new RenrenPhoto[size];
        }
    };
}
