package com.obleren.contactspace.chat.attachment;

/**
 * 自定义消息类型，与android、服务器端约定不要冲突
 */
public interface CustomAttachmentType {

    /**
     * 猜拳消息
     */
    int Guess = 1;

    /**
     * 阅后即焚消息
     */
    int SnapChat = 2;

    /**
     * 贴图消息
     */
    int Sticker = 3;

    /**
     * 白板消息
     */
    int RTS = 4;

    /**
     * 红包消息
     */
    int RedPacket = 5;
    /**
     * 打开别人的红包
     */
    int OpenedRedPacket = 6;

    /**
     * 推荐资讯
     */
    int Article = 8;

    /**
     * 推荐直播
     */
    int Live = 9;

    /**
     * 合并转发消息
     */
    int MultiRetweet = 15;


}
