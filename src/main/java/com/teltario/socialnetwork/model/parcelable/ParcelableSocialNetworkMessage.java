/*
 * Parcelable copy of a SocialNetworkMessage. fillMessageData copies the message's fields in and
 * wraps sender and receiver as ParcelableSocialNetworkUser. writeToParcel and readFromParcel carry
 * the fields across in a fixed order. getSocialNetworkMessage rebuilds a plain message from the
 * copy. The class-type string held by the superclass decides whether that rebuild happens.
 */
package com.teltario.socialnetwork.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.model.SocialNetworkMessage;
import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.utils.LogUtils;

public class ParcelableSocialNetworkMessage extends SocialNetworkObject {

    private static final String TAG = "ParcelableSocialNetworkMessage";
    protected ParcelableSocialNetworkUser mSender;

    protected ParcelableSocialNetworkUser mReceiver;

    protected String mId;

    protected String mMessage;

    protected long mCreateTime;

    public static final Parcelable.Creator<ParcelableSocialNetworkMessage> CREATOR = new ParcelableSocialNetworkMessageCreator();

    public ParcelableSocialNetworkMessage() {
        this(ParcelableSocialNetworkMessage.class.getSimpleName());
    }

    public ParcelableSocialNetworkMessage(String clsType) {
        super(clsType);
    }

    public ParcelableSocialNetworkMessage(SocialNetworkMessage message) {
        super(message.getClass().getSimpleName(), message.getSource(), message.getAccountName());
        fillMessageData(message);
    }

    public void fillMessageData(SocialNetworkMessage message) {
        // A null message leaves the fields unchanged.
        if (message != null) {
            LogUtils.d(TAG, "fillMessageData");
            mSender = new ParcelableSocialNetworkUser(message.getSendor());
            mReceiver = new ParcelableSocialNetworkUser(message.getReceiver());
            mId = message.getId();
            mMessage = message.getMessage();
            mCreateTime = message.getCteateTime();
        }
    }

    /**
     * Fields are filled by the overridden readFromParcel, which restores the superclass's part
     * before this class's fields.
     */
    public ParcelableSocialNetworkMessage(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        mSender = parcel.readParcelable(this.getClass().getClassLoader());
        mReceiver = parcel.readParcelable(this.getClass().getClassLoader());
        mId = parcel.readString();
        // The writer replaces a null id with "NONE", so for data written by writeToParcel the
        // string read here is not null; the marker is turned back into null.
        if (mId.equals("NONE")) {
            mId = null;
        }
        mMessage = parcel.readString();
        if (mMessage.equals("NONE")) {
            mMessage = null;
        }
        mCreateTime = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mSender, 0);
        dest.writeParcelable(mReceiver, 0);
        // Parcelled strings use "NONE" in place of null; the fields themselves keep the null.
        dest.writeString(mId == null ? "NONE" : mId);
        dest.writeString(mMessage == null ? "NONE" : mMessage);
        dest.writeLong(mCreateTime);
    }

    public SocialNetworkMessage getSocialNetworkMessage() {
        SocialNetworkMessage message = null;
        // Only an exact match with the simple name "SocialNetworkMessage" produces a message. Any
        // other class type, for example "ParcelableSocialNetworkMessage", makes the method return
        // null.
        if (mClassType.equals(SocialNetworkMessage.class.getSimpleName())) {
            message = new SocialNetworkMessage();
            fillSocialNetworkMessage(message);
        }
        return message;
    }

    private void fillSocialNetworkMessage(SocialNetworkMessage message) {
        if (message != null) {
            // Sender and receiver are unwrapped back into SocialNetworkUser objects through their
            // parcelable wrappers.
            message.setSender(mSender.getSocialNetworkUser());
            message.setReceiver(mReceiver.getSocialNetworkUser());
            message.setId(mId);
            message.setMessage(mMessage);
            message.setCreateTime(mCreateTime);
        }
    }
}
