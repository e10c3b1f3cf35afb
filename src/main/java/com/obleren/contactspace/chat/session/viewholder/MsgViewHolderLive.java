/*
 * Displays a chat message whose attachment wraps a meeting notice. The notice's action code
 * decides the card's content. Action 1 shows a start card with the host's name and the formatted
 * start time. Action 4 shows an end card with the host's name and the duration. Any other action
 * leaves the texts as they were. Text colour follows message direction, and only start cards
 * respond to a tap, by opening the audience screen for this session.
 */
package com.obleren.contactspace.chat.session.viewholder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.attachment.LiveAttachment;
import com.obleren.contactspace.entity.CustomMessage;
import com.obleren.contactspace.live.activity.AudienceActivity;
import com.obleren.contactspace.uikit.business.session.viewholder.MsgViewHolderBase;
import com.obleren.contactspace.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.obleren.contactspace.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsgViewHolderLive extends MsgViewHolderBase {
    private TextView liveTitle;
    private TextView liveAuthorTitle;
    private TextView liveAuthor;
    private TextView liveDateTitle;
    private TextView liveDate;

    public MsgViewHolderLive(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        liveTitle = view.findViewById(R.id.nim_message_item_live_title);
        liveAuthorTitle = view.findViewById(R.id.nim_message_item_live_author);
        liveAuthor = view.findViewById(R.id.nim_message_item_live_author_name);
        liveDateTitle = view.findViewById(R.id.nim_message_item_live_date_title);
        liveDate = view.findViewById(R.id.nim_message_item_live_date);
    }

    @Override
    public void bindContentView() {
        LiveAttachment msgAttachment = (LiveAttachment) message.getAttachment();
        // With no attachment the views keep whatever they already showed.
        if (msgAttachment == null) return;
        CustomMessage data = msgAttachment.getMessage();
        // All five text views share one colour: black1 for received messages and white for sent
        // ones.
        if (isReceivedMessage()) {
            liveTitle.setTextColor(ContextCompat.getColor(context, R.color.black1));
            liveAuthorTitle.setTextColor(ContextCompat.getColor(context, R.color.black1));
            liveAuthor.setTextColor(ContextCompat.getColor(context, R.color.black1));
            liveDateTitle.setTextColor(ContextCompat.getColor(context, R.color.black1));
            liveDate.setTextColor(ContextCompat.getColor(context, R.color.black1));
        } else {
            liveTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            liveAuthorTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            liveAuthor.setTextColor(ContextCompat.getColor(context, R.color.white));
            liveDateTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            liveDate.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // Action 1: the host's accId is turned into a string and looked up in UserService; if no
        // user info is found, the author text is not updated.
        if (data.getAction() == 1) {
            NimUserInfo cardNimUserInfo = NIMClient.getService(UserService.class).getUserInfo(data.getInfo().getAccId() + "");
            if (cardNimUserInfo != null) {
                liveAuthor.setText(cardNimUserInfo.getName());
            }

            // The start time is formatted by longToDate below.
            liveTitle.setText("会议开始");
            liveDateTitle.setText("时间：");
            liveDate.setText(longToDate(data.getInfo().getStartTime()));
        } else if (data.getAction() == 4) {
            NimUserInfo cardNimUserInfo = NIMClient.getService(UserService.class).getUserInfo(data.getInfo().getAccId() + "");
            if (cardNimUserInfo != null) {
                liveAuthor.setText(cardNimUserInfo.getName());
            }
            liveTitle.setText("会议结束");
            liveDateTitle.setText("时长：");
            liveDate.setText(StringUtils.parseSecondsToString(data.getInfo().getChatTime()));

        }
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone; for
     * example, 0 gives "1970-01-01 00:00:00" when that zone is UTC. A new formatter is created on
     * each call.
     */
    public static String longToDate(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * The start card of a meeting joins it as audience.
     */
    @Override
    protected void onItemClick() {
        LiveAttachment attachment = (LiveAttachment) message.getAttachment();
        // Every link in the chain is null-checked, and only action 1 opens the audience screen;
        // end cards ignore taps.
        if (attachment != null && attachment.getMessage() != null && attachment.getMessage().getAction() == 1) {
            // The session id of this message is passed as the target.
            AudienceActivity.start(context, message.getSessionId(), -1);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_live;
    }
}
