// Stands in for the NetEase IM SDK: sending messages and custom notifications, history, recent sessions and unread counts
// (all kept by the stand-in server).
package com.netease.nimlib.sdk.msg;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgService {
    MsgService() {}

    /** uploads a file attachment first; the message state goes to observeMsgStatus */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        // The resend flag is not read in this stub, so a resend is handled like a first send and
        // replaces the entry kept under the message's uuid, whereas the SDK uses the flag to mark
        // the resending of a message that failed.
        msg.setStatus(MsgStatusEnum.sending);
        ImLink.MESSAGES.put(msg.getUuid(), msg);
        ImLink.fire("msgStatus", msg);
        return ImLink.call(() -> {
            try {
                if (msg.getAttachment() instanceof FileAttachment) {
                    FileAttachment a = (FileAttachment) msg.getAttachment();
                    if ((a.getUrl() == null || a.getUrl().isEmpty()) && a.getPath() != null) a.setUrl(ImLink.upload(new File(a.getPath())));
                }
                JsonObject d = ImLink.post("send", ImLink.toJson(msg)).getAsJsonObject();
                msg.setTime(d.get("time").getAsLong());
                msg.setStatus(MsgStatusEnum.success);
            } catch (IOException e) {
                msg.setStatus(MsgStatusEnum.fail);
                ImLink.fire("msgStatus", msg);
                throw e;
            }
            ImLink.fire("msgStatus", msg);
            ImLink.sync();
            return null;
        });
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return ImLink.call(() -> {
            ImLink.post("notify", ImLink.obj("to", notification.getSessionId(), "sessionType", notification.getSessionType().name(),
                    "content", notification.getContent(), "payload", notification.getPushPayload()));
            return null;
        });
    }

    /** messages this client has seen (sent, received, last of a recent session) */
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        // Looks only in the messages this stub holds in memory while the process runs, unlike the
        // SDK, which reads them from its local message database, so uuids of messages from an
        // earlier run find nothing here.
        for (String u : uuids) if (ImLink.MESSAGES.containsKey(u)) out.add(ImLink.MESSAGES.get(u));
        return out;
    }

    /** up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) its time; asc = oldest first */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return ImLink.call(() -> {
            List<IMMessage> out = new ArrayList<>();
            JsonObject req = ImLink.obj("sessionId", anchor.getSessionId(), "sessionType", anchor.getSessionType().name(), "time", anchor.getTime(),
                    "old", direction == QueryDirectionEnum.QUERY_OLD, "limit", limit);
            for (JsonElement e : ImLink.post("history", req).getAsJsonArray()) {
                IMMessage m = ImLink.toMessage(e.getAsJsonObject());
                ImLink.MESSAGES.putIfAbsent(m.getUuid(), m);
                out.add(ImLink.MESSAGES.get(m.getUuid()));
            }
            if (!asc) Collections.reverse(out);
            return out;
        });
    }

    /** newest first */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return ImLink.call(() -> {
            ImLink.sync();
            List<RecentContact> out = new ArrayList<>(ImLink.RECENTS.values());
            out.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            return out;
        });
    }

    public void deleteRecentContact(RecentContact recent) {
        ImLink.RECENTS.remove(recent.getSessionType() + ":" + recent.getContactId());
        ImLink.change(() -> ImLink.post("recent/delete", ImLink.obj("sessionId", recent.getContactId(), "sessionType", recent.getSessionType().name())));
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        ImLink.change(() -> ImLink.post("read", ImLink.obj("sessionId", account, "sessionType", sessionType.name())));
    }

    /** the session on screen: its messages are read as they come; null leaves no session open */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImLink.chattingId = account;
        ImLink.chattingType = sessionType;
        if (account != null) clearUnreadCount(account, sessionType);
    }

    public int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact r : ImLink.RECENTS.values()) n += r.getUnreadCount();
        return n;
    }

    /** hides the session's messages so far from this account's history */
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImLink.change(() -> ImLink.post("clear", ImLink.obj("sessionId", account, "sessionType", sessionType.name())));
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) { ImLink.parser = parser; }
}
