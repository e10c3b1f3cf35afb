package com.obleren.contactspace.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obleren.contactspace.uikit.business.session.activity.BaseMessageActivity;

import java.io.Serializable;

/**
 * A button of the chat screen's action bar. The screen hands itself over with [setContainer] and
 * sends the action's results back through [onActivityResult].
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;

    private final int titleId;

    private transient BaseMessageActivity container;

    private int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(BaseMessageActivity container, int index) {
        this.container = container;
        this.index = index;
    }

    public Activity getActivity() {
        return container;
    }

    public String getAccount() {
        return container.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return container.getSessionType();
    }

    public void sendMessage(IMMessage message) {
        container.sendMessage(message);
    }

    /** the request code of this action: its index in the high byte, the code in the low byte */
    protected int makeRequestCode(int requestCode) {
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
