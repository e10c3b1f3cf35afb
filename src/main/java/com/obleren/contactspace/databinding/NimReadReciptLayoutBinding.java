/*
 * Wraps the read-receipt layout, whose root view is itself the one text view. bind needs no ID
 * lookup: it reuses the root for both the root field and textViewAlreadyRead.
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

public final class NimReadReciptLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewAlreadyRead;

  private NimReadReciptLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView textViewAlreadyRead) {
    this.rootView = rootView;
    this.textViewAlreadyRead = textViewAlreadyRead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimReadReciptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nim_read_recipt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimReadReciptLayoutBinding bind(@NonNull View rootView) {
    // Because there is no ID lookup, this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so both fields end up holding the same object; setting text
    // through either changes the one view.
    TextView textViewAlreadyRead = (TextView) rootView;

    return new NimReadReciptLayoutBinding((TextView) rootView, textViewAlreadyRead);
  }
}
