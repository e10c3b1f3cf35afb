/*
 * Carries a shared article in IM messages as a custom attachment of type Article. packData writes
 * the four fields under the keys aid, image_url, introduction and title, and parseData reads them
 * back under the same keys, so the two must change together. CustomAttachParser builds an empty
 * instance and fills it through parseData.
 */
package com.obleren.contactspace.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A shared article: its id, cover image, introduction and title.
 */
public class ArticleAttachment extends CustomAttachment {

    private String aid;
    private String image_url;
    private String introduction;
    private String title;

    public ArticleAttachment() {
        super(CustomAttachmentType.Article);
    }

    public ArticleAttachment(String aid, String imageUrl, String introduction, String title) {
        this();
        this.aid = aid;
        this.image_url = imageUrl;
        this.introduction = introduction;
        this.title = title;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves its field null instead of failing.
        aid = data.getString("aid");
        image_url = data.getString("image_url");
        introduction = data.getString("introduction");
        title = data.getString("title");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("aid", aid);
        data.put("image_url", image_url);
        data.put("introduction", introduction);
        data.put("title", title);
        return data;
    }

    public String getAid() {
        return aid;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTitle() {
        return title;
    }
}
