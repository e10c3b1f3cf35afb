/*
 * Chat-panel button that starts a meeting only by posting a StartMeetingLiveEvent on the default
 * EventBus.
 */
package com.obleren.contactspace.chat.session.action;

import com.obleren.contactspace.R;
import com.obleren.contactspace.event.StartMeetingLiveEvent;
import com.obleren.contactspace.uikit.business.session.actions.BaseAction;

import org.greenrobot.eventbus.EventBus;

/**
 * 开始会议
 */
public class MeetingAction extends BaseAction {

    public MeetingAction() {
        super(R.mipmap.icon_group_meeting, R.string.input_panel_meeting);
    }

    @Override
    public void onClick() {
        StartMeetingLiveEvent startMeetingLiveEvent = new StartMeetingLiveEvent();
        // Nothing happens here unless a subscriber registered on the default bus handles the
        // event.
        EventBus.getDefault().post(startMeetingLiveEvent);
    }

}
