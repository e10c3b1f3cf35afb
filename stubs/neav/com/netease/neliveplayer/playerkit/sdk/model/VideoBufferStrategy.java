// Stands in for the NetEase live player: buffering strategies.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
    DELAY_PULL_UP, ANTI_JITTER
}
