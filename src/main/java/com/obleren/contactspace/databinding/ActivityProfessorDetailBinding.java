/*
 * Turns the activity_professor_detail layout into a typed holder for ten views under a
 * RelativeLayout root. These are two ImageViews, a MyScrollView, a RelativeLayout toolbar and six
 * TextViews. inflate creates the tree and passes its root to bind, which fetches the ten ids one
 * after another. The private constructor receives all of them only when none is null. The first id
 * that cannot be found ends the sequence with a NullPointerException naming it.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyScrollView;

/**
 * Binds R.layout.activity_professor_detail, rooted at a RelativeLayout with 10 required child views.
 */
public final class ActivityProfessorDetailBinding implements ViewBinding {
  /**
   * This is the tree's top view, and bind finds every public field below by searching downward
   * from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLeftIcon;

  /**
   * Because the type is the project's MyScrollView, the view under R.id.scrollView must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollView;

  /**
   * This is a plain RelativeLayout, so callers get only the RelativeLayout API through this field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAchieve;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores eleven references exactly as bind found them and does no further checking, so it
   * depends on bind having rejected any null.
   */
  private ActivityProfessorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivLeftIcon, @NonNull MyScrollView scrollView,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvAchieve, @NonNull TextView tvIntroduce,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvProject,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLeftIcon = ivLeftIcon;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAchieve = tvAchieve;
    this.tvIntroduce = tvIntroduce;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so no container resolves the root's layout
   * attributes.
   */
  @NonNull
  public static ActivityProfessorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent given with attachToParent false still provides the root's LayoutParams without adding
   * it.
   */
  @NonNull
  public static ActivityProfessorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_professor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessorDetailBinding bind(@NonNull View rootView) {
    // The id of the most recent lookup, which after a break identifies the absent view.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      // Lookups follow field order, from ivHead through to tvTitle, and that order decides which
      // name is reported when several views are missing.
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAchieve;
      TextView tvAchieve = rootView.findViewById(id);
      if (tvAchieve == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // For example, if ivHead through tvLevel are all found but tvName is absent, id stays at
      // R.id.tvName and the message ends in id/tvName, even if tvProject and tvTitle are missing
      // too.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten lookups pass, and a root of another type
      // throws ClassCastException here.
      return new ActivityProfessorDetailBinding((RelativeLayout) rootView, ivHead, ivLeftIcon,
          scrollView, toolbar, tvAchieve, tvIntroduce, tvLevel, tvName, tvProject, tvTitle);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/ivHead".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
