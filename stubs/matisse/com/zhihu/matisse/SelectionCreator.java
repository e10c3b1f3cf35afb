// Stand-in for Matisse's com.zhihu.matisse.SelectionCreator: starts the system picker (ACTION_GET_CONTENT), with the camera offered when capture is on.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    /**
     * mediaTypeExclusive is ignored here; in Matisse it keeps images and videos from being picked
     * together.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * This and the other styling setters below ignore their argument, unlike Matisse, where they
     * shape its own picker screen.
     */
    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    /**
     * Starts the system ACTION_GET_CONTENT picker, offering the camera as an extra choice, where
     * Matisse starts its own picker activity.
     */
    public void forResult(int requestCode) {
        boolean images = true;
        boolean videos = true;
        String[] types = new String[mimeTypes == null ? 0 : mimeTypes.size()];
        int i = 0;
        if (mimeTypes != null) {
            for (MimeType type : mimeTypes) {
                types[i++] = type.toString();
                images &= type.toString().startsWith("image/");
                videos &= type.toString().startsWith("video/");
            }
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(types.length > 0 && images ? "image/*" : types.length > 0 && videos ? "video/*" : "*/*");
        if (types.length > 0) pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.start(activity, maxSelectable, null);
        Intent intent = pick;
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : activity.getCacheDir();
            if (dir == null) dir = activity.getCacheDir();
            File photo = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(activity, captureStrategy.authority, photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
            Matisse.start(activity, maxSelectable, photo);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
