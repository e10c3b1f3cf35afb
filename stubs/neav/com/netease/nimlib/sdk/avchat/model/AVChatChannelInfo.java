// Stands in for the NetEase AVChat SDK: a created room.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
    private final String name;

    public AVChatChannelInfo(String name) { this.name = name; }

    public String getName() { return name; }
}
