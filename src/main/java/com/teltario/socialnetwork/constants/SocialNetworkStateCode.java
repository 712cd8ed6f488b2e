/*
 * Defines integer state codes for social network requests and maps them to readable messages.
 * Success codes sit at the top level. Failures split into ERROR and EXCEPTION codes, and each has
 * a nested MSG class with a string constant of the same name. getCodeMsg links the two through a
 * switch, so a new code gets its message only once it has both a MSG constant and a case there.
 */
package com.teltario.socialnetwork.constants;

public class SocialNetworkStateCode {
    /**
     * Zero value with no case in getCodeMsg, so it resolves to CODE_NOT_DEF_MSG like any unknown
     * code.
     */
    public static final int CODE_NOT_DEF = 0x00000;
    public static final int OK_REQUEST_SUCCESS = 0x00001;
    public static final int OK_REQUEST_ALL = 0x00002;
    /**
     * Fallback text that getCodeMsg returns for every code its switch does not list, including the
     * success codes above.
     */
    public static final String CODE_NOT_DEF_MSG = "Code Not Found!";
    /**
     * Error codes sit in the 0xe000 range: 0xe00x for service, network and engine availability,
     * 0xe10x for login outcomes, and 0xe11x for token or account state, with 0xe11f as the
     * catch-all for other engine errors.
     */
    public static class ERROR {
        public static final int SERVICE_NOT_BIND = 0xe001;
        public static final int NETWORK_NOT_CONNECTION = 0xe002;
        public static final int ENGINE_NOT_LOGIN = 0xe003;
        public static final int ENGINE_NOT_SUPPORT = 0xe004;
        public static final int PERMISSION_DENY = 0xe101;
        public static final int LOGIN_CANCEL = 0xe102;
        public static final int LOGIN_FAIL = 0xe103;
        public static final int LOGIN_ALREADY = 0xe104;
        public static final int LOGIN_ACCOUNT_ERROR = 0xe105;
        public static final int ENGINE_TOKEN_EXPIRED = 0xe111;
        public static final int ENGINE_PASSWORD_CHANGED = 0xe112;
        public static final int ENGINE_UNAUTHORIZATION = 0xe113;
        public static final int ENGINE_OTHER = 0xe11f;

        /**
         * String counterparts of the ERROR codes; getCodeMsg picks the constant with the same name
         * as the matched code.
         */
        public static class MSG {
            public static final String SERVICE_NOT_BIND = "SocialNetwork service is not been bound!";
            public static final String NETWORK_NOT_CONNECTION = "Device network is not connected!";
            public static final String ENGINE_NOT_LOGIN = "Engine has not been login!";
            public static final String ENGINE_NOT_SUPPORT = "Engine is not support!";
            public static final String PERMISSION_DENY = "PermissionDeny";
            public static final String LOGIN_CANCEL = "LoginCancel";
            public static final String LOGIN_FAIL = "LoginFAIL";
            public static final String LOGIN_ALREADY = "This source is already login";
            public static final String ENGINE_TOKEN_EXPIRED = "Token need expire, please login again.";
            public static final String ENGINE_PASSWORD_CHANGED = "Account password had been changed, please login again";
            public static final String ENGINE_UNAUTHORIZATION = "Token is illegal, please login again";
            public static final String ENGINE_OTHER = "EngineOther";

            final ERROR error;

            public MSG(final ERROR error) {
                this.error = error;
            }
        }
    }

    /**
     * Data and account exception codes in the 0xee00 range, kept apart from the ERROR range so all
     * values stay distinct.
     */
    public static class EXCEPTION {
        public static final int DATA_CONVERT = 0xee01;
        public static final int DATA_TRANSIT = 0xee02;
        public static final int DATA_NULL = 0xee03;
        public static final int ACCOUNT_UNAVIABLE = 0XEE04;

        public static class MSG {
            public static final String DATA_CONVERT = "DataConvertException";
            public static final String DATA_TRANSIT = "DataTransitException";
            public static final String DATA_NULL = "NullPointException";
            public static final String ACCOUNT_UNAVIABLE = "AccountWrapExecption";

            final EXCEPTION exception;

            public MSG(final EXCEPTION exception) {
                this.exception = exception;
            }
        }

    }

    /**
     * Returns the message for a code by matching it against the ERROR and EXCEPTION constants. For
     * example, 0xe104 matches ERROR.LOGIN_ALREADY and returns "This source is already login",
     * while an unlisted value such as 0x00001 returns CODE_NOT_DEF_MSG. Case labels must be unique
     * constants, so giving a new code the same value as a listed one stops the class from
     * compiling.
     */
    public static String getCodeMsg(int code) {
        String msg;
        switch (code) {
            case ERROR.SERVICE_NOT_BIND:
                msg = ERROR.MSG.SERVICE_NOT_BIND;
                break;
            case ERROR.NETWORK_NOT_CONNECTION:
                msg = ERROR.MSG.NETWORK_NOT_CONNECTION;
                break;
            case ERROR.ENGINE_NOT_LOGIN:
                msg = ERROR.MSG.ENGINE_NOT_LOGIN;
                break;
            case ERROR.ENGINE_NOT_SUPPORT:
                msg = ERROR.MSG.ENGINE_NOT_SUPPORT;
                break;
            case ERROR.PERMISSION_DENY:
                msg = ERROR.MSG.PERMISSION_DENY;
                break;
            case ERROR.LOGIN_ALREADY:
                msg = ERROR.MSG.LOGIN_ALREADY;
                break;
            case ERROR.LOGIN_CANCEL:
                msg = ERROR.MSG.LOGIN_CANCEL;
                break;
            case ERROR.LOGIN_FAIL:
                msg = ERROR.MSG.LOGIN_FAIL;
                break;
            case ERROR.ENGINE_OTHER:
                msg = ERROR.MSG.ENGINE_OTHER;
                break;
            case ERROR.ENGINE_TOKEN_EXPIRED:
                msg = ERROR.MSG.ENGINE_TOKEN_EXPIRED;
                break;
            case ERROR.ENGINE_PASSWORD_CHANGED:
                msg = ERROR.MSG.ENGINE_PASSWORD_CHANGED;
                break;
            case ERROR.ENGINE_UNAUTHORIZATION:
                msg = ERROR.MSG.ENGINE_UNAUTHORIZATION;
                break;
            case EXCEPTION.DATA_CONVERT:
                msg = EXCEPTION.MSG.DATA_CONVERT;
                break;
            case EXCEPTION.DATA_NULL:
                msg = EXCEPTION.MSG.DATA_NULL;
                break;
            case EXCEPTION.DATA_TRANSIT:
                msg = EXCEPTION.MSG.DATA_TRANSIT;
                break;
            default:
                msg = CODE_NOT_DEF_MSG;
        }
        return msg;
    }

}
