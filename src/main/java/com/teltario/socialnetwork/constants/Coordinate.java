/*
 * Stores a mutable x/y float point that can be moved by offsets, printed and sent through a
 * Parcel.
 */
package com.teltario.socialnetwork.constants;

import android.os.Parcel;
import android.os.Parcelable;

public class Coordinate implements Parcelable{
    private float mPositionX;
    private float mPositionY;

    public Coordinate(Parcel in) {
        // must read out in same order as written:
        mPositionX = in.readFloat();
        mPositionY = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // write your object's data to the passed-in Parcel
        dest.writeFloat(mPositionX);
        dest.writeFloat(mPositionY);
    }

    /**
     * Parcel looks up CREATOR to rebuild a Coordinate, and it delegates to the Parcel constructor
     * above.
     */
    public static final Parcelable.Creator<Coordinate> CREATOR = new Parcelable.Creator<Coordinate>() {
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }

        public Coordinate createFromParcel(Parcel in) {
            return new Coordinate(in);
        }
    };

    public Coordinate(float positionX, float positionY) {
        mPositionX = positionX;
        mPositionY = positionY;

    }



    public float getX() {
        return mPositionX;
    }
    public float getY() {
        return mPositionY;
    }

    public void setX(float s) {
        mPositionX = s;
    }

    public void setY(float s) {
        mPositionY = s;
    }

    /**
     * Shifts the point in place, so (1,2) translated by (3,-1) becomes (4,1).
     */
    public void translate(float tx, float ty) {
        mPositionX += tx;
        mPositionY += ty;
    }

    @Override
    public String toString() {
        // Floats print in Java's default form, so the point (1,2) shows as "(1.0,2.0)".
        return "(" + mPositionX + "," + mPositionY + ")";
    }
}
