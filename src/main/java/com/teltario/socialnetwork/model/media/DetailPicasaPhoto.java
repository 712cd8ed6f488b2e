/*
 * Picasa photo model that makes the inherited id, album id and raw album id settable and readable
 * from outside. In a Parcel, the id and album id are written after the superclass's data. The
 * empty, cursor and URL constructors do no more than delegate.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailPicasaPhoto extends PicasaPhoto {

	public DetailPicasaPhoto() {
		super();
	}
	
	public DetailPicasaPhoto(Cursor cursor) {
		super(cursor);
	}
	
	public DetailPicasaPhoto(String url) {
		super(url);
	}
	
	/**
	 * Reads id and then album id once the superclass has read its fields, matching the write order
	 * in writeToParcel. Misaligning the two shifts the values.
	 */
	public DetailPicasaPhoto(Parcel in) {
		super(in);
		mId = in.readString();
		mAlbumId = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(mId);
		dest.writeString(mAlbumId);
	}
	
	/**
	 * The framework creates instances from a Parcel through this, and it uses the Parcel
	 * constructor.
	 */
	public static final Creator<DetailPicasaPhoto> CREATOR = new Creator<DetailPicasaPhoto>() {

		@Override
		public DetailPicasaPhoto[] newArray(int size) {
			return new DetailPicasaPhoto[size];
		}

		@Override
		public DetailPicasaPhoto createFromParcel(Parcel in) {
			return new DetailPicasaPhoto(in);
		}
	};
	
	public void setId(String id) {
		mId = id;
	}
	
	public void setAlbumId(String albumId) {
		mAlbumId = albumId;
	}
	
	public String getAlbumId() {
		return mAlbumId;
	}
	
	public void setRawAlbumId(String albumId) {
		mRawAlbumId = albumId;
	}
	
	public String getRawAlbumId() {
		return mRawAlbumId;
	}	
}
