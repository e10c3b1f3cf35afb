// Stands in for the NetEase IM SDK: observer registries for incoming messages, custom notifications,
// recent-session changes and message state.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    MsgServiceObserve() {}

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) { ImLink.observe("receive", observer, register); }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) { ImLink.observe("note", observer, register); }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) { ImLink.observe("recent", observer, register); }

    /** sending state of this client's messages (sending, success, fail) */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) { ImLink.observe("msgStatus", observer, register); }
}
