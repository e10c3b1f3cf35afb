/*
 * Shows a web page in a WebView, taking the toolbar title and url from the launching intent, and
 * exchanges data with the page through a JavaScript bridge named android. When a page finishes
 * loading, the loading indicator is hidden and the stored monitor scheme, if not empty, is pushed
 * into the page through its setTestItemList function. The page can call sendDetectionData, which
 * returns a scheme to the caller as an activity result and closes the screen. Any download the
 * page starts is saved under Constant.localPath while a horizontal progress dialog tracks it, and
 * the saved file then opens in PdfFileActivity. init runs initWebView before loadUrl, so the
 * client and bridge are in place for the first page.
 */
package com.obleren.contactspace.ui.web

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.RxLife
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityWebViewBinding
import com.obleren.contactspace.ui.mine.PdfFileActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * toString on a missing extra yields the text "null" instead of throwing, so neither pageTitle
     * nor url is ever null.
     */
    val pageTitle: String by lazy {
        intent.getStringExtra("title").toString()
    }

    val url: String by lazy {
        intent.getStringExtra("url").toString()
    }

    private fun initWebView() {
        showLoading()
        val mWebSettings: WebSettings = mBinding.webView.settings
        mWebSettings.javaScriptEnabled = true//允许使用js
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true;
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.useWideViewPort = true //将图片调整到适合view的大小
        //编码
        mWebSettings.defaultTextEncodingName = "utf-8"
        mWebSettings.setAppCacheEnabled(true) // 支持缓存
        mWebSettings.pluginState = WebSettings.PluginState.ON
        mWebSettings.setGeolocationEnabled(true) // 支持JS获取地理位置
        mWebSettings.domStorageEnabled = true // 支持本地存储
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, s: String?) {
                super.onPageFinished(view, s)
                hideLoading()
                postWebData()
            }
        }
        // Exposes this activity to page scripts as window.android; only methods annotated
        // @JavascriptInterface, here sendDetectionData, can be called from the page.
        mBinding.webView.addJavascriptInterface(this, "android")
    }


    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        ImmersionBar.with(this).keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init()
        initWebView()
        mBinding.toolbar.setTitle(pageTitle)
        mBinding.webView.loadUrl(url)
        // Only the download url is used; the user agent, content disposition, mime type and length
        // arguments are ignored.
        mBinding.webView.setDownloadListener { url, _, _, _, _ -> downApkFile(url) }
    }

    /**
     * showProgressDialog creates a new dialog on each download, so it must run before anything
     * touches this field.
     */
    private lateinit var progressDialog: ProgressDialog
    private fun downApkFile(url: String) {
        // The file name is the text after the last slash, so a url ending in /docs/report.pdf
        // saves as report.pdf.
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        showProgressDialog()
        progressDialog.setMessage("正在下载文件，请稍后")
        val localFile = Constant.localPath + "/" + fileName
        RxHttp.get(url)
            .asDownload(localFile, { progress: Progress ->
                //下载进度回调
                progressDialog.progress = progress.progress
            }, AndroidSchedulers.mainThread()) //指定回调线程(主线程)
            .`as`(RxLife.`as`(this))
            .subscribe({ s: String ->
                progressDialog.dismiss()
                // s is the local path emitted by the finished download, and it is passed on as
                // filePath.
                startActivity<PdfFileActivity>("filePath" to s)
            }) { Err: Throwable ->
                progressDialog.dismiss()
                toast("下载失败")
            }
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("请稍后")
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.isIndeterminate = false
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
    }


    @JavascriptInterface
    fun sendDetectionData(scheme: String) {

        Log.i("web-->", "method1:${scheme}")
        // The launching intent is reused as the result data, so the caller gets the original title
        // and url extras back along with scheme.
        intent.putExtra("scheme",scheme)
        setResult(Activity.RESULT_OK,intent)
        finish()

    }

    private fun postWebData() {
        val scheme = SPUtil.getMonitorScheme()
        // The !! throws if SPUtil returns null; an empty scheme skips the push entirely.
        if (scheme!!.isNotEmpty()) {
            mBinding.webView.post {
                // The scheme is read again and wrapped in single quotes to form the argument of
                // the page's setTestItemList function.
                val method = "javascript:setTestItemList('${SPUtil.getMonitorScheme()}')"
                Log.i("web-->", "method2:${method}")
                mBinding.webView.loadUrl(method)
            }
        }

    }

    companion object {
        /**
         * Supplies the title and url extras under the two keys that pageTitle and url read.
         */
        fun start(context: Context, title: String, url: String) {
            context.startActivity<WebViewActivity>("title" to title, "url" to url)
        }
    }
}
