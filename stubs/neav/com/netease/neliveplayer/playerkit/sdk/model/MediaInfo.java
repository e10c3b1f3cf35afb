// Stands in for the NetEase live player: what is known of the opened stream (its address).
package com.netease.neliveplayer.playerkit.sdk.model;

public class MediaInfo {
    private final String url;

    public MediaInfo(String url) { this.url = url; }

    public String getUrl() { return url; }
}
