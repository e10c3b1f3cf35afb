/*
 * Sets up custom message handling and opens the one-to-one and team chat screens. init registers
 * CustomAttachParser with the NIM MsgService and links ArticleAttachment and LiveAttachment to
 * their view holder classes in BaseMultiItemFetchLoadAdapter. The two start methods only pass the
 * call on to P2PMessageActivity and TeamMessageActivity.
 */
package com.obleren.contactspace.chat.session;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.obleren.contactspace.chat.attachment.ArticleAttachment;
import com.obleren.contactspace.chat.attachment.CustomAttachParser;
import com.obleren.contactspace.chat.attachment.LiveAttachment;
import com.obleren.contactspace.chat.session.viewholder.MsgViewHolderArticle;
import com.obleren.contactspace.chat.session.viewholder.MsgViewHolderLive;
import com.obleren.contactspace.uikit.business.session.activity.P2PMessageActivity;
import com.obleren.contactspace.uikit.business.session.activity.TeamMessageActivity;
import com.obleren.contactspace.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Opens the chat screens.
 */
public class SessionHelper {

    /** at app start: the custom attachments' parser and their bubbles */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each attachment class is paired with the view holder that draws its bubble. A new custom
        // attachment type needs its own line here.
        BaseMultiItemFetchLoadAdapter.register(ArticleAttachment.class, MsgViewHolderArticle.class);
        BaseMultiItemFetchLoadAdapter.register(LiveAttachment.class, MsgViewHolderLive.class);
    }

    public static void startP2PSession(Context context, String account) {
        // A null context is ignored without notice: no screen opens and the caller gets no signal.
        if (context == null) return;
        P2PMessageActivity.start(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        if (context == null) return;
        TeamMessageActivity.start(context, teamId);
    }
}
