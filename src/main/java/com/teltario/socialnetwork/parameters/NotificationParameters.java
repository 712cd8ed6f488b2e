/*
 * Names a notification target by id and id type. With the no-argument constructor the id is null
 * and the type is -1 until the setters run.
 */
package com.teltario.socialnetwork.parameters;

public class NotificationParameters {
    private String mId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private int mIdType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;


    public NotificationParameters() {

    }

    /**
     * type is expected to be one of the ParameterConstants.Id TYPE_ values.
     */
    public NotificationParameters(String id, int type) {
        mId = id;
        mIdType = type;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Takes any int without checking it against the Id codes.
     */
    public void setIdType(int type) {
        mIdType = type;
    }

    public int getIdType() {
        return mIdType;
    }


}
