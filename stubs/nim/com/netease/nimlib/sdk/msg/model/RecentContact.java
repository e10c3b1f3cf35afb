// Stands in for the NetEase IM SDK: one recent session with its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * A class built from an id, last message and unread count, unlike the SDK, where RecentContact is
 * an interface.
 */
public class RecentContact implements Serializable {
    private final String contactId;
    private final IMMessage last;
    private final int unreadCount;

    public RecentContact(String contactId, IMMessage last, int unreadCount) {
        this.contactId = contactId;
        this.last = last;
        this.unreadCount = unreadCount;
    }

    public String getContactId() { return contactId; }

    public SessionTypeEnum getSessionType() { return last.getSessionType(); }

    public String getRecentMessageId() { return last.getUuid(); }

    public String getFromAccount() { return last.getFromAccount(); }

    public MsgTypeEnum getMsgType() { return last.getMsgType(); }

    public MsgStatusEnum getMsgStatus() { return last.getStatus(); }

    public String getContent() { return last.getContent(); }

    public MsgAttachment getAttachment() { return last.getAttachment(); }

    public long getTime() { return last.getTime(); }

    public int getUnreadCount() { return unreadCount; }
}
