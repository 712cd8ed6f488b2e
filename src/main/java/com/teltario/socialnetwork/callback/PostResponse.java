package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A response object {@link Parcelable} to save response after posting data.
 */
public class PostResponse implements Parcelable {
    /**
     * Required Creator object for a Parcelable.
     */
    public static final Parcelable.Creator<PostResponse> CREATOR = new PostResponseCreator();

    /**
     * Null only when the list constructor receives null; every reader below checks it before use.
     */
    private ArrayList<ResponsePostId> mResponsePostIdList;

    /**
     * Returns the {@link ResponsePostId post id} of the specified social network source.
     * <p>
     * The first stored post id whose source contains all bits of the given source is returned.
     *
     * @param source a source of social network.
     * @return The post id of the first matching entry.<br>
     *         <code>null</code> if there is no {@link ResponsePostId post id} matched.<br>
     */
    public String getPostId(int source) {
        // With a null or empty list the result is null.
        if (mResponsePostIdList != null) {
            for (ResponsePostId responsePostId : mResponsePostIdList) {
                // Bit-subset match in list order. For example, an entry with source 0b0110 matches
                // a query of 0b0010. A query of 0 matches the first entry, and a null entry would
                // throw NullPointerException.
                if ((responsePostId.mSource & source) == source) {
                    return responsePostId.mPostId;
                }
            }
        }
        return null;
    }

    /**
     * Returns the number of the {@link ResponsePostId post ids}.
     *
     * @return the number of the post ids.
     */
    public int getPostIdCount() {
        // Null and empty lists both count as 0.
        if (mResponsePostIdList == null) {
            return 0;
        } else {
            return mResponsePostIdList.size();
        }
    }

    /**
     * Create a PostResponse object.
     */
    public PostResponse() {
        mResponsePostIdList = new ArrayList<ResponsePostId>();
    }

    /**
     * Create a PostResponse object with the list of ResponsePostId.
     *
     * @param responsePostIdList a list of ResponsePostId which store the posted postId.
     */
    public PostResponse(ArrayList<ResponsePostId> responsePostIdList) {
        if (responsePostIdList != null) {
            // With a null argument the field stays null.
            setAllToList(responsePostIdList);
        }
    }

    /**
     * Store the list of ResponsePostId into this object.
     *
     * @param responsePostIdList a list of ResponsePostId which store the posted postId.
     */
    public void setAllToList(ArrayList<ResponsePostId> responsePostIdList) {
        if (mResponsePostIdList == null) {
            mResponsePostIdList = new ArrayList<ResponsePostId>();
        }
        // Entries are appended, so repeated calls accumulate; a null argument throws
        // NullPointerException.
        for (ResponsePostId responsePostId : responsePostIdList) {
            mResponsePostIdList.add(responsePostId);
        }
    }

    /**
     * Retrieve a PostResponse from the specified Parcel.
     *
     * @param in The Parcel from which to read the PostResponse object.
     */
    public PostResponse(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Replaces existing entries; the Proxy uses this to refresh the caller's object from the
     * reply.
     */
    public void readFromParcel(Parcel in) {
        // User create list first...
        mResponsePostIdList = new ArrayList<ResponsePostId>();
        // ... and then read.
        in.readTypedList(mResponsePostIdList, ResponsePostId.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match readFromParcel. A null list reads back as an empty one.
        dest.writeTypedList(mResponsePostIdList);
    }
}
