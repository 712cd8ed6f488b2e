/*
 * Exception raised when a source check fails, carrying one message built from the source, id, API
 * and check result.
 */
package com.teltario.socialnetwork.model;

import com.teltario.socialnetwork.SourceCheckManager.CheckResult;

public class SocialNetworkSourceException extends SocialNetworkException {

    private static final long serialVersionUID = 1L;

    public SocialNetworkSourceException(String src, int id, String api, CheckResult checkResult) {
        // The id is printed as binary digits, so 5 appears as 101; checkResult must be non-null.
        super(String.format("%s : Wrong Source { %s } in %s, Error Code: %d, %s", 
                src, Integer.toBinaryString(id), api, checkResult.getErrorCode(), checkResult.getErrorMessage()));
    }

}
