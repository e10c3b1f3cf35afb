/*
 * Base of the custom attachments. toJson wraps the subclass's packData under its type number
 * through CustomAttachParser.packData, and fromJson hands the received data object to parseData.
 */
package com.obleren.contactspace.chat.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom message attachment: its type and the data the subclass packs and parses.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // Null data, as when the packed JSON had no data key, leaves the subclass fields unset.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
