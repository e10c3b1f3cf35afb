/*
 * Gives typed access to the eleven child views of the item_moment_list row, whose root must be a
 * LinearLayout. Both inflate methods end in bind, and bind can also take a row that is already
 * inflated. bind looks each view up by id in a fixed order and builds an instance only after every
 * lookup has succeeded, so each public field of a returned binding is non-null and fixed. A
 * missing view stops binding with a NullPointerException naming the first id not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;
import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind can create instances because the constructor is private; the binding keeps references
 * into the inflated tree, and that tree owns the views.
 */
public final class ItemMomentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGood;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final LinearLayout layoutGood;

    @NonNull
    public final RelativeLayout mediaLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final EmojiTextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvGood;

    @NonNull
    public final TextView tvName;

    /**
     * Called only from bind after all eleven lookups succeeded, so none of these arguments is
     * null.
     */
    private ItemMomentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
            @NonNull CircleImageView ivHead, @NonNull LinearLayout layoutComment,
            @NonNull LinearLayout layoutGood, @NonNull RelativeLayout mediaLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvComment,
            @NonNull EmojiTextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvGood,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivGood = ivGood;
        this.ivHead = ivHead;
        this.layoutComment = layoutComment;
        this.layoutGood = layoutGood;
        this.mediaLayout = mediaLayout;
        this.recyclerView = recyclerView;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvGood = tvGood;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout parameters for the root from its XML
        // layout attributes; the container the row is later added to supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to that container;
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.item_moment_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException before any view is bound.
            parent.addView(root);
        }
        // Binding runs after the attach, so a layout with a missing view is already inside parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static ItemMomentListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups follow this fixed order, so if both ivHead and tvName are absent, id still
            // holds R.id.ivHead at the break and the error names ivHead.
            id = R.id.ivGood;
            ImageView ivGood = rootView.findViewById(id);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.layoutComment;
            LinearLayout layoutComment = rootView.findViewById(id);
            if (layoutComment == null) {
                break missingId;
            }

            id = R.id.layoutGood;
            LinearLayout layoutGood = rootView.findViewById(id);
            if (layoutGood == null) {
                break missingId;
            }

            id = R.id.media_layout;
            RelativeLayout mediaLayout = rootView.findViewById(id);
            if (mediaLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvContent;
            // The declared type fixes the cast of the findViewById result, so a view with this id
            // that is not an EmojiTextView throws ClassCastException instead of the missing-view
            // error.
            EmojiTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvGood;
            TextView tvGood = rootView.findViewById(id);
            if (tvGood == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout; any other root throws
            // ClassCastException even when every child was found.
            return new ItemMomentListBinding((LinearLayout) rootView, ivGood, ivHead, layoutComment,
                    layoutGood, mediaLayout, recyclerView, tvComment, tvContent, tvDate, tvGood,
                    tvName);
        }
        // This is reached only through a break, so id holds the first missing view;
        // getResourceName turns it into a package:type/entry name, such as one ending in
        // id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
