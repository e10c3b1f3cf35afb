/*
 * Shows an image from a url or local path with Glide, with a loading indicator shown until Glide
 * reports success or failure. The url and isLocal extras, put by start, are read lazily in init.
 * For a remote image, a download button saves the same url under Constant.localPath with RxHttp
 * and then asks the media scanner to index the file.
 */
package com.obleren.contactspace.ui.project.file

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityShowImageBinding
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity
import java.io.File
import rxhttp.wrapper.param.RxHttp

class ShowImageActivity : BaseActivity<ActivityShowImageBinding>(){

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

        showLoading()
        Glide.with(this).load(url)
            .addListener(object : RequestListener<Drawable> {
                // Returning true marks the failure as handled, so Glide applies no error drawable;
                // only the indicator is cleared.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    hideLoading()
                    return true
                }

                // Returning true stops Glide from setting the drawable on the target, which is why
                // the next lines set it by hand.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideLoading()
                    mBinding.imageView.setImageDrawable(resource)
                    return true
                }
            }).into(mBinding.imageView)


        // A local file needs no download, so the button is hidden.
        if(isLocal){
            mBinding.imageDownload.visibility = View.GONE
        }else{
            mBinding.imageDownload.visibility = View.VISIBLE
        }

        mBinding.imageDownload.setOnClickListener {
            //先判断文件夹是否存在
            val dirFile = File(Constant.localPath)
            val file = File(Constant.localPath + "/" + url.substring(url.lastIndexOf("/") + 1))
            if (!dirFile.exists()) {
                //如果文件夹不存在则创建
                dirFile.mkdir()
            }
            // Removing the old copy makes a repeat download replace it.
            if(file.exists()){
                file.delete()
            }
            showLoading()
            // RxLife binds the subscription to this activity and delivers the callbacks on the
            // main thread, where the toasts and hideLoading run.
            RxHttp.get(url)
                .asDownload(file.absolutePath)
                .`as`(RxLife.asOnMain(this@ShowImageActivity))
                .subscribe({
                    hideLoading()
                    toast("文件已保存到${file.absoluteFile}")
                    //通知媒体库扫描新文件
                    val scanFile = File(file.absolutePath)
                    // The broadcast lets gallery apps see the new file.
                    sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://$scanFile")))
                }) {
                    hideLoading()
                    toast("下载失败")
                }
        }
    }

    companion object{
        @JvmStatic fun start(context: Context, url: String, isLocal: Boolean) {
            context.startActivity<ShowImageActivity>("url" to url, "isLocal" to isLocal)
        }
    }
}
