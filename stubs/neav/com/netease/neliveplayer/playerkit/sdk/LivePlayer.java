// Stands in for the NetEase live player: a player of a live stream.
package com.netease.neliveplayer.playerkit.sdk;

import com.netease.neliveplayer.playerkit.core.view.IRenderView;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;

public interface LivePlayer {
    void registerPlayerObserver(LivePlayerObserver observer, boolean register);

    void setupRenderView(IRenderView renderView, VideoScaleMode scaleMode);

    void start();

    void stop();

    void onActivityResume(boolean resumePlay);

    void onActivityStop(boolean pausePlay);
}
