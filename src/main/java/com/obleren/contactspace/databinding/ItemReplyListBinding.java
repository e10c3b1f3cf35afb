/*
 * Binds the item_reply_list views, an avatar, an emoji-capable content view and three text labels
 * under a LinearLayout, to typed, final fields. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the five children in a fixed order and returns a binding only when
 * each one is present. Otherwise it throws a NullPointerException naming the first missing child.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;
import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReplyListBinding implements ViewBinding {
  /**
   * The LinearLayout root, kept privately and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Typed as EmojiTextView from the vanniktech emoji library, so the view with this ID must be of
   * that class.
   */
  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  private ItemReplyListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull EmojiTextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, a given parent only supplies layout parameters; the returned
    // view is always the item root.
    View root = inflater.inflate(R.layout.item_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyListBinding bind(@NonNull View rootView) {
    // Records the current lookup's ID, so it identifies the missing view after a break.
    int id;
    missingId: {
      id = R.id.ivHead;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // The generic findViewById casts on assignment, so a plain TextView under tvContent would
      // fail here with ClassCastException rather than being reported as missing.
      EmojiTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemReplyListBinding((LinearLayout) rootView, ivHead, tvContent, tvDate, tvName,
          tvOperation);
    }
    // For example, if tvName is absent but the three earlier views exist, id is R.id.tvName and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
