/*
 * Flickr video model. The empty and URL constructors set the source to FLICKR. Building from a
 * cursor adds a DetailFlickrUser author carrying just the "author_id" value, and both Parcel
 * methods only delegate.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailFlickrUser;

public class FlickrVideo extends SocialNetworkVideo {
	public FlickrVideo() {
		super();
		mSource = SocialNetworkSource.FLICKR;
	}
	
	public FlickrVideo(Cursor cursor) {
		super(cursor);
		// Without an "author_id" column the index is -1 and mAuthor is left untouched.
		int idx = cursor.getColumnIndex("author_id");
		if (idx > -1) {
			mAuthor = new DetailFlickrUser();
			((DetailFlickrUser) mAuthor).setId(cursor.getString(idx));
		}
	}
	
	public FlickrVideo(String url) {
		super(url);
		mSource = SocialNetworkSource.FLICKR;
	}
	
	/**
	 * Consumes only the superclass's fields, the same data writeToParcel emits.
	 */
	public FlickrVideo(Parcel in) {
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

	public static final Creator<FlickrVideo> CREATOR = new Creator<FlickrVideo>() {

		@Override
		public FlickrVideo[] newArray(int size) {
			return new FlickrVideo[size];
		}

		@Override
		public FlickrVideo createFromParcel(Parcel in) {
			return new FlickrVideo(in);
		}
	};
}
