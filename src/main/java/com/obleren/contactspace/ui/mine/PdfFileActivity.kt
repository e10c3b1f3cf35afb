package com.obleren.contactspace.ui.mine

import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityPdfFileBinding
import java.io.File

class PdfFileActivity : BaseActivity<ActivityPdfFileBinding>() {

    private val filePath: String? by lazy {
        // The path is read from the "filePath" extra once, on first access.
        intent.getStringExtra("filePath")
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        // The loading indicator stays until the PDF's onLoad or onError callback hides it.
        showLoading()
        mBinding.pdfView.fromFile(File(filePath))
            .enableSwipe(true) // allows to block changing pages using swipe
            .enableDoubletap(true)
            .defaultPage(0)
            .onLoad {
                hideLoading()
            }
            .onError {
                hideLoading()
            }
            .load()

    }
}
