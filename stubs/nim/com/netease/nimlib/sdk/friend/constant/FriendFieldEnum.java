// Stands in for the NetEase IM SDK: the fields of a friend the account may change.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS, EXTENSION
}
