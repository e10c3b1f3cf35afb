// Stands in for the NetEase AVChat SDK: the joined room's call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final long chatId;

    public AVChatData(long chatId) { this.chatId = chatId; }

    public long getChatId() { return chatId; }
}
