package com.teltario.socialnetwork.model.album;

/**
 * Who can see a Renren album. RenrenAlbum keeps it; it is not read from a cursor or parceled.
 */
public enum AlbumVisibility
{
}
