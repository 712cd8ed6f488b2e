package com.teltario.socialnetwork.model.album;

import android.database.Cursor;

/**
 * The RenrenAlbum a stream item reads from its own row.
 */
public class DetailRenrenAlbum
    extends RenrenAlbum
{
    /**
     * All fields come from RenrenAlbum's cursor constructor; it adds none.
     */
    public DetailRenrenAlbum(Cursor cursor)
    {
        super(cursor);
    }
}
