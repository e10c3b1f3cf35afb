/*
 * Maps the integer chatType to a room kind. typeOfValue returns NOT_ONLINE for any value that
 * matches none of the kinds, so 2 gives NOT_ONLINE.
 */
package com.obleren.contactspace.live.constant;

/**
 * Kind of a live room, from the room's chatType.
 */
public enum LiveType {
    NOT_ONLINE(-1),
    VIDEO_TYPE(0),
    AUDIO_TYPE(1);

    private final int value;

    LiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LiveType typeOfValue(int value) {
        for (LiveType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NOT_ONLINE;
    }
}
