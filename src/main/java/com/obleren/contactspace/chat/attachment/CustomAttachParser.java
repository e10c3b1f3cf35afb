/*
 * Converts custom IM attachments to and from JSON. packData wraps a type number and an optional
 * data object. parse reads the type, creates the matching subclass and hands it the data object
 * through fromJson.
 */
package com.obleren.contactspace.chat.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Packs custom attachments as {"type": n, "data": {...}} and turns received ones back into their
 * classes.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSONObject.parseObject(json);
            // getInteger gives null when the type key is missing, and unboxing that throws, so the
            // catch below makes parse return null.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.Article:
                    attachment = new ArticleAttachment();
                    break;
                case CustomAttachmentType.Live:
                    attachment = new LiveAttachment();
                    break;
                case CustomAttachmentType.MultiRetweet:
                    attachment = new MultiRetweetAttachment();
                    break;
                // An unknown type leaves attachment null, so parse returns null for it.
                default:
                    break;
            }
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // A null data object leaves out the data key; parse then reads null data, and fromJson
        // skips parseData.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
