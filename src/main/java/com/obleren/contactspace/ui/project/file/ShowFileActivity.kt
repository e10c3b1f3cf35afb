/*
 * Previews one local file, whose path arrives as the "path" extra set by start, inside a
 * TbsReaderView. When the file exists, storage permission is requested, and only once it is
 * granted is the reader view added and the file opened. PDF and office types go through preOpen
 * and then openFile, and any other type shows the unsupported layout with the file name. A button
 * hands the same path to QbSdk.openFileReader, and onDestroy stops the reader.
 */
package com.obleren.contactspace.ui.project.file

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.ValueCallback
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityShowFileBinding
import com.obleren.contactspace.util.FileUtils
import com.obleren.contactspace.util.extensions.toast
import java.io.File
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity

class ShowFileActivity : BaseActivity<ActivityShowFileBinding>() {

    private var mFile: File? = null
    private var mTbsReaderView: TbsReaderView? = null

    /**
     * Reader events are ignored.
     */
    private val readerCallback = TbsReaderView.ReaderCallback { _, _, _ -> }

    companion object {
        @JvmStatic
        fun start(ctx: Context, path: String) {
            // The extra key must match the one init reads.
            ctx.startActivity<ShowFileActivity>("path" to path)
        }
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.title = "材料预览"
        val path = intent.getStringExtra("path")
        mFile = File(path)
        if (mFile!!.exists()) {
            AndPermission
                .with(this)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted {
                    addTbsReaderView()
                }.onDenied {
                    toast("请打开权限后使用")
                }.start()

        } else
            toast("文件不存在!!")

        // Set whether or not the file exists or permission is granted.
        mBinding.btnOpenOther.setOnClickListener {
            openFileOther()
        }
    }

    private fun addTbsReaderView() {
        // Created only after permission is granted, so mTbsReaderView stays null otherwise and
        // onDestroy's safe call does nothing.
        mTbsReaderView = TbsReaderView(this, readerCallback)
        mBinding.webView.addView(
            mTbsReaderView, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        // isForceDarkAllowed exists from API 29; it keeps system dark mode from recolouring the
        // rendered document.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            mTbsReaderView?.isForceDarkAllowed = false
        }
        // The result is matched against the same seven extensions FileBrowserActivity accepts.
        val fileType = FileUtils.getFileType(mFile!!.path)!!
        when (fileType) {
            "pdf", "ppt", "pptx", "doc", "docx", "xls", "xlsx" -> {
                val bundle = Bundle()
                bundle.putString("filePath", mFile?.path)
                bundle.putString("tempPath", FileUtils.createCachePath(this))
                val result = mTbsReaderView?.preOpen(fileType, false)
                // If preOpen does not return true, openFile is skipped and the container stays
                // blank without a message.
                if (result == true) {
                    mTbsReaderView?.openFile(bundle)
                }
            }
            else -> {
                mBinding.noSupportLayout.visibility = View.VISIBLE
                mBinding.tvFileName.text = mFile!!.name
            }
        }
    }

    private fun openFileOther() {
        // The result of the external open is ignored.
        val value = ValueCallback<String> {

        }
        QbSdk.openFileReader(this, mFile!!.path, null, value)
    }

    override fun onDestroy() {
        super.onDestroy()
        mTbsReaderView?.onStop()
    }
}
