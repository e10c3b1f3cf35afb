// Stands in for the NetEase IM SDK: the result callback of an asynchronous call (called on the main thread).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
