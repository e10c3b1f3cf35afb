/*
 * Binds the four views of the activity_notification_detail layout, three TextViews and a
 * MyToolBar, to final fields under a LinearLayout root. inflate builds the tree and gives its root
 * to bind, which looks up each id and calls the private constructor only once all four are found;
 * otherwise it throws, naming the first id not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityNotificationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notificationContent;

    @NonNull
    public final TextView notificationDate;

    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final MyToolBar toolbar;

    /**
     * Only bind calls this, after every lookup succeeded, so each field of an existing binding is
     * non-null.
     */
    private ActivityNotificationDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView notificationContent, @NonNull TextView notificationDate,
            @NonNull TextView notificationTitle, @NonNull MyToolBar toolbar) {
        this.rootView = rootView;
        this.notificationContent = notificationContent;
        this.notificationDate = notificationDate;
        this.notificationTitle = notificationTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root typed as LinearLayout, the class bind casts it to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the layout's own root for bind; parent only
        // supplies layout params, and attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root has already been added to parent when bind runs, so a missing view leaves it
        // attached.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout; a root of another class passes every lookup and then fails
     * the cast with ClassCastException.
     */
    @NonNull
    public static ActivityNotificationDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // With both notification_content and toolbar missing, the message names
            // notification_content, the first one checked.
            id = R.id.notification_content;
            TextView notificationContent = rootView.findViewById(id);
            if (notificationContent == null) {
                break missingId;
            }

            id = R.id.notification_date;
            TextView notificationDate = rootView.findViewById(id);
            if (notificationDate == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = rootView.findViewById(id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityNotificationDetailBinding((LinearLayout) rootView, notificationContent,
                    notificationDate, notificationTitle, toolbar);
        }
        // This is reached only by a break, with id holding the first view not found, e.g.
        // "com.obleren.contactspace:id/notification_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
