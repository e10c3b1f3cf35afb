/*
 * Wraps the activity_show_video layout so callers get its download icon, toolbar and video player
 * as typed fields instead of repeated lookups. Both inflate overloads end in bind, which is also
 * the entry point for a view tree inflated elsewhere.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityShowVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imageDownload;
    @NonNull
    public final MyToolBar toolbar;
    @NonNull
    public final JzvdStd videoPlayer;

    private ActivityShowVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDownload,
            @NonNull MyToolBar toolbar, @NonNull JzvdStd videoPlayer) {
        this.rootView = rootView;
        this.imageDownload = imageDownload;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no layout params for the root, so layout_
        // attributes on it are ignored until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to supply layout params; attaching is done by addView below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_show_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowVideoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id, so leaving the block early keeps the id of the first
        // view not found; with no toolbar, for example, the message names toolbar and videoPlayer
        // is never searched.
        missingId: {
            id = R.id.imageDownload;
            ImageView imageDownload = rootView.findViewById(id);
            if (imageDownload == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            JzvdStd videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            return new ActivityShowVideoBinding((RelativeLayout) rootView, imageDownload, toolbar, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
