package com.obleren.contactspace.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * 富文本容器: holds a WebView for the rich text and passes the host's lifecycle on to it. The
 * completed listener is called each time a page has finished loading.
 */
class RichTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onCompletedListener: OnCompletedListener? = null
    private val webView = WebView(context)

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onCompletedListener?.onCompleted()
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnCompletedListener(listener: OnCompletedListener) {
        onCompletedListener = listener
    }

    fun pause() {
        webView.onPause()
    }

    fun onResume() {
        webView.onResume()
    }

    /**
     * Detaches and destroys the WebView; the container is not usable afterwards.
     */
    fun destroy() {
        removeView(webView)
        webView.destroy()
    }

    interface OnCompletedListener {
        fun onCompleted()
    }
}
