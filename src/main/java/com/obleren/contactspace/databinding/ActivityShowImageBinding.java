/*
 * Gives typed access to the image-display layout: a RelativeLayout root holding two ImageViews and
 * a MyToolBar. Either inflate overload builds the tree and hands its root to bind. bind resolves
 * the three ids in order and returns a binding holding them, or throws naming the first id it
 * could not find.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_show_image, rooted at a RelativeLayout with 3 required child views.
 */
public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both ImageView fields share a type, so bind cannot tell them apart by class. The id alone
   * decides which view lands in imageDownload and which in imageView.
   */
  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyToolBar toolbar;

  private ActivityShowImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDownload, @NonNull ImageView imageView, @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.imageDownload = imageDownload;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    // The root joins parent before bind runs, so a failed lookup throws with it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // Tracks the id in progress. For example, with imageDownload found but imageView absent, id is
    // R.id.imageView at the break and toolbar is skipped.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.imageDownload;
      ImageView imageDownload = rootView.findViewById(id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout for this cast.
      return new ActivityShowImageBinding((RelativeLayout) rootView, imageDownload, imageView,
          toolbar);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/imageDownload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
