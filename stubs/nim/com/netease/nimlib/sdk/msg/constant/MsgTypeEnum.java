// Stands in for the NetEase IM SDK: kinds of message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, file, tip, custom
}
