/*
 * Exposes the single list of activity_project_state_list as a typed field next to the root. Both
 * inflate forms end in bind, which finds that one id and either builds the binding or throws
 * naming it. BaseActivity locates inflate(LayoutInflater) and bind(View) by reflection, so their
 * static signatures must stay.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_project_state_list, rooted at a LinearLayout with 1 required child view.
 */
public final class ActivityProjectStateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, because bind throws before construction when it is absent.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityProjectStateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Called reflectively by BaseActivity; inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_project_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectStateListBinding bind(@NonNull View rootView) {
    // With one required view, any break leaves this holding R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is some other type than LinearLayout.
      return new ActivityProjectStateListBinding((LinearLayout) rootView, recyclerView);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
