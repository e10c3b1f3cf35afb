/*
 * Binds the item_guide_img3 layout, which exposes no child views, so the instance just wraps its
 * RelativeLayout root for getRoot. Inflation goes through inflate into bind, and bind only rejects
 * a null root and casts it.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemGuideImg3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemGuideImg3Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideImg3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideImg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params
    // without adding it. addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_img3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideImg3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGuideImg3Binding((RelativeLayout) rootView);
  }
}
