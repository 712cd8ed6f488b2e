/*
 * Used through SocialNetworkAlbum.CREATOR so that the Android Parcelable framework can rebuild
 * base albums with the Parcel constructor and allocate typed arrays of them.
 */
package com.teltario.socialnetwork.model.album;

import android.os.Parcel;
import android.os.Parcelable;

class SocialNetworkAlbumCreator
    implements Parcelable.Creator<SocialNetworkAlbum>
{
    public SocialNetworkAlbum[] newArray(int size)
    {
        return new SocialNetworkAlbum[size];
    }
    
    public SocialNetworkAlbum createFromParcel(Parcel in)
    {
        return new SocialNetworkAlbum(in);
    }
}
