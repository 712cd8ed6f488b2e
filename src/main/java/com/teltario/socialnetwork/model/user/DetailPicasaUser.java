package com.teltario.socialnetwork.model.user;

/**
 * The PicasaUser that ParcelableSocialNetworkUser rebuilds; its class type is its own name.
 */
public class DetailPicasaUser extends PicasaUser {

    /**
     * Its simple name is its class type; renaming the class changes it.
     */
    public DetailPicasaUser() {
        super(DetailPicasaUser.class.getSimpleName());
    }
}
