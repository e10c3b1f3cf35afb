// Stands in for the NetEase IM SDK: a system message (friend request and its answers), kept by the server.
package com.netease.nimlib.sdk.msg.model;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private final JsonObject raw;
    private SystemMessageStatus status;

    public SystemMessage(JsonObject raw) {
        this.raw = raw;
        this.status = SystemMessageStatus.valueOf(ImLink.str(raw, "status"));
    }

    public long getMessageId() { return raw.get("id").getAsLong(); }

    public SystemMessageType getType() { return SystemMessageType.valueOf(ImLink.str(raw, "type")); }

    public String getFromAccount() { return ImLink.str(raw, "from"); }

    /** the account (friend request) or team the message is about */
    public String getTargetId() { return ImLink.str(raw, "target"); }

    public String getContent() { return ImLink.str(raw, "content"); }

    public long getTime() { return raw.get("time").getAsLong(); }

    public boolean isUnread() { return raw.get("unread").getAsBoolean(); }

    public SystemMessageStatus getStatus() { return status; }

    public void setStatus(SystemMessageStatus status) { this.status = status; }

    /** for AddFriend: what happened (direct add, request, agreed, rejected) */
    public Object getAttachObject() {
        String event = ImLink.str(raw, "event");
        return event.isEmpty() ? null : new AddFriendNotify(getFromAccount(), AddFriendNotify.Event.valueOf(event), getContent());
    }
}
