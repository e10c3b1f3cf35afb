package com.obleren.contactspace.live.receiver;

/**
 * Receives one kind of event.
 */
public interface Observer<T> {
    void onEvent(T t);
}
