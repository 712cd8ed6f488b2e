package com.teltario.socialnetwork.model.user;

/**
 * The TencentUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailTencentUser extends TencentUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailTencentUser() {
        super(DetailTencentUser.class.getSimpleName());
    }
}
