/*
 * Builds and binds one message row. create must run first: it inflates the row, places the
 * subclass's content layout in the bubble container, and lets the subclass look up its views. bind
 * then stores the message and sets the sender's display name, the side and the bubble background
 * before the subclass fills in the content.
 */
package com.obleren.contactspace.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper;
import com.obleren.contactspace.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * One message row: the sender's name above a bubble whose content the subclass inflates and binds.
 * Received messages sit on the left, sent ones on the right.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;

    protected View view;

    protected Context context;

    protected IMMessage message;

    private LinearLayout root;

    private TextView nameText;

    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public View create(ViewGroup parent) {
        context = parent.getContext();
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        nameText = root.findViewById(R.id.message_item_nickname);
        contentContainer = root.findViewById(R.id.message_item_content);
        // With attachToRoot true, LayoutInflater returns the container, so view is the bubble
        // container and subclass lookups search inside it.
        view = LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        // Clicks go to onItemClick, which does nothing unless a subclass overrides it.
        contentContainer.setOnClickListener(v -> onItemClick());
        inflateContentView();
        return root;
    }

    public void bind(IMMessage message) {
        // Stored first because isReceivedMessage and bindContentView read it.
        this.message = message;
        nameText.setText(UserInfoHelper.getUserName(message.getFromAccount()));
        // Both the side and the background are set on every bind, so binding a message of the
        // other direction flips the row.
        root.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
        contentContainer.setBackgroundResource(isReceivedMessage() ? leftBackground() : rightBackground());
        bindContentView();
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }
}
