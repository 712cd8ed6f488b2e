package com.teltario.socialnetwork.model.user;

/**
 * The PlurkUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailPlurkUser extends PlurkUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailPlurkUser() {
        super(DetailPlurkUser.class.getSimpleName());
    }
}
