/*
 * Pairs an id and its id type with a PostCategoryFlag for a flag request.
 */
package com.teltario.socialnetwork.parameters;

public class FlagParameters {
    private String mId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private int mIdType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    /**
     * Defaults to PostCategoryFlag.PROMOTION, so the no-argument constructor yields a null id, a
     * type of -1 and this flag.
     */
    private PostCategoryFlag mPostCategoryFlag = PostCategoryFlag.PROMOTION;

    public FlagParameters() {
    }

    /**
     * Stores the flag as given, so passing null replaces the PROMOTION default.
     */
    public FlagParameters(String id, int type, PostCategoryFlag flag) {
        mId = id;
        mIdType = type;
        mPostCategoryFlag = flag;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setIdType(int type) {
        mIdType = type;
    }

    public int getIdType() {
        return mIdType;
    }

    public void setPostCategoryFlag(PostCategoryFlag flag) {
        mPostCategoryFlag = flag;
    }

    public PostCategoryFlag getPostCategoryFlag() {
        return mPostCategoryFlag;
    }
}
