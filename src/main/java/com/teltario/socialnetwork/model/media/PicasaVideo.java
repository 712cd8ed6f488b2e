/*
 * Represents a video from the Picasa source by adding a string id and a Picasa author to the
 * shared video fields. Instances come from a cursor row, an id, a parcel or the no-arg
 * constructor, and all parcel reading and writing is handed up the superclass chain.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.user.DetailPicasaUser;

public class PicasaVideo extends SocialNetworkVideo {

	/**
	 * Filled from the cursor's ph_data1 column or through setAwesomeId.
	 */
	protected String mAwesomeId;

	public PicasaVideo() {
		mSource = SocialNetworkSource.PICASA;
	}

	public PicasaVideo(Cursor c) {
		super(c);

		// When the author_id column exists, a DetailPicasaUser holding only that id becomes the
		// author, so hasBasicData depends on this column as well as on media_id.
		int index = c.getColumnIndex("author_id");
		if (index > -1) {
			mAuthor = new DetailPicasaUser();
			((DetailPicasaUser) mAuthor).setId(c.getString(index));
		}
		index = c.getColumnIndex("ph_data1");
		if (index > -1) {
			mAwesomeId = c.getString(index);
		}
	}

	public PicasaVideo(String id) {
		super(id);
		mSource = SocialNetworkSource.PICASA;
	}

	public PicasaVideo(Parcel src) {
		super(src);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public static final Parcelable.Creator<PicasaVideo> CREATOR = new Parcelable.Creator<PicasaVideo>() {

		@Override
		public PicasaVideo[] newArray(int size) {
			return new PicasaVideo[size];
		}

		@Override
		public PicasaVideo createFromParcel(Parcel src) {
			return new PicasaVideo(src);
		}
	};

	public String getAwesomeId() {
		return mAwesomeId;
	}

	public void setAwesomeId(String id) {
		mAwesomeId = id;
	}
}
