// Stands in for the NetEase IM SDK: turns a received custom attachment's JSON back into an attachment (registered by the app).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String json);
}
