/*
 * Binds the activity_fail_reason layout: a root LinearLayout holding a MyToolBar with id toolbar
 * and a TextView with id tvReason. inflate builds the tree and hands its root to bind, which looks
 * up both children in that order. bind throws a NullPointerException naming the first absent id,
 * so a returned binding always has both references set.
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

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityFailReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvReason;

  private ActivityFailReasonBinding(@NonNull LinearLayout rootView, @NonNull MyToolBar toolbar,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root for bind; with attachToParent true the
    // caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_fail_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailReasonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.toolbar;
      MyToolBar toolbar = (MyToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, unlike the
      // RelativeLayout roots of the other screens here.
      return new ActivityFailReasonBinding((LinearLayout) rootView, toolbar, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
