package com.obleren.contactspace.live.constant;

/**
 * Who pushes the stream.
 */
public enum PushType {
    ANCHOR_PUSH_TYPE
}
