/*
 * Holds one place with coordinates, address parts, a category and a check-in count, filled from a
 * cursor row or a parcel. The cursor constructor copies each named column only when it is present,
 * and never sets the check-in count. Parcelling writes the coordinates, then six text fields with
 * NONE standing for null or empty, then the count. readFromParcel restores nulls from the marker.
 * The id travels only when the class type names DetailSocialNetworkLocation, as a trailing string
 * after the count.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;
import android.text.TextUtils;

public class SocialNetworkLocation extends SocialNetworkObject {

    protected double mLatitude;
    protected double mLongitude;
    protected int mCheckinCount;
    protected String mCategory;
    protected String mCity;
    protected String mCountry;
    protected String mId;
    protected String mName;
    protected String mStreet;
    protected String mZipCode;

    /**
     * Passes this class's simple name to the superclass as the class type; the String constructor
     * lets a subclass supply its own.
     */
    public SocialNetworkLocation() {
        super(SocialNetworkLocation.class.getSimpleName());
    }

    public SocialNetworkLocation(String classType) {
        super(classType);
    }
    /**
     * A missing latitude or longitude column leaves that coordinate at 0.0, and a missing text
     * column leaves its field null.
     */
    public SocialNetworkLocation(Cursor cursor) {
        super(cursor);
        int position = cursor.getColumnIndex("latitude");
        if (position > -1) {
            mLatitude = cursor.getDouble(position);
        }
        position = cursor.getColumnIndex("longitude");
        if (position > -1) {
            mLongitude = cursor.getDouble(position);
        }
        position = cursor.getColumnIndex("location_category");
        if (position > -1) {
            mCategory = cursor.getString(position);
        }
        position = cursor.getColumnIndex("city");
        if (position > -1) {
            mCity = cursor.getString(position);
        }
        position = cursor.getColumnIndex("country");
        if (position > -1) {
            mCountry = cursor.getString(position);
        }
        position = cursor.getColumnIndex("location_id");
        if (position > -1) {
            mId = cursor.getString(position);
        }
        position = cursor.getColumnIndex("location_name");
        if (position > -1) {
            mName = cursor.getString(position);
        }
        position = cursor.getColumnIndex("street");
        if (position > -1) {
            mStreet = cursor.getString(position);
        }
        position = cursor.getColumnIndex("zip_code");
        if (position > -1) {
            mZipCode = cursor.getString(position);
        }
    }

    /**
     * Reads entirely through readFromParcel, which the CREATOR reaches through this constructor.
     */
    public SocialNetworkLocation(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Reads in writeToParcel's order: latitude, longitude, category, city, country, name,
        // street, zip code, check-in count. A text field written as NONE, whether it was null,
        // empty or literally NONE, comes back null; for example, a city of "" is restored as null.
        mLatitude = in.readDouble();
        mLongitude = in.readDouble();
        mCategory = in.readString();
        if (mCategory.equals("NONE")) {
            mCategory = null;
        }
        mCity = in.readString();
        if (mCity.equals("NONE")) {
            mCity = null;
        }
        mCountry = in.readString();
        if (mCountry.equals("NONE")) {
            mCountry = null;
        }
        mName = in.readString();
        if (mName.equals("NONE")) {
            mName = null;
        }
        mStreet = in.readString();
        if (mStreet.equals("NONE")) {
            mStreet = null;
        }
        mZipCode = in.readString();
        if (mZipCode.equals("NONE")) {
            mZipCode = null;
        }
        mCheckinCount = in.readInt();
        // The id is not among the fields writeToParcel writes here, so it is read only for a
        // detail location, from a string placed after the count.
        if (mClassType.equals(DetailSocialNetworkLocation.class.getSimpleName())) {
            mId = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeString(TextUtils.isEmpty(mCategory) ? "NONE" : mCategory);
        dest.writeString(TextUtils.isEmpty(mCity) ? "NONE" : mCity);
        dest.writeString(TextUtils.isEmpty(mCountry) ? "NONE" : mCountry);
        dest.writeString(TextUtils.isEmpty(mName) ? "NONE" : mName);
        dest.writeString(TextUtils.isEmpty(mStreet) ? "NONE" : mStreet);
        dest.writeString(TextUtils.isEmpty(mZipCode) ? "NONE" : mZipCode);
        // The count comes last among the base fields, so anything appended after it, such as a
        // detail location's id, must be read after it too.
        dest.writeInt(mCheckinCount);

    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getCategory() {
        return mCategory;
    }
    public void setCity(String city) {
        mCity = city;
    }
    public String getCity() {
        return mCity;
    }
    public String getId() {
        return mId;
    }
    public void setCountry(String country) {
        mCountry = country;
    }
    public String getCountry() {
        return mCountry;
    }
    public void setName(String name) {
        mName = name;
    }
    public String getName() {
        return mName;
    }
    public void setStreet(String street) {
        mStreet = street;
    }
    public String getStreet() {
        return mStreet;
    }
    public void setZipCode(String zipCode) {
        mZipCode = zipCode;
    }
    public String getZipCode() {
        return mZipCode;
    }
    public void setCheckinCount(int checkinCount) {
        mCheckinCount = checkinCount;
    }
    public int getCheckinCount() {
        return mCheckinCount;
    }

    /**
     * Unparcelling through this CREATOR runs the whole read order above, including the class-type
     * check for the trailing id.
     */
    public static final Creator<SocialNetworkLocation> CREATOR = new Creator<SocialNetworkLocation>() {
        @Override
        public SocialNetworkLocation[] newArray(int size) {
            return new SocialNetworkLocation[size];
        }
        @Override
        public SocialNetworkLocation createFromParcel(Parcel in) {
            return new SocialNetworkLocation(in);
        }
    };

}
