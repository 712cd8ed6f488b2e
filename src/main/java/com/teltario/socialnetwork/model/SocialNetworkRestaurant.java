/*
 * Extends the page model with restaurant details: text fields for team, food styles, manager and
 * price range, plus three int bit masks for specialties, services and payment options. Each mask
 * comes with a has test. Parceling again stops at the base fields, so only those four values
 * travel in a parcel.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class SocialNetworkRestaurant extends SocialNetworkPage {

    private String mCulinaryTeam;
    private int mSpecialties;
    private int mServices;
    private String mFoodStyles;
    private String mGeneralManager;
    private String mPriceRange;
    private int mPaymentOptions;

    public static final Creator<SocialNetworkRestaurant> CREATOR = new Creator<SocialNetworkRestaurant>() {

        public SocialNetworkRestaurant[] newArray(int size) {
            return new SocialNetworkRestaurant[size];
        }

        public SocialNetworkRestaurant createFromParcel(Parcel source) {
            return new SocialNetworkRestaurant(source);
        }
    };

    /**
     * Goes through SocialNetworkPage(String), so mOpeningHours stays null. The base sets the
     * source to UNKNOWN, and this constructor replaces it with SocialNetworkSource.FACEBOOK; the
     * other constructors do not make that change.
     */
    public SocialNetworkRestaurant() {
        super(SocialNetworkRestaurant.class.getSimpleName());
        mSource = SocialNetworkSource.FACEBOOK;
        mSpecialties = 0;
        mServices = 0;
        mPaymentOptions = 0;
    }

    public SocialNetworkRestaurant(String classType) {
        super(classType);
    }

    public SocialNetworkRestaurant(Cursor c) {
        super(c);
    }

    public SocialNetworkRestaurant(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setCulinaryTeam(String team) {
        mCulinaryTeam = team;
    }

    public String getCulinaryTeam() {
        return mCulinaryTeam;
    }

    public void setFoodStyles(String styles) {
        mFoodStyles = styles;
    }

    public String getFoodStyles() {
        return mFoodStyles;
    }

    public void setGeneralManager(String manager) {
        mGeneralManager = manager;
    }

    public String getGeneralManager() {
        return mGeneralManager;
    }

    public void setPriceRange(String range) {
        mPriceRange = range;
    }

    public String getPriceRange() {
        return mPriceRange;
    }

    public void setServices(int services) {
        mServices = services;
    }

    public int getServices() {
        return mServices;
    }

    /**
     * True only when every bit of service is set in the mask. With mServices 0b101, a service of
     * 0b100 gives true and 0b110 gives false; an argument of 0 always gives true.
     */
    public boolean hasService(int service) {
        return (mServices & service) == service;
    }

    public void setSpecialties(int specialties) {
        mSpecialties = specialties;
    }

    public int getSpecialties() {
        return mSpecialties;
    }

    /**
     * Same all-bits test as hasService, applied to mSpecialties.
     */
    public boolean hasSpecialty(int specialty) {
        return (mSpecialties & specialty) == specialty;
    }

    public void setPaymentOptions(int paymentOptions) {
        mPaymentOptions = paymentOptions;
    }

    public int getPaymentOptions() {
        return mPaymentOptions;
    }

    /**
     * Same all-bits test, applied to mPaymentOptions; passing a combined mask asks whether all of
     * its options are present.
     */
    public boolean hasPaymentOption(int PaymentOption) {
        return (mPaymentOptions & PaymentOption) == PaymentOption;
    }

}
