package com.teltario.socialnetwork.model.user;

/**
 * The TwitterUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailTwitterUser extends TwitterUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailTwitterUser() {
        super(DetailTwitterUser.class.getSimpleName());
    }
}
