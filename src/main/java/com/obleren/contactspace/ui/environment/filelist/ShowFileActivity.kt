/*
 * Shows a document file inside the screen with an embedded TbsReaderView, using a file path passed
 * in the launching intent. init builds the reader view, sets the toolbar title and checks the
 * path, then hands it to displayOfficeFile. displayOfficeFile makes sure a temp directory exists
 * on external storage, then asks the reader whether it can open the file type before opening it.
 * The reader view is shared state, so init must run before both the open and onDestroy.
 */
package com.obleren.contactspace.ui.environment.filelist

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.tencent.smtt.sdk.TbsReaderView
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityShowFileBinding
import com.obleren.contactspace.util.extensions.toast

import java.io.File

import org.jetbrains.anko.startActivity

/**
 *  description :加载TbsReaderView  显示不同类型文件
 */
class ShowFileActivity(private val layout: Int = R.layout.activity_show_file) : BaseActivity<ActivityShowFileBinding>() {
    override fun getLayout(): Int {
        return layout
    }

    /**
     * Created in init and used by displayOfficeFile and onDestroy; being lateinit, reading it
     * before init throws.
     */
    private lateinit var mtbsReaderView: TbsReaderView

    override fun init() {
        mtbsReaderView = TbsReaderView(this, TbsReaderView.ReaderCallback { integer, o, o1 ->

        })
        //findViewById
        findViewById<FrameLayout>(R.id.webView).addView(mtbsReaderView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

        // A null or blank path only shows a toast and leaves the reader empty.
        val path = intent.getStringExtra("path")
        isInstructions = intent.getBooleanExtra("isInstructions", false)
        if (isInstructions) {
            mBinding.toolbar.title = "环e评使用说明"
        } else {
            mBinding.toolbar.title = "材料预览"
        }

        if (path.isNullOrBlank()) toast("文件路径错误")
        else {
            displayOfficeFile(path)
        }
    }

        /**
         * Read from the intent in init and defaults to false; start puts only "path", so screens
         * it launches get the preview title.
         */
        private var isInstructions = false
    private fun displayOfficeFile(filePath: String) {
        // The reader is given this directory as its temp path, so it is created before openFile
        // runs; mkdir makes only the last level.
        val mFileTempPath = Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp"
        val mFileTempDirectory: File
        mFileTempDirectory = File(mFileTempPath)
        if (!mFileTempDirectory.exists()) {
            Log.d("TAG", "准备创建/storage/emulated/0/TbsReaderTemp！！")
            if (!mFileTempDirectory.mkdir()) {
                Log.e("TAG", "创建/storage/emulated/0/TbsReaderTemp失败！！！！！")
            }
        }
        val bundle = Bundle()
        bundle.putString("filePath", File(filePath).toString())
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().toString() + "/TbsReaderTemp")
        val file = File(filePath).toString()
        // Only when preOpen accepts the extension is the file opened; otherwise nothing is shown
        // and no message appears.
        val bool = mtbsReaderView.preOpen(getFileType(file), false)
        if (bool) {
            mtbsReaderView.openFile(bundle)
        }
    }
        //获取文件扩展名（最后一个点之后的部分）
    private fun getFileType(paramString: String): String {
       // Takes the text after the last dot: "report.docx" gives "docx", and "notes" gives ""
       // because lastIndexOf returns -1.
       return if (TextUtils.isEmpty(paramString)) {
            ""
        } else {
            val i = paramString.lastIndexOf('.')
            if (i <= -1) {
                ""
            } else {
                paramString.substring(i + 1)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(ctx: Context, path: String) {
            ctx.startActivity<ShowFileActivity>("path" to path)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reader so it releases the opened file when the screen goes away.
        mtbsReaderView.onStop()
    }
}
