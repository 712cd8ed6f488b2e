/*
 * Extends the shared album model with a password flag and a visibility value for Renren albums.
 * Only the password flag goes into the parcel, after the parent's fields. Visibility is set only
 * through its setter and stays in memory.
 */
package com.teltario.socialnetwork.model.album;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class RenrenAlbum
    extends SocialNetworkAlbum
{
    public static final Parcelable.Creator<RenrenAlbum> CREATOR = new RenrenAlbumCreator();
    protected AlbumVisibility mVisibility;
    protected boolean mHasPassword;
    
    public RenrenAlbum()
    {
        // Source code 8 identifies Renren albums; set here and by the cursor constructor.
        this.mSource = SocialNetworkSource.RENREN;
    }
    
    public RenrenAlbum(Parcel in)
    {
        super(in);
        // Reads one byte after the parent's fields. A value of 1 means the album has a password,
        // and any other value means it has none.
        if (in.readByte() == 1) {
            this.mHasPassword = true;
        } else {
            this.mHasPassword = false;
        }
    }
    
    public RenrenAlbum(Cursor cursor)
    {
        super(cursor);
        // The parent cursor constructor reads only album columns, so the source tag is set here.
        this.mSource = SocialNetworkSource.RENREN;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flag)
    {
        super.writeToParcel(dest, flag);
        // The flag is written as an int, 1 or 0, after the parent's fields.
        if (this.mHasPassword) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
    }
    
    public void setHasPassword(boolean isPassword)
    {
        this.mHasPassword = isPassword;
    }
    
    public boolean getHasPassword()
    {
        return this.mHasPassword;
    }
    
    public void setVisibility(AlbumVisibility visibility)
    {
        this.mVisibility = visibility;
    }
    
    public AlbumVisibility getVisibility()
    {
        return this.mVisibility;
    }
}
