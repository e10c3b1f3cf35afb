/*
 * Shows the text messages of one session in a RecyclerView that the panel creates itself and adds
 * to the root view. Incoming and sent messages both pass through isMyMessage, which keeps only
 * text messages whose session id and type match the Container. Accepted messages are appended, and
 * the list scrolls to the newest. The owning screen calls the lifecycle methods: onResume rebinds
 * the rows and onDestroy drops the messages.
 */
package com.obleren.contactspace.live.module;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obleren.contactspace.R;
import com.obleren.contactspace.live.im.session.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's chat: the text messages of the team session, over the lower part of the room.
 */
public class LiveRoomMsgListPanel {

    private final Container container;
    private final RecyclerView messageListView;
    /**
     * The adapter's backing list. It grows with each accepted message and is emptied only in
     * onDestroy.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private final BaseQuickAdapter<IMMessage, BaseViewHolder> adapter;

    public LiveRoomMsgListPanel(Container container, View rootView) {
        this.container = container;
        adapter = new BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_live_room_message_layout, items) {
            @Override
            protected void convert(BaseViewHolder holder, IMMessage message) {
                // The sender's user info is looked up on every bind. When it is null, the account
                // is shown as the name.
                NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
                holder.setText(R.id.item_live_room_name, user != null ? user.getName() : message.getFromAccount());
                holder.setText(R.id.item_live_room_message, message.getContent());
            }
        };
        messageListView = new RecyclerView(container.activity);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        messageListView.setAdapter(adapter);
        // When rootView is not a ViewGroup, the list is created but never attached to any view.
        if (rootView instanceof ViewGroup) {
            // 200 dp converted to pixels. At density 3 this gives 600 px, and the RelativeLayout
            // bottom margin is then 200 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, container.activity.getResources().getDisplayMetrics());
            ViewGroup.LayoutParams params;
            // Inside a RelativeLayout the list is pinned to the bottom and raised by a third of
            // its height. Any other parent gets only the size.
            if (rootView instanceof RelativeLayout) {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                rp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rp.bottomMargin = height / 3;
                params = rp;
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            ((ViewGroup) rootView).addView(messageListView, params);
        }
    }

    public void onResume() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Collapses the input panel and always returns false, so the caller goes on with its own back
     * handling.
     */
    public boolean onBackPressed() {
        container.proxy.shouldCollapseInputPanel();
        return false;
    }

    public void onDestroy() {
        items.clear();
    }

    /**
     * A batch refreshes the view once, and only when at least one message passed the filter.
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message)) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            showLast();
        }
    }

    public void onMsgSend(IMMessage message) {
        if (isMyMessage(message)) {
            items.add(message);
            showLast();
        }
    }

    /**
     * A message is kept only if it is text, its session id equals the container account and its
     * session type matches.
     */
    private boolean isMyMessage(IMMessage message) {
        return message.getMsgType() == MsgTypeEnum.text && container.account.equals(message.getSessionId())
                && message.getSessionType() == container.sessionType;
    }

    private void showLast() {
        adapter.notifyDataSetChanged();
        // Always called right after an add, so items is not empty here.
        messageListView.scrollToPosition(items.size() - 1);
    }
}
