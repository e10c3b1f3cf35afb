package com.obleren.contactspace.live.helper;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.obleren.contactspace.chat.config.NimCache;
import com.obleren.contactspace.live.base.util.log.LogUtil;
import com.obleren.contactspace.live.constant.PushMicNotificationType;
import com.obleren.contactspace.live.model.InteractionMember;

/**
 * The RTC room of a live meeting and the mic-link notifications between host and audience.
 */
public class MicHelper {
    private static final String TAG = "MicHelper";

    private static final MicHelper INSTANCE = new MicHelper();

    public static MicHelper getInstance() {
        return INSTANCE;
    }

    private MicHelper() {
    }

    /**
     * Joins the RTC room roomName, with video or audio only.
     */
    public void joinAVRoom(String roomName, boolean isVideo, AVChatCallback<AVChatData> callback) {
        AVChatManager.getInstance().joinRoom2(roomName, isVideo ? AVChatType.VIDEO : AVChatType.AUDIO, callback);
    }

    /**
     * Leaves the RTC room and releases the engine (preview and video first when they were on).
     */
    public void leaveAndReleaseAVRoom(boolean isVideoLink, boolean isVideoLive, String roomName) {
        if (isVideoLink || isVideoLive) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().leaveRoom2(roomName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                LogUtil.i(TAG, "leave room success");
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "leave room failed, code: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e(TAG, "leave room exception", exception);
            }
        });
        AVChatManager.getInstance().disableRtc();
    }

    /**
     * An audience member drops its own link: back to a plain viewer.
     */
    public void audienceBrokeMic(boolean isVideoLink, boolean isVideoLive, String roomName) {
        leaveAndReleaseAVRoom(isVideoLink, isVideoLive, roomName);
    }

    /**
     * The host drops the link of account.
     */
    public void masterBrokeMic(String teamId, String account) {
        sendCustomNotify(teamId, account, PushMicNotificationType.DISCONNECT_MIC.getValue(), null, true);
    }

    /**
     * The host agrees to the application of member: CONNECTING_MIC with the link type as style.
     */
    public void sendLinkNotify(String teamId, InteractionMember member) {
        JSONObject extra = new JSONObject();
        extra.put("style", member.getAvChatType().getValue());
        sendCustomNotify(teamId, member.getAccount(), PushMicNotificationType.CONNECTING_MIC.getValue(), extra, true);
    }

    /**
     * A point-to-point custom notification {roomid, command, info:{nick, avatar}} plus the keys of
     * extra, to toAccount.
     */
    public void sendCustomNotify(String roomId, String toAccount, int command, JSONObject extra, boolean sendToOnline) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(toAccount);
        notification.setSessionType(SessionTypeEnum.P2P);

        JSONObject json = new JSONObject();
        json.put("roomid", roomId);
        json.put("command", command);
        if (extra != null) {
            json.putAll(extra);
        }
        JSONObject info = new JSONObject();
        if (NimCache.getUserInfo() != null) {
            info.put("nick", NimCache.getUserInfo().getName());
            info.put("avatar", NimCache.getUserInfo().getAvatar());
        }
        json.put("info", info);
        notification.setContent(json.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
