/*
 * Holds one Renren stream entry, adding a favorite flag, comment count, location, description,
 * photos and album to the shared stream item. The Cursor constructor maps si_data2 to si_data4
 * onto the flag, count and location. It then reads sid_data columns according to the content
 * category set by the base constructor, so the same column can mean different things. For example,
 * sid_data6 is a description for link and video entries but a photo for photo entries. Parceling
 * defers to the base class.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.album.DetailRenrenAlbum;
import com.teltario.socialnetwork.model.album.SocialNetworkAlbum;
import com.teltario.socialnetwork.model.media.DetailRenrenPhoto;
import com.teltario.socialnetwork.model.media.SocialNetworkPhoto;

import java.util.ArrayList;
import java.util.List;

public class RenrenStreamItem extends SocialNetworkStreamItem {
    protected boolean mFavorite;
    protected int mCommentCount;

    protected String mContentDescription;
    protected SocialNetworkLocation mContentLocation;
    /**
     * Built only for PHOTO entries read from a cursor, where it holds zero to three photos;
     * otherwise it stays null until setContentPhotos is called.
     */
    protected List<SocialNetworkPhoto> mContentPhotos;
    protected SocialNetworkAlbum mContentAlbum;

    protected int mRRPostType;

    public RenrenStreamItem() {
        super();

        mSource = SocialNetworkSource.RENREN;
    }

    public RenrenStreamItem(Cursor c) {
        super(c);

        int siData2Index = c.getColumnIndex("si_data2");
        if (siData2Index > -1) mFavorite = Boolean.valueOf(c.getString(siData2Index));
        int siData3Index = c.getColumnIndex("si_data3");
        if (siData3Index > -1) mCommentCount = c.getInt(siData3Index);
        int siData4Index = c.getColumnIndex("si_data4");
        // The si_data4 text is only a presence test. When it is non-empty, the location is built
        // from the whole cursor row; otherwise it stays null.
        if (siData4Index > -1) {
            String compLocString = c.getString(siData4Index);
            if (!TextUtils.isEmpty(compLocString)) {
                mContentLocation = new DetailSocialNetworkLocation(c);
            }
        }

        if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.LINK) {
            int sidData6Index = c.getColumnIndex("sid_data6");
            if (sidData6Index > -1) {
                mContentDescription = c.getString(sidData6Index);
            }
        } else if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.PHOTO) {
            // The list is created before any column check. A PHOTO entry therefore always gets a
            // list, which is empty when sid_data4 to sid_data6 are all missing or empty.
            mContentPhotos = new ArrayList<SocialNetworkPhoto>();
            int sidData3Index = c.getColumnIndex("sid_data3");
            // Unlike the photo columns, the album is built whenever the sid_data3 column exists,
            // even if its value is null or empty. DetailRenrenAlbum reads from the whole cursor
            // row.
            if (sidData3Index > -1) {
                mContentAlbum = new DetailRenrenAlbum(c);
            }
            // Photos are added in column order: sid_data4, sid_data5, then sid_data6. Each is
            // parsed by DetailRenrenPhoto from its text and skipped when empty. For example, a row
            // with only sid_data5 set yields a one-element list.
            int sidData4Index = c.getColumnIndex("sid_data4");
            if (sidData4Index > -1) {
                String photoString = c.getString(sidData4Index);
                if (!TextUtils.isEmpty(photoString)) {
                    SocialNetworkPhoto photo = new DetailRenrenPhoto(photoString);
                    mContentPhotos.add(photo);
                }
            }
            int sidData5Index = c.getColumnIndex("sid_data5");
            if (sidData5Index > -1) {
                String photoString = c.getString(sidData5Index);
                if (!TextUtils.isEmpty(photoString)) {
                    SocialNetworkPhoto photo = new DetailRenrenPhoto(photoString);
                    mContentPhotos.add(photo);
                }
            }
            int sidData6Index = c.getColumnIndex("sid_data6");
            if (sidData6Index > -1) {
                String photoString = c.getString(sidData6Index);
                if (!TextUtils.isEmpty(photoString)) {
                    SocialNetworkPhoto photo = new DetailRenrenPhoto(photoString);
                    mContentPhotos.add(photo);
                }
            }
        } else if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.VIDEO) {
            int sidData6Index = c.getColumnIndex("sid_data6");
            if (sidData6Index > -1) {
                mContentDescription = c.getString(sidData6Index);
            }
        }
    }

    /**
     * Reads only base-class state, matching writeToParcel. Fields added to one side must be added
     * to the other in the same order.
     */
    public RenrenStreamItem(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<RenrenStreamItem> CREATOR = new Parcelable.Creator<RenrenStreamItem>() {
        @Override
        public RenrenStreamItem createFromParcel(Parcel source) {
            return new RenrenStreamItem(source);
        }

        @Override
        public RenrenStreamItem[] newArray(int size) {
            return new RenrenStreamItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setFavorite(boolean favorite) {
        mFavorite = favorite;
    }

    public boolean getFavorite() {
        return mFavorite;
    }

    public void setCommentCount(int count) {
        mCommentCount = count;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setContentAlbum(SocialNetworkAlbum album) {
        mContentAlbum = album;
    }

    public SocialNetworkAlbum getContentAlbum() {
        return mContentAlbum;
    }

    public void setContentDescription(String desc) {
        mContentDescription = desc;
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public void setContentLocation(SocialNetworkLocation location) {
        mContentLocation = location;
    }

    public SocialNetworkLocation getContentLocation() {
        return mContentLocation;
    }

    public void setContentPhotos(List<SocialNetworkPhoto> photos) {
        mContentPhotos = photos;
    }

    public List<SocialNetworkPhoto> getContentPhotos() {
        return mContentPhotos;
    }
}
