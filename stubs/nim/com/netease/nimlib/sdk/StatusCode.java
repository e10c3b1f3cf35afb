// Stands in for the NetEase IM SDK: the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID(0), UNLOGIN(1), NET_BROKEN(2), CONNECTING(3), LOGINING(4), LOGINED(6), KICKOUT(7), PWD_ERROR(11);

    private final int value;

    StatusCode(int value) { this.value = value; }

    public int getValue() { return value; }

    /** true when the client will not log in again by itself (kicked out, wrong token) */
    public boolean wontAutoLogin() { return this == KICKOUT || this == PWD_ERROR; }

    public static StatusCode typeOfValue(int value) {
        for (StatusCode c : values()) if (c.value == value) return c;
        return INVALID;
    }
}
