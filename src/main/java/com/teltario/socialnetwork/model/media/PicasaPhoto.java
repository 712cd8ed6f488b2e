/*
 * Picasa photo model with an extra string id kept in mAwesomeId. The empty and URL constructors
 * set the source to PICASA. The cursor constructor adds a DetailPicasaUser author from "author_id"
 * and fills mAwesomeId from "ph_data1". Parceling delegates fully to the superclass.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailPicasaUser;

public class PicasaPhoto extends SocialNetworkPhoto {
	/**
	 * Filled from the cursor or setAwesomeId; it is not written to or read from a Parcel, so it is
	 * null after unparceling.
	 */
	protected String mAwesomeId;
	
	public PicasaPhoto() {
		super();
		mSource = SocialNetworkSource.PICASA;
	}
	
	public PicasaPhoto(Cursor cursor) {
		super(cursor);
		// Both columns are optional; an index of -1 skips the assignment and leaves the field as
		// it was.
		int idx = cursor.getColumnIndex("author_id");
		if (idx > -1) {
			mAuthor = new DetailPicasaUser();
			((DetailPicasaUser) mAuthor).setId(cursor.getString(idx));
		}
		idx = cursor.getColumnIndex("ph_data1");
		if (idx > -1) {
			mAwesomeId = cursor.getString(idx);
		}
	}
	
	public PicasaPhoto(String url) {
		super(url);
		mSource = SocialNetworkSource.PICASA;
	}
	
	/**
	 * Reads only the superclass's part, in step with writeToParcel, which adds nothing.
	 */
	public PicasaPhoto(Parcel in) {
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
	
	public static final Creator<PicasaPhoto> CREATOR = new Creator<PicasaPhoto>() {

		@Override
		public PicasaPhoto[] newArray(int size) {
			return new PicasaPhoto[size];
		}

		@Override
		public PicasaPhoto createFromParcel(Parcel in) {
			return new PicasaPhoto(in);
		}
	};
	
	public String getAwesomeId() {
		return mAwesomeId;
	}
	
	public void setAwesomeId(String awesomeId) {
		this.mAwesomeId = awesomeId;
	}
}
