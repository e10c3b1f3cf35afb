/*
 * Holds one applicant's account, meeting uid, name, avatar, requested link type and two UI flags.
 * micStateEnum starts at NONE, and the applicant adapter reads it to enable the link button.
 * selected sets the row's selected state. account, name and avatar are fixed at construction,
 * while the other fields have setters.
 */
package com.obleren.contactspace.live.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.obleren.contactspace.live.constant.MicStateEnum;

/**
 * An audience member who applied to link the mic, in the host's applicant list.
 */
public class InteractionMember {
    private String account;
    private String meetingUid;
    private String name;
    private String avatar;
    /**
     * The requested link type. When the host agrees, its value is sent as "style".
     */
    private AVChatType avChatType;
    private boolean speakStatus;
    /**
     * A new applicant starts at NONE, so the link button is enabled at first.
     */
    private MicStateEnum micStateEnum = MicStateEnum.NONE;
    private boolean selected;

    /**
     * micStateEnum and selected are not constructor arguments; they start at NONE and false.
     */
    public InteractionMember(String account, String meetingUid, String name, String avatar, AVChatType avChatType, boolean speakStatus) {
        this.account = account;
        this.meetingUid = meetingUid;
        this.name = name;
        this.avatar = avatar;
        this.avChatType = avChatType;
        this.speakStatus = speakStatus;
    }

    public String getAccount() {
        return account;
    }

    public String getMeetingUid() {
        return meetingUid;
    }

    public void setMeetingUid(String meetingUid) {
        this.meetingUid = meetingUid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public AVChatType getAvChatType() {
        return avChatType;
    }

    public void setAvChatType(AVChatType avChatType) {
        this.avChatType = avChatType;
    }

    public boolean isSpeakStatus() {
        return speakStatus;
    }

    public void setSpeakStatus(boolean speakStatus) {
        this.speakStatus = speakStatus;
    }

    public MicStateEnum getMicStateEnum() {
        return micStateEnum;
    }

    public void setMicStateEnum(MicStateEnum micStateEnum) {
        this.micStateEnum = micStateEnum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
