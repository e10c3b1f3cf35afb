/*
 * Turns NIM system messages into the texts of a verification list. isVerifyMessageNeedDeal is true
 * only for an add-friend message whose attachment is a verify request.
 * getVerifyNotificationDealResult labels a handled message by its status.
 * getVerifyNotificationText builds the line shown beside the sender or team name.
 */
package com.obleren.contactspace.chat;

import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * Texts of system messages and whether they await an answer.
 */
public class MessageHelper {

    /** friend requests await an answer */
    public static boolean isVerifyMessageNeedDeal(SystemMessage message) {
        if (message.getType() == SystemMessageType.AddFriend) {
            Object attach = message.getAttachObject();
            return attach instanceof AddFriendNotify
                    && ((AddFriendNotify) attach).getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST;
        }
        return false;
    }

    public static String getVerifyNotificationDealResult(SystemMessage message) {
        // Any other status, such as one still waiting for an answer, gives an empty string.
        if (message.getStatus() == SystemMessageStatus.passed) {
            return "已同意";
        } else if (message.getStatus() == SystemMessageStatus.declined) {
            return "已拒绝";
        } else if (message.getStatus() == SystemMessageStatus.ignored) {
            return "已忽略";
        }
        return "";
    }

    public static String getVerifyNotificationText(SystemMessage message, String targetName) {
        if (message.getType() == SystemMessageType.AddFriend) {
            Object attach = message.getAttachObject();
            if (attach instanceof AddFriendNotify) {
                switch (((AddFriendNotify) attach).getEvent()) {
                    case RECV_ADD_FRIEND_DIRECT:
                        return "已添加你为好友";
                    case RECV_AGREE_ADD_FRIEND:
                        return "通过了你的好友请求";
                    case RECV_REJECT_ADD_FRIEND:
                        return "拒绝了你的好友请求";
                    case RECV_ADD_FRIEND_VERIFY_REQUEST:
                        // A non-empty note follows a full-width colon; for example, content "hi"
                        // gives the request text, then "：hi". An empty note adds nothing.
                        return "请求添加好友" + (message.getContent().isEmpty() ? "" : "：" + message.getContent());
                }
            }
            // Reached for an AddFriend message without an AddFriendNotify attachment, or with an
            // event the switch does not list; the raw content is shown then.
            return message.getContent();
        } else if (message.getType() == SystemMessageType.ApplyJoinTeam) {
            return "申请加入群 " + targetName;
        } else {
            return "邀请你加入群 " + targetName;
        }
    }
}
