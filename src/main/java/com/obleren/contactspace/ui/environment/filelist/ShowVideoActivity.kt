/*
 * Plays a video from a URL passed in the intent with a Jzvd player, and lets the user save the
 * file locally. The save path follows the same steps as the image screen: it takes the name after
 * the last slash of the URL, replaces any older copy and downloads with RxHttp. A media-scan
 * broadcast follows success. Playback is released on pause, and the back key goes to the player
 * first.
 */
package com.obleren.contactspace.ui.environment.filelist

import android.content.Context
import android.content.Intent
import android.net.Uri

import cn.jzvd.Jzvd

import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityShowVideoBinding
import com.obleren.contactspace.util.extensions.toast

import java.io.File

import org.jetbrains.anko.startActivity

import rxhttp.wrapper.param.RxHttp

/*
 ** 视频播放
 */
class ShowVideoActivity(private val layout:Int = R.layout.activity_show_video) : BaseActivity<ActivityShowVideoBinding>() {

    /**
     * Read lazily on first use; setUp and the download both rely on it being present.
     */
    val url by lazy { intent.getStringExtra("url") }

    override fun getLayout(): Int {
    return layout
    }

    override fun init() {
        mBinding.videoPlayer.setUp(url,"")
        mBinding.imageDownload.setOnClickListener {
            // Named by the text after the last slash of the URL, in the folder given by
            // Constant.localPath.
            val savePath = File(Constant.localPath + "/" + url.substring(url.lastIndexOf("/")+1))
            val dir = File(Constant.localPath)
            if (!dir.exists()){
                dir.mkdir()
            }
            if (savePath.exists()){
                savePath.delete()
            }
            showLoading()
            // Results arrive on the main thread and the request is disposed with this activity.
            RxHttp.get(url).asDownload(savePath.absolutePath).`as`(RxLife.asOnMain(this))
                .subscribe({
                    hideLoading()
                    toast("文件已保存到${savePath.absoluteFile}")
                    //更新系统相册
                    //Android多媒体文件数据库的更新

                    //使用Intent发送广播通知系统更新多媒体文件数据库

                    //步骤 1：生成目标文件的Uri

                    val videodata = Uri.parse("file://"+File(savePath.absolutePath))

                    //步骤 2：生成Intent

                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videodata)
                    //步骤 3：发送广播
                    sendBroadcast(intent)
                },{
                    hideLoading()
                    toast("下载失败")
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player, so playback does not continue after the screen loses focus.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player consumes the back press the activity stays open; only otherwise does the
        // normal back handling run.
        if (Jzvd.backPress()){
            return
        }
        super.onBackPressed()
    }

    companion object {

        fun start(context: Context, url: String) {
            context.startActivity<ShowVideoActivity>("url" to url)
        }
    }
}
