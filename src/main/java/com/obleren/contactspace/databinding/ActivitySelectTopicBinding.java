/*
 * Gives typed access to the topic-selection layout: a search TextView, a title EditText, two
 * RecyclerViews and a MyToolBar. Each inflate overload builds the tree and hands its root to bind.
 * bind resolves the five ids in a fixed order and returns a binding holding them, or throws naming
 * the first id it could not find. The two lists are separate fields, so code must pick
 * recyclerView or typeList by name.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_select_topic, rooted at a LinearLayout with 5 required child views.
 */
public final class ActivitySelectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyToolBar toolbar;

  /**
   * Found under its own id, independent of recyclerView. Both are RecyclerViews, so swapping the
   * two ids in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView typeList;

  private ActivitySelectTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull EditText etTitle, @NonNull RecyclerView recyclerView, @NonNull MyToolBar toolbar,
      @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etTitle = etTitle;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_select_topic, parent, false);
    // parent receives the root before bind runs, so a missing id still leaves the root attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopicBinding bind(@NonNull View rootView) {
    // Holds the id being searched. For example, with btnSearch and etTitle present but
    // recyclerView absent, the break leaves id at R.id.recyclerView, and toolbar and typeList are
    // never searched.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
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

      id = R.id.typeList;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivitySelectTopicBinding((LinearLayout) rootView, btnSearch, etTitle,
          recyclerView, toolbar, typeList);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
