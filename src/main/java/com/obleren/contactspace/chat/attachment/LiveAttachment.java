/*
 * Converts a live-recommendation attachment between a fastjson JSONObject and a CustomMessage by
 * passing the data through a Gson JSON string in each direction. It is constructed with the Live
 * type code.
 */
package com.obleren.contactspace.chat.attachment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.obleren.contactspace.entity.CustomMessage;

public class LiveAttachment extends CustomAttachment{
    private CustomMessage message;

    public LiveAttachment() {
        super(CustomAttachmentType.Live);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson and Gson share no object model, so the object is turned into a JSON string
        // first and Gson rebuilds a CustomMessage from it.
        String json = data.toJSONString();
        message = new Gson().fromJson(json, CustomMessage.class);
    }

    @Override
    protected JSONObject packData() {
        return JSONObject.parseObject(new Gson().toJson(message));
    }

    public CustomMessage getMessage() {
        return message;
    }

    public void setMessage(CustomMessage message) {
        this.message = message;
    }
}
