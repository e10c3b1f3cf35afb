/*
 * Web view client for the article page. It hides the activity's loading indicator whenever a page
 * finishes, and it keeps link navigation inside the same web view.
 */
package com.obleren.contactspace.ui.news

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NewsWebViewClient(private val activity: NewsDetailActivity): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.hideLoading()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Returning true stops the web view from navigating on its own, so an http or https link
        // is reloaded through loadUrl while, for example, a tel: link does nothing. A request
        // without a URL falls back to the default behaviour.
        return if (request.url != null) {
            // only http(s) links are loaded in place; other schemes are swallowed
            if (request.url.toString().startsWith("http:")
                || request.url.toString().startsWith("https:")
            ) {
                view.loadUrl(request.url.toString())
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
