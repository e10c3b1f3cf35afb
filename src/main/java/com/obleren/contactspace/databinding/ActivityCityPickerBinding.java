/*
 * Builds a typed holder for the activity_city_picker layout's search box, city list, empty-result
 * views, overlay text, side index bar and toolbar. The two inflate overloads create the view tree
 * and pass it to bind. bind checks all ten ids in order, then either builds the binding through
 * the private constructor or throws for the first id it cannot find. getRoot returns the
 * LinearLayout that bind received.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.SideIndexBar;

/**
 * All fields are final, so a binding stays tied to the tree it was built from. It has no state of
 * its own beyond these view references.
 */
public final class ActivityCityPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cpCancel;

    @NonNull
    public final RecyclerView cpCityRecyclerview;

    @NonNull
    public final ImageView cpClearAll;

    @NonNull
    public final LinearLayout cpEmptyView;

    @NonNull
    public final ImageView cpNoResultIcon;

    @NonNull
    public final TextView cpNoResultText;

    @NonNull
    public final TextView cpOverlay;

    @NonNull
    public final EditText cpSearchBox;

    /**
     * SideIndexBar is a view class from this app's view package. The layout must use that class at
     * cp_side_index_bar, or the typed lookup in bind throws a ClassCastException.
     */
    @NonNull
    public final SideIndexBar cpSideIndexBar;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Only bind calls this, after confirming that all ten views are non-null.
     */
    private ActivityCityPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView cpCancel,
            @NonNull RecyclerView cpCityRecyclerview, @NonNull ImageView cpClearAll,
            @NonNull LinearLayout cpEmptyView, @NonNull ImageView cpNoResultIcon,
            @NonNull TextView cpNoResultText, @NonNull TextView cpOverlay,
            @NonNull EditText cpSearchBox, @NonNull SideIndexBar cpSideIndexBar,
            @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.cpCancel = cpCancel;
        this.cpCityRecyclerview = cpCityRecyclerview;
        this.cpClearAll = cpClearAll;
        this.cpEmptyView = cpEmptyView;
        this.cpNoResultIcon = cpNoResultIcon;
        this.cpNoResultText = cpNoResultText;
        this.cpOverlay = cpOverlay;
        this.cpSearchBox = cpSearchBox;
        this.cpSideIndexBar = cpSideIndexBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout, not just View, so callers need no cast to use it as that type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes parent.addView throw a
     * NullPointerException. The root is added only after inflation, and bind then searches only
     * the inflated tree.
     */
    @NonNull
    public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_city_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout holding every id below with a matching class, or bind throws
     * a NullPointerException for a missing id or a ClassCastException for a wrong type.
     */
    @NonNull
    public static ActivityCityPickerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The snake_case ids map to camelCase fields, for example cp_city_recyclerview to
            // cpCityRecyclerview and cp_no_result_icon to cpNoResultIcon.
            id = R.id.cp_cancel;
            TextView cpCancel = rootView.findViewById(id);
            if (cpCancel == null) {
                break missingId;
            }

            id = R.id.cp_city_recyclerview;
            RecyclerView cpCityRecyclerview = rootView.findViewById(id);
            if (cpCityRecyclerview == null) {
                break missingId;
            }

            id = R.id.cp_clear_all;
            ImageView cpClearAll = rootView.findViewById(id);
            if (cpClearAll == null) {
                break missingId;
            }

            id = R.id.cp_empty_view;
            LinearLayout cpEmptyView = rootView.findViewById(id);
            if (cpEmptyView == null) {
                break missingId;
            }

            id = R.id.cp_no_result_icon;
            ImageView cpNoResultIcon = rootView.findViewById(id);
            if (cpNoResultIcon == null) {
                break missingId;
            }

            id = R.id.cp_no_result_text;
            TextView cpNoResultText = rootView.findViewById(id);
            if (cpNoResultText == null) {
                break missingId;
            }

            id = R.id.cp_overlay;
            TextView cpOverlay = rootView.findViewById(id);
            if (cpOverlay == null) {
                break missingId;
            }

            id = R.id.cp_search_box;
            EditText cpSearchBox = rootView.findViewById(id);
            if (cpSearchBox == null) {
                break missingId;
            }

            id = R.id.cp_side_index_bar;
            SideIndexBar cpSideIndexBar = rootView.findViewById(id);
            if (cpSideIndexBar == null) {
                break missingId;
            }

            // Here toolbar is typed as a plain LinearLayout, while the other bindings in this
            // package type their toolbar as MyToolBar. Code that uses this field sees only
            // LinearLayout methods.
            id = R.id.toolbar;
            LinearLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // This cast runs only when all ten lookups have succeeded, so a root of another type
            // fails here rather than in the lookups.
            return new ActivityCityPickerBinding((LinearLayout) rootView, cpCancel, cpCityRecyclerview,
                    cpClearAll, cpEmptyView, cpNoResultIcon, cpNoResultText, cpOverlay, cpSearchBox,
                    cpSideIndexBar, toolbar);
        }
        // For example "com.obleren.contactspace:id/cp_search_box" when the search box is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
