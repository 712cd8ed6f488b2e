package com.teltario.socialnetwork.model.user;

/**
 * The RenrenUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailRenrenUser extends RenrenUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailRenrenUser() {
        super(DetailRenrenUser.class.getSimpleName());
    }
}
