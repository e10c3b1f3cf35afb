// Stands in for the NetEase live player: options of one player.
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {
    public VideoBufferStrategy bufferStrategy = VideoBufferStrategy.ANTI_JITTER;
}
