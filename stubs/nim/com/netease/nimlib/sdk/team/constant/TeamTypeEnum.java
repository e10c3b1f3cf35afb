// Stands in for the NetEase IM SDK: kinds of team (discussion group, advanced group).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
