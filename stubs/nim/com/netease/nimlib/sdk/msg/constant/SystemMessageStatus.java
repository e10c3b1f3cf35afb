// Stands in for the NetEase IM SDK: handling state of a system (verification) message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageStatus {
    init, passed, declined, ignored
}
