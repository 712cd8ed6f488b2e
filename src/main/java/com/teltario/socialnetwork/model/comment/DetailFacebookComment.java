/*
 * Adds a settable id, parent id, parent type and object id to the Facebook comment model. It
 * appends the id and parent id after the parent's parcel data. The Parcel constructor reads those
 * two strings right after super(in), in the same order writeToParcel writes them, so both methods
 * must change together.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailFacebookComment
    extends FacebookComment
{
    public static final Parcelable.Creator<DetailFacebookComment> CREATOR = new DetailFacebookCommentCreator();
    
    public DetailFacebookComment()
    {
    }
    
    public DetailFacebookComment(Parcel in)
    {
        super(in);
        this.mId = in.readString();
        this.mParentId = in.readString();
    }
    
    public DetailFacebookComment(Cursor cursor)
    {
        // Cursor rows are handled entirely by the parent constructor.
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
     * This class's writeToParcel writes neither the parent type nor the object id, so they are
     * restored only if the parent parcels them.
     */
    public void setParentType(SocialNetworkComment.CommentParentType parentType)
    {
        this.mParentType = parentType;
    }
    
    public SocialNetworkComment.CommentParentType getParentType()
    {
        return this.mParentType;
    }
    
    public void setParentId(String parentId)
    {
        this.mParentId = parentId;
    }
    
    public String getParentId()
    {
        return this.mParentId;
    }
    
    public void setObjectId(String objectId)
    {
        this.mObjectId = objectId;
    }
    
    public String getObjectId()
    {
        return this.mObjectId;
    }
}
