/*
 * Part of the stand-in for the social-network host app (SocialNetworkManagerService in
 * com.teltario.server.snm): its end of ISocialNetworkManagerCallback. The host app is built with
 * its own copy of the AIDL interface, whose Stub.Proxy turns each callback into a Parcel
 * transaction on the client's binder; here that Proxy is the SDK's, which is package-private, so
 * this class in the same package hands it out.
 */
package com.teltario.socialnetwork.callback;

import android.os.IBinder;

public final class HostCallbacks {

    /** The callback as another process holds it: every call goes through Parcels to the binder. */
    public static ISocialNetworkManagerCallback remote(IBinder binder) {
        return new ISocialNetworkManagerCallback.Stub.Proxy(binder);
    }
}
