/*
 * Binds item_topic_name, whose whole layout is a single TextView. inflate creates it and passes
 * the view to bind. bind reuses the root as tvTopicName, so both fields point at the same TextView
 * and no child lookup can fail.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemTopicNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTopicName;

  private ItemTopicNameBinding(@NonNull TextView rootView, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the TextView itself while still using the parent's
    // layout params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicNameBinding bind(@NonNull View rootView) {
    // This is the only failure path besides the cast. A null root throws a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvTopicName = (TextView) rootView;

    return new ItemTopicNameBinding((TextView) rootView, tvTopicName);
  }
}
