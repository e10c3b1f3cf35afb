package com.obleren.contactspace.live.constant;

/**
 * What an audience member applies for: a video link or an audio link in a video room.
 */
public enum MicApplyEnum {
    VIDEO_VIDEO,
    VIDEO_AUDIO
}
