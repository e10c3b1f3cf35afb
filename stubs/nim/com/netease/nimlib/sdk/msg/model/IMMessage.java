// Stands in for the NetEase IM SDK: one message of a P2P or team session.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public class IMMessage implements Serializable {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final MsgTypeEnum msgType;
    private String content;
    private MsgAttachment attachment;
    private long time;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private CustomMessageConfig config;
    private Map<String, Object> remoteExtension;

    public IMMessage(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
                     String content, MsgAttachment attachment, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
    }

    public String getUuid() { return uuid; }

    public String getSessionId() { return sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getFromAccount() { return fromAccount; }

    public MsgTypeEnum getMsgType() { return msgType; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public MsgAttachment getAttachment() { return attachment; }

    public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public MsgStatusEnum getStatus() { return status; }

    public void setStatus(MsgStatusEnum status) { this.status = status; }

    /**
     * Unlike the SDK, which keeps a message's direction fixed, this works it out on each call by
     * comparing the sender with ImLink.account, so it changes if another account logs in; a null
     * sender counts as In.
     */
    public MsgDirectionEnum getDirect() { return fromAccount != null && fromAccount.equals(ImLink.account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In; }

    public CustomMessageConfig getConfig() { return config; }

    public void setConfig(CustomMessageConfig config) { this.config = config; }

    public Map<String, Object> getRemoteExtension() { return remoteExtension; }

    public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }

    /** the same message (same uuid) */
    public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.uuid); }
}
