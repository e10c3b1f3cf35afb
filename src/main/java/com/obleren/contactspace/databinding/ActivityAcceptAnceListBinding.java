/*
 * Holds typed references to the 42 child views of the activity_accept_ance_list layout and to its
 * RelativeLayout root. A caller either inflates the layout with one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind resolves every
 * child by ID and only then calls the private constructor, so an instance exists only when all 42
 * were found. After that the final fields never change, and getRoot returns the top view that
 * holds them all.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Every public field is final and non-null once built. A maintainer who adds or removes a view
 * must change the field list, the constructor and bind together, keeping the same order in all
 * three.
 */
public final class ActivityAcceptAnceListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The eleven btnUpload fields are RelativeLayout containers, not Button widgets, despite their
   * prefix. Each one is filled from the view with the matching R.id constant.
   */
  @NonNull
  public final RelativeLayout btnUpload1;

  @NonNull
  public final RelativeLayout btnUpload10;

  @NonNull
  public final RelativeLayout btnUpload11;

  @NonNull
  public final RelativeLayout btnUpload2;

  @NonNull
  public final RelativeLayout btnUpload3;

  @NonNull
  public final RelativeLayout btnUpload4;

  @NonNull
  public final RelativeLayout btnUpload5;

  @NonNull
  public final RelativeLayout btnUpload6;

  @NonNull
  public final RelativeLayout btnUpload7;

  @NonNull
  public final RelativeLayout btnUpload8;

  @NonNull
  public final RelativeLayout btnUpload9;

  /**
   * Eighteen ImageView fields follow. Each *Require image is its own view, separate from the
   * matching *Picture image, and is looked up independently.
   */
  @NonNull
  public final ImageView ivAssistPicture;

  @NonNull
  public final ImageView ivAssistRequire;

  @NonNull
  public final ImageView ivContract;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivCorrectRequire;

  @NonNull
  public final ImageView ivEnvironmentPicture;

  @NonNull
  public final ImageView ivEnvironmentRequire;

  @NonNull
  public final ImageView ivMainPicture;

  @NonNull
  public final ImageView ivMainRequire;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivPublicPicture;

  @NonNull
  public final ImageView ivPublicRequire;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivReportRequire;

  @NonNull
  public final ImageView ivSewage;

  @NonNull
  public final ImageView ivTransportPicture;

  @NonNull
  public final ImageView ivTransportRequire;

  /**
   * This is the custom MyToolBar type, and bind asks for exactly that type. The view with ID
   * toolbar must therefore be a MyToolBar, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyToolBar toolbar;

  /**
   * These eleven TextViews pair by name with the *Picture and single-word ImageViews above. No
   * TextView exists for the *Require images.
   */
  @NonNull
  public final TextView tvAssistPicture;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvEnvironmentPicture;

  @NonNull
  public final TextView tvMainPicture;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPublicPicture;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSewage;

  @NonNull
  public final TextView tvTransportPicture;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument is non-null. It only stores references and does no lookups of its own.
   */
  private ActivityAcceptAnceListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull RelativeLayout btnUpload1, @NonNull RelativeLayout btnUpload10,
      @NonNull RelativeLayout btnUpload11, @NonNull RelativeLayout btnUpload2,
      @NonNull RelativeLayout btnUpload3, @NonNull RelativeLayout btnUpload4,
      @NonNull RelativeLayout btnUpload5, @NonNull RelativeLayout btnUpload6,
      @NonNull RelativeLayout btnUpload7, @NonNull RelativeLayout btnUpload8,
      @NonNull RelativeLayout btnUpload9, @NonNull ImageView ivAssistPicture,
      @NonNull ImageView ivAssistRequire, @NonNull ImageView ivContract, @NonNull ImageView ivCorrect,
      @NonNull ImageView ivCorrectRequire, @NonNull ImageView ivEnvironmentPicture,
      @NonNull ImageView ivEnvironmentRequire, @NonNull ImageView ivMainPicture,
      @NonNull ImageView ivMainRequire, @NonNull ImageView ivOther,
      @NonNull ImageView ivPublicPicture, @NonNull ImageView ivPublicRequire,
      @NonNull ImageView ivRecord, @NonNull ImageView ivReport, @NonNull ImageView ivReportRequire,
      @NonNull ImageView ivSewage, @NonNull ImageView ivTransportPicture,
      @NonNull ImageView ivTransportRequire, @NonNull MyToolBar toolbar,
      @NonNull TextView tvAssistPicture, @NonNull TextView tvContract, @NonNull TextView tvCorrect,
      @NonNull TextView tvEnvironmentPicture, @NonNull TextView tvMainPicture,
      @NonNull TextView tvOther, @NonNull TextView tvPublicPicture, @NonNull TextView tvRecord,
      @NonNull TextView tvReport, @NonNull TextView tvSewage,
      @NonNull TextView tvTransportPicture) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUpload1 = btnUpload1;
    this.btnUpload10 = btnUpload10;
    this.btnUpload11 = btnUpload11;
    this.btnUpload2 = btnUpload2;
    this.btnUpload3 = btnUpload3;
    this.btnUpload4 = btnUpload4;
    this.btnUpload5 = btnUpload5;
    this.btnUpload6 = btnUpload6;
    this.btnUpload7 = btnUpload7;
    this.btnUpload8 = btnUpload8;
    this.btnUpload9 = btnUpload9;
    this.ivAssistPicture = ivAssistPicture;
    this.ivAssistRequire = ivAssistRequire;
    this.ivContract = ivContract;
    this.ivCorrect = ivCorrect;
    this.ivCorrectRequire = ivCorrectRequire;
    this.ivEnvironmentPicture = ivEnvironmentPicture;
    this.ivEnvironmentRequire = ivEnvironmentRequire;
    this.ivMainPicture = ivMainPicture;
    this.ivMainRequire = ivMainRequire;
    this.ivOther = ivOther;
    this.ivPublicPicture = ivPublicPicture;
    this.ivPublicRequire = ivPublicRequire;
    this.ivRecord = ivRecord;
    this.ivReport = ivReport;
    this.ivReportRequire = ivReportRequire;
    this.ivSewage = ivSewage;
    this.ivTransportPicture = ivTransportPicture;
    this.ivTransportRequire = ivTransportRequire;
    this.toolbar = toolbar;
    this.tvAssistPicture = tvAssistPicture;
    this.tvContract = tvContract;
    this.tvCorrect = tvCorrect;
    this.tvEnvironmentPicture = tvEnvironmentPicture;
    this.tvMainPicture = tvMainPicture;
    this.tvOther = tvOther;
    this.tvPublicPicture = tvPublicPicture;
    this.tvRecord = tvRecord;
    this.tvReport = tvReport;
    this.tvSewage = tvSewage;
    this.tvTransportPicture = tvTransportPicture;
  }

  /**
   * This returns the same root that was passed to bind. After inflate it is the freshly inflated
   * tree, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes from the XML cannot become layout params,
   * because LayoutInflater needs a parent to build them.
   */
  @NonNull
  public static ActivityAcceptAnceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptAnceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens below through addView.
    // Passing parent still lets the inflater build layout params for the root from its XML
    // attributes.
    View root = inflater.inflate(R.layout.activity_accept_ance_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptAnceListBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first one missing is reported by its ID.
    int id;
    // The labelled block plays the role of an early exit. Each failed check breaks out with id
    // still holding the ID just tried. The only normal way out is the return inside, so reaching
    // the code after the block always means a view was missing.
    missingId: {
      // Lookups follow the constructor's field order, which is string order. So btnUpload10 and
      // btnUpload11 are checked before btnUpload2, and if both btnUpload2 and ivOther are absent,
      // the message names btnUpload2.
      id = R.id.btnSubmit;
      // findViewById searches rootView and all of its descendants and returns the first match or
      // null. The result is cast to the declared local type at the assignment.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpload1;
      RelativeLayout btnUpload1 = rootView.findViewById(id);
      if (btnUpload1 == null) {
        break missingId;
      }

      id = R.id.btnUpload10;
      RelativeLayout btnUpload10 = rootView.findViewById(id);
      if (btnUpload10 == null) {
        break missingId;
      }

      id = R.id.btnUpload11;
      RelativeLayout btnUpload11 = rootView.findViewById(id);
      if (btnUpload11 == null) {
        break missingId;
      }

      id = R.id.btnUpload2;
      RelativeLayout btnUpload2 = rootView.findViewById(id);
      if (btnUpload2 == null) {
        break missingId;
      }

      id = R.id.btnUpload3;
      RelativeLayout btnUpload3 = rootView.findViewById(id);
      if (btnUpload3 == null) {
        break missingId;
      }

      id = R.id.btnUpload4;
      RelativeLayout btnUpload4 = rootView.findViewById(id);
      if (btnUpload4 == null) {
        break missingId;
      }

      id = R.id.btnUpload5;
      RelativeLayout btnUpload5 = rootView.findViewById(id);
      if (btnUpload5 == null) {
        break missingId;
      }

      id = R.id.btnUpload6;
      RelativeLayout btnUpload6 = rootView.findViewById(id);
      if (btnUpload6 == null) {
        break missingId;
      }

      id = R.id.btnUpload7;
      RelativeLayout btnUpload7 = rootView.findViewById(id);
      if (btnUpload7 == null) {
        break missingId;
      }

      id = R.id.btnUpload8;
      RelativeLayout btnUpload8 = rootView.findViewById(id);
      if (btnUpload8 == null) {
        break missingId;
      }

      id = R.id.btnUpload9;
      RelativeLayout btnUpload9 = rootView.findViewById(id);
      if (btnUpload9 == null) {
        break missingId;
      }

      // A view of the wrong type under one of these IDs throws ClassCastException at the
      // assignment. It does not take the missing-view path, so the message below only covers IDs
      // that are not found at all.
      id = R.id.ivAssistPicture;
      ImageView ivAssistPicture = rootView.findViewById(id);
      if (ivAssistPicture == null) {
        break missingId;
      }

      id = R.id.ivAssistRequire;
      ImageView ivAssistRequire = rootView.findViewById(id);
      if (ivAssistRequire == null) {
        break missingId;
      }

      id = R.id.ivContract;
      ImageView ivContract = rootView.findViewById(id);
      if (ivContract == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      ImageView ivCorrect = rootView.findViewById(id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.ivCorrectRequire;
      ImageView ivCorrectRequire = rootView.findViewById(id);
      if (ivCorrectRequire == null) {
        break missingId;
      }

      id = R.id.ivEnvironmentPicture;
      ImageView ivEnvironmentPicture = rootView.findViewById(id);
      if (ivEnvironmentPicture == null) {
        break missingId;
      }

      id = R.id.ivEnvironmentRequire;
      ImageView ivEnvironmentRequire = rootView.findViewById(id);
      if (ivEnvironmentRequire == null) {
        break missingId;
      }

      id = R.id.ivMainPicture;
      ImageView ivMainPicture = rootView.findViewById(id);
      if (ivMainPicture == null) {
        break missingId;
      }

      id = R.id.ivMainRequire;
      ImageView ivMainRequire = rootView.findViewById(id);
      if (ivMainRequire == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivPublicPicture;
      ImageView ivPublicPicture = rootView.findViewById(id);
      if (ivPublicPicture == null) {
        break missingId;
      }

      id = R.id.ivPublicRequire;
      ImageView ivPublicRequire = rootView.findViewById(id);
      if (ivPublicRequire == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivReportRequire;
      ImageView ivReportRequire = rootView.findViewById(id);
      if (ivReportRequire == null) {
        break missingId;
      }

      id = R.id.ivSewage;
      ImageView ivSewage = rootView.findViewById(id);
      if (ivSewage == null) {
        break missingId;
      }

      id = R.id.ivTransportPicture;
      ImageView ivTransportPicture = rootView.findViewById(id);
      if (ivTransportPicture == null) {
        break missingId;
      }

      id = R.id.ivTransportRequire;
      ImageView ivTransportRequire = rootView.findViewById(id);
      if (ivTransportRequire == null) {
        break missingId;
      }

      // The lookup asks for MyToolBar, so a plain Toolbar under this ID would fail here with
      // ClassCastException, not with the missing-view message.
      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextViews come last, so a missing TextView is reported only when every button, image
      // and the toolbar were already found.
      id = R.id.tvAssistPicture;
      TextView tvAssistPicture = rootView.findViewById(id);
      if (tvAssistPicture == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvEnvironmentPicture;
      TextView tvEnvironmentPicture = rootView.findViewById(id);
      if (tvEnvironmentPicture == null) {
        break missingId;
      }

      id = R.id.tvMainPicture;
      TextView tvMainPicture = rootView.findViewById(id);
      if (tvMainPicture == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPublicPicture;
      TextView tvPublicPicture = rootView.findViewById(id);
      if (tvPublicPicture == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSewage;
      TextView tvSewage = rootView.findViewById(id);
      if (tvSewage == null) {
        break missingId;
      }

      id = R.id.tvTransportPicture;
      TextView tvTransportPicture = rootView.findViewById(id);
      if (tvTransportPicture == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout. A root of any other type throws
      // ClassCastException here, after all 42 child lookups have already succeeded.
      return new ActivityAcceptAnceListBinding((RelativeLayout) rootView, btnSubmit, btnUpload1,
          btnUpload10, btnUpload11, btnUpload2, btnUpload3, btnUpload4, btnUpload5, btnUpload6,
          btnUpload7, btnUpload8, btnUpload9, ivAssistPicture, ivAssistRequire, ivContract,
          ivCorrect, ivCorrectRequire, ivEnvironmentPicture, ivEnvironmentRequire, ivMainPicture,
          ivMainRequire, ivOther, ivPublicPicture, ivPublicRequire, ivRecord, ivReport,
          ivReportRequire, ivSewage, ivTransportPicture, ivTransportRequire, toolbar,
          tvAssistPicture, tvContract, tvCorrect, tvEnvironmentPicture, tvMainPicture, tvOther,
          tvPublicPicture, tvRecord, tvReport, tvSewage, tvTransportPicture);
    }
    // This is reached only by a break. id is the first ID whose lookup returned null, and
    // getResourceName turns it into its package:type/entry form. For example, a missing tvSewage
    // yields a name ending in id/tvSewage.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it. No partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
