// Stands in for the NetEase IM SDK: state of a message (sending, sent, failed, read or not).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
