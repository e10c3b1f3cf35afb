/*
 * Gives typed access to the eleven child views of the item_my_publish_list row, whose root must be
 * a LinearLayout. The view names and types match those of the moment row binding, but this class
 * inflates its own layout resource. Both inflate methods finish in bind, which looks each view up
 * in a fixed order and builds a binding only after every lookup has succeeded. A missing view ends
 * binding with a NullPointerException that names the first absent id.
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
 * Only bind can construct an instance; the fields are final references to views held by the
 * inflated row.
 */
public final class ItemMyPublishListBinding implements ViewBinding {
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

    /**
     * This field is filled from the id media_layout, whose spelling differs from the field name.
     */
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
     * Reached only after bind found all eleven views, so every argument is non-null.
     */
    private ItemMyPublishListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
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
    public static ItemMyPublishListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout parameters for the root from its XML
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPublishListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the row; parent is passed only so the root's layout
        // parameters match that container.
        View root = inflater.inflate(R.layout.item_my_publish_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        // Binding happens after the attach, so a broken layout has already been added to parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static ItemMyPublishListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Lookups run in this order; for example, if layoutGood and tvDate are both missing,
            // the error names layoutGood.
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
            // A view under tvContent that is not an EmojiTextView throws ClassCastException here,
            // not the missing-view error.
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

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException after
            // all the children were found.
            return new ItemMyPublishListBinding((LinearLayout) rootView, ivGood, ivHead,
                    layoutComment, layoutGood, mediaLayout, recyclerView, tvComment, tvContent,
                    tvDate, tvGood, tvName);
        }
        // id still holds the id of the failed lookup; getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
