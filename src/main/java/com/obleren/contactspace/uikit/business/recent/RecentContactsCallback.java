package com.obleren.contactspace.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** the digest of a custom attachment; null for the default */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** the digest of a tip message; null for the default */
    String getDigestOfTipMsg(RecentContact recent);
}
