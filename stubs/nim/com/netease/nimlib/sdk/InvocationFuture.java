// Stands in for the NetEase IM SDK: the pending result of an asynchronous service call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
