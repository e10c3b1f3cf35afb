// Stands in for the NetEase IM SDK: a custom notification (not stored as a message) to an account or a team.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public class CustomNotification implements Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;
    private Map<String, Object> pushPayload;
    private long time;

    public String getSessionId() { return sessionId; }

    public void setSessionId(String sessionId) { this.sessionId = sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public Map<String, Object> getPushPayload() { return pushPayload; }

    public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }
}
