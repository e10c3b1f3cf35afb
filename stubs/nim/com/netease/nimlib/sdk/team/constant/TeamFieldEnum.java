// Stands in for the NetEase IM SDK: the team fields set at creation or changed later.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, Introduce, Announcement, ICON, Extension
}
