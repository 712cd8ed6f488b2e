/*
 * Holds an event id and a viewer id that are fixed at construction, since there are no setters;
 * getId returns the event id.
 */
package com.teltario.socialnetwork.parameters;

public class EventParameters {
    private String mEid = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mViewerId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;

    public EventParameters(String eid, String viewerId) {
        mEid = eid;
        mViewerId = viewerId;
    }

    public String getId() {
        return mEid;
    }

    public String getViewerId() {
        return mViewerId;
    }
}
