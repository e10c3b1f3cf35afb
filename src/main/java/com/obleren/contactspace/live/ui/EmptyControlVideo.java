/*
 * A GSY video player view with its own layout that forces the PK show type when it is built, turns
 * off touch seeking, volume and brightness changes, and ignores double taps. It passes three UI
 * state changes to an optional listener: the preparing UI calls onPrepared, the playing UI calls
 * onCompletion, and the error UI calls onError. Each callback runs after the base class has
 * updated its UI.
 */
package com.obleren.contactspace.live.ui;

import static com.obleren.contactspace.live.thirdparty.video.constant.VideoConstant.VIDEO_SCALING_MODE_PK;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obleren.contactspace.R;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public interface OnVideoPlayerListener {
        void onPrepared();

        void onCompletion();

        void onError();

    }

    /**
     * Optional; it stays null until setOnVideoPlayerListener is called, and every callback is
     * skipped while it is null.
     */
    private OnVideoPlayerListener listener;

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
    }

    private void initView() {
        // setShowType is called statically on GSYVideoType, so it is not tied to this instance;
        // changeTextureViewShowType then applies the type to this view's texture view.
        GSYVideoType.setShowType(VIDEO_SCALING_MODE_PK);
        changeTextureViewShowType();
        // The texture view may not exist yet during init, so the relayout only happens when it
        // does.
        if (mTextureView != null) {
            mTextureView.requestLayout();
        }
    }

    /**
     * Left empty so a double tap on the surface does nothing.
     */
    @Override
    protected void touchDoubleUp() {

    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first and may set these three flags; they are then cleared so the
        // drag starts no seek, volume or brightness change.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;
        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;
        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (listener != null) listener.onPrepared();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (listener != null) listener.onCompletion();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        if (listener != null) listener.onError();
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnVideoPlayerListener(OnVideoPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }
}
