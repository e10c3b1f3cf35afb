/*
 * Gives typed access to the file-display layout: a Button, a LinearLayout, an AppCompat Toolbar, a
 * file-name TextView and a FrameLayout under the id webView. Each inflate overload builds the tree
 * and passes its root to bind. bind resolves the five ids in order and returns a binding, or
 * throws naming the first id not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_show_file, rooted at a LinearLayout with 5 required child views.
 */
public final class ActivityShowFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenOther;

  @NonNull
  public final LinearLayout noSupportLayout;

  /**
   * Typed as the AppCompat Toolbar, unlike the MyToolBar that the other bindings in this package
   * use under the same toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileName;

  /**
   * Typed as FrameLayout, so callers get FrameLayout methods only through this field.
   */
  @NonNull
  public final FrameLayout webView;

  private ActivityShowFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenOther,
      @NonNull LinearLayout noSupportLayout, @NonNull Toolbar toolbar, @NonNull TextView tvFileName,
      @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.btnOpenOther = btnOpenOther;
    this.noSupportLayout = noSupportLayout;
    this.toolbar = toolbar;
    this.tvFileName = tvFileName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_show_file, parent, false);
    // parent gets the root before bind runs, so a failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFileBinding bind(@NonNull View rootView) {
    // Tracks the current id. For example, a layout without tvFileName breaks with id equal to
    // R.id.tvFileName after btnOpenOther, noSupportLayout and toolbar were found, and webView is
    // never searched.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.btnOpenOther;
      Button btnOpenOther = rootView.findViewById(id);
      if (btnOpenOther == null) {
        break missingId;
      }

      id = R.id.noSupportLayout;
      LinearLayout noSupportLayout = rootView.findViewById(id);
      if (noSupportLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view under this id that is not an AppCompat Toolbar makes this typed assignment throw
      // ClassCastException rather than being reported as missing.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityShowFileBinding((LinearLayout) rootView, btnOpenOther, noSupportLayout,
          toolbar, tvFileName, webView);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnOpenOther".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
