/*
 * Holds a mutable integer source value that subclasses inherit and read directly.
 */
package com.teltario.socialnetwork.parameter;

public class SocialNetworkParameter {

    protected int mSource;

    public void setSource(int source) {
        this.mSource = source;
    }

    public int getSource() {
        return mSource;
    }

}
