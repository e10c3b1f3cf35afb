// Stands in for the NetEase IM SDK: kinds of system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend, ApplyJoinTeam, TeamInvite
}
