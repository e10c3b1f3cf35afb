// Stands in for the NetEase AVChat SDK: result callback of a room call (called on the main thread).
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
