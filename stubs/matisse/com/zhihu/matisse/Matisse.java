// Stand-in for Matisse's com.zhihu.matisse.Matisse: entry point, and reading the picked items out of the result Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    private static Context appContext;
    private static int maxSelectable = 1;
    private static File captureFile;

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity);
    }

    static void start(Activity activity, int max, File capture) {
        appContext = activity.getApplicationContext();
        maxSelectable = max;
        captureFile = capture;
    }

    /** The content Uris picked, or the camera photo when the camera was used. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Reads the system picker's result: ClipData items up to maxSelectable, else the data Uri,
        // else a non-empty camera file; Matisse itself reads the selection from extras its own
        // picker puts in the result Intent.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < maxSelectable; i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (captureFile != null && captureFile.length() > 0) {
            uris.add(Uri.fromFile(captureFile));
        }
        return uris;
    }

    /** The picked items as file paths; content that has no file is copied into the cache first. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null) paths.add(path);
        }
        return paths;
    }

    /**
     * Content without a readable _data file is copied into the app cache here; Matisse returns the
     * paths its own picker stored.
     */
    private static String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        if (appContext == null) return null;
        ContentResolver resolver = appContext.getContentResolver();
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) name = cursor.getString(display);
            }
        } catch (RuntimeException ignored) {
            // no columns to read: copy the stream below
        }
        File out = new File(appContext.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
