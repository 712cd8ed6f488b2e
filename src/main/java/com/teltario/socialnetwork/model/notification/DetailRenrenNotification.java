/*
 * Adds a type string, an id and an object id to a Renren notification and carries them through a
 * Parcel after all inherited fields. The Parcel constructor must read in exactly the order
 * writeToParcel writes.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailRenrenNotification extends RenrenNotification {

    protected String mObjectRRType;

    public static final Parcelable.Creator<DetailRenrenNotification> CREATOR=
            new DetailRenrenNotificationCreator();

    public DetailRenrenNotification() {
        super();
    }

    /**
     * Reads the inherited fields first, then the type, id and object id. mId and mObjectId are
     * declared in SocialNetworkNotification, which does not parcel them itself, so this class must
     * carry them.
     */
    public DetailRenrenNotification(Parcel parcel) {
        super(parcel);
        mObjectRRType = parcel.readString();
        mId = parcel.readString();
        mObjectId = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel (dest, flags);
        dest.writeString(mObjectRRType);
        dest.writeString(mId);
        dest.writeString(mObjectId);
    }
    
    public void setId(String id) {
        mId = id;
    }
    
    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }
    
    public String getObjectId() {
        return mObjectId;
    }
    

    public void setObjectRRType(String type) {
        mObjectRRType = type;
    }
    
    public String getObjectType() {
        return mObjectRRType;
    }

}
