// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: keeps url and play state and fires its callbacks; nothing is decoded or drawn.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mTextureView;
    protected ViewGroup mTextureViewGroup;
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected VideoAllCallBack mVideoAllCallBack;
    protected boolean mAutoFullWithSize;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWiget = true;
    private float mDownX;
    private float mDownY;
    private long mLastUpTime;
    private boolean mMoveDecided;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The player's layout; 0 builds the standard views in code. */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mTextureViewGroup = find("surface_container");
        if (mTextureViewGroup == null) {
            mTextureViewGroup = new FrameLayout(context);
            addView(mTextureViewGroup, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTextureView = new View(context);
        mTextureViewGroup.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = find("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
        }
        mTitleTextView = find("title");
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        mBackButton = find("back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        mFullscreenButton = find("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
            addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mIfCurrentIsFullscreen) listenBack();
    }

    /** The full-screen copy's back button: shown with a placeholder image, it closes the copy. */
    private void listenBack() {
        if (mBackButton.getDrawable() == null) mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(getContext()));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cacheWithPlay and cachePath are ignored here. GSYVideoPlayer uses them to cache the
        // video while it plays.
        mUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mTitleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getPlayUrl() {
        return mUrl;
    }

    /** Prepares the url; a moment later it plays, or fails when there is no url. */
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            if (mUrl == null || mUrl.isEmpty()) {
                mCurrentState = CURRENT_STATE_ERROR;
                changeUiToError();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            } else {
                mCurrentState = CURRENT_STATE_PLAYING;
                changeUiToPlayingShow();
                if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
        else startPlayLogic();
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        mCurrentState = CURRENT_STATE_PAUSE;
        mStartButton.setVisibility(VISIBLE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
    }

    /** Back to the state before playing. */
    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mStartButton.setVisibility(VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        mStartButton.setVisibility(INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        mStartButton.setVisibility(INVISIBLE);
    }

    protected void changeUiToError() {
        mStartButton.setVisibility(VISIBLE);
    }

    protected void changeTextureViewShowType() {
        // The shared show type from GSYVideoType is not read here, so the surface always fills the
        // player. GSYVideoPlayer sizes the surface by that scaling mode.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mTextureView.setLayoutParams(lp);
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
    }

    /** Decides what a full-screen drag changes: sideways the position, otherwise volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX >= absDeltaY) {
            mChangePosition = true;
        } else {
            mChangeVolume = mDownX >= getWidth() * 0.5f;
            mBrightness = !mChangeVolume;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoveDecided = false;
                mChangePosition = mChangeVolume = mBrightness = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float absDeltaX = Math.abs(event.getX() - mDownX);
                float absDeltaY = Math.abs(event.getY() - mDownY);
                if (mIfCurrentIsFullscreen && mIsTouchWiget && !mMoveDecided && (absDeltaX > 80 || absDeltaY > 80)) {
                    mMoveDecided = true;
                    touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                long now = event.getEventTime();
                if (!mMoveDecided && now - mLastUpTime < 300) touchDoubleUp();
                mLastUpTime = now;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Shows a full-screen copy of this player over the activity; GSYVideoManager.backFromWindowFull closes it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, and no full-screen animation or rotation runs.
        // GSYVideoPlayer uses these flags to hide the action bar and the status bar.
        StandardGSYVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            try {
                player = getClass().getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e2) {
                player = new StandardGSYVideoPlayer(context, true);
            }
            player.mIfCurrentIsFullscreen = true;
            player.listenBack();
        }
        player.copyStateFrom(this);
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        ViewGroup decor = (ViewGroup) ((Activity) c).getWindow().getDecorView();
        decor.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoManager.setFullscreen(this, player);
        if (GSYVideoManager.getCurrent() == this) GSYVideoManager.setCurrent(player);
        return player;
    }

    /** Takes over url, title, state and settings of another player. */
    public void copyStateFrom(StandardGSYVideoPlayer other) {
        mUrl = other.mUrl;
        mTitle = other.mTitle;
        mMapHeadData = other.mMapHeadData;
        mTitleTextView.setText(mTitle);
        mVideoAllCallBack = other.mVideoAllCallBack;
        mAutoFullWithSize = other.mAutoFullWithSize;
        mReleaseWhenLossAudio = other.mReleaseWhenLossAudio;
        mShowFullAnimation = other.mShowFullAnimation;
        mIsTouchWiget = other.mIsTouchWiget;
        mCurrentState = other.mCurrentState;
        mStartButton.setVisibility(mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                ? INVISIBLE : VISIBLE);
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        // This value is only stored. The stub requests no audio focus, so losing focus never
        // releases the player as it can in GSYVideoPlayer.
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }
}
