/*
 * Android Parcelable.Creator for SocialNetworkRestaurant: rebuilds a restaurant from a Parcel and
 * allocates typed restaurant arrays.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

class SocialNetworkRestaurantCreator implements Parcelable.Creator {
	
	public SocialNetworkRestaurant[] newArray(int size){
		return new SocialNetworkRestaurant[size];
	}
	
	public SocialNetworkRestaurant createFromParcel(Parcel src){
		return new SocialNetworkRestaurant(src);
	}
	
}
