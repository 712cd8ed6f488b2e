/*
 * Facebook video model holding a like count and a length. The empty and URL constructors set the
 * source to FACEBOOK. The cursor constructor creates a DetailFacebookUser author from "author_id",
 * a like count from "ph_data3" and a length from "ph_data10". In a Parcel, only the length follows
 * the superclass's data.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailFacebookUser;

public class FacebookVideo extends SocialNetworkVideo {
	
	protected int mLikeCount;
	protected int mLength;
	
	public FacebookVideo() {
		super();
		mSource = SocialNetworkSource.FACEBOOK;
	}
	
	public FacebookVideo(Cursor cursor) {
		super(cursor);
		// A column absent from the cursor (index -1) is skipped, so the author stays null and both
		// counts stay 0.
		int idx = cursor.getColumnIndex("author_id");
		if (idx > -1) {
			mAuthor = new DetailFacebookUser();
			((DetailFacebookUser) mAuthor).setId(cursor.getString(idx));
		}
		idx = cursor.getColumnIndex("ph_data3");
		if (idx > -1) {
			mLikeCount = cursor.getInt(idx);
		}
		idx = cursor.getColumnIndex("ph_data10");
		if (idx > -1) {
			mLength = cursor.getInt(idx);
		}
	}

	public FacebookVideo(String url) {
		super(url);
		mSource = SocialNetworkSource.FACEBOOK;		
	}
	
	/**
	 * mLength is read right after the superclass's fields, at the position writeToParcel writes
	 * it; the like count does not pass through the Parcel.
	 */
	public FacebookVideo(Parcel in) {
		super(in);
		mLength = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mLength);
	}

	public static final Creator<FacebookVideo> CREATOR = new Creator<FacebookVideo>() {

		@Override
		public FacebookVideo[] newArray(int size) {
			return new FacebookVideo[size];
		}

		@Override
		public FacebookVideo createFromParcel(Parcel in) {
			return new FacebookVideo(in);
		}
	};
	
	/**
	 * The length is stored as given, with no unit conversion or range check.
	 */
	public void setLength(int length) {
		mLength = length;
	}
	
	public int getLength() {
		return mLength;
	}
	
	public void setLikeCount(int count) {
		mLikeCount = count;
	}
	
	public int getLikeCount() {
		return mLikeCount;
	}
}
