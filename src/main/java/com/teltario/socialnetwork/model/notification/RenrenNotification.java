/*
 * Renren notification that adds a list of attached user names and is marked with the RENREN source
 * when built empty. The list is written after the inherited fields, so subclasses that append more
 * data, such as DetailRenrenNotification, read it back before their own fields.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class RenrenNotification extends SocialNetworkNotification {

    protected List<String> mAttachedUserNames;

    public static final Parcelable.Creator<RenrenNotification> CREATOR = new RenrenNotificationCreator();

    public RenrenNotification() {
        super();
        mSource = SocialNetworkSource.RENREN;
    }

    public RenrenNotification(Parcel parcel) {
        super(parcel);
        mAttachedUserNames = parcel.createStringArrayList();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(mAttachedUserNames);
    }

    public void setAttachedUserNames(List<String> userNames) {
        mAttachedUserNames = userNames;
    }

    public List<String> getAttachedUserNames() {
        return mAttachedUserNames;
    }

}
