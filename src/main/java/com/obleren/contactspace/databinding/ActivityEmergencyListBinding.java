/*
 * Maps the activity_emergency_list layout onto typed fields: a RelativeLayout root and twenty-five
 * child views, namely a submit Button, seven RelativeLayout rows btnUpload1 to btnUpload7, nine
 * ImageViews, a MyToolBar and seven TextViews. The inflate overloads inflate the layout and pass
 * the tree to bind, and bind can also wrap a tree inflated elsewhere. bind searches for each child
 * by ID in the order the fields are declared and either returns an instance with every field set
 * or throws on the first ID it cannot find, so no public field of a returned instance is null.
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

public final class ActivityEmergencyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The seven upload rows are separate fields rather than an array, so code that treats them alike
   * must name each one.
   */
  @NonNull
  public final RelativeLayout btnUpload1;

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

  /**
   * Seven ImageViews share a suffix with a TextView below (Contract, Correct, Emergency,
   * FireFight, Monitor, Other, Report); ivCorrectRequire and ivReportRequire have no TextView
   * counterpart.
   */
  @NonNull
  public final ImageView ivContract;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivCorrectRequire;

  @NonNull
  public final ImageView ivEmergency;

  @NonNull
  public final ImageView ivFireFight;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivReportRequire;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvEmergency;

  @NonNull
  public final TextView tvFireFight;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, so an instance exists only after bind has found all twenty-five views; arguments are
   * stored in the same order bind finds them.
   */
  private ActivityEmergencyListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull RelativeLayout btnUpload1,
      @NonNull RelativeLayout btnUpload2, @NonNull RelativeLayout btnUpload3,
      @NonNull RelativeLayout btnUpload4, @NonNull RelativeLayout btnUpload5,
      @NonNull RelativeLayout btnUpload6, @NonNull RelativeLayout btnUpload7,
      @NonNull ImageView ivContract, @NonNull ImageView ivCorrect,
      @NonNull ImageView ivCorrectRequire, @NonNull ImageView ivEmergency,
      @NonNull ImageView ivFireFight, @NonNull ImageView ivMonitor, @NonNull ImageView ivOther,
      @NonNull ImageView ivReport, @NonNull ImageView ivReportRequire,
      @NonNull MyToolBar toolbar, @NonNull TextView tvContract, @NonNull TextView tvCorrect,
      @NonNull TextView tvEmergency, @NonNull TextView tvFireFight, @NonNull TextView tvMonitor,
      @NonNull TextView tvOther, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUpload1 = btnUpload1;
    this.btnUpload2 = btnUpload2;
    this.btnUpload3 = btnUpload3;
    this.btnUpload4 = btnUpload4;
    this.btnUpload5 = btnUpload5;
    this.btnUpload6 = btnUpload6;
    this.btnUpload7 = btnUpload7;
    this.ivContract = ivContract;
    this.ivCorrect = ivCorrect;
    this.ivCorrectRequire = ivCorrectRequire;
    this.ivEmergency = ivEmergency;
    this.ivFireFight = ivFireFight;
    this.ivMonitor = ivMonitor;
    this.ivOther = ivOther;
    this.ivReport = ivReport;
    this.ivReportRequire = ivReportRequire;
    this.toolbar = toolbar;
    this.tvContract = tvContract;
    this.tvCorrect = tvCorrect;
    this.tvEmergency = tvEmergency;
    this.tvFireFight = tvFireFight;
    this.tvMonitor = tvMonitor;
    this.tvOther = tvOther;
    this.tvReport = tvReport;
  }

  /**
   * Returns the root passed to bind, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root has no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use the static factory methods to create a new instance of this class.
   */
  @NonNull
  public static ActivityEmergencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent supplies layout parameters
    // for the root and addView attaches it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_emergency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyListBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break out of missingId it still holds the ID that failed,
    // which is what the exception reports.
    int id;
    missingId: {
      // Each findViewById searches the tree below rootView, so bind does twenty-five searches;
      // keeping the returned binding avoids repeating them.
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpload1;
      RelativeLayout btnUpload1 = rootView.findViewById(id);
      // A break here skips all later lookups, so after one missing ID is restored the next missing
      // one is reported on the following bind.
      if (btnUpload1 == null) {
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

      id = R.id.ivEmergency;
      ImageView ivEmergency = rootView.findViewById(id);
      if (ivEmergency == null) {
        break missingId;
      }

      id = R.id.ivFireFight;
      ImageView ivFireFight = rootView.findViewById(id);
      if (ivFireFight == null) {
        break missingId;
      }

      id = R.id.ivMonitor;
      ImageView ivMonitor = rootView.findViewById(id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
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

      // MyToolBar is assigned straight from findViewById, so the layout element with this ID must
      // be of that type or the assignment throws ClassCastException.
      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tvEmergency;
      TextView tvEmergency = rootView.findViewById(id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tvFireFight;
      TextView tvFireFight = rootView.findViewById(id);
      if (tvFireFight == null) {
        break missingId;
      }

      id = R.id.tvMonitor;
      TextView tvMonitor = rootView.findViewById(id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast of rootView throws ClassCastException
      // if the root element is not a RelativeLayout.
      return new ActivityEmergencyListBinding((RelativeLayout) rootView, btnSubmit, btnUpload1,
          btnUpload2, btnUpload3, btnUpload4, btnUpload5, btnUpload6, btnUpload7, ivContract,
          ivCorrect, ivCorrectRequire, ivEmergency, ivFireFight, ivMonitor, ivOther, ivReport,
          ivReportRequire, toolbar, tvContract, tvCorrect, tvEmergency, tvFireFight, tvMonitor,
          tvOther, tvReport);
    }
    // Example: if btnUpload1 through btnUpload6 exist but btnUpload7 does not, the break leaves id
    // at R.id.btnUpload7 and the message ends with its name in the form package:id/btnUpload7; the
    // image and text views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
