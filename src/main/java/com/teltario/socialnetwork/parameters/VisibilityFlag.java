package com.teltario.socialnetwork.parameters;

/**
 * Who can see a reshared post (reShare); its name() crosses to the service.
 */
public enum VisibilityFlag {
    /**
     * Names cross to the service, so renaming a constant changes the requests.
     */
    ANYONE,
    CONNECTIONS_ONLY
}
