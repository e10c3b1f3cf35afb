/*
 * Shows an image from a URL passed in the intent and lets the user save it to a local folder. init
 * shows a loading indicator while Glide loads the image, and its listener hides the indicator and
 * fills the image view by hand. The download button saves the file under the last path segment of
 * the URL with RxHttp. After a successful save it sends a media-scan broadcast so the system media
 * database learns of the file. Each result is delivered on the main thread and tied to this
 * activity's lifecycle.
 */
package com.obleren.contactspace.ui.environment.filelist

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityShowImageBinding
import com.obleren.contactspace.util.extensions.toast

import java.io.File

import org.jetbrains.anko.startActivity

import rxhttp.wrapper.param.RxHttp

class ShowImageActivity(private val layout:Int = R.layout.activity_show_image) : BaseActivity<ActivityShowImageBinding>() {
    val url by lazy { intent.getStringExtra("url") }
    override fun getLayout(): Int {
    return layout
    }

    override fun init() {
        showLoading()
        Glide.with(this).load(url).addListener(object : RequestListener<Drawable> {
            // Returning true tells Glide the failure was handled, so Glide sets no error image on
            // the view.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                hideLoading()
                return true
            }

            // Returning true stops Glide from setting the drawable on the target itself, which is
            // why the listener sets it here.
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                hideLoading()
                mBinding.imageView.setImageDrawable(resource)
                return true
            }

        }).into(mBinding.imageView)
        mBinding.imageDownload.setOnClickListener {
            // The file name is everything after the last slash: ".../img/p.jpg" gives "p.jpg"; a
            // URL with no slash gives index 0 and keeps the whole string.
            val savePath = File(Constant.localPath + "/" + url.substring(url.lastIndexOf("/")+1))
            val dir = File(Constant.localPath)
            if (!dir.exists()){
                dir.mkdir()
            }
            // An older file with the same name is removed first, so the download writes a fresh
            // copy.
            if (savePath.exists()){
                savePath.delete()
            }
            showLoading()
            // asOnMain runs the callbacks on the main thread and disposes the request with the
            // activity, so no callback touches a finished screen.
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
                    // Any download error only hides the indicator and shows a failure toast; a
                    // partly written file is left as it is.
                    hideLoading()
                    toast("下载失败")
                })
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, url: String) {
            context.startActivity<ShowImageActivity>("url" to url)
        }
    }
}
