/*
 * Holds an account's display name and sets the inherited mSource from the constructor's source
 * argument.
 */
package com.teltario.socialnetwork.model;

public class SocialNetworkAccount extends SocialNetworkObject {

    protected String mName;

    public SocialNetworkAccount(int source, String name) {
        mSource = source;
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
