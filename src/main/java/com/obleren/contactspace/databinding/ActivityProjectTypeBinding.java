/*
 * Binds the project type layout, whose root is a LinearLayout, to typed fields for a divider view,
 * a list, a toolbar and a title. inflate creates the tree and calls bind. bind checks each id in
 * order and throws for the first missing view, otherwise it builds the instance.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityProjectTypeBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the other screens here; bind casts to it, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the view with id line can be of any class without a
   * ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvTypeTitle;

  private ActivityProjectTypeBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull MyToolBar toolbar, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.line = line;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout root that bind expects. Attaching is done
    // afterwards and requires a non-null parent when asked for.
    View root = inflater.inflate(R.layout.activity_project_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Order is line, recyclerView, toolbar, tvTypeTitle; the first null breaks out, leaving id on
    // that view's id.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ActivityProjectTypeBinding((LinearLayout) rootView, line, recyclerView, toolbar,
          tvTypeTitle);
    }
    // Example: if toolbar is missing, the lookup of tvTypeTitle never runs and the message, built
    // from the package:type/entry name, ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
