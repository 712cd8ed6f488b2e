/*
 * Extends the event so that its id survives parcelling. The parcel constructor reads the base
 * fields first and then one more string as the id, which matches writeToParcel appending mId after
 * the base fields. It also adds setters for the id and for the inherited mSource field.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;

public class DetailSocialNetworkEvent extends SocialNetworkEvent {

    public DetailSocialNetworkEvent () {
        super();
    }

    public DetailSocialNetworkEvent (Cursor cursor) {
        super(cursor);
    }

    public DetailSocialNetworkEvent (Parcel in) {
        super(in);
        // The id is read last, after super(in), because writeToParcel appends it after everything
        // the base class writes.
        mId = in.readString();
    }

    public DetailSocialNetworkEvent (String id, String name, long startTime, String recurrenceRule) {
        super(id, name, startTime, recurrenceRule);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mId);
    }

    /**
     * Unparcelling through this CREATOR gives back a DetailSocialNetworkEvent with its id, because
     * it reads the trailing id string.
     */
    public static final Creator<DetailSocialNetworkEvent> CREATOR = new Creator<DetailSocialNetworkEvent>() {
        @Override
        public DetailSocialNetworkEvent[] newArray(int size) {
            return new DetailSocialNetworkEvent[size];
        }
        @Override
        public DetailSocialNetworkEvent createFromParcel(Parcel in) {
            return new DetailSocialNetworkEvent(in);
        }
    };

    public void setId(String id) {
        mId = id;
    }

    public void setSource(int source) {
        mSource = source;
    }
}
