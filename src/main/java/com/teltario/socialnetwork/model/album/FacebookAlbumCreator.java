/*
 * Rebuilds FacebookAlbum objects from parcels through the Parcel constructor, and sizes typed
 * arrays, for the Android Parcelable framework.
 */
package com.teltario.socialnetwork.model.album;

import android.os.Parcel;
import android.os.Parcelable;

class FacebookAlbumCreator
    implements Parcelable.Creator<FacebookAlbum>
{
    public FacebookAlbum[] newArray(int size)
    {
        return new FacebookAlbum[size];
    }
    
    public FacebookAlbum createFromParcel(Parcel in)
    {
        return new FacebookAlbum(in);
    }
}
