// Stands in for the NetEase AVChat SDK: the audio/video engine and its multi-party rooms. No media here: rooms are kept in
// this process, joins and leaves succeed, the callbacks fire on the main thread, renders show nothing.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ImLink;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    /** room exists already */
    private static final int ROOM_EXISTS = 417;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, Long> rooms = new HashMap<>();
    private final Map<String, Long> uids = new HashMap<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private long nextId = 1;
    private String joined;
    private boolean rtc, video, preview, microphoneMute, speaker, localAudioMuted, audience;
    private AVChatCameraCapturer capturer;

    private AVChatManager() {}

    public static AVChatManager getInstance() { return INSTANCE; }

    /** the camera and microphone permissions not granted yet */
    public static List<String> checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) observers.add(observer);
        } else observers.remove(observer);
    }

    public synchronized void enableRtc() { rtc = true; }

    public synchronized void disableRtc() {
        rtc = video = preview = false;
        capturer = null;
    }

    public synchronized void enableVideo() { video = true; }

    public synchronized void disableVideo() { video = false; }

    /**
     * Only records a flag; no camera is opened, unlike the real engine, which starts capturing for
     * the local preview.
     */
    public synchronized void startVideoPreview() { preview = rtc && video && capturer != null; }

    public synchronized void stopVideoPreview() { preview = false; }

    public synchronized void setupVideoCapturer(AVChatCameraCapturer capturer) { this.capturer = capturer; }

    public synchronized void setParameter(String key, Object value) { parameters.put(key, value); }

    /**
     * Stored values change nothing here and only come back through getParameters; the real engine
     * applies them to capture, coding and the live stream.
     */
    public synchronized void setParameters(AVChatParameters params) { parameters.putAll(params.values()); }

    /** fills the request key of params with the engine's value */
    public synchronized AVChatParameters getParameters(AVChatParameters params) {
        if (params.getRequestKey() != null) params.set(params.getRequestKey(), parameters.get(params.getRequestKey()));
        return params;
    }

    public boolean setupLocalVideoRender(AVChatTextureViewRenderer render, boolean mirror, int scalingType) { return true; }

    public boolean setupRemoteVideoRender(String account, AVChatTextureViewRenderer render, boolean mirror, int scalingType) { return true; }

    public synchronized void setSpeaker(boolean on) { speaker = on; }

    public synchronized void setMicrophoneMute(boolean mute) { microphoneMute = mute; }

    public synchronized void muteLocalAudio(boolean mute) { localAudioMuted = mute; }

    public synchronized void enableAudienceRole(boolean on) { audience = on; }

    public synchronized void createRoom(String name, String extra, AVChatCallback<AVChatChannelInfo> callback) {
        boolean exists = rooms.containsKey(name);
        if (!exists) rooms.put(name, nextId++);
        main.post(() -> {
            if (exists) callback.onFailed(ROOM_EXISTS);
            else callback.onSuccess(new AVChatChannelInfo(name));
        });
    }

    /** joins (the room is made if this process has not seen it); onJoinedChannel and onCallEstablished follow */
    public synchronized void joinRoom2(String name, AVChatType type, AVChatCallback<AVChatData> callback) {
        Long chatId = rooms.get(name);
        if (chatId == null) rooms.put(name, chatId = nextId++);
        joined = name;
        uids.clear();
        // Only the local account gets a uid, 1 because uids was just cleared; no other member ever
        // joins in this stub, so getUidByAccount gives 0 for them.
        if (ImLink.account != null) uids.put(ImLink.account, (long) uids.size() + 1);
        AVChatData data = new AVChatData(chatId);
        main.post(() -> {
            callback.onSuccess(data);
            for (AVChatStateObserver o : observers) {
                o.onJoinedChannel(200, null, null, 0);
                o.onCallEstablished();
            }
        });
    }

    public synchronized void leaveRoom2(String name, AVChatCallback<Void> callback) {
        if (name != null && name.equals(joined)) {
            joined = null;
            uids.clear();
        }
        main.post(() -> callback.onSuccess(null));
    }

    /** the uid of an account in the joined room, 0 if it is not there */
    public synchronized long getUidByAccount(String account) { return uids.getOrDefault(account, 0L); }

    /**
     * Reports code 200 at once with no request sent, where the real SDK asks the room server.
     */
    public void setAsMainArea(String account, AVChatRoomServerCallback callback) { main.post(() -> callback.onResult(200, null)); }

    /** false outside a room; in a room the result (no frame to save) goes to onTakeSnapshotResult */
    public synchronized boolean takeSnapshot(String account) {
        if (joined == null) return false;
        main.post(() -> {
            for (AVChatStateObserver o : observers) o.onTakeSnapshotResult(account, false, null);
        });
        return true;
    }
}
