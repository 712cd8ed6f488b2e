package com.teltario.socialnetwork.model.album;

import android.database.Cursor;

/**
 * The FacebookAlbum a stream item reads from its own row.
 */
public class DetailFacebookAlbum
    extends FacebookAlbum
{
    /**
     * All fields come from FacebookAlbum's cursor constructor; it adds none.
     */
    public DetailFacebookAlbum(Cursor cursor)
    {
        super(cursor);
    }
}
