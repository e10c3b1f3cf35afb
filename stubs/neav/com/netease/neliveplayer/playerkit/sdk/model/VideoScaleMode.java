// Stands in for the NetEase live player: how the video fits its view.
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    NONE, FIT, FILL, FULL
}
