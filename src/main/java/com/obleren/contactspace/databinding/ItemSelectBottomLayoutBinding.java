/*
 * Binds item_select_bottom_layout: a RelativeLayout root holding a CheckBox and a title TextView.
 * inflate produces the hierarchy, optionally adds it to a parent, and defers to bind. bind
 * resolves the check box and then the title, and builds the binding only once both are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemSelectBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemSelectCheck;

  @NonNull
  public final TextView itemSelectTitle;

  private ItemSelectBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemSelectCheck, @NonNull TextView itemSelectTitle) {
    this.rootView = rootView;
    this.itemSelectCheck = itemSelectCheck;
    this.itemSelectTitle = itemSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params and returns
    // the root itself. The manual addView below handles attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_select_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBottomLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_select_check;
      // findViewById infers CheckBox here; a view with this id of another type fails with
      // ClassCastException rather than reaching the null check.
      CheckBox itemSelectCheck = rootView.findViewById(id);
      if (itemSelectCheck == null) {
        break missingId;
      }

      id = R.id.item_select_title;
      TextView itemSelectTitle = rootView.findViewById(id);
      // Only reached once the check box exists. A missing title therefore leaves id set to
      // R.id.item_select_title for the message.
      if (itemSelectTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemSelectBottomLayoutBinding((RelativeLayout) rootView, itemSelectCheck,
          itemSelectTitle);
    }
    // getResourceName yields a package:id/entry string, which makes the failing view identifiable
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
