/*
 * Video form of the shared media object. It adds no fields of its own, names the shared media path
 * and URL as the video path and URL, and relies on the base class for cursor and parcel handling.
 * Its CREATOR lets a parcel rebuild a SocialNetworkVideo, and PicasaVideo reuses these
 * constructors.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SocialNetworkVideo extends SocialNetworkMedia {

	public SocialNetworkVideo() {
		mType = MediaType.VIDEO;
	}

	public SocialNetworkVideo(Cursor c) {
		super(c);
	}

	/**
	 * Only the no-arg constructor sets VIDEO. This one runs the base no-arg constructor, which
	 * leaves mType as UNKNOWN.
	 */
	public SocialNetworkVideo(String id) {
		mId = id;
	}

	public SocialNetworkVideo(Parcel src) {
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

	public static final Parcelable.Creator<SocialNetworkVideo> CREATOR = new Parcelable.Creator<SocialNetworkVideo>() {

		@Override
		public SocialNetworkVideo[] newArray(int size) {
			return new SocialNetworkVideo[size];
		}

		@Override
		public SocialNetworkVideo createFromParcel(Parcel src) {
			return new SocialNetworkVideo(src);
		}
	};

	@Override
	public boolean hasBasicData() {
		return !TextUtils.isEmpty(mId) && mAuthor != null;
	}

	public void setVideoPath(String path) {
		mMediaPath = path;
	}

	public String getVideoPath() {
		return mMediaPath;
	}

	public void setVideoUrl(String url) {
		mMediaUrl = url;
	}

	public String getVideoUrl() {
		return mMediaUrl;
	}

	public void setCanComment(boolean commentable) {
		mCanComment = commentable;
	}

	public boolean getCanComment() {
		return mCanComment;
	}

}
