/*
 * Integer command codes of the mic-link notifications; getValue is what goes into the "command"
 * field.
 */
package com.obleren.contactspace.live.constant;

/**
 * The "command" of the mic-link custom notifications.
 */
public enum PushMicNotificationType {
    JOIN_QUEUE(1),
    EXIT_QUEUE(2),
    CONNECTING_MIC(3),
    DISCONNECT_MIC(4),
    REJECT_CONNECTING(5);

    private final int value;

    PushMicNotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
