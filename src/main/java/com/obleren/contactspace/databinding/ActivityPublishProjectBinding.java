/*
 * Binds the publish project layout, three card views, a LinearLayout, a toolbar and a title, to
 * typed fields. inflate builds the tree without attaching, optionally adds it to the parent, then
 * calls bind. bind looks up the six views in a fixed order, throws for the first that is missing,
 * and otherwise builds the instance through the private constructor.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityPublishProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnComplete, btnEmergency and btnEnvironment are typed as CardView, so their ids must belong
   * to a CardView or a subclass; any other class throws ClassCastException during bind.
   */
  @NonNull
  public final CardView btnComplete;

  @NonNull
  public final CardView btnEmergency;

  @NonNull
  public final CardView btnEnvironment;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all six views already checked as non-null.
   */
  private ActivityPublishProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnComplete, @NonNull CardView btnEmergency, @NonNull CardView btnEnvironment,
      @NonNull LinearLayout layout1, @NonNull MyToolBar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnEmergency = btnEmergency;
    this.btnEnvironment = btnEnvironment;
    this.layout1 = layout1;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, not the parent; a non-null parent still
    // gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_publish_project, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null breaks out with id left on the failing lookup; reaching the return means all six
    // were found.
    missingId: {
      id = R.id.btnComplete;
      CardView btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnEmergency;
      CardView btnEmergency = rootView.findViewById(id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btnEnvironment;
      CardView btnEnvironment = rootView.findViewById(id);
      if (btnEnvironment == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeds.
      return new ActivityPublishProjectBinding((RelativeLayout) rootView, btnComplete, btnEmergency,
          btnEnvironment, layout1, toolbar, tvTitle);
    }
    // Example: with btnEmergency and tvTitle both missing, the block stops at btnEmergency and the
    // message ends in :id/btnEmergency; tvTitle is not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
