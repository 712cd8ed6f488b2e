/*
 * Facebook notification that adds attached user names and a recipient user, and is tagged with the
 * FACEBOOK source when built empty. Parceling appends its two fields after the inherited ones, and
 * the Parcel constructor reads them back in that same order.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

import java.util.List;

public class FacebookNotification extends SocialNetworkNotification {

    protected List<String> mAttachedUserNames;

    protected SocialNetworkUser mRecipient;

    public static final Parcelable.Creator<FacebookNotification> CREATOR = new FacebookNotificationCreator();

    /**
     * Only this constructor sets the source here; the Parcel constructor leaves mSource to
     * super(parcel).
     */
    public FacebookNotification() {
        super();
        mSource = SocialNetworkSource.FACEBOOK;
    }

    public FacebookNotification(Parcel parcel) {
        super(parcel);
        mAttachedUserNames = parcel.createStringArrayList();
        // The class loader of the runtime class is used to resolve the recipient's Parcelable
        // type; a null recipient written by writeParcelable reads back as null.
        mRecipient = parcel.readParcelable(this.getClass().getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker, and createStringArrayList then returns null
        // rather than an empty list.
        dest.writeStringList(mAttachedUserNames);
        dest.writeParcelable(mRecipient, 0);
    }

    public void setAttachedUserNames(List<String> userNames) {
        mAttachedUserNames = userNames;
    }

    public List<String> getAttachedUserNames() {
        return mAttachedUserNames;
    }

    public void setRecipient(SocialNetworkUser recipient) {
        mRecipient = recipient;
    }

    public SocialNetworkUser getRecipient() {
        return mRecipient;
    }

}
