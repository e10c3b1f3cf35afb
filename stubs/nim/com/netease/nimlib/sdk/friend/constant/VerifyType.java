// Stands in for the NetEase IM SDK: how a friend is added (at once, or on the other's consent).
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
