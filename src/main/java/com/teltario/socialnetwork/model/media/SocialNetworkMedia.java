/*
 * Holds the fields that photos and videos from a social network share, and moves them between
 * three forms: a database cursor row, an Android Parcel, and plain getters and setters. Subclasses
 * call the cursor or parcel constructor first and then add their own columns or parcel values.
 * Their writeToParcel calls this one before appending, so the base fields always come first in the
 * stream. hasBasicData and hasSameThumbnailUrl give callers quick checks built on the id, the
 * author and the thumbnail URL.
 */
package com.teltario.socialnetwork.model.media;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

@SuppressWarnings("deprecation")
public class SocialNetworkMedia extends SocialNetworkObject {

	/**
	 * The cursor's media type column holds one of these names.
	 */
	public static enum MediaType {
		UNKNOWN, PHOTO, VIDEO
	}

	/**
	 * Set to UNKNOWN by the no-arg constructor. The cursor constructor instead takes it from
	 * media_type, and there it stays null when that column is absent.
	 */
	protected MediaType mType;

	protected boolean mCanLike;
	protected boolean mCanComment;

	protected String mId;
	protected String mName;
	protected String mMediaPath;
	protected String mMediaUrl;
	protected String mMimetype;
	protected String mThumbnailPath;
	protected String mAlbumId;
	protected String mRawAlbumId;

	protected long mCreatedTime;
	protected String mThumbnailUrl;
	protected long mModifiedTime;

	protected int mAlbumIndex;
	protected int mCommentCount;
	protected int mHeight;
	protected int mWidth;

	// If created time or modified time has been set, their value will based the
	// last overrided value.
	// Otherwise, their value will always based on original definition.
	protected boolean mIsModifiedTimeOverrided;
	/**
	 * Both override flags start false, and only the two time setters raise them. The cursor and
	 * parcel constructors assign the times directly, so loaded values never count as overridden.
	 */
	private boolean mIsCreatedTimeOverrided;

	@Deprecated
	protected byte[] mThumbnailByteData;

	protected SocialNetworkUser mAuthor;

	public SocialNetworkMedia() {
		mType = MediaType.UNKNOWN;
	}

	/**
	 * Each column is optional. A column the cursor lacks gives -1 from getColumnIndex, and the
	 * field keeps its default of null, 0 or false.
	 */
	public SocialNetworkMedia(Cursor c) {
		super(c);

		int index = c.getColumnIndex("created_time_stamp");
		if (index > -1) {
			mCreatedTime = c.getLong(index);
		}
		index = c.getColumnIndex("media_id");
		if (index > -1) {
			mId = c.getString(index);
		}
		index = c.getColumnIndex("thumbnail_url");
		if (index > -1) {
			mThumbnailUrl = c.getString(index);
		}
		index = c.getColumnIndex("media_url");
		if (index > -1) {
			mMediaUrl = c.getString(index);
		}
		index = c.getColumnIndex("modified_time_stamp");
		if (index > -1) {
			mModifiedTime = c.getLong(index);
		}
		index = c.getColumnIndex("album_id");
		if (index > -1) {
			mAlbumId = c.getString(index);
		}
		index = c.getColumnIndex("raw_album_id");
		if (index > -1) {
			mRawAlbumId = c.getString(index);
		}
		index = c.getColumnIndex("album_index");
		if (index > -1) {
			mAlbumIndex = c.getInt(index);
		}
		index = c.getColumnIndex("media_type");
		if (index > -1) {
			// Enum.valueOf needs the exact constant name, so a value such as "photo" or a null
			// cell throws instead of mapping to UNKNOWN.
			mType = MediaType.valueOf(c.getString(index));
		}
		index = c.getColumnIndex("comments_count");
		if (index > -1) {
			mCommentCount = c.getInt(index);
		}
		index = c.getColumnIndex("height");
		if (index > -1) {
			mHeight = c.getInt(index);
		}
		index = c.getColumnIndex("width");
		if (index > -1) {
			mWidth = c.getInt(index);
		}
		index = c.getColumnIndex("media_mimetype");
		if (index > -1) {
			mMimetype = c.getString(index);
		}

		index = c.getColumnIndex("can_like");
		if (index > -1) {
			// Only the stored value 1 means true; 0 and 2 both give false.
			mCanLike = (c.getInt(index) == 1) ? true : false;
		}

		index = c.getColumnIndex("can_comment");
		if (index > -1) {
			mCanComment = (c.getInt(index) == 1) ? true : false;
		}

	}

	public SocialNetworkMedia(String id) {
		mId = id;
	}

	/**
	 * Reads in exactly the order writeToParcel writes, after the superclass part. Moving or adding
	 * a read without the matching write shifts every later value, including the fields that
	 * subclasses append.
	 */
	public SocialNetworkMedia(Parcel src) {
		super(src);

		mCreatedTime = src.readLong();
		// The class loader of the runtime class lets readParcelable find the author's concrete
		// user type. A null author written by writeParcelable comes back as null.
		mAuthor = src.readParcelable(getClass().getClassLoader());
		mCommentCount = src.readInt();
		mMediaUrl = src.readString();
		mMediaPath = src.readString();
		mThumbnailUrl = src.readString();
		mThumbnailPath = src.readString();
		mName = src.readString();
		mMimetype = src.readString();
		mCanLike = src.readInt() == 1 ? true : false;
		mCanComment = src.readInt() == 1 ? true : false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeLong(mCreatedTime);
		dest.writeParcelable(mAuthor, 0);
		dest.writeInt(mCommentCount);
		dest.writeString(mMediaUrl);
		dest.writeString(mMediaPath);
		dest.writeString(mThumbnailUrl);
		dest.writeString(mThumbnailPath);
		dest.writeString(mName);
		dest.writeString(mMimetype);
		// Booleans travel as the ints 1 or 0 because the parcel constructor reads them back with
		// readInt() == 1.
		dest.writeInt(mCanLike == true ? 1 : 0);
		dest.writeInt(mCanComment == true ? 1 : 0);
	}

	public static final Parcelable.Creator<SocialNetworkMedia> CREATOR = new Parcelable.Creator<SocialNetworkMedia>() {

		@Override
		public SocialNetworkMedia[] newArray(int size) {
			return new SocialNetworkMedia[size];
		}

		@Override
		public SocialNetworkMedia createFromParcel(Parcel src) {
			return new SocialNetworkMedia(src);
		}
	};

	@Override
	public boolean hasBasicData() {
		return !TextUtils.isEmpty(mId) && mAuthor != null;
	}

	public void setAuthor(SocialNetworkUser user) {
		mAuthor = user;
	}

	public SocialNetworkUser getAuthor() {
		return mAuthor;
	}

	public void setThumbnailByteData(byte[] data) {
		mThumbnailByteData = data;
	}

	public byte[] getThumbnailByteData() {
		return mThumbnailByteData;
	}

	public void setAlbumIndex(int index) {
		mAlbumIndex = index;
	}

	public int getAlbumIndex() {
		return mAlbumIndex;
	}

	public void setCommentCount(int count) {
		mCommentCount = count;
	}

	public int getCommentCount() {
		return mCommentCount;
	}

	public void setThumbnailPath(String path) {
		mThumbnailPath = path;
	}

	public String getThumbnailPath() {
		return mThumbnailPath;
	}

	public void setCreatedTime(long time) {
		mIsCreatedTimeOverrided = true;
		mCreatedTime = time;
	}

	public long getCreatedTime() {
		return mCreatedTime;
	}

	public boolean isCreatedTimeOverrided() {
		return mIsCreatedTimeOverrided;
	}

	public void setModifiedTime(long time) {
		mIsModifiedTimeOverrided = true;
		mModifiedTime = time;
	}

	public long getModifiedTime() {
		return mModifiedTime;
	}

	public boolean isModifiedTimeOverrided() {
		return mIsModifiedTimeOverrided;
	}

	public MediaType getType() {
		return mType;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public void setThumbnailUrl(String url) {
		mThumbnailUrl = url;
	}

	public String getId() {
		return mId;
	}

	public String getThumbnailUrl() {
		return mThumbnailUrl;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	public int getWidth() {
		return mWidth;
	}

	public void setHeight(int height) {
		mHeight = height;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setMimetype(String mimetype) {
		mMimetype = mimetype;
	}

	public String getMimetype() {
		return mMimetype;
	}

	/**
	 * Returns true only when both the thumbnail URLs and the ids are non-null and equal. For
	 * example, two items with id "a" and no thumbnail URL give false, and so does the same URL
	 * under different ids.
	 */
	public boolean hasSameThumbnailUrl(SocialNetworkMedia media) {
		if (media == null)
			return false;

		if (mThumbnailUrl != null && mThumbnailUrl.equals(media.getThumbnailUrl()) && mId != null && mId.equals(media.getId())) {
			return true;
		}

		return false;
	}
}
