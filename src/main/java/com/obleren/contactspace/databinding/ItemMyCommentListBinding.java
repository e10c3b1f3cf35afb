/*
 * Gives typed access to the eight child views of the item_my_comment_list row, whose root is a
 * LinearLayout. The inflate methods create the row and pass it to bind, which can also wrap an
 * existing row. bind resolves each id in turn and returns a binding only when all eight views
 * exist; otherwise it throws a NullPointerException naming the first id it could not find.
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

import com.vanniktech.emoji.EmojiTextView;
import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field refers to a view owned by the inflated row; the private constructor leaves bind as
 * the only way to obtain an instance.
 */
public final class ItemMyCommentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound with the TextView type, so any view under btnReply that extends TextView passes the
     * cast in bind.
     */
    @NonNull
    public final TextView btnReply;

    @NonNull
    public final ImageView ivArticle;

    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final TextView tvArticle;

    @NonNull
    public final EmojiTextView tvCommentContent;

    @NonNull
    public final TextView tvCommentUserName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvType;

    private ItemMyCommentListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReply,
            @NonNull ImageView ivArticle, @NonNull CircleImageView ivHead,
            @NonNull TextView tvArticle, @NonNull EmojiTextView tvCommentContent,
            @NonNull TextView tvCommentUserName, @NonNull TextView tvDate, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnReply = btnReply;
        this.ivArticle = ivArticle;
        this.ivHead = ivHead;
        this.tvArticle = tvArticle;
        this.tvCommentContent = tvCommentContent;
        this.tvCommentUserName = tvCommentUserName;
        this.tvDate = tvDate;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's XML layout attributes produce no layout parameters until a
        // container adds the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCommentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; passing parent here only lets it create
        // layout parameters for that container.
        View root = inflater.inflate(R.layout.item_my_comment_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCommentListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The checks run in this order: for example, with tvArticle and tvType both missing,
            // the break happens at tvArticle and only that id is reported.
            id = R.id.btnReply;
            TextView btnReply = rootView.findViewById(id);
            if (btnReply == null) {
                break missingId;
            }

            id = R.id.ivArticle;
            ImageView ivArticle = rootView.findViewById(id);
            if (ivArticle == null) {
                break missingId;
            }

            id = R.id.ivHead;
            CircleImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tvArticle;
            TextView tvArticle = rootView.findViewById(id);
            if (tvArticle == null) {
                break missingId;
            }

            id = R.id.tvCommentContent;
            // If the view found under tvCommentContent is not an EmojiTextView, the cast fails
            // with ClassCastException instead of reaching the missing-view path.
            EmojiTextView tvCommentContent = rootView.findViewById(id);
            if (tvCommentContent == null) {
                break missingId;
            }

            id = R.id.tvCommentUserName;
            TextView tvCommentUserName = rootView.findViewById(id);
            if (tvCommentUserName == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here, after all
            // eight lookups have succeeded.
            return new ItemMyCommentListBinding((LinearLayout) rootView, btnReply, ivArticle,
                    ivHead, tvArticle, tvCommentContent, tvCommentUserName, tvDate, tvType);
        }
        // id holds the value set just before the failing lookup, so the message names exactly one
        // view: the first absent one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
