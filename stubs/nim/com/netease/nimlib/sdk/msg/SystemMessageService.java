// Stands in for the NetEase IM SDK: the logged-in account's system messages (kept by the stand-in server).
package com.netease.nimlib.sdk.msg;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageService {
    SystemMessageService() {}

    public int querySystemMessageUnreadCountBlock() { return ImLink.sysUnread; }

    /** newest first */
    public InvocationFuture<List<SystemMessage>> querySystemMessages(int offset, int limit) {
        return ImLink.call(() -> {
            List<SystemMessage> out = new ArrayList<>();
            for (JsonElement e : ImLink.post("sysmsg/list", ImLink.obj("offset", offset, "limit", limit)).getAsJsonArray()) out.add(new SystemMessage(e.getAsJsonObject()));
            return out;
        });
    }

    public void resetSystemMessageUnreadCount() { ImLink.change(() -> ImLink.post("sysmsg/read", ImLink.obj())); }

    public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        ImLink.change(() -> ImLink.post("sysmsg/status", ImLink.obj("id", messageId, "status", status.name())));
    }

    public void deleteSystemMessage(long messageId) { ImLink.change(() -> ImLink.post("sysmsg/delete", ImLink.obj("id", messageId))); }

    public void clearSystemMessages() { ImLink.change(() -> ImLink.post("sysmsg/clear", ImLink.obj())); }
}
