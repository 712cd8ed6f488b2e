/*
 * Picasa video model that exposes the inherited id, album id and raw album id. The id and album id
 * ride in a Parcel after the superclass's data. The empty, cursor and URL constructors pass
 * straight to the superclass.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailPicasaVideo extends PicasaVideo {

	public DetailPicasaVideo() {
		super();
	}
	
	public DetailPicasaVideo(Cursor cursor) {
		super(cursor);
	}
	
	public DetailPicasaVideo(String url) {
		super(url);
	}
	
	/**
	 * Reads in the sequence writeToParcel writes: superclass data, id, album id. The two methods
	 * must change together.
	 */
	public DetailPicasaVideo(Parcel in) {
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
	 * The framework entry point for unparceling, which constructs through the Parcel constructor.
	 */
	public static final Creator<DetailPicasaVideo> CREATOR = new Creator<DetailPicasaVideo>() {

		@Override
		public DetailPicasaVideo[] newArray(int size) {
			return new DetailPicasaVideo[size];
		}

		@Override
		public DetailPicasaVideo createFromParcel(Parcel in) {
			return new DetailPicasaVideo(in);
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
