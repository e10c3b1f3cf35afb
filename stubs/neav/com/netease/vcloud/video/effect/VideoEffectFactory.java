// Stands in for the NetEase video effect library: hands out the effect engine.
package com.netease.vcloud.video.effect;

public final class VideoEffectFactory {
    private VideoEffectFactory() {}

    public static VideoEffect getVCloudEffect() { return new VideoEffect(); }
}
