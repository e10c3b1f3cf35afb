// Stands in for the NetEase IM SDK: an observer of SDK events (delivered on the main thread).
package com.netease.nimlib.sdk;

public interface Observer<T> extends java.io.Serializable {
    void onEvent(T t);
}
