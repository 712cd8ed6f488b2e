/*
 * Models a tag placed on a photo: the tagged user plus a Coordinate for the tag's position, and
 * the x/y accessors read and write through that Coordinate. The parcel holds the base fields, then
 * the coordinate, then the user, and the Parcel constructor reads them in that same order.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;

import com.teltario.socialnetwork.constants.Coordinate;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkPhotoTag extends SocialNetworkObject {

    protected String mPhotoId;
    protected SocialNetworkUser mTaggedUser;
    protected Coordinate mCoordinate;

    public static final Creator<SocialNetworkPhotoTag> CREATOR = new Creator<SocialNetworkPhotoTag>() {
        public SocialNetworkPhotoTag[] newArray(int size) {
            return new SocialNetworkPhotoTag[size];
        }

        public SocialNetworkPhotoTag createFromParcel(Parcel source) {
            return new SocialNetworkPhotoTag(source);
        }
    };

    public SocialNetworkPhotoTag() {
    }

    public SocialNetworkPhotoTag(Parcel source) {
        // The base Parcel constructor consumes the four base fields first, which leaves the parcel
        // positioned at the coordinate.
        super(source);
        mCoordinate = source.readParcelable(this.getClass().getClassLoader());
        mTaggedUser = source.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mCoordinate, 0);
        dest.writeParcelable(mTaggedUser, 0);
    }

    /**
     * Changes the held Coordinate in place instead of replacing it.
     */
    public void setXcoord(float x) {
        mCoordinate.setX(x);
    }

    public float getXcoord() {
        return mCoordinate.getX();
    }

    public void setYcoord(float y) {
        mCoordinate.setY(y);
    }

    public float getYcoord() {
        return mCoordinate.getY();
    }

    public void setTaggedUser(SocialNetworkUser user) {
        mTaggedUser = user;
    }

    public SocialNetworkUser getTaggedUser() {
        return mTaggedUser;
    }
}
