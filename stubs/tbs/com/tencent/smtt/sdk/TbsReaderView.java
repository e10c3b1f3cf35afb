// Stand-in for Tencent TBS's com.tencent.smtt.sdk.TbsReaderView: shows the file in an android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;

public class TbsReaderView extends FrameLayout {
    private final ReaderCallback callback;
    private final WebView webView;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        webView = new WebView(context);
        webView.getSettings().setAllowFileAccess(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a file of this type (its extension) can be opened. */
    public boolean preOpen(String fileType, boolean isSupportCheck) {
        return !TextUtils.isEmpty(fileType);
    }

    /** Opens the file named by the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        String filePath = bundle.getString("filePath");
        if (filePath == null) return;
        webView.loadUrl(Uri.fromFile(new File(filePath)).toString());
    }

    public void onStop() {
        webView.stopLoading();
        webView.destroy();
    }
}
