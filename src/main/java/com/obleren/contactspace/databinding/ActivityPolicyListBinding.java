/*
 * Inflates activity_policy_list and gathers nine of its views into public final fields: three
 * LinearLayouts, two ImageViews, two TextViews, a RecyclerView and a MyToolBar. Both inflate
 * overloads hand the new root to bind. bind tries the ids in the order btnDate, btnFile,
 * emptyLayout, ivDate, ivFile, recyclerView, toolbar, tvDate, tvFile and calls the private
 * constructor only when every lookup has found a view. Any missing view stops the sequence and
 * becomes a NullPointerException naming it, so a returned binding always has all nine fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_policy_list, rooted at a LinearLayout with 9 required child views.
 */
public final class ActivityPolicyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDate;

  @NonNull
  public final LinearLayout btnFile;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFile;

  /**
   * Private, so the only instances are those bind builds from non-null lookup results.
   */
  private ActivityPolicyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDate,
      @NonNull LinearLayout btnFile, @NonNull LinearLayout emptyLayout, @NonNull ImageView ivDate,
      @NonNull ImageView ivFile, @NonNull RecyclerView recyclerView, @NonNull MyToolBar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvFile) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnFile = btnFile;
    this.emptyLayout = emptyLayout;
    this.ivDate = ivDate;
    this.ivFile = ivFile;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvFile = tvFile;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent since addView is called on it; with false a
   * given parent only supplies layout params for the root.
   */
  @NonNull
  public static ActivityPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_policy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyListBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups; e.g. a layout missing only tvFile runs all eight
    // earlier lookups, leaves id at R.id.tvFile, and the message ends in id/tvFile.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnDate;
      LinearLayout btnDate = rootView.findViewById(id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnFile;
      LinearLayout btnFile = rootView.findViewById(id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = rootView.findViewById(id);
      if (ivFile == null) {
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

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the cast then requires the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ActivityPolicyListBinding((LinearLayout) rootView, btnDate, btnFile, emptyLayout,
          ivDate, ivFile, recyclerView, toolbar, tvDate, tvFile);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
