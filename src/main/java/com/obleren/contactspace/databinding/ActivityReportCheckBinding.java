/*
 * Turns the activity_report_check layout into a typed holder for two buttons, an advice text
 * field, a MyToolBar and a length TextView. inflate builds the tree and hands the root to bind.
 * bind fetches the five ids in sequence and calls the private constructor only when every one is
 * found. An absent id stops the sequence and throws a NullPointerException carrying that id's
 * resource name.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Binds R.layout.activity_report_check, rooted at a LinearLayout with 5 required child views.
 */
public final class ActivityReportCheckBinding implements ViewBinding {
  /**
   * All five child fields were found by searching from this view downward.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDegree;

  @NonNull
  public final EditText etAdvice;

  /**
   * The view under R.id.toolbar must be a MyToolBar or a subclass, because the generic
   * findViewById assignment in bind otherwise throws ClassCastException.
   */
  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvTextLength;

  /**
   * Private, so every instance comes from bind with five non-null children.
   */
  private ActivityReportCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDegree, @NonNull EditText etAdvice, @NonNull MyToolBar toolbar,
      @NonNull TextView tvTextLength) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDegree = btnDegree;
    this.etAdvice = etAdvice;
    this.toolbar = toolbar;
    this.tvTextLength = tvTextLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not applied against a container.
   */
  @NonNull
  public static ActivityReportCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a non-null parent only supplies the root's LayoutParams and does
   * not receive the view.
   */
  @NonNull
  public static ActivityReportCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_report_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCheckBinding bind(@NonNull View rootView) {
    // Left at the last attempted id, so after a break it points at the missing view.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      // The lookup order is btnAgree, btnDegree, etAdvice, toolbar, tvTextLength, and only the
      // earliest missing one is reported.
      id = R.id.btnAgree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDegree;
      Button btnDegree = rootView.findViewById(id);
      if (btnDegree == null) {
        break missingId;
      }

      id = R.id.etAdvice;
      EditText etAdvice = rootView.findViewById(id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // For example, if the first four views exist but tvTextLength does not, id stays at
      // R.id.tvTextLength and the message names it.
      id = R.id.tvTextLength;
      TextView tvTextLength = rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last, so a root of another type throws ClassCastException
      // only after all children are found.
      return new ActivityReportCheckBinding((LinearLayout) rootView, btnAgree, btnDegree, etAdvice,
          toolbar, tvTextLength);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnAgree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
