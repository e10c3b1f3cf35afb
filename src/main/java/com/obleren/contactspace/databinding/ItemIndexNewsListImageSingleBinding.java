/*
 * Holds references to the views of one item_index_news_list_image_single tree under a
 * RelativeLayout root: a RoundedRectangleImageView from the Matisse library and five text views
 * for comment, date, favorite, read and title. Either inflate method inflates the layout and
 * passes the root to bind, which can also take a tree inflated elsewhere. bind resolves the six
 * children by id in declaration order and builds the binding only when all are found. The first
 * missing one stops the lookups and is named in the thrown exception.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.zhihu.matisse.internal.ui.widget.RoundedRectangleImageView;

public final class ItemIndexNewsListImageSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedRectangleImageView ivImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexNewsListImageSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedRectangleImageView ivImage, @NonNull TextView tvComment,
      @NonNull TextView tvDate, @NonNull TextView tvFavorite, @NonNull TextView tvRead,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvFavorite = tvFavorite;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNewsListImageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and the caller attaches
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNewsListImageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_news_list_image_single, parent, false);
    if (attachToParent) {
      // addView runs only here, after inflation, so with attachToParent true the parent must not
      // be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexNewsListImageSingleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // The image is looked up first, so a tree lacking both it and a text view is reported by the
      // image id.
      id = R.id.ivImage;
      RoundedRectangleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded here. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ItemIndexNewsListImageSingleBinding((RelativeLayout) rootView, ivImage, tvComment,
          tvDate, tvFavorite, tvRead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
