/*
 * Models one message between two users as a parcelable object that carries a sender, receiver, id,
 * text and creation time after the base fields. Parcel order is the contract. writeToParcel emits
 * the base fields, then both users, the id, the text and the time, and readFromParcel reads them
 * back in exactly that sequence. Adding a field therefore means changing both methods at the same
 * position. Null strings travel as the base marker NONE and are turned back into null on read.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;

import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkMessage extends SocialNetworkObject {

    protected SocialNetworkUser mSender;
    protected SocialNetworkUser mReceiver;
    protected String mId;
    protected String mMessage;
    protected long mCreateTime;

    /**
     * The Android framework uses this to rebuild messages from a parcel; createFromParcel goes
     * through the Parcel constructor below.
     */
    public static final Creator<SocialNetworkMessage> CREATOR = new Creator<SocialNetworkMessage>() {

        public SocialNetworkMessage[] newArray(int size) {
            return new SocialNetworkMessage[size];
        }

        public SocialNetworkMessage createFromParcel(Parcel source) {
            return new SocialNetworkMessage(source);
        }
    };

    public SocialNetworkMessage() {
        super(SocialNetworkMessage.class.getSimpleName());
    }

    public SocialNetworkMessage(SocialNetworkUser sender,
            SocialNetworkUser receiver, String id, String message, long createTime) {
        super(SocialNetworkMessage.class.getSimpleName());
        mSender = sender;
        mReceiver = receiver;
        mId = id;
        mMessage = message;
        mCreateTime = createTime;
    }

    /**
     * The implicit base no-arg constructor runs first and sets defaults, which readFromParcel then
     * overwrites with the parcel's values.
     */
    public SocialNetworkMessage(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // Both users are read with this class's loader so their concrete parcelable types can be
        // resolved; a user written as null comes back as null.
        mSender = source.readParcelable(getClass().getClassLoader());
        mReceiver = source.readParcelable(getClass().getClassLoader());
        mId = source.readString();
        // Reverses the NONE encoding from writeToParcel, so a stored id that really equals "NONE"
        // also becomes null; the same holds for the message below.
        if (mId.equals(NONE)) {
            mId = null;
        }
        mMessage = source.readString();
        if (mMessage.equals(NONE)) {
            mMessage = null;
        }
        mCreateTime = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mSender, 0);
        dest.writeParcelable(mReceiver, 0);
        // A null id or message is written as NONE; this object itself keeps the null.
        dest.writeString(mId == null ? NONE : mId);
        dest.writeString(mMessage == null ? NONE : mMessage);
        dest.writeLong(mCreateTime);
    }

    public void setSender(SocialNetworkUser user) {
        mSender = user;
    }

    public SocialNetworkUser getSendor() {
        return mSender;
    }

    public void setReceiver(SocialNetworkUser user) {
        mReceiver = user;
    }

    public SocialNetworkUser getReceiver() {
        return mReceiver;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setCreateTime(long time) {
        mCreateTime = time;
    }

    public long getCteateTime() {
        return mCreateTime;
    }
}
