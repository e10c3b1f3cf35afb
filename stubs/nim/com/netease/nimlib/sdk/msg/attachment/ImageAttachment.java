// Stands in for the NetEase IM SDK: an image attachment (a file attachment with its size in pixels).
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.JsonObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    @Override
    protected JsonObject pack(boolean send) {
        JsonObject o = super.pack(send);
        o.addProperty("w", width);
        o.addProperty("h", height);
        return o;
    }
}
