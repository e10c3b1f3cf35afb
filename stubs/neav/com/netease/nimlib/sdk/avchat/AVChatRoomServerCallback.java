// Stands in for the NetEase AVChat SDK: result of a request to the room server (e.g. the main area of the live layout).
package com.netease.nimlib.sdk.avchat;

public interface AVChatRoomServerCallback {
    void onResult(int code, String result);
}
