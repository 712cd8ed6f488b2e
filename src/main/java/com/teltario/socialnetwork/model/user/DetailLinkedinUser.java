package com.teltario.socialnetwork.model.user;

/**
 * The LinkedinUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailLinkedinUser extends LinkedinUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailLinkedinUser() {
        super(DetailLinkedinUser.class.getSimpleName());
    }
}
