/*
 * Binds item_simple_reply_list: a LinearLayout root containing one EmojiTextView from the
 * vanniktech emoji library. inflate creates the row and passes its root to bind. bind finds
 * tvContent and returns a binding holding root and text view, or throws a NullPointerException
 * naming the missing id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiTextView;
import com.obleren.contactspace.R;

public final class ItemSimpleReplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView tvContent;

  private ItemSimpleReplyListBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the row's root and still uses the parent for layout params.
    // Attachment is done explicitly next, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_simple_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleReplyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvContent;
      // The lookup must find an EmojiTextView; a plain TextView with this id would throw
      // ClassCastException on assignment.
      EmojiTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new ItemSimpleReplyListBinding((LinearLayout) rootView, tvContent);
    }
    // Only reachable after the break above, with id equal to R.id.tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
