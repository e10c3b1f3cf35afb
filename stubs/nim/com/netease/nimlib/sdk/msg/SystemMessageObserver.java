// Stands in for the NetEase IM SDK: observer registries for system messages and their unread count.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {
    SystemMessageObserver() {}

    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) { ImLink.observe("sysUnread", observer, register); }

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) { ImLink.observe("sysMsg", observer, register); }
}
