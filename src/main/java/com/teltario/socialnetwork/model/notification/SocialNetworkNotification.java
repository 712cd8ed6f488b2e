/*
 * Base notification model holding a sender, message, creation time, read status and two ids. It
 * parcels the first four after the fields SocialNetworkObject writes. Subclasses call
 * super.writeToParcel first and append their own fields, so each level's Parcel constructor reads
 * the shared prefix before its own data. The ids are not written here; DetailRenrenNotification
 * parcels them itself.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkNotification extends SocialNetworkObject {

    /**
     * Not parceled by this class and has no setter here; subclasses assign and parcel it.
     */
    protected String mId;

    protected String mObjectId;

    protected long mCreatedTime;

    protected int mReadStatus;

    protected SocialNetworkUser mSender;

    protected String mMessage;

    public static final Parcelable.Creator<SocialNetworkNotification> CREATOR = new SocialNetworkNotificationCreator();

    public SocialNetworkNotification() {
        super();
    }

    /**
     * The read order must mirror writeToParcel: time, read status, sender, then message.
     */
    public SocialNetworkNotification(Parcel parcel) {
        super(parcel);
        mCreatedTime = parcel.readLong();
        mReadStatus = parcel.readInt();
        mSender = parcel.readParcelable(this.getClass().getClassLoader());
        mMessage = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mCreatedTime);
        dest.writeInt(mReadStatus);
        dest.writeParcelable(mSender, 0);
        dest.writeString(mMessage);
    }

    public void setCreatedTime(long time) {
        mCreatedTime = time;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    public void setReadStatus(int status) {
        mReadStatus = status;
    }

    public int getReadStatus() {
        return mReadStatus;
    }

    public String getId() {
        return mId;
    }

    public void setSender(SocialNetworkUser sender) {
        mSender = sender;
    }

    public SocialNetworkUser getSender() {
        return mSender;
    }

    public void setMessage(String msg) {
        mMessage = msg;
    }

    public String getMessage() {
        return mMessage;
    }

}
