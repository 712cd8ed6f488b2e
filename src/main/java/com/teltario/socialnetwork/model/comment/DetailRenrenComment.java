/*
 * Extends the Renren comment model with a settable id, parent id and parent type. The id and
 * parent id are appended after the parent's parcel data, in the order the Parcel constructor reads
 * them back, so the two methods must change together.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailRenrenComment
    extends RenrenComment
{
    public static final Parcelable.Creator<DetailRenrenComment> CREATOR = new DetailRenrenCommentCreator();
    
    public DetailRenrenComment() {}
    
    public DetailRenrenComment(Parcel in)
    {
        super(in);
        this.mId = in.readString();
        this.mParentId = in.readString();
    }
    
    public DetailRenrenComment(Cursor cursor)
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
    
    public void setParentType(SocialNetworkComment.CommentParentType parentType)
    {
        // This class's writeToParcel does not write the parent type, so it is restored only if the
        // parent parcels it.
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
}
