/*
 * Parcelable holder for a version code, a version name and an array of compatible version codes.
 * The parcel holds them as an int, a string and an int array in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Version implements Parcelable {

    public int mVersionCode;
    public String mVersionName;
    public int[] mCompatibleVersion;

    public static final Creator<Version> CREATOR = new Creator<Version>() {

        public Version[] newArray(int size) {
            return new Version[size];
        }

        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }
    };

    public Version(int versionCode, String versionName, int[] compatibleVersion) {
        mVersionCode = versionCode;
        mVersionName = versionName;
        mCompatibleVersion = compatibleVersion;
    }

    /**
     * Makes a copy with a cloned compatible-version array, so changing one object's array leaves
     * the other's untouched.
     */
    public Version(Version v) {
        mVersionCode = v.mVersionCode;
        mVersionName = new String(v.mVersionName);
        mCompatibleVersion = v.mCompatibleVersion.clone();
    }

    public Version(Parcel source) {
        mVersionCode = source.readInt();
        mVersionName = source.readString();
        mCompatibleVersion = source.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mVersionCode);
        dest.writeString(mVersionName);
        dest.writeIntArray(mCompatibleVersion);
    }
}
