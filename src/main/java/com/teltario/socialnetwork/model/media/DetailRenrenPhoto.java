/*
 * Renren photo model that adds a stream item id and public access to the inherited id and album
 * fields. The stream item id is set only from a Parcel or by subclasses and package classes; the
 * cursor constructor leaves it null. In a Parcel it is written before the id and album id, after
 * the superclass's data.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailRenrenPhoto extends RenrenPhoto {
	
	// id of the stream item
	protected String mPostId;

	public DetailRenrenPhoto() {
		super();
	}
	
	public DetailRenrenPhoto(Cursor cursor) {
		super(cursor);
	}
	
	public DetailRenrenPhoto(String url) {
		super(url);
	}
	
	/**
	 * Reads the stream item id, then id, then album id, mirroring writeToParcel. Inserting a field
	 * on one side only shifts the ones after it.
	 */
	public DetailRenrenPhoto(Parcel in) {
		super(in);
		mPostId = in.readString();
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
		dest.writeString(mPostId);
		dest.writeString(mId);
		dest.writeString(mAlbumId);
	}
	
	public static final Creator<DetailRenrenPhoto> CREATOR = new Creator<DetailRenrenPhoto>() {

		@Override
		public DetailRenrenPhoto[] newArray(int size) {
			return new DetailRenrenPhoto[size];
		}

		@Override
		public DetailRenrenPhoto createFromParcel(Parcel in) {
			return new DetailRenrenPhoto(in);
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
	
	/**
	 * Protected, so only subclasses and classes in this package can change the stream item id.
	 */
	protected void setStreamItemId(String id) {
		mPostId = id;
	}
	
	protected String getStreamItemId() {
		return mPostId;
	}
}
