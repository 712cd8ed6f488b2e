package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;

/**
 * Location with its id in the parcel: the parent's fields, then the id. The class type
 * "DetailSocialNetworkLocation" tells the parent's readFromParcel to read that id, so every
 * instance carries it, and the Parcel constructor leaves the reading to the parent.
 */
public class DetailSocialNetworkLocation extends SocialNetworkLocation {

    /**
     * Passing its own simple name up as the class type is what makes the parent's readFromParcel
     * expect the trailing id.
     */
    public DetailSocialNetworkLocation() {
        super(DetailSocialNetworkLocation.class.getSimpleName());
    }

    public DetailSocialNetworkLocation(Cursor cursor) {
        super(cursor);
    }

    /**
     * The parent reads the id as well, so nothing more is read here.
     */
    public DetailSocialNetworkLocation(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields first, then the id; the order must match the parent's read.
        super.writeToParcel(dest, flags);
        // Read last by SocialNetworkLocation.readFromParcel, for this class type only.
        dest.writeString(mId);
    }

    public static final Creator<DetailSocialNetworkLocation> CREATOR = new Creator<DetailSocialNetworkLocation>() {
        @Override
        public DetailSocialNetworkLocation[] newArray(int size) {
            return new DetailSocialNetworkLocation[size];
        }
        @Override
        public DetailSocialNetworkLocation createFromParcel(Parcel in) {
            return new DetailSocialNetworkLocation(in);
        }
    };

    public void setId(String id) {
        mId = id;
    }
}
