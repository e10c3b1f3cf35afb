package com.obleren.contactspace.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A Sticker message; shown only by its digest, so its data is kept as received.
 */
public class StickerAttachment extends CustomAttachment {

    private JSONObject data;

    public StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = data;
    }

    @Override
    protected JSONObject packData() {
        return data;
    }
}
