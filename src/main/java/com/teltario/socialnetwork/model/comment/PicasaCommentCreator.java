package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class PicasaCommentCreator implements Parcelable.Creator {

    @Override
    public PicasaComment[] newArray(int size) {
        return new PicasaComment[size];
    }

    @Override
    public PicasaComment createFromParcel(Parcel in) {
        // Each call reads one comment's fields in the order PicasaComment.writeToParcel wrote
        // them.
        return new PicasaComment(in);
    }
}
