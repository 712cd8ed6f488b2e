/*
 * Extends the Plurk comment model with a settable id, stream item id and parent type. The id and
 * stream item id are appended after the parent's parcel data, in the order the Parcel constructor
 * reads them.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailPlurkComment
    extends PlurkComment
{
    public static final Parcelable.Creator<DetailPlurkComment> CREATOR = new DetailPlurkCommentCreator();
    
    public DetailPlurkComment() {}
    
    public DetailPlurkComment(Parcel in)
    {
        super(in);
        this.mId = in.readString();
        this.mParentId = in.readString();
    }
    
    public DetailPlurkComment(Cursor cursor)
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
    
    public void setStreamItemId(String streamItemId)
    {
        // The stream item id lives in the shared parent-id field, so it travels as the second
        // string this class writes to the parcel.
        this.mParentId = streamItemId;
    }
    
    public String getStreamItemId()
    {
        return this.mParentId;
    }
    
    public void setParentType(SocialNetworkComment.CommentParentType parentType)
    {
        // This class's writeToParcel does not write the parent type.
        this.mParentType = parentType;
    }
    
    public SocialNetworkComment.CommentParentType getParentType()
    {
        return this.mParentType;
    }
}
