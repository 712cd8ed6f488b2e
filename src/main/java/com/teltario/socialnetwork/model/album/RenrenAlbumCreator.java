/*
 * Gives the Android Parcelable framework RenrenAlbum instances built by the Parcel constructor,
 * and typed arrays of them.
 */
package com.teltario.socialnetwork.model.album;

import android.os.Parcel;
import android.os.Parcelable;

class RenrenAlbumCreator
    implements Parcelable.Creator<RenrenAlbum>
{
    public RenrenAlbum[] newArray(int size)
    {
        return new RenrenAlbum[size];
    }
    
    public RenrenAlbum createFromParcel(Parcel in)
    {
        return new RenrenAlbum(in);
    }
}
