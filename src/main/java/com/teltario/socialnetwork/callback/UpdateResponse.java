/*
 * Gathers ResponseBoolean results from several sources into one list and answers per-source
 * queries on it. Lookups scan the list in order and take the first entry whose source bits cover
 * every bit asked for. The whole list crosses a Parcel as a typed list of ResponseBoolean.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UpdateResponse implements Parcelable {
    private ArrayList<ResponseBoolean> mResponseBooleanList;
    public UpdateResponse()
    {
        mResponseBooleanList = new ArrayList<ResponseBoolean>();
    }

    /**
     * With a null argument the list stays null. The getters below check for that and fall back to
     * false or 0.
     */
    public UpdateResponse(ArrayList<ResponseBoolean> list) {
        if (list != null) {
            setAllToList(list);
        }
    }

    /**
     * Appends rather than replaces, so calling it twice keeps both batches. Duplicate sources stay
     * in the list, and the earlier entry wins lookups.
     */
    public void setAllToList(ArrayList<ResponseBoolean> list){
        if(mResponseBooleanList == null) {
            mResponseBooleanList = new ArrayList<ResponseBoolean>();
        }
        for(ResponseBoolean item : list){
            mResponseBooleanList.add(item);
        }
    }

    /**
     * An entry matches when it holds every bit of source, so an entry with source 0x11 matches a
     * query for 0x10. A query of 0 matches the first entry. No match, or an empty list, gives
     * false.
     */
    public boolean getIsSuccess(int source)
    {
        if(mResponseBooleanList != null)
        {
            for(ResponseBoolean item : mResponseBooleanList){
                if((item.getSource() & source) == source)
                {
                    return item.getIsSuccess();
                }
            }
        }
        return false;
    }

    /**
     * Counts all entries, whether or not they succeeded.
     */
    public int getIsSuccessCount(){
        return mResponseBooleanList == null ? 0 : mResponseBooleanList.size();
    }

    /**
     * Uses the same first-match rule as getIsSuccess and returns 0 when nothing matches.
     */
    public int getErrorCode(int source){
        if(mResponseBooleanList != null)
        {
            for(ResponseBoolean item : mResponseBooleanList){
                if((item.getSource() & source) == source)
                {
                    return item.getStateCode();
                }
            }
        }
        return 0;
    }

    public UpdateResponse(Parcel in) {
        readFromParcel(in);
    }

    public void readFromParcel(Parcel in) {
        mResponseBooleanList = new ArrayList<ResponseBoolean>();
        in.readTypedList(mResponseBooleanList, ResponseBoolean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mResponseBooleanList);
    }

    public static final Creator<UpdateResponse> CREATOR = new Creator<UpdateResponse>() {
        @Override
        public UpdateResponse createFromParcel(Parcel source) {
            return new UpdateResponse(source);
        }

        @Override
        public UpdateResponse[] newArray(int size) {
            return new UpdateResponse[size];
        }
    };
}
