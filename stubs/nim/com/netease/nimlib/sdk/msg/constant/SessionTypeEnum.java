// Stands in for the NetEase IM SDK: kinds of session (one-to-one, team).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
