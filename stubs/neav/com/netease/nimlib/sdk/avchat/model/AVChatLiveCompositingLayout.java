// Stands in for the NetEase AVChat SDK: the mixing layout of a live stream (a mode and a JSON description).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatLiveCompositingLayout {
    private final int mode;
    private final String json;

    public AVChatLiveCompositingLayout(int mode, String json) {
        this.mode = mode;
        this.json = json;
    }

    public int getMode() { return mode; }

    public String getJson() { return json; }
}
