/*
 * Gives typed access to the seven child views of the item_my_project_list row, whose root must be
 * a RelativeLayout. The inflate methods inflate the row and hand it to bind, which can also wrap a
 * row inflated elsewhere. bind finds each view by id in a fixed order and creates a binding only
 * when all seven exist; otherwise it throws a NullPointerException naming the first id that is
 * missing.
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
 * The private constructor leaves bind as the only way to get an instance; every field refers to a
 * view inside the row's own tree.
 */
public final class ItemMyProjectListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnOperate;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvRegisterCode;

    /**
     * Declared as an ImageView, so bind's cast fails with ClassCastException if the view under
     * tvRegisterCodeImg is of another type.
     */
    @NonNull
    public final ImageView tvRegisterCodeImg;

    @NonNull
    public final TextView tvRegisterCodeTitle;

    @NonNull
    public final TextView tvState;

    private ItemMyProjectListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnOperate, @NonNull TextView tvDate, @NonNull TextView tvDetail,
            @NonNull TextView tvRegisterCode, @NonNull ImageView tvRegisterCodeImg,
            @NonNull TextView tvRegisterCodeTitle, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.btnOperate = btnOperate;
        this.tvDate = tvDate;
        this.tvDetail = tvDetail;
        this.tvRegisterCode = tvRegisterCode;
        this.tvRegisterCodeImg = tvRegisterCodeImg;
        this.tvRegisterCodeTitle = tvRegisterCodeTitle;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root without layout parameters from its XML until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyProjectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in this call; parent only lets the inflater build layout
        // parameters that suit it.
        View root = inflater.inflate(R.layout.item_my_project_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyProjectListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookups run in this order, so with tvDetail and tvState both missing, id still
            // equals R.id.tvDetail at the break.
            id = R.id.btnOperate;
            TextView btnOperate = rootView.findViewById(id);
            if (btnOperate == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvRegisterCode;
            TextView tvRegisterCode = rootView.findViewById(id);
            if (tvRegisterCode == null) {
                break missingId;
            }

            id = R.id.tvRegisterCodeImg;
            ImageView tvRegisterCodeImg = rootView.findViewById(id);
            if (tvRegisterCodeImg == null) {
                break missingId;
            }

            id = R.id.tvRegisterCodeTitle;
            TextView tvRegisterCodeTitle = rootView.findViewById(id);
            if (tvRegisterCodeTitle == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, even when all seven children were
            // found.
            return new ItemMyProjectListBinding((RelativeLayout) rootView, btnOperate, tvDate,
                    tvDetail, tvRegisterCode, tvRegisterCodeImg, tvRegisterCodeTitle, tvState);
        }
        // Only a break reaches this line, so id names the first absent view, turned by
        // getResourceName into a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
