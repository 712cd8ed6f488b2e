/*
 * Facebook photo model that adds an object id and exposes setters and getters for the inherited
 * id, album id and raw album id. The cursor constructor fills the object id from the "ph_data7"
 * column when the cursor has it. In a Parcel, the object id, id and album id follow the
 * superclass's data.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailFacebookPhoto extends FacebookPhoto {
	
	/**
	 * Holds null unless the cursor, a Parcel or setObjectId supplies a value.
	 */
	protected String mObjectId;
	
	public DetailFacebookPhoto() {
		super();
	}
	
	public DetailFacebookPhoto(Cursor cursor) {
		super(cursor);
		// getColumnIndex returns -1 when the cursor has no such column, so a projection without
		// "ph_data7" leaves mObjectId null instead of throwing.
		int idx = cursor.getColumnIndex("ph_data7");
		if (idx > -1) {
			mObjectId = cursor.getString(idx);
		}
	}
	
	public DetailFacebookPhoto(String url) {
		super(url);
	}
	
	/**
	 * Reads in the order writeToParcel writes: superclass data, then object id, id, album id.
	 * Changing one side alone shifts every later value.
	 */
	public DetailFacebookPhoto(Parcel in) {
		super(in);
		mObjectId = in.readString();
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
		dest.writeString(mObjectId);
		dest.writeString(mId);
		dest.writeString(mAlbumId);
	}
	
	/**
	 * Android uses this to rebuild instances from a Parcel, and it delegates to the Parcel
	 * constructor.
	 */
	public static final Creator<DetailFacebookPhoto> CREATOR = new Creator<DetailFacebookPhoto>() {

		@Override
		public DetailFacebookPhoto[] newArray(int size) {
			return new DetailFacebookPhoto[size];
		}

		@Override
		public DetailFacebookPhoto createFromParcel(Parcel in) {
			return new DetailFacebookPhoto(in);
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
	
	public void setObjectId(String objectId) {
		mObjectId = objectId;
	}
	
	public String getObjectId() {
		return mObjectId;
	}
}
