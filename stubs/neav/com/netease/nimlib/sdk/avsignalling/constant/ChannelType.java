// Stands in for the NetEase signalling SDK: kind of a call channel.
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelType {
    AUDIO(1), VIDEO(2);

    private final int value;

    ChannelType(int value) { this.value = value; }

    public int getValue() { return value; }
}
