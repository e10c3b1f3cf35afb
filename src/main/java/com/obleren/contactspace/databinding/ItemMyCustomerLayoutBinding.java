/*
 * Wraps the item_my_customer_layout row, a RelativeLayout root with an avatar and a user name
 * view. Both inflate paths end in bind, which returns a binding only when both views are found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyCustomerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final TextView tvUserName;

    private ItemMyCustomerLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView ivAvatar, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from its XML until some container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; adding the row to it happens
        // in the next step, and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_my_customer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCustomerLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // ivAvatar is checked before tvUserName, so if both are absent the error names
            // ivAvatar.
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Requires the root itself to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ItemMyCustomerLayoutBinding((RelativeLayout) rootView, ivAvatar, tvUserName);
        }
        // getResourceName turns the id of the first missing view into its package:type/entry name
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
