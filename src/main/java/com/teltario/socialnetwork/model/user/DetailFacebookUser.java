package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The FacebookUser that ParcelableSocialNetworkUser rebuilds and that comments and stream items
 * read as their author; it also holds the cover and recent-photo URLs and the avatar settings.
 */
public class DetailFacebookUser extends FacebookUser {

    protected AvatorSettings mAvatorSettings;

    /**
     * Its simple name is its class type, so renaming the class changes it.
     */
    public DetailFacebookUser() {
        super(DetailFacebookUser.class.getSimpleName());
    }

    public DetailFacebookUser(Cursor cursor) {
        super(cursor);
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setRecentPhotoUrl(String recentPhotoUrl) {
        mRecentPhotoUrl = recentPhotoUrl;
    }

    /**
     * Null is kept as given, and getAvatorSettings then returns null.
     */
    public void setAvatorSettings(AvatorSettings avatorSettings) {
        mAvatorSettings = avatorSettings;
    }

    public AvatorSettings getAvatorSettings() {
        return mAvatorSettings;
    }

    /**
     * The avatar settings as they cross a parcel (ParcelableSocialNetworkUser's detail block);
     * the SDK passes them on without reading them.
     */
    public static class AvatorSettings implements Parcelable {

        public AvatorSettings() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, so createFromParcel reads nothing. A field added here must be written
         * and read in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<AvatorSettings> CREATOR =
                new Parcelable.Creator<AvatorSettings>() {

                    @Override
                    public AvatorSettings[] newArray(int size) {
                        return new AvatorSettings[size];
                    }

                    @Override
                    public AvatorSettings createFromParcel(Parcel in) {
                        // A fresh instance, since the parcel holds no bytes for it.
                        return new AvatorSettings();
                    }
                };
    }
}
