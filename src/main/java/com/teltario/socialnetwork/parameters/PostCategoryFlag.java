package com.teltario.socialnetwork.parameters;

/**
 * The category a group post is flagged as (flagPostOfGroup); its name() crosses to the service.
 */
public enum PostCategoryFlag {
    /**
     * Names cross to the service, so renaming a constant changes the requests.
     */
    DISCUSSION,
    PROMOTION,
    JOB
}
