// Stands in for the NetEase AVChat SDK: events of the audio/video engine and its room.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onCallEstablished();

    void onFirstVideoFrameRendered(String account);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onTakeSnapshotResult(String account, boolean success, String file);

    void onDisconnectServer(int code);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onDeviceEvent(int code, String desc);

    void onAudioMixingEvent(int event);

    void onAudioMixingProgressUpdated(long progressMs, long durationMs);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);
}
