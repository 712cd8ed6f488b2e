/*
 * Extends the shared album model with a privacy string and the Facebook source tag, appending that
 * string after the parent's parcel data so that reading and writing follow the same order.
 */
package com.teltario.socialnetwork.model.album;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class FacebookAlbum
    extends SocialNetworkAlbum
{
    public static final Parcelable.Creator<FacebookAlbum> CREATOR = new FacebookAlbumCreator();
    protected String mPrivacy;
    
    public FacebookAlbum()
    {
        // Source code 1 identifies Facebook albums; set here and by the cursor constructor.
        this.mSource = SocialNetworkSource.FACEBOOK;
    }
    
    public FacebookAlbum(Parcel in)
    {
        super(in);
        // Read right after super(in), which matches writeToParcel, where the privacy string is
        // written after the parent's fields.
        this.mPrivacy = in.readString();
    }
    
    public FacebookAlbum(Cursor cursor)
    {
        super(cursor);
        // The parent cursor constructor reads only album columns, so the source tag is set here.
        this.mSource = SocialNetworkSource.FACEBOOK;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel dest, int flag)
    {
        super.writeToParcel(dest, flag);
        dest.writeString(this.mPrivacy);
    }
    
    public void setPrivacy(String privacy)
    {
        this.mPrivacy = privacy;
    }
    
    public String getPrivacy()
    {
        return this.mPrivacy;
    }
}
