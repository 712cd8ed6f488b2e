/*
 * Facebook stream item that adds like state, counts, comments, likers, a recipient, a location and
 * category-specific content (photos, an album or a description), and is tagged with the FACEBOOK
 * source when built empty. Most fields are filled from a cursor row whose generic si_data and
 * sid_data columns are interpreted here. Which content columns are read depends on the category
 * that super(cursor) leaves in mContentCategory. Parceling passes straight through to
 * SocialNetworkStreamItem. Comments and likers are not read from the cursor.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.album.DetailFacebookAlbum;
import com.teltario.socialnetwork.model.album.SocialNetworkAlbum;
import com.teltario.socialnetwork.model.comment.SocialNetworkComment;
import com.teltario.socialnetwork.model.media.DetailFacebookPhoto;
import com.teltario.socialnetwork.model.media.SocialNetworkPhoto;
import com.teltario.socialnetwork.model.user.DetailFacebookUser;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

import java.util.ArrayList;
import java.util.List;

public class FacebookStreamItem extends SocialNetworkStreamItem {

    protected boolean mLike;
    
    protected int mCommentCount;

    protected int mLikeCount;

    protected List<SocialNetworkComment> mComments;

    protected List<SocialNetworkUser> mLikers;

    protected List<SocialNetworkPhoto> mContentPhotos;

    protected SocialNetworkAlbum mContentAlbum;

    protected SocialNetworkLocation mContentLocation;

    protected SocialNetworkUser mRecipient;

    protected String mContentDescription;

    public static final Parcelable.Creator<FacebookStreamItem> CREATOR = new FacebookStreamItemCreator();

    public FacebookStreamItem() {
        super();
        mSource = SocialNetworkSource.FACEBOOK;
    }

    /**
     * Each column is looked up by name. getColumnIndex returns -1 when the column is absent from
     * the projection, and the field then keeps its default of false, 0 or null.
     */
    public FacebookStreamItem(Cursor cursor) {
        super(cursor);

        int index = cursor.getColumnIndex("si_data1");
        if (index > -1) {
            // Boolean.valueOf gives true only for the text "true" in any letter case; any other
            // text or a null value gives false.
            mLike = Boolean.valueOf(cursor.getString(index));
        }

        index = cursor.getColumnIndex("si_data2");
        if (index > -1) {
            mCommentCount = cursor.getInt(index);
        }

        index = cursor.getColumnIndex("si_data3");
        if (index > -1) {
            mLikeCount = cursor.getInt(index);
        }

        // The recipient and the location are built from the same cursor row by their own
        // constructors, but only when the marker column holds a non-empty string.
        // TextUtils.isEmpty treats null and "" alike.
        index = cursor.getColumnIndex("si_data4");
        if (index > -1 && !TextUtils.isEmpty(cursor.getString(index))) {
            mRecipient = new DetailFacebookUser(cursor);
        }

        index = cursor.getColumnIndex("si_data5");
        if (index > -1 && !TextUtils.isEmpty(cursor.getString(index))) {
            mContentLocation = new DetailSocialNetworkLocation(cursor);
        }

        // The category must already be set by super(cursor). sid_data6 means a description for
        // LINK and VIDEO but a third photo id for PHOTO, and other categories read no content
        // columns.
        if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.LINK) {
            index = cursor.getColumnIndex("sid_data6");
            if (index > -1) {
                mContentDescription = cursor.getString(index);
            }
        } else if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.PHOTO) {
            // For PHOTO the list exists even when no id is found, so callers get an empty list
            // rather than null. For example, sid_data4 "a", sid_data5 empty and sid_data6 "c" give
            // two photos, "a" then "c".
            mContentPhotos = new ArrayList<SocialNetworkPhoto>();
            index = cursor.getColumnIndex("sid_data3");
            // Unlike the photo id columns, the album is created whenever the sid_data3 column
            // exists, without checking its value.
            if (index > -1) {
                mContentAlbum = new DetailFacebookAlbum(cursor);
            }
            index = cursor.getColumnIndex("sid_data4");
            if (index > -1) {
                String photoId = cursor.getString(index);
                if (!TextUtils.isEmpty(photoId)) {
                    SocialNetworkPhoto photo = new DetailFacebookPhoto(photoId);
                    mContentPhotos.add(photo);
                }
            }
            index = cursor.getColumnIndex("sid_data5");
            if (index > -1) {
                String photoId = cursor.getString(index);
                if (!TextUtils.isEmpty(photoId)) {
                    SocialNetworkPhoto photo = new DetailFacebookPhoto(photoId);
                    mContentPhotos.add(photo);
                }
            }
            index = cursor.getColumnIndex("sid_data6");
            if (index > -1) {
                String photoId = cursor.getString(index);
                if (!TextUtils.isEmpty(photoId)) {
                    SocialNetworkPhoto photo = new DetailFacebookPhoto(photoId);
                    mContentPhotos.add(photo);
                }
            }
        } else if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.VIDEO) {
            index = cursor.getColumnIndex("sid_data6");
            if (index > -1) {
                mContentDescription = cursor.getString(index);
            }
        }

    }

    /**
     * Reads only what SocialNetworkStreamItem wrote, which keeps it in step with writeToParcel
     * below.
     */
    public FacebookStreamItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setLike(boolean like) {
        mLike = like;
    }

    public boolean getLike() {
        return mLike;
    }

    public void setCommentCount(int count) {
        mCommentCount = count;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setLikeCount(int count) {
        mLikeCount = count;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setComments(List<SocialNetworkComment> comments) {
        mComments = comments;
    }

    public List<SocialNetworkComment> getComments() {
        return mComments;
    }

    public void setContentPhotos(List<SocialNetworkPhoto> photos) {
        mContentPhotos = photos;
    }

    public List<SocialNetworkPhoto> getContentPhotos() {
        return mContentPhotos;
    }

    public void setLikers(List<SocialNetworkUser> likers) {
        mLikers = likers;
    }

    public List<SocialNetworkUser> getLikers() {
        return mLikers;
    }

    public void setContentAlbum(SocialNetworkAlbum album) {
        mContentAlbum = album;
    }

    public SocialNetworkAlbum getContentAlbum() {
        return mContentAlbum;
    }

    public void setContentLocation(SocialNetworkLocation location) {
        mContentLocation = location;
    }

    public SocialNetworkLocation getContentLocation() {
        return mContentLocation;
    }

    public void setRecipient(SocialNetworkUser to) {
        mRecipient = to;
    }

    public SocialNetworkUser getRecipient() {
        return mRecipient;
    }

    public void setContentDescription(String description) {
        mContentDescription = description;
    }

    public String getContentDescription() {
        return mContentDescription;
    }
}
