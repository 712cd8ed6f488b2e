/*
 * Rebuilds DetailFlickrComment objects from parcels, through the Parcel constructor, and allocates
 * typed arrays of them for the Android Parcelable framework.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailFlickrCommentCreator
    implements Parcelable.Creator<DetailFlickrComment>
{
    public DetailFlickrComment[] newArray(int size)
    {
        return new DetailFlickrComment[size];
    }
    
    public DetailFlickrComment createFromParcel(Parcel in)
    {
        return new DetailFlickrComment(in);
    }
}
