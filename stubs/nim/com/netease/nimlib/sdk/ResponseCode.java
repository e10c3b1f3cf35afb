// Stands in for the NetEase IM SDK: result codes of service calls.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    /** wrong account or token */
    public static final int RES_EUIDPASS = 302;
    public static final int RES_ETIMEOUT = 408;
    /** the server cannot be reached */
    public static final int RES_ECONNECTION = 415;
    /** a join application was sent to a team that needs approval */
    public static final int RES_TEAM_APPLY_SUCCESS = 808;
    public static final int RES_EXCEPTION = 1000;

    private ResponseCode() {}
}
