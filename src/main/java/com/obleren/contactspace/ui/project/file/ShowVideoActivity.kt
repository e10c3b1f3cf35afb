/*
 * Plays a video url in the Jzvd player and, for remote videos, offers the same download flow as
 * the image viewer. RxHttp saves the file under Constant.localPath, replacing any file with the
 * same name, and then the media scanner is notified. Playback is released on pause, and a back
 * press goes to the player first.
 */
package com.obleren.contactspace.ui.project.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import cn.jzvd.Jzvd
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityShowVideoBinding
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity
import java.io.File
import rxhttp.wrapper.param.RxHttp

class ShowVideoActivity : BaseActivity<ActivityShowVideoBinding>() {

    /**
     * Non-null asserted, so opening the screen without a "url" extra throws on first access.
     */
    val url by lazy {
        intent.getStringExtra("url")!!
    }

    val isLocal by lazy {
        intent.getBooleanExtra("isLocal", false)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        // The second argument is the title, left empty.
        mBinding.videoPlayer.setUp(url, "")

        if(isLocal){
            mBinding.imageDownload.visibility = View.GONE
        }else{
            mBinding.imageDownload.visibility = View.VISIBLE
        }

        mBinding.imageDownload.setOnClickListener {
            //先判断文件夹是否存在
            val dirFile = File(Constant.localPath)
            // This takes the text after the last slash, e.g. ".../v/clip.mp4" gives "clip.mp4",
            // and the whole url when it has no slash.
            val file = File(Constant.localPath + "/" + url.substring(url.lastIndexOf("/") + 1))
            if (!dirFile.exists()) {
                //如果文件夹不存在则创建
                dirFile.mkdir()
            }
            if(file.exists()){
                file.delete()
            }
            showLoading()
            RxHttp.get(url)
                .asDownload(file.absolutePath)
                .`as`(RxLife.asOnMain(this@ShowVideoActivity))
                .subscribe({
                    hideLoading()
                    toast("文件已保存到${file.absoluteFile}")
                    //通知媒体库扫描新文件
                    val scanFile = File(file.absolutePath)
                    sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://$scanFile")))
                }) {
                    hideLoading()
                    toast("下载失败")
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    override fun onBackPressed() {
        // True means the player used the press, such as to leave fullscreen, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed()
    }

    companion object{
        fun start(context: Context, url: String, isLocal: Boolean) {
            context.startActivity<ShowVideoActivity>("url" to url, "isLocal" to isLocal)
        }
    }
}
