/*
 * Binds the twenty-one required views of the activity_dispatch layout to typed final fields, and
 * holds the root as a RelativeLayout. These include several clickable rows, two text inputs, two
 * switch widgets and the text views that display the chosen values. Callers inflate the layout
 * through either inflate method, both of which end in bind, or call bind on a root they already
 * have. bind resolves every id under the root in one fixed order and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityDispatchBinding implements ViewBinding {
  /**
   * Root handed out by getRoot; its type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDispatch;

  @NonNull
  public final LinearLayout btnEndTime;

  @NonNull
  public final LinearLayout btnReportType;

  @NonNull
  public final LinearLayout btnStartTime;

  @NonNull
  public final LinearLayout btnTechnique;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etPlan;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LinearLayout techniqueLayout;

  @NonNull
  public final TextView titleExpert;

  @NonNull
  public final TextView titleTechnique;

  /**
   * Both toggles use the imported SwitchButton widget rather than a platform switch, so their
   * checked state is read through that class.
   */
  @NonNull
  public final SwitchButton toggleExpert;

  @NonNull
  public final SwitchButton toggleTechnique;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPlanNumber;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTechnique;

  /**
   * Private, with bind as its only caller, so all twenty-one references arrive non-null and stay
   * unchanged afterwards.
   */
  private ActivityDispatchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDispatch,
      @NonNull LinearLayout btnEndTime, @NonNull LinearLayout btnReportType,
      @NonNull LinearLayout btnStartTime, @NonNull LinearLayout btnTechnique,
      @NonNull EditText etMoney, @NonNull EditText etPlan, @NonNull LinearLayout moneyLayout,
      @NonNull LinearLayout planLayout, @NonNull LinearLayout techniqueLayout,
      @NonNull TextView titleExpert, @NonNull TextView titleTechnique,
      @NonNull SwitchButton toggleExpert, @NonNull SwitchButton toggleTechnique,
      @NonNull MyToolBar toolbar, @NonNull TextView tvEndTime, @NonNull TextView tvPlanNumber,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvReportType,
      @NonNull TextView tvStartTime, @NonNull TextView tvTechnique) {
    this.rootView = rootView;
    this.btnDispatch = btnDispatch;
    this.btnEndTime = btnEndTime;
    this.btnReportType = btnReportType;
    this.btnStartTime = btnStartTime;
    this.btnTechnique = btnTechnique;
    this.etMoney = etMoney;
    this.etPlan = etPlan;
    this.moneyLayout = moneyLayout;
    this.planLayout = planLayout;
    this.techniqueLayout = techniqueLayout;
    this.titleExpert = titleExpert;
    this.titleTechnique = titleTechnique;
    this.toggleExpert = toggleExpert;
    this.toggleTechnique = toggleTechnique;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvPlanNumber = tvPlanNumber;
    this.tvPlanTitle = tvPlanTitle;
    this.tvReportType = tvReportType;
    this.tvStartTime = tvStartTime;
    this.tvTechnique = tvTechnique;
  }

  /**
   * Returns the exact root that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attaching is done
    // by addView below, so attachToParent set to true requires a non-null parent, or that call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any null lookup breaks out of this block to the throw after it, so the constructor call at
    // its end runs only when every view was found.
    missingId: {
      // Ids are checked in this sequence, and the first one missing is the one reported. For
      // example, if btnDispatch and tvTechnique are both absent, the message names btnDispatch and
      // the remaining nineteen lookups are skipped.
      id = R.id.btnDispatch;
      Button btnDispatch = rootView.findViewById(id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.btnEndTime;
      LinearLayout btnEndTime = rootView.findViewById(id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btnReportType;
      LinearLayout btnReportType = rootView.findViewById(id);
      if (btnReportType == null) {
        break missingId;
      }

      id = R.id.btnStartTime;
      LinearLayout btnStartTime = rootView.findViewById(id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btnTechnique;
      LinearLayout btnTechnique = rootView.findViewById(id);
      if (btnTechnique == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.etPlan;
      EditText etPlan = rootView.findViewById(id);
      if (etPlan == null) {
        break missingId;
      }

      id = R.id.moneyLayout;
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayout planLayout = rootView.findViewById(id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.techniqueLayout;
      LinearLayout techniqueLayout = rootView.findViewById(id);
      if (techniqueLayout == null) {
        break missingId;
      }

      id = R.id.titleExpert;
      TextView titleExpert = rootView.findViewById(id);
      if (titleExpert == null) {
        break missingId;
      }

      id = R.id.titleTechnique;
      TextView titleTechnique = rootView.findViewById(id);
      if (titleTechnique == null) {
        break missingId;
      }

      id = R.id.toggleExpert;
      SwitchButton toggleExpert = rootView.findViewById(id);
      if (toggleExpert == null) {
        break missingId;
      }

      id = R.id.toggleTechnique;
      SwitchButton toggleTechnique = rootView.findViewById(id);
      if (toggleTechnique == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvPlanNumber;
      TextView tvPlanNumber = rootView.findViewById(id);
      if (tvPlanNumber == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = rootView.findViewById(id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvReportType;
      TextView tvReportType = rootView.findViewById(id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTechnique;
      TextView tvTechnique = rootView.findViewById(id);
      if (tvTechnique == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Every parameter after
      // the root is a view type, so swapping two of the same type, such as two TextViews, still
      // compiles and silently binds the wrong views.
      return new ActivityDispatchBinding((RelativeLayout) rootView, btnDispatch, btnEndTime,
          btnReportType, btnStartTime, btnTechnique, etMoney, etPlan, moneyLayout, planLayout,
          techniqueLayout, titleExpert, titleTechnique, toggleExpert, toggleTechnique, toolbar,
          tvEndTime, tvPlanNumber, tvPlanTitle, tvReportType, tvStartTime, tvTechnique);
    }
    // id holds the id of the lookup that failed, and getResourceName converts it to
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
