// Stand-in for Tencent TBS's com.tencent.smtt.sdk.QbSdk: there is no X5 core, so pages go to android.webkit.WebView and files to the system's viewer.
package com.tencent.smtt.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    private static Map<String, Object> settings;
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5: whether the X5 core is in use; false here, android.webkit.WebView is used. */
        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings = map;
    }

    public static void setDownloadWithoutWifi(boolean value) {
        downloadWithoutWifi = value;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** Opens the file in the system's viewer for its type; returns 0 when one was started, -1 otherwise. */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> extraParams,
                                     ValueCallback<String> callback) {
        File file = new File(filePath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            if (callback != null) callback.onReceiveValue("openFileReader failed: " + e.getMessage());
            return -1;
        }
        if (callback != null) callback.onReceiveValue("openFileReader opened");
        return 0;
    }
}
