package com.teltario.socialnetwork.model.user;

/**
 * The FlickrUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailFlickrUser extends FlickrUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailFlickrUser() {
        super(DetailFlickrUser.class.getSimpleName());
    }
}
