/*
 * Chat-panel button that starts a one-to-one audio or video call with the session's account.
 * Before offering the call it checks, in order, that the network is up, that the account is a
 * friend, and that no call is already running in this application. If all three pass, a bottom
 * popup lets the user choose audio or video. The chosen channel type then goes to
 * startAudioVideoCall, which also requires a logged-in user.
 */
package com.obleren.contactspace.chat.session.action;

import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.friend.FriendService;
import com.obleren.contactspace.MainApplication;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.main.activity.AvCallActivity;
import com.obleren.contactspace.ui.login.LoginActivity;
import com.obleren.contactspace.uikit.business.session.actions.BaseAction;
import com.obleren.contactspace.uikit.common.util.sys.NetworkUtil;
import com.obleren.contactspace.util.SPUtil;
import com.obleren.contactspace.util.extensions.FragmentExtensionKt;
import com.obleren.contactspace.view.BottomChoosePopup;

public class AvChatAction extends BaseAction {

    public AvChatAction() {
        super(R.mipmap.icon_chat_video, R.string.input_panel_video_call);
    }

    @Override
    public void onClick() {
        // Each failed check shows its own toast and stops, so no popup appears without a network
        // connection.
        if (NetworkUtil.isNetAvailable(getActivity())) {
            //判断是否是好友
            boolean friend = NIMClient.getService(FriendService.class).isMyFriend(getAccount());
            // The friend check is answered by the local FriendService for the current session
            // account.
            if (friend) {
                //自己是否正在通话
                if (!MainApplication.Companion.getAvStatus()) {
                    new XPopup.Builder(getActivity()).
                            asCustom(new BottomChoosePopup(getActivity(),
                                    "音频通话", "视频通话", (position) -> {
                                // Position 0 (the first label, audio) maps to AUDIO; any other
                                // position maps to VIDEO.
                                if (position == 0)
                                    startAudioVideoCall(ChannelType.AUDIO);
                                else
                                    startAudioVideoCall(ChannelType.VIDEO);
                            })).show();
                } else {
                    FragmentExtensionKt.toast("您正在参与聊天");
                }
            } else {
                //不是好友
                FragmentExtensionKt.toast("你们不是好友关系，不能视频通话");
            }
        } else {
            FragmentExtensionKt.toast(getActivity().getResources().getString(R.string.network_is_not_available));
        }
    }

    /**
     * 打开音视频通话界面
     */
    public void startAudioVideoCall(ChannelType channelType) {
        // Without a login the call screen is not opened; the login page is shown instead.
        if (SPUtil.INSTANCE.isLogin()) {
            // The channel type is passed as its value, together with the session account as the
            // callee.
            AvCallActivity.Companion.startCallOther(getActivity(), channelType.getValue(), getAccount());
        } else { // 未登录，跳转登录页面
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }
}
