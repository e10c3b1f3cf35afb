// Stands in for the NetEase IM SDK: the attachment of a non-text message, sent as the JSON it packs itself into.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
