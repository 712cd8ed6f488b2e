/*
 * Extends the Flickr comment model with a settable id and a photo id. Both strings are appended
 * after the parent's parcel data in the order the Parcel constructor reads them back.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailFlickrComment
    extends FlickrComment
{
    public static final Parcelable.Creator<DetailFlickrComment> CREATOR = new DetailFlickrCommentCreator();
    
    public DetailFlickrComment()
    {
    }
    
    public DetailFlickrComment(Parcel in)
    {
        super(in);
        this.mId = in.readString();
        this.mParentId = in.readString();
    }
    
    public DetailFlickrComment(Cursor cursor)
    {
        super(cursor);
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flag)
    {
        super.writeToParcel(dest, flag);
        dest.writeString(this.mId);
        dest.writeString(this.mParentId);
    }
    
    public void setId(String commentId)
    {
        this.mId = commentId;
    }
    
    /**
     * This class only exposes the parent type; it defines no setter for it.
     */
    public SocialNetworkComment.CommentParentType getParentType()
    {
        return this.mParentType;
    }
    
    /**
     * The photo id is stored in the shared parent-id field, so getPhotoId and the second parcel
     * string carry the same value.
     */
    public void setPhotoId(String photoId)
    {
        this.mParentId = photoId;
    }
    
    public String getPhotoId()
    {
        return this.mParentId;
    }
}
