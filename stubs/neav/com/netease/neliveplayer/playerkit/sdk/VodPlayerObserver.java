// Stands in for the NetEase live player: events of an on-demand player.
package com.netease.neliveplayer.playerkit.sdk;

public interface VodPlayerObserver extends LivePlayerObserver {
    void onCompletion();

    void onCurrentPlayProgress(long currentPosition, long duration, float percent, long cachedPosition);

    void onSeekCompleted();

    void onAudioVideoUnsync();

    void onDecryption(int ret);

    void onNetStateBad();
}
