/*
 * Plays one recorded video file through the NetEase VOD player, with play/pause, mute, seek, scale
 * toggle and snapshot controls. init wires the buttons and calls initPlayer, which builds the
 * player, then calls start to register playerObserver and begin playback before attaching the
 * texture view. Player callbacks in playerObserver drive the UI: time labels, seek bar, buffering
 * prompt, and a reset on error or completion. Phone-call events go to localPhoneObserver, which
 * starts or stops the player. releasePlayer unregisters both observers, detaches the surface and
 * stops playback; back, the exit button and onDestroy all call it, so it can run twice.
 */
package com.obleren.contactspace.live.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import com.netease.neliveplayer.playerkit.core.view.IRenderView
import com.netease.neliveplayer.playerkit.sdk.LivePlayerObserver
import com.netease.neliveplayer.playerkit.sdk.PlayerManager
import com.netease.neliveplayer.playerkit.sdk.VodPlayer
import com.netease.neliveplayer.playerkit.sdk.VodPlayerObserver
import com.netease.neliveplayer.playerkit.sdk.model.MediaInfo
import com.netease.neliveplayer.playerkit.sdk.model.SDKOptions
import com.netease.neliveplayer.playerkit.sdk.model.StateInfo
import com.netease.neliveplayer.playerkit.sdk.model.VideoBufferStrategy
import com.netease.neliveplayer.playerkit.sdk.model.VideoOptions
import com.netease.neliveplayer.playerkit.sdk.model.VideoScaleMode
import com.netease.neliveplayer.proxy.config.NEPlayerConfig
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityVideoRecordPlayBinding
import com.obleren.contactspace.live.receiver.Observer
import com.obleren.contactspace.live.receiver.PhoneCallStateObserver
import com.obleren.contactspace.uikit.common.ToastHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
 * Android needs. Launched activities therefore always use activity_video_record_play.
 */
class VideoRecordPlayActivity(private val layout: Int = R.layout.activity_video_record_play) :
    BaseActivity<ActivityVideoRecordPlayBinding>() {
    override fun getLayout() = layout
    /**
     * Both extras are read from the launching intent on first access. They are null if the
     * activity was started without them; the start helper always supplies both.
     */
    private val mVideoPath: String? by lazy { intent.getStringExtra("videoPath") }
    private val videoName: String? by lazy { intent.getStringExtra("videoName") }
    /**
     * Mirrors the player's mute flag so mMuteListener knows which way to toggle it and which icon
     * to show.
     */
    private var isMute = false
    private lateinit var player: VodPlayer // 播放器类
    /**
     * True means FULL scale mode. False covers both the initial FILL mode and FIT after the first
     * toggle back.
     */
    private var mIsFullScreen = false // 屏幕当前的填充模式
    /**
     * Set only by the play/pause button. onResume reads it so that a video the user paused is not
     * resumed when the activity returns.
     */
    private var mPaused // 暂停状态
            = false
    /**
     * Assigned in onPrepared; reading it before the player reports prepared throws, because it is
     * lateinit.
     */
    private lateinit var mediaInfo: MediaInfo

    companion object {
        fun start(context: Context, videoPath: String, videoName: String) {
            context.startActivity(Intent(context, VideoRecordPlayActivity::class.java).apply {
                putExtra("videoPath", videoPath)
                putExtra("videoName", videoName)
            })
        }
    }

    override fun init() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Shows the first 13 characters of the name, so a 20-character name displays characters 0
        // to 12. A null name or one shorter than 13 characters throws here.
        mBinding.fileName.setText(videoName!!.substring(0, 13))
        // Placeholders stay until the first onCurrentPlayProgress callback fills in real times.
        mBinding.mediaControllerTimeCurrent.text = "--:--:--"
        mBinding.mediaControllerTimeTotal.text = "--:--:--"
        mBinding.mediaControllerSeekbar.setOnSeekBarChangeListener(mProgressSeekListener)
        mBinding.mediaControllerPlayPause.setOnClickListener(mPauseListener)
        mBinding.playerExit.setOnClickListener(mPlayBackOnClickListener)
        mBinding.videoPlayerMute.setOnClickListener(mMuteListener)
        mBinding.snapShot.setOnClickListener(mSnapShotListener)
        mBinding.videoPlayerScale.setOnClickListener(mSetPlayerScaleListener)
        initPlayer()
        // Phone-state events are observed from here, once the player exists, until
        // releasePlayer() unregisters them.
        PhoneCallStateObserver.getInstance()
            .observeLocalPhoneObserver(localPhoneObserver, true)
    }

    //初始化，创建播放器
    private fun initPlayer() {
        val options = SDKOptions()
        val config = NEPlayerConfig()
        options.privateConfig = config
        // The SDK is initialised with default options each time the activity initialises, before
        // any player is built from it.
        PlayerManager.init(this, options)
        val vodOpt = VideoOptions()
        vodOpt.bufferStrategy =
            VideoBufferStrategy.ANTI_JITTER
        player =
            PlayerManager.buildVodPlayer(this, mVideoPath, vodOpt)
        // Playback starts before the render view is attached. start registers the observer first,
        // so the earliest callbacks still reach it.
        start()
        player.setupRenderView(
            mBinding.liveTexture as IRenderView,
            VideoScaleMode.FILL
        )
    }

    //开始播放
    private fun start() {
        // Registered with true here; releasePlayer passes false with the same object to unregister
        // it.
        player.registerPlayerObserver(
            playerObserver as LivePlayerObserver?,
            true
        )
        player.start()
        // The icon shows the current state: the play drawable while playing, the pause drawable
        // while paused or stopped.
        mBinding.mediaControllerPlayPause.setImageResource(R.drawable.nemediacontroller_play)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the user paused, so returning to the activity keeps a user-paused video
        // paused.
        if (!mPaused) {
            player.onActivityResume(false)
        }
    }

    override fun onStop() {
        super.onStop()
        player.onActivityStop(false)
    }

    override fun onBackPressed() {
        // Releases the player before super finishes the activity; onDestroy will call
        // releasePlayer again afterwards.
        finish()
        releasePlayer()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also reached after the back or exit paths, which already released the player.
        releasePlayer()
    }

    // 暂停/继续播放
    private val mPauseListener =
        View.OnClickListener {
            // The branch depends on the player's live state, not on mPaused. After completion or
            // an error has stopped playback, a tap goes to the start branch.
            if (player.isPlaying) {
                mBinding.mediaControllerPlayPause.setImageResource(R.drawable.nemediacontroller_pause)
                ToastHelper.showToast(this@VideoRecordPlayActivity, "暂停播放")
                player.pause()
                mPaused = true
            } else {
                mBinding.mediaControllerPlayPause.setImageResource(R.drawable.nemediacontroller_play)
                ToastHelper.showToast(this@VideoRecordPlayActivity, "继续播放")
                player.start()
                mPaused = false
            }
        }

    // 静音
    private val mMuteListener =
        View.OnClickListener {
            if (!isMute) {
                mBinding.videoPlayerMute.setImageResource(R.drawable.nemediacontroller_mute01)
                player.setMute(true)
                isMute = true
            } else {
                mBinding.videoPlayerMute.setImageResource(R.drawable.nemediacontroller_mute02)
                player.setMute(false)
                isMute = false
            }
        }
    // 进度滑动监听器
    private val mProgressSeekListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Treats the bar as a 0–100 percentage, matching the percent values written in
                // onCurrentPlayProgress and the 100 set on completion. For a 120000 ms duration at
                // progress 25, the seek target is 120000 * 25 / 100 = 30000 ms; multiplying first
                // avoids integer truncation.
                player.seekTo(player.duration * seekBar.progress / 100)
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
        }
    // 播放器返回
    private val mPlayBackOnClickListener =
        View.OnClickListener {
            // Same sequence as onBackPressed, but onDestroy will still release again.
            finish()
            releasePlayer()
        }
    // 播放器截屏
    private val mSnapShotListener =
        View.OnClickListener { getSnapshot() }
    // 播放器拉伸
    private val mSetPlayerScaleListener =
        View.OnClickListener {
            // The render view is detached before it is reattached with the new scale mode.
            player.setupRenderView(null, VideoScaleMode.NONE)
            // The first tap goes from the initial FILL to FULL; later taps alternate between FULL
            // and FIT.
            if (mIsFullScreen) {
                mBinding.videoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale01)
                mIsFullScreen = false
                player.setupRenderView(
                    mBinding.liveTexture as IRenderView,
                    VideoScaleMode.FIT
                )
            } else {
                mBinding.videoPlayerScale.setImageResource(R.drawable.nemediacontroller_scale02)
                mIsFullScreen = true
                player.setupRenderView(
                    mBinding.liveTexture as IRenderView,
                    VideoScaleMode.FULL
                )
            }
        }

    private val localPhoneObserver: Observer<Int> =
        object : Observer<Int> {
            override fun onEvent(integer: Int) {
                // 0 / 1 为本地电话状态值
                if (integer == 0) {
                    player.start()
                } else if (integer == 1) {
                    player.stop()
                } else {
                    Log.i("---VideoPlayActivity", "localPhoneObserver onEvent " + integer)
                }
            }
        }

    private val playerObserver: VodPlayerObserver =
        object : VodPlayerObserver {
            override fun onFirstAudioRendered() {
            }

            override fun onFirstVideoRendered() {
                // Hides the preparing overlay once the first frame is on screen.
                mBinding.preparedLayout.visibility =
                    View.GONE
            }

            override fun onVideoDecoderOpen(value: Int) {

            }

            override fun onError(code: Int, extra: Int) {
                // The UI is reset to a stopped state: the buffering prompt is hidden, the bar goes
                // to 0 and the pause icon is shown.
                mBinding.bufferingPrompt.visibility =
                    View.INVISIBLE
                ToastHelper.showToast(this@VideoRecordPlayActivity, "视频解析出错，请重试！")
                mBinding.mediaControllerSeekbar.progress = 0
                mBinding.mediaControllerPlayPause.setImageResource(R.drawable.nemediacontroller_pause)
                player.stop()
            }

            override fun onCompletion() {
                // Fills the bar and shows the stopped icon; the next play tap restarts through the
                // start branch.
                mBinding.mediaControllerSeekbar.progress = 100
                mBinding.mediaControllerPlayPause.setImageResource(R.drawable.nemediacontroller_pause)
                player.stop()
            }

            override fun onBufferingStart() {
                mBinding.bufferingPrompt.visibility =
                    View.VISIBLE
            }

            override fun onBufferingEnd() {
                mBinding.bufferingPrompt.visibility =
                    View.GONE
            }

            override fun onBuffering(percent: Int) {
                // Buffer percent uses the same 0–100 scale as the main progress, drawn as the
                // secondary track.
                mBinding.mediaControllerSeekbar.secondaryProgress = percent
            }

            override fun onPrepared(info: MediaInfo) {
                this@VideoRecordPlayActivity.mediaInfo = info
            }

            override fun onStateChanged(stateInfo: StateInfo) {
            }

            override fun onCurrentPlayProgress(
                position: Long,
                duration: Long,
                percent: Float,
                buffer: Long
            ) {
                // Both labels are rewritten on every progress tick, replacing the "--:--:--"
                // placeholders.
                mBinding.mediaControllerTimeTotal.text = stringForTime(duration)
                mBinding.mediaControllerTimeCurrent.text = stringForTime(position)
                // The fraction is truncated, so 37.9 percent sets the bar to 37.
                mBinding.mediaControllerSeekbar.progress = percent.toInt()
            }

            override fun onSeekCompleted() {}
            override fun onHttpResponseInfo(
                code: Int,
                header: String
            ) {
            }

            override fun onPreparing() {}
            override fun onAudioVideoUnsync() {
            }

            override fun onDecryption(ret: Int) {}
            override fun onNetStateBad() {
            }

        }
    // 截图
    private fun getSnapshot() {
        // A null snapshot is taken to mean playback has ended, and the else branch reports that
        // instead of writing a file.
        if (player.snapshot != null) {
            val snapshot = player.snapshot
            // Names the file after the current time in milliseconds inside BASE_IMG_PATH, always
            // with a .jpg extension.
            val filePath =
                Constant.BASE_IMG_PATH + "/" + System.currentTimeMillis() + ".jpg" //截图生成的文件全名包括的路径
            val file = File(filePath)
            try {
                // A failure here is only logged; opening the FileOutputStream below then creates
                // the file or throws FileNotFoundException.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                val out = FileOutputStream(file)

                // 以jpg格式生成图片文件
                if ("jpg" == filePath.substring(
                        filePath.lastIndexOf(".") + 1,
                        filePath.length
                    )
                ) snapshot
                    .compress(Bitmap.CompressFormat.JPEG, 100, out)

                //以png格式生成图片文件
                else if ("png" == filePath.substring(
                        filePath.lastIndexOf(".") + 1,
                        filePath.length
                    )
                ) snapshot.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()

                //通知媒体库扫描新图片
                MediaScannerConnection.scanFile(
                    this, arrayOf(file.absolutePath),
                    null, null
                ) //图片路径
                ToastHelper.showToast(this@VideoRecordPlayActivity, "截图成功")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            ToastHelper.showToast(this@VideoRecordPlayActivity, "播放已结束，不能截屏")
        }
    }

    // 释放播放器资源
    private fun releasePlayer() {
        // Unregisters with false, undoing the registrations made in start and init.
        player.registerPlayerObserver(
            playerObserver as LivePlayerObserver?,
            false
        )
        PhoneCallStateObserver.getInstance()
            .observeLocalPhoneObserver(localPhoneObserver, false)
        // The renderer is detached before the texture's surface is released, and playback is
        // stopped last.
        player.setupRenderView(null, VideoScaleMode.NONE)
        mBinding.liveTexture.releaseSurface()
        player.stop()
    }

    // 格式化时间
    private fun stringForTime(position: Long): String {
        // Adding 0.5 s rounds to the nearest second. For example, 61500 ms becomes 62 s and prints
        // 00:01:02, while 3599600 ms becomes 3600 s and prints 01:00:00.
        val totalSeconds = (position / 1000.0 + 0.5).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Locale.US keeps the digits ASCII regardless of device locale. Hours are not wrapped, so
        // 100 hours prints as 100.
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    }


}
