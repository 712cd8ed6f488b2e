/*
 * Holds one album's metadata and builds it from either a database cursor row or a parcel. The
 * cursor constructor copies each column it finds and skips the rest. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them after the parent's data, so the two must
 * change together. The time setters also raise flags that mark a time as set by the caller rather
 * than loaded.
 */
package com.teltario.socialnetwork.model.album;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.model.media.SocialNetworkPhoto;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

import java.util.List;

public class SocialNetworkAlbum
    extends SocialNetworkObject
{
    public static final Parcelable.Creator<SocialNetworkAlbum> CREATOR = new SocialNetworkAlbumCreator();
    protected String mId;
    protected String mName;
    protected String mDescription;
    protected String mLocation;
    protected long mCreatedTime;
    protected long mModifiedTime;
    protected int mMediaCount;
    protected String mLink;
    protected SocialNetworkUser mAuthor;
    protected SocialNetworkPhoto mCover;
    /**
     * Set only through setPhotos and not written by writeToParcel; it is null until set.
     */
    protected List<SocialNetworkPhoto> mPhotos;
    /**
     * True once setCreatedTime is called. The cursor and parcel constructors assign the time
     * directly and leave the flag false, and nothing in this class clears it.
     */
    protected boolean mIsCreatedTimeOverrided;
    /**
     * Follows the same rule as the created-time flag, for setModifiedTime.
     */
    protected boolean mIsModifiedTimeOverrided;
    
    public SocialNetworkAlbum() {}
    
    public SocialNetworkAlbum(Parcel in)
    {
        super(in);
        this.mMediaCount = in.readInt();
        this.mCreatedTime = in.readLong();
        // getClass() returns the runtime class, so a subclass's class loader resolves the nested
        // photo and user objects. A null cover or author written by writeToParcel reads back as
        // null.
        this.mCover = ((SocialNetworkPhoto)in.readParcelable(getClass().getClassLoader()));
        this.mAuthor = ((SocialNetworkUser)in.readParcelable(getClass().getClassLoader()));
        this.mDescription = in.readString();
        this.mLocation = in.readString();
        this.mName = in.readString();
        this.mLink = in.readString();
    }
    
    public SocialNetworkAlbum(Cursor cursor)
    {
        // getColumnIndex returns -1 for an absent column, which leaves the field at its default
        // (null or 0), so a partial projection works.
        int index = cursor.getColumnIndex("sid_data3");
        if (index > -1) {
            this.mId = cursor.getString(index);
        }
        index = cursor.getColumnIndex("media_count");
        if (index > -1) {
            this.mMediaCount = cursor.getInt(index);
        }
        index = cursor.getColumnIndex("created_time");
        if (index > -1) {
            this.mCreatedTime = cursor.getLong(index);
        }
        index = cursor.getColumnIndex("modified_time");
        if (index > -1) {
            this.mModifiedTime = cursor.getLong(index);
        }
        index = cursor.getColumnIndex("cover_url");
        if (index > -1)
        {
            // A cover object is created only when the cover_url column exists, and only then is
            // the cover column read as its path. A row with cover but no cover_url yields no
            // cover.
            this.mCover = new SocialNetworkPhoto();
            this.mCover.setPhotoUrl(cursor.getString(index));
            index = cursor.getColumnIndex("cover");
            if (index > -1) {
                this.mCover.setPhotoPath(cursor.getString(index));
            }
        }
        index = cursor.getColumnIndex("author_id");
        if (index > -1)
        {
            // The author gets only its id from the row.
            this.mAuthor = new SocialNetworkUser();
            this.mAuthor.setId(cursor.getString(index));
        }
        index = cursor.getColumnIndex("description");
        if (index > -1) {
            this.mDescription = cursor.getString(index);
        }
        // This is read after sid_data3, so album_id wins when both exist. For example, sid_data3
        // "s9" and album_id "a1" give mId "a1".
        index = cursor.getColumnIndex("album_id");
        if (index > -1) {
            this.mId = cursor.getString(index);
        }
        index = cursor.getColumnIndex("link");
        if (index > -1) {
            this.mLink = cursor.getString(index);
        }
        index = cursor.getColumnIndex("location");
        if (index > -1) {
            this.mLocation = cursor.getString(index);
        }
        index = cursor.getColumnIndex("album_name");
        if (index > -1) {
            this.mName = cursor.getString(index);
        }
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flag)
    {
        super.writeToParcel(dest, flag);
        // The order must match the Parcel constructor: media count, created time, cover, author,
        // description, location, name, link. This method does not write the id, modified time,
        // photos or override flags.
        dest.writeInt(this.mMediaCount);
        dest.writeLong(this.mCreatedTime);
        dest.writeParcelable(this.mCover, 0);
        dest.writeParcelable(this.mAuthor, 0);
        dest.writeString(this.mDescription);
        dest.writeString(this.mLocation);
        dest.writeString(this.mName);
        dest.writeString(this.mLink);
    }
    
    public void setMediaCount(int mediaCount)
    {
        this.mMediaCount = mediaCount;
    }
    
    public int getMediaCount()
    {
        return this.mMediaCount;
    }
    
    public void setCreatedTime(long createdTime)
    {
        this.mIsCreatedTimeOverrided = true;
        this.mCreatedTime = createdTime;
    }
    
    public long getCreatedTime()
    {
        return this.mCreatedTime;
    }
    
    public boolean isCreatedTimeOverrided()
    {
        return this.mIsCreatedTimeOverrided;
    }
    
    public void setModifiedTime(long modifiedTime)
    {
        this.mIsModifiedTimeOverrided = true;
        this.mModifiedTime = modifiedTime;
    }
    
    public long getModifiedTime()
    {
        return this.mModifiedTime;
    }
    
    public boolean isModifiedTimeOverrided()
    {
        return this.mIsModifiedTimeOverrided;
    }
    
    public void setPhotos(List<SocialNetworkPhoto> photos)
    {
        this.mPhotos = photos;
    }
    
    public List<SocialNetworkPhoto> getPhotos()
    {
        return this.mPhotos;
    }
    
    public void setCover(SocialNetworkPhoto cover)
    {
        this.mCover = cover;
    }
    
    public SocialNetworkPhoto getCover()
    {
        return this.mCover;
    }
    
    public void setAuthor(SocialNetworkUser author)
    {
        this.mAuthor = author;
    }
    
    public SocialNetworkUser getAuthor()
    {
        return this.mAuthor;
    }
    
    public void setDescription(String description)
    {
        this.mDescription = description;
    }
    
    public String getDescription()
    {
        return this.mDescription;
    }
    
    public String getId()
    {
        return this.mId;
    }
    
    public void setLocation(String location)
    {
        this.mLocation = location;
    }
    
    public String getLocation()
    {
        return this.mLocation;
    }
    
    public void setName(String name)
    {
        this.mName = name;
    }
    
    public String getName()
    {
        return this.mName;
    }
    
    public void setLink(String link)
    {
        this.mLink = link;
    }
    
    public String getLink()
    {
        return this.mLink;
    }
}
