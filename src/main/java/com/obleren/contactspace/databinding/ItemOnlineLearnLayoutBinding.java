/*
 * Wraps the item_online_learn_layout row, a LinearLayout root with two ImageViews and two
 * TextViews. Each inflate path hands the inflated row to bind. bind looks the four views up in
 * order and returns a binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Instances come only from bind; the fields are final references to views owned by the inflated
 * row.
 */
public final class ItemOnlineLearnLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemOnlineLearnFree;

    @NonNull
    public final ImageView itemOnlineLearnImg;

    @NonNull
    public final TextView itemOnlineLearnNumber;

    @NonNull
    public final TextView itemOnlineLearnTitle;

    private ItemOnlineLearnLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemOnlineLearnFree, @NonNull ImageView itemOnlineLearnImg,
            @NonNull TextView itemOnlineLearnNumber, @NonNull TextView itemOnlineLearnTitle) {
        this.rootView = rootView;
        this.itemOnlineLearnFree = itemOnlineLearnFree;
        this.itemOnlineLearnImg = itemOnlineLearnImg;
        this.itemOnlineLearnNumber = itemOnlineLearnNumber;
        this.itemOnlineLearnTitle = itemOnlineLearnTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineLearnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from its XML until a container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnlineLearnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row here; parent only shapes the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.item_online_learn_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnlineLearnLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Checks run in this order; for example, with both the img and title views absent, the
            // error names item_online_learn_img.
            id = R.id.item_online_learn_free;
            ImageView itemOnlineLearnFree = rootView.findViewById(id);
            if (itemOnlineLearnFree == null) {
                break missingId;
            }

            id = R.id.item_online_learn_img;
            ImageView itemOnlineLearnImg = rootView.findViewById(id);
            if (itemOnlineLearnImg == null) {
                break missingId;
            }

            id = R.id.item_online_learn_number;
            TextView itemOnlineLearnNumber = rootView.findViewById(id);
            if (itemOnlineLearnNumber == null) {
                break missingId;
            }

            id = R.id.item_online_learn_title;
            TextView itemOnlineLearnTitle = rootView.findViewById(id);
            if (itemOnlineLearnTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all four
            // lookups have passed.
            return new ItemOnlineLearnLayoutBinding((LinearLayout) rootView, itemOnlineLearnFree,
                    itemOnlineLearnImg, itemOnlineLearnNumber, itemOnlineLearnTitle);
        }
        // id holds the first id whose lookup returned null; getResourceName turns it into a
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
