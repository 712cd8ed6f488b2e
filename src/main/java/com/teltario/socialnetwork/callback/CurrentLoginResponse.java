package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.MultiAccountManager;
import com.teltario.socialnetwork.constants.SocialNetworkSource;

import java.util.ArrayList;

/**
 * A response object {@link Parcelable} to store current login state.
 */
public class CurrentLoginResponse implements Parcelable {
    /**
     * State is login.
     **/
    public static final int STATE_LOGIN = 1;
    /**
     * State is logout.
     **/
    public static final int STATE_LOGOUT = 2;
    /**
     * State is not support.
     **/
    public static final int STATE_NOT_SUPPORT = 3;
    /**
     * Error state.
     **/
    public static final int STATE_ERROR = 0xFF;

    /**
     * String of {@link #STATE_LOGIN}
     **/
    public static final String STATE_LOGIN_STRING = "STATE_LOGIN";

    /**
     * String of {@link #STATE_LOGOUT}
     **/
    public static final String STATE_LOGOUT_STRING = "STATE_LOGOUT";

    /**
     * String of {@link #STATE_NOT_SUPPORT}
     **/
    public static final String STATE_NOT_SUPPORT_STRING = "STATE_NOT_SUPPORT";

    /**
     * String of {@link #STATE_ERROR}
     **/
    public static final String STATE_ERROR_STRING = "STATE_ERROR";

    /**
     * Required Creator object for a Parcelable.
     */
    public static final Parcelable.Creator<CurrentLoginResponse> CREATOR = new CurrentLoginResponseCreator();

    /**
     * Stays null only when the list constructor receives null, so every reader below checks it
     * before use.
     */
    private ArrayList<ResponseLoginState> mResponseLoginStateList;

    /**
     * Returns the login state of the specified {@link SocialNetworkSource source}.
     * <p>
     * For a source that supports multiple accounts no account is matched, so {@link #STATE_ERROR} is returned;
     * use {@link #getCurrentLoginState(int, String)} instead.
     *
     * @param source a source of social network.
     * @return One of {@link #STATE_LOGIN}, {@link #STATE_LOGOUT}, {@link #STATE_NOT_SUPPORT} or {@link #STATE_ERROR}.
     */
    @Deprecated
    public int getCurrentLoginState(int source) {
        // A null account never matches a multi-account source, so for such sources this always
        // gives STATE_ERROR.
        return getCurrentLoginState(source, null);
    }

    /**
     * Returns the login state of the specified account and {@link SocialNetworkSource source}.
     *
     * @param source        a source of social network.
     * @param accountName   an account name; ignored for a source that does not support multiple accounts.
     * @return One of {@link #STATE_LOGIN}, {@link #STATE_LOGOUT}, {@link #STATE_NOT_SUPPORT} or {@link #STATE_ERROR}.
     */
    public int getCurrentLoginState(int source, String accountName) {
        // A null list and a source with no matching entry both fall through to STATE_ERROR.
        if (mResponseLoginStateList != null) {
            for (ResponseLoginState responseLoginState : mResponseLoginStateList) {
                if (responseLoginState != null && source == responseLoginState.mSource) {
                    // The first entry with a matching source wins for a single-account source,
                    // even if later entries share that source.
                    if (MultiAccountManager.isSourceSupportMultiAccount(source)){
                        // If the specified source allows multiple-account login and this is the correct account, the its responded login state return.
                        if (accountName != null && responseLoginState.mAccountName.equals(accountName)) {
                            return responseLoginState.mLoginState;
                        }
                    } else {
                        // If the specified source DOES NOT allow multiple-account login, the its responded login state return.
                        return responseLoginState.mLoginState;
                    }
                }
            }
        }
        // Also the result for a multi-account source when no stored account name equals
        // accountName.
        return STATE_ERROR;
    }

    /**
     * Returns the login states of the specified {@link SocialNetworkSource sources}.
     * <p>
     * Every stored {@link ResponseLoginState} whose source is contained in the given bit mask is added to the list.
     *
     * @param source a bit mask of social network sources.
     * @return a list of ResponseLoginState, or null if no list is stored.
     */
    public ArrayList<ResponseLoginState> getCurrentLoginStateList(int source) {
        // Null here means no list was stored, which differs from an empty result, so callers must
        // check for both.
        if (mResponseLoginStateList != null) {
            ArrayList<ResponseLoginState> stateList = new ArrayList<ResponseLoginState>();

            // Output is grouped in SOURCE_ARRAY order, not stored order; a mask bit outside
            // SOURCE_ARRAY selects nothing.
            for (int i = 0; i < SocialNetworkSource.COUNT; i++) {
                // A source is selected only when all of its bits are in the mask. For example, a
                // mask of 0b0101 selects sources 0b0001 and 0b0100 but not 0b0010.
                if ((SocialNetworkSource.SOURCE_ARRAY[i] & source) ==
                        SocialNetworkSource.SOURCE_ARRAY[i]) {

                    for (ResponseLoginState responseLoginState : mResponseLoginStateList) {
                        // Entries are matched by exact source value, so an entry whose source has
                        // several bits set is never returned.
                        if (responseLoginState != null && SocialNetworkSource.SOURCE_ARRAY[i] == responseLoginState.mSource) {
                            stateList.add(responseLoginState);
                        }
                    }
                }
            }
            return stateList;
        }

        return null;
    }

    /**
     * Returns a String representative of the given state.
     *
     * @param state The {@link #getCurrentLoginState(int) state}.
     * @return The String representative of the given state.
     */
    public String getStateString(int state) {
        // Any value not listed below maps to STATE_ERROR_STRING as well.
        String stateString = STATE_ERROR_STRING;
        switch (state) {
            case STATE_LOGIN:
                stateString = STATE_LOGIN_STRING;
                break;
            case STATE_LOGOUT:
                stateString = STATE_LOGOUT_STRING;
                break;
            case STATE_NOT_SUPPORT:
                stateString = STATE_NOT_SUPPORT_STRING;
                break;
            case STATE_ERROR:
                stateString = STATE_ERROR_STRING;
                break;
            default:
                break;
        }
        return stateString;
    }

    /**
     * Create a CurrentLoginResponse object.
     */
    public CurrentLoginResponse() {
        // With this constructor the list starts empty, so lookups return STATE_ERROR, and
        // getCurrentLoginStateList returns an empty list rather than null.
        mResponseLoginStateList = new ArrayList<ResponseLoginState>();
    }

    /**
     * Create a CurrentLoginResponse object with the list of ResponseLoginState.
     *
     * @param responseLoginStateList a list of ResponseLoginState which store the login state.
     */
    public CurrentLoginResponse(ArrayList<ResponseLoginState> responseLoginStateList) {
        // With a null argument the field stays null, and getCurrentLoginStateList then returns
        // null.
        if (responseLoginStateList != null) {
            setAllToList(responseLoginStateList);
        }
    }

    /**
     * Store the list of ResponseLoginState into this object.
     *
     * @param responseLoginStateList a list of ResponseLoginState which store the login state.
     */
    public void setAllToList(ArrayList<ResponseLoginState> responseLoginStateList) {
        // The field may still be null when this is reached from the list constructor.
        if (mResponseLoginStateList == null) {
            mResponseLoginStateList = new ArrayList<ResponseLoginState>();
        }
        // Entries are appended, not replaced, so calling this twice keeps both batches including
        // duplicates; a null argument throws NullPointerException.
        for (ResponseLoginState responseLoginState : responseLoginStateList) {
            mResponseLoginStateList.add(responseLoginState);
        }
    }

    /**
     * Retrieve a CurrentLoginResponse from the specified Parcel.
     *
     * @param in The Parcel from which to read the CurrentLoginResponse object.
     */
    public CurrentLoginResponse(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Replaces any current entries with a fresh list, because readTypedList fills the given list
     * in place. The Proxy relies on this to overwrite a caller's object from a reply.
     */
    public void readFromParcel(Parcel in) {
        // User create list first...
        mResponseLoginStateList = new ArrayList<ResponseLoginState>();
        // ... and then read.
        in.readTypedList(mResponseLoginStateList, ResponseLoginState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror readFromParcel exactly. A null list is written as a null typed list and
        // reads back as an empty list, not null.
        dest.writeTypedList(mResponseLoginStateList);
    }
}
