package com.obleren.contactspace.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A MultiRetweet message; shown only by its digest, so its data is kept as received.
 */
public class MultiRetweetAttachment extends CustomAttachment {

    private JSONObject data;

    public MultiRetweetAttachment() {
        super(CustomAttachmentType.MultiRetweet);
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
