package com.obleren.contactspace.live.im.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the message panel asks of the screen that holds it.
 */
public interface ModuleProxy {

    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();
}
