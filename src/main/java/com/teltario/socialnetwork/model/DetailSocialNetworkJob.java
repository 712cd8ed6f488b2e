package com.teltario.socialnetwork.model;

import android.os.Parcel;

/**
 * Job with its id appended to the parcel: the parent's fields, then the id. The class type
 * "DetailSocialNetworkJob" tells the parent's readFromParcel to read that id, so every instance
 * carries it, and the Parcel constructor leaves the reading to the parent.
 */
public class DetailSocialNetworkJob extends SocialNetworkJob {

    public DetailSocialNetworkJob() {
        // The type string is the simple class name, so renaming this class changes what the
        // parent's readFromParcel matches on.
        super(DetailSocialNetworkJob.class.getSimpleName());
    }

    public DetailSocialNetworkJob(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay before the id write, because the parent reads its own fields first.
        super.writeToParcel(dest, flags);
        // Read last by SocialNetworkJob.readFromParcel, for this class type only.
        dest.writeString(mId);
    }

    public static final Creator<DetailSocialNetworkJob> CREATOR = new Creator<DetailSocialNetworkJob>() {
        @Override
        public DetailSocialNetworkJob[] newArray(int size) {
            return new DetailSocialNetworkJob[size];
        }
        @Override
        public DetailSocialNetworkJob createFromParcel(Parcel in) {
            return new DetailSocialNetworkJob(in);
        }
    };
}
