/*
 * Holds the views of the activity_technique_select layout, a search row with clear and search
 * icons, a list, an empty-state container and a toolbar, under a LinearLayout root. Either inflate
 * overload or a direct call to bind produces it, and bind builds it only when every child is
 * found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityTechniqueSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnSearchClear;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView searchIv;
    @NonNull
    public final MyToolBar toolbar;

    private ActivityTechniqueSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearchClear,
            @NonNull LinearLayout emptyLayout, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
            @NonNull ImageView searchIv, @NonNull MyToolBar toolbar) {
        this.rootView = rootView;
        this.btnSearchClear = btnSearchClear;
        this.emptyLayout = emptyLayout;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.searchIv = searchIv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTechniqueSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent-derived layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTechniqueSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed to LayoutInflater, so the
        // view handed to bind is the inflated layout itself, never the parent.
        View root = inflater.inflate(R.layout.activity_technique_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTechniqueSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Ids are searched in the order btn_search_clear, empty_layout, etSearch, recyclerView,
        // search_iv, toolbar, and id is overwritten before each lookup; a tree lacking etSearch
        // and toolbar is therefore reported as missing etSearch.
        missingId: {
            id = R.id.btn_search_clear;
            ImageView btnSearchClear = rootView.findViewById(id);
            if (btnSearchClear == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = rootView.findViewById(id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast only here, so it must be a LinearLayout, otherwise
            // ClassCastException is thrown after the lookups succeed.
            return new ActivityTechniqueSelectBinding((LinearLayout) rootView, btnSearchClear, emptyLayout,
                    etSearch, recyclerView, searchIv, toolbar);
        }
        // Reached only via break; the resource name lets the message identify the missing view by
        // name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
