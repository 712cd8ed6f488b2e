/*
 * Photo form of the shared media object. It adds one recent-photo flag, names the shared media
 * path and URL as the photo path and URL, and exposes the like and comment permissions. The flag
 * is appended to the parcel after all base fields and is not read from the cursor.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Abstraction object of a photo.
 */
public class SocialNetworkPhoto extends SocialNetworkMedia {

	protected boolean mIsRecentPhoto;

	public SocialNetworkPhoto() {
		mType = MediaType.PHOTO;
	}

	public SocialNetworkPhoto(Cursor c) {
		super(c);
	}

	/**
	 * Runs the base no-arg constructor rather than this class's, so mType here is UNKNOWN, not
	 * PHOTO. The cursor constructor takes mType from media_type instead.
	 */
	public SocialNetworkPhoto(String id) {
		mId = id;
	}

	public SocialNetworkPhoto(Parcel src) {
		super(src);
		// Read last because writeToParcel appends it after all the superclass fields.
		mIsRecentPhoto = (src.readInt() == 1) ? true : false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(mIsRecentPhoto == true ? 1 : 0);
	}

	public static final Parcelable.Creator<SocialNetworkPhoto> CREATOR = new Parcelable.Creator<SocialNetworkPhoto>() {

		@Override
		public SocialNetworkPhoto[] newArray(int size) {
			return new SocialNetworkPhoto[size];
		}

		@Override
		public SocialNetworkPhoto createFromParcel(Parcel src) {
			return new SocialNetworkPhoto(src);
		}
	};

	@Override
	public boolean hasBasicData() {
		return !TextUtils.isEmpty(mId) && mAuthor != null;
	}

	/**
	 * Stores into the shared mMediaPath, the same field that the video path accessors use.
	 */
	public void setPhotoPath(String path) {
		mMediaPath = path;
	}

	public String getPhotoPath() {
		return mMediaPath;
	}

	public void setPhotoUrl(String url) {
		mMediaUrl = url;
	}

	public String getPhotoUrl() {
		return mMediaUrl;
	}

	public void setIsRecentPhoto(boolean isRecentPhoto) {
		mIsRecentPhoto = isRecentPhoto;
	}

	public boolean getIsRecentPhoto() {
		return mIsRecentPhoto;
	}

	public void setCanLike(boolean likeable) {
		mCanLike = likeable;
	}

	public boolean getCanLike() {
		return mCanLike;
	}

	public void setCanComment(boolean commentable) {
		mCanComment = commentable;
	}

	public boolean getCanComment() {
		return mCanComment;
	}
}
