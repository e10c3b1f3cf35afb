/*
 * Exposes the views of the activity_topic_search layout, a title input, a list, a
 * SwipeRefreshLayout, an empty-state container and a toolbar under a LinearLayout root, as typed
 * fields. Creation always runs through bind, whether a caller inflates with an inflate overload or
 * supplies an inflated tree, and bind returns an object only after all five lookups succeed.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityTopicSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final MyToolBar toolbar;

    /**
     * Only bind calls this, so the five child arguments are known non-null.
     */
    private ActivityTopicSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
            @NonNull EditText etTitle, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MyToolBar toolbar) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.etTitle = etTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller is then responsible for
        // adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; attachToParent true requires a
        // non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_topic_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run empty_layout, etTitle, recyclerView, refreshLayout, toolbar and stop at the
        // first null with that id kept in id; missing recyclerView and refreshLayout yields a
        // message naming recyclerView only.
        missingId: {
            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // findViewById's generic result is cast to SwipeRefreshLayout on assignment, so a view
            // of another type under this id throws ClassCastException instead of the missing-view
            // exception.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast last, after every child is found.
            return new ActivityTopicSearchBinding((LinearLayout) rootView, emptyLayout, etTitle, recyclerView,
                    refreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
