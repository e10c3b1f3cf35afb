package com.obleren.contactspace.live.constant;

/**
 * State of a member's mic link.
 */
public enum MicStateEnum {
    NONE,
    CONNECTING,
    CONNECTED,
    LEAVING
}
