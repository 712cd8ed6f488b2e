/*
 * Flickr photo model. The empty and URL constructors mark the source as FLICKR. The cursor
 * constructor attaches a DetailFlickrUser author holding only the "author_id" value, and parceling
 * passes straight through to the superclass.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailFlickrUser;

public class FlickrPhoto extends SocialNetworkPhoto {
	public FlickrPhoto() {
		super();
		mSource = SocialNetworkSource.FLICKR;
	}
	
	public FlickrPhoto(Cursor cursor) {
		super(cursor);
		// When the cursor lacks "author_id", getColumnIndex returns -1 and no author is created,
		// leaving mAuthor as the superclass set it.
		int idx = cursor.getColumnIndex("author_id");
		if (idx > -1) {
			mAuthor = new DetailFlickrUser();
			((DetailFlickrUser) mAuthor).setId(cursor.getString(idx));
		}
	}
	
	public FlickrPhoto(String url) {
		super(url);
		mSource = SocialNetworkSource.FLICKR;		
	}
	
	/**
	 * Reads exactly the superclass's data, matching writeToParcel, which appends nothing.
	 */
	public FlickrPhoto(Parcel in) {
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
	
	public static final Creator<FlickrPhoto> CREATOR = new Creator<FlickrPhoto>() {

		@Override
		public FlickrPhoto[] newArray(int size) {
			return new FlickrPhoto[size];
		}

		@Override
		public FlickrPhoto createFromParcel(Parcel in) {
			return new FlickrPhoto(in);
		}
	};
}
