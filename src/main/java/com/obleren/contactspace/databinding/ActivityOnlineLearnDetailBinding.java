/*
 * Binds the activity_online_learn_detail layout to typed fields: ten required views, among them a
 * RecyclerView, three TextViews and a SampleCoverVideo, held under a RelativeLayout root. inflate
 * turns the layout into a view tree and hands its root to bind. bind finds each view by id and
 * passes them all to the private constructor only when none is missing. A missing id makes bind
 * throw, so an existing binding never has a null field, and getRoot returns the root all lookups
 * started from.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.SampleCoverVideo;

public final class ActivityOnlineLearnDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnBack;

    /**
     * Bound from the id empty_layout, not emptyLayout.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView ivFree;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvLearnNumber;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final LinearLayout videoDetailLayout;

    /**
     * Typed as SampleCoverVideo, so the view under R.id.videoView must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final SampleCoverVideo videoView;

    /**
     * Only bind calls this, after all ten lookups succeed; the arguments are stored as given,
     * without checks.
     */
    private ActivityOnlineLearnDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnBack, @NonNull LinearLayout emptyLayout,
            @NonNull ImageView ivFree, @NonNull View line, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvLearnNumber, @NonNull TextView tvRecommend,
            @NonNull TextView tvVideoTitle, @NonNull LinearLayout videoDetailLayout,
            @NonNull SampleCoverVideo videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.emptyLayout = emptyLayout;
        this.ivFree = ivFree;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tvLearnNumber = tvLearnNumber;
        this.tvRecommend = tvRecommend;
        this.tvVideoTitle = tvVideoTitle;
        this.videoDetailLayout = videoDetailLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the caller must place getRoot() into a view tree.
     */
    @NonNull
    public static ActivityOnlineLearnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnlineLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root, which bind needs; with
        // attach true it would return parent instead. parent, if given, only supplies layout
        // params here.
        View root = inflater.inflate(R.layout.activity_online_learn_detail, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is in parent before bind runs, so it stays attached if bind throws.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout; the cast runs only after every lookup, so a wrong root
     * type with all ids present ends in ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static ActivityOnlineLearnDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Lookups run in field order, so with btnBack and videoView both absent the message
            // names btnBack.
            id = R.id.btnBack;
            RelativeLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ivFree;
            ImageView ivFree = rootView.findViewById(id);
            if (ivFree == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvLearnNumber;
            TextView tvLearnNumber = rootView.findViewById(id);
            if (tvLearnNumber == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextView tvRecommend = rootView.findViewById(id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.videoDetailLayout;
            LinearLayout videoDetailLayout = rootView.findViewById(id);
            if (videoDetailLayout == null) {
                break missingId;
            }

            id = R.id.videoView;
            SampleCoverVideo videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null.
            return new ActivityOnlineLearnDetailBinding((RelativeLayout) rootView, btnBack, emptyLayout,
                    ivFree, line, recyclerView, tvLearnNumber, tvRecommend, tvVideoTitle,
                    videoDetailLayout, videoView);
        }
        // This is only reached through a break. The message reads e.g. "Missing required view with
        // ID: com.obleren.contactspace:id/videoView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
