// Stands in for the NetEase live player: builds players. There is no decoder here: a started player reports
// preparing, prepared and playing, then renders nothing, has no duration and no frame.
package com.netease.neliveplayer.playerkit.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.netease.neliveplayer.playerkit.core.view.IRenderView;
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo;
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions;
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo;
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions;
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerManager {
    private PlayerManager() {}

    /**
     * Keeps nothing from the context or options, where the real SDK initialises its player engine.
     */
    public static void init(Context context, SDKOptions options) {}

    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) { return new Player(url); }

    public static VodPlayer buildVodPlayer(Context context, String url, VideoOptions options) { return new Player(url); }

    private static final class Player implements VodPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<LivePlayerObserver> observers = new CopyOnWriteArrayList<>();
        private final String url;
        private boolean playing;
        private boolean prepared;

        Player(String url) { this.url = url; }

        @Override
        public void registerPlayerObserver(LivePlayerObserver observer, boolean register) {
            if (register) {
                if (!observers.contains(observer)) observers.add(observer);
            } else observers.remove(observer);
        }

        @Override
        public void setupRenderView(IRenderView renderView, VideoScaleMode scaleMode) {}

        @Override
        public void start() {
            if (playing) return;
            playing = true;
            boolean first = !prepared;
            prepared = true;
            main.post(() -> {
                for (LivePlayerObserver o : observers) {
                    if (first) {
                        o.onPreparing();
                        o.onPrepared(new MediaInfo(url));
                    }
                    o.onStateChanged(new StateInfo(StateInfo.State.PLAYING));
                }
            });
        }

        @Override
        public void stop() {
            playing = false;
            prepared = false;
            state(StateInfo.State.STOPPED);
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            state(StateInfo.State.PAUSED);
        }

        private void state(StateInfo.State s) {
            main.post(() -> {
                for (LivePlayerObserver o : observers) o.onStateChanged(new StateInfo(s));
            });
        }

        @Override
        public void onActivityResume(boolean resumePlay) {
            if (resumePlay) start();
        }

        @Override
        public void onActivityStop(boolean pausePlay) {
            if (pausePlay) pause();
        }

        @Override
        public boolean isPlaying() { return playing; }

        /**
         * The mute flag is dropped, since this stub has no audio to mute.
         */
        @Override
        public void setMute(boolean mute) {}

        @Override
        public void seekTo(long position) {
            // Reports onSeekCompleted to on-demand observers without moving any position, where
            // the real player seeks first.
            main.post(() -> {
                for (LivePlayerObserver o : observers) if (o instanceof VodPlayerObserver) ((VodPlayerObserver) o).onSeekCompleted();
            });
        }

        @Override
        public long getDuration() { return 0; }

        @Override
        public Bitmap getSnapshot() { return null; }
    }
}
