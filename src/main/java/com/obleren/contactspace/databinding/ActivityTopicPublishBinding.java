/*
 * Binds the activity_topic_publish layout, a RelativeLayout root with a header, an emoji-capable
 * text field, a list, a video area with its player and delete icon, and a bottom menu of
 * LinearLayout buttons. bind is the only way to build it: the inflate overloads inflate the layout
 * and pass the root to bind, which looks up fourteen children and treats the root itself as
 * rootLayout. If any lookup fails no instance is produced and a NullPointerException names the
 * view.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.vanniktech.emoji.EmojiEditText;
import com.obleren.contactspace.R;

public final class ActivityTopicPublishBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout bottomMenu;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnDelVideo;
    @NonNull
    public final LinearLayout btnEmoji;
    @NonNull
    public final LinearLayout btnImage;
    @NonNull
    public final TextView btnPublish;
    @NonNull
    public final LinearLayout btnTopic;
    @NonNull
    public final LinearLayout btnVideo;
    /**
     * Typed as the library's EmojiEditText, so callers reach its own methods without a cast.
     */
    @NonNull
    public final EmojiEditText etContent;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Typed as a plain RelativeLayout, not MyToolBar, so only RelativeLayout methods are available
     * on it.
     */
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final JzvdStd videoPlayer;

    /**
     * Sixteen arguments, with rootView and rootLayout being the same instance as passed by bind.
     */
    private ActivityTopicPublishBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomMenu,
            @NonNull ImageView btnBack, @NonNull ImageView btnDelVideo, @NonNull LinearLayout btnEmoji,
            @NonNull LinearLayout btnImage, @NonNull TextView btnPublish, @NonNull LinearLayout btnTopic,
            @NonNull LinearLayout btnVideo, @NonNull EmojiEditText etContent, @NonNull ImageView ivEmoji,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout toolbar, @NonNull FrameLayout videoLayout,
            @NonNull JzvdStd videoPlayer) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.btnBack = btnBack;
        this.btnDelVideo = btnDelVideo;
        this.btnEmoji = btnEmoji;
        this.btnImage = btnImage;
        this.btnPublish = btnPublish;
        this.btnTopic = btnTopic;
        this.btnVideo = btnVideo;
        this.etContent = etContent;
        this.ivEmoji = ivEmoji;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.videoLayout = videoLayout;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, so the root's layout_ attributes produce
        // no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root; with true LayoutInflater would
        // return the parent instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_topic_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicPublishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before the lookup and breaks on null, so the first absent view
        // in field order is reported: if btnPublish and videoPlayer were both missing, only
        // btnPublish would appear in the message.
        missingId: {
            id = R.id.bottomMenu;
            LinearLayout bottomMenu = rootView.findViewById(id);
            if (bottomMenu == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelVideo;
            ImageView btnDelVideo = rootView.findViewById(id);
            if (btnDelVideo == null) {
                break missingId;
            }

            id = R.id.btnEmoji;
            LinearLayout btnEmoji = rootView.findViewById(id);
            if (btnEmoji == null) {
                break missingId;
            }

            id = R.id.btnImage;
            LinearLayout btnImage = rootView.findViewById(id);
            if (btnImage == null) {
                break missingId;
            }

            id = R.id.btnPublish;
            TextView btnPublish = rootView.findViewById(id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.btnTopic;
            LinearLayout btnTopic = rootView.findViewById(id);
            if (btnTopic == null) {
                break missingId;
            }

            id = R.id.btnVideo;
            LinearLayout btnVideo = rootView.findViewById(id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.etContent;
            EmojiEditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.ivEmoji;
            ImageView ivEmoji = rootView.findViewById(id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootLayout needs no lookup, being the root itself; the cast here happens
            // mid-sequence, so a root that is not a RelativeLayout throws ClassCastException
            // before toolbar, videoLayout and videoPlayer are searched.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // findViewById's generic result is cast to RelativeLayout on assignment, so a view of
            // an incompatible type under this id throws ClassCastException rather than breaking
            // out.
            id = R.id.toolbar;
            RelativeLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            FrameLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            // The player lookup is last in field order, so a layout missing only the player still
            // passes every other check first.
            id = R.id.videoPlayer;
            JzvdStd videoPlayer = rootView.findViewById(id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Reaching this return means all fourteen lookups succeeded, so every @NonNull field
            // is satisfied.
            return new ActivityTopicPublishBinding((RelativeLayout) rootView, bottomMenu, btnBack, btnDelVideo,
                    btnEmoji, btnImage, btnPublish, btnTopic, btnVideo, etContent, ivEmoji, recyclerView,
                    rootLayout, toolbar, videoLayout, videoPlayer);
        }
        // The message carries the full resource name. For example, if videoLayout were absent it
        // ends with "com.obleren.contactspace:id/videoLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
