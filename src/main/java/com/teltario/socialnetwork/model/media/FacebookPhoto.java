/*
 * Facebook photo model that adds a like flag and a like count. The empty and URL constructors tag
 * the source as FACEBOOK. The cursor constructor builds a DetailFacebookUser author from
 * "author_id" and reads the like flag from "ph_data1" and the count from "ph_data3". Its Parcel
 * methods add nothing beyond the superclass's data.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailFacebookUser;

public class FacebookPhoto extends SocialNetworkPhoto {
	protected boolean mLike;
	protected int mLikeCount;
	
	public FacebookPhoto() {
		super();
		mSource = SocialNetworkSource.FACEBOOK;
	}
	
	public FacebookPhoto(Cursor cursor) {
		super(cursor);
		// Every column is optional: a missing one (index -1) leaves the field at its default,
		// meaning a null author, false, or 0.
		int idx = cursor.getColumnIndex("author_id");
		if (idx > -1) {
			// The author object carries only the id here; the cursor supplies no other user
			// fields.
			mAuthor = new DetailFacebookUser();
			((DetailFacebookUser) mAuthor).setId(cursor.getString(idx));
		}
		idx = cursor.getColumnIndex("ph_data1");
		if (idx > -1) {
			// Boolean.valueOf gives true only for the text "true" in any letter case. "1", "yes"
			// or a null value all give false.
			mLike = Boolean.valueOf(cursor.getString(idx));
		}
		idx = cursor.getColumnIndex("ph_data3");
		if (idx > -1) {
			mLikeCount = cursor.getInt(idx);
		}
	}

	public FacebookPhoto(String url) {
		super(url);
		mSource = SocialNetworkSource.FACEBOOK;	
	}
	
	/**
	 * Reads only what the superclass wrote, since writeToParcel appends nothing of its own.
	 */
	public FacebookPhoto(Parcel in) {
		super(in);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}
	
	public static final Creator<FacebookPhoto> CREATOR = new Creator<FacebookPhoto>() {

		@Override
		public FacebookPhoto[] newArray(int size) {
			return new FacebookPhoto[size];
		}

		@Override
		public FacebookPhoto createFromParcel(Parcel in) {
			return new FacebookPhoto(in);
		}
	};
	
	public void setLike(boolean like) {
		mLike = like;
	}
	
	public boolean getLike() {
		return mLike;
	}
	
	public void setLikeCount(int count) {
		mLikeCount = count;
	}
	
	public int getLikeCount() {
		return mLikeCount;
	}
}
