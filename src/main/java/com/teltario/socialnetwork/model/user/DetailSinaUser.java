package com.teltario.socialnetwork.model.user;

/**
 * The SinaUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailSinaUser extends SinaUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailSinaUser() {
        super(DetailSinaUser.class.getSimpleName());
    }
}
