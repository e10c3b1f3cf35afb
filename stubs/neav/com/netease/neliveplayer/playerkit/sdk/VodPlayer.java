// Stands in for the NetEase live player: a player of a recording.
package com.netease.neliveplayer.playerkit.sdk;

import android.graphics.Bitmap;

public interface VodPlayer extends LivePlayer {
    boolean isPlaying();

    void pause();

    void setMute(boolean mute);

    void seekTo(long position);

    long getDuration();

    /** the current frame, null when none has been decoded */
    Bitmap getSnapshot();
}
