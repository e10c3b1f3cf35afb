// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: tracks the one playing player and its full-screen copy.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;
    private static StandardGSYVideoPlayer fullscreen;
    private static StandardGSYVideoPlayer fullscreenSource;

    /** Makes player the playing one; the one before it is released. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public static StandardGSYVideoPlayer getCurrent() {
        return current;
    }

    public static void setFullscreen(StandardGSYVideoPlayer source, StandardGSYVideoPlayer player) {
        fullscreenSource = source;
        fullscreen = player;
    }

    public static void onResume() {
        if (current != null) current.onVideoResume();
    }

    public static void onPause() {
        if (current != null) current.onVideoPause();
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
        if (fullscreen != null) backFromWindowFull(fullscreen.getContext());
    }

    /** Leaves full screen; false when no player is full screen. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreen == null) return false;
        StandardGSYVideoPlayer player = fullscreen;
        StandardGSYVideoPlayer source = fullscreenSource;
        fullscreen = null;
        fullscreenSource = null;
        ViewGroup parent = (ViewGroup) player.getParent();
        if (parent != null) parent.removeView(player);
        if (source != null) {
            source.copyStateFrom(player);
            if (current == player) current = source;
        }
        return true;
    }
}
