/*
 * Wraps the item_notification_list_layout row, a RelativeLayout root with five child views: three
 * TextViews and two ImageViews. The inflate methods create the row and pass it to bind, which can
 * also wrap a row inflated elsewhere. bind resolves every id in a fixed order and returns a
 * binding only when all five views exist; otherwise it throws a NullPointerException with the
 * first missing id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * The private constructor leaves bind as the only source of instances, and each field points into
 * the row's own view tree.
 */
public final class ItemNotificationListLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemNotificationContent;

    @NonNull
    public final TextView itemNotificationDate;

    @NonNull
    public final ImageView itemNotificationImg;

    @NonNull
    public final TextView itemNotificationTitle;

    /**
     * Declared as an ImageView, so bind's cast requires the view under item_notification_type to
     * be one.
     */
    @NonNull
    public final ImageView itemNotificationType;

    private ItemNotificationListLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemNotificationContent, @NonNull TextView itemNotificationDate,
            @NonNull ImageView itemNotificationImg, @NonNull TextView itemNotificationTitle,
            @NonNull ImageView itemNotificationType) {
        this.rootView = rootView;
        this.itemNotificationContent = itemNotificationContent;
        this.itemNotificationDate = itemNotificationDate;
        this.itemNotificationImg = itemNotificationImg;
        this.itemNotificationTitle = itemNotificationTitle;
        this.itemNotificationType = itemNotificationType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters from its XML until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only lets the inflater build layout parameters suited to it; attaching is
        // done separately.
        View root = inflater.inflate(R.layout.item_notification_list_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationListLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so if both the content and type views are missing, the
            // error names item_notification_content.
            id = R.id.item_notification_content;
            TextView itemNotificationContent = rootView.findViewById(id);
            if (itemNotificationContent == null) {
                break missingId;
            }

            id = R.id.item_notification_date;
            TextView itemNotificationDate = rootView.findViewById(id);
            if (itemNotificationDate == null) {
                break missingId;
            }

            id = R.id.item_notification_img;
            ImageView itemNotificationImg = rootView.findViewById(id);
            if (itemNotificationImg == null) {
                break missingId;
            }

            id = R.id.item_notification_title;
            TextView itemNotificationTitle = rootView.findViewById(id);
            if (itemNotificationTitle == null) {
                break missingId;
            }

            id = R.id.item_notification_type;
            ImageView itemNotificationType = rootView.findViewById(id);
            if (itemNotificationType == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // even with all five children present.
            return new ItemNotificationListLayoutBinding((RelativeLayout) rootView,
                    itemNotificationContent, itemNotificationDate, itemNotificationImg,
                    itemNotificationTitle, itemNotificationType);
        }
        // Only a break reaches here, so id is the first missing view, named in package:type/entry
        // form by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
