/*
 * Gives typed access to the views of the activity_system_notification_message layout, whose root
 * is a RelativeLayout. An instance is made only by bind, reached directly for an existing tree or
 * through either inflate overload, and every field it holds has been checked to be present.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivitySystemNotificationMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btnCleanAll;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RelativeLayout messageActivityLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyToolBar toolbar;

    /**
     * Private so that the non-null fields can only be filled by bind after its checks;
     * messageActivityLayout and rootView receive the same object.
     */
    private ActivitySystemNotificationMessageBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnCleanAll, @NonNull LinearLayout emptyLayout,
            @NonNull RelativeLayout messageActivityLayout, @NonNull RecyclerView recyclerView,
            @NonNull MyToolBar toolbar) {
        this.rootView = rootView;
        this.btnCleanAll = btnCleanAll;
        this.emptyLayout = emptyLayout;
        this.messageActivityLayout = messageActivityLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching even when attachToParent is true, so the parent only lends
        // its layout params; the addView below is the one place the root joins the parent.
        View root = inflater.inflate(R.layout.activity_system_notification_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemNotificationMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups run in field order and stop at the first one that returns null, leaving its
        // id in id; if both empty_layout and toolbar are absent, only empty_layout is reported.
        missingId: {
            id = R.id.btnCleanAll;
            TextView btnCleanAll = rootView.findViewById(id);
            if (btnCleanAll == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            // No lookup is made for this field because it is the root itself; if the root is not a
            // RelativeLayout this cast throws ClassCastException before recyclerView and toolbar
            // are searched.
            RelativeLayout messageActivityLayout = (RelativeLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySystemNotificationMessageBinding((RelativeLayout) rootView, btnCleanAll,
                    emptyLayout, messageActivityLayout, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
