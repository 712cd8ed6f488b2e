/*
 * Android Parcelable.Creator for SocialNetworkPhotoTag: rebuilds a tag from a Parcel and allocates
 * typed arrays of tags.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

class SocialNetworkPhotoTagCreator implements Parcelable.Creator{
	
	public SocialNetworkPhotoTag[] newArray(int size){
		return new SocialNetworkPhotoTag[size];
	}
	
	public SocialNetworkPhotoTag createFromParcel(Parcel src){
		return new SocialNetworkPhotoTag(src);
	}
	
}
