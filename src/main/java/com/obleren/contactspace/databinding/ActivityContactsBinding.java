/*
 * Holds typed references to the activity_contacts layout's add button, search entry and toolbar.
 * inflate creates the tree and calls bind, which checks three ids in order and builds the binding
 * through the private constructor only if all three are present.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Immutable: the three view fields and the root are fixed when bind builds the instance.
 */
public final class ActivityContactsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnAdd;

    @NonNull
    public final LinearLayout btnToSearch;

    @NonNull
    public final MyToolBar toolbar;

    private ActivityContactsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
            @NonNull LinearLayout btnToSearch, @NonNull MyToolBar toolbar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnToSearch = btnToSearch;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is called on it after
     * inflation.
     */
    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The checks run in the order btnAdd, btnToSearch, toolbar. If btnAdd and toolbar are both
        // absent, only btnAdd is named.
        missingId: {
            id = R.id.btnAdd;
            ImageView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnToSearch;
            LinearLayout btnToSearch = rootView.findViewById(id);
            if (btnToSearch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, and the cast runs only after all three lookups
            // succeed.
            return new ActivityContactsBinding((RelativeLayout) rootView, btnAdd, btnToSearch, toolbar);
        }
        // For example "com.obleren.contactspace:id/btnToSearch" when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
