/*
 * Binds the views of the activity_environment_monitor layout to typed final fields, so callers
 * need no lookups of their own. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind can also take a tree inflated elsewhere; it finds seventeen views
 * by ID and passes them with the root to the private constructor. Fields are set once and never
 * change, so one instance describes one inflated tree. A lookup that finds nothing ends binding
 * with a NullPointerException naming that ID.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityEnvironmentMonitorBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a root of any other type
   * fails with a ClassCastException once the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitProject;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Declared as a TextView while the other et fields are EditText, so callers get only the
   * TextView API here, and a plain TextView in the layout passes the lookup.
   */
  @NonNull
  public final TextView etPrice;

  @NonNull
  public final EditText etProjectName;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final ImageView ivChooseLocation;

  /**
   * The match for R.id.toolbar is cast to MyToolBar when assigned, so a view of another class at
   * that ID throws a ClassCastException inside bind.
   */
  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHintPrice;

  @NonNull
  public final TextView tvMaterialsList;

  @NonNull
  public final TextView tvMonitorName;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityEnvironmentMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitProject, @NonNull EditText etAddress, @NonNull EditText etContact,
      @NonNull EditText etPhoneNum, @NonNull TextView etPrice, @NonNull EditText etProjectName,
      @NonNull EditText etUnitName, @NonNull ImageView ivChooseLocation,
      @NonNull MyToolBar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvEndTime,
      @NonNull TextView tvHintPrice, @NonNull TextView tvMaterialsList,
      @NonNull TextView tvMonitorName, @NonNull TextView tvScheme, @NonNull TextView tvSelectCity,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnSubmitProject = btnSubmitProject;
    this.etAddress = etAddress;
    this.etContact = etContact;
    this.etPhoneNum = etPhoneNum;
    this.etPrice = etPrice;
    this.etProjectName = etProjectName;
    this.etUnitName = etUnitName;
    this.ivChooseLocation = ivChooseLocation;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvEndTime = tvEndTime;
    this.tvHintPrice = tvHintPrice;
    this.tvMaterialsList = tvMaterialsList;
    this.tvMonitorName = tvMonitorName;
    this.tvScheme = tvScheme;
    this.tvSelectCity = tvSelectCity;
    this.tvStartTime = tvStartTime;
  }

  /**
   * Returns the same root on each call; it is the view a caller must place on screen when inflate
   * did not attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root gets no layout params from a parent
   * and the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityEnvironmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityEnvironmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent, while the attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_environment_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnvironmentMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding the ID it just tried, so the code after
    // the block reports the first missing view in lookup order; reaching the return means all
    // seventeen were found.
    missingId: {
      // Setting id before each lookup lets the error name the right view: if only et_price is
      // missing, four lookups succeed, the fifth returns null, and id stays R.id.et_price.
      id = R.id.btn_submit_project;
      Button btnSubmitProject = rootView.findViewById(id);
      if (btnSubmitProject == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_price;
      TextView etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_project_name;
      EditText etProjectName = rootView.findViewById(id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.et_unit_name;
      EditText etUnitName = rootView.findViewById(id);
      if (etUnitName == null) {
        break missingId;
      }

      id = R.id.iv_choose_location;
      ImageView ivChooseLocation = rootView.findViewById(id);
      if (ivChooseLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_hint_price;
      TextView tvHintPrice = rootView.findViewById(id);
      if (tvHintPrice == null) {
        break missingId;
      }

      id = R.id.tv_materials_list;
      TextView tvMaterialsList = rootView.findViewById(id);
      if (tvMaterialsList == null) {
        break missingId;
      }

      id = R.id.tv_monitor_name;
      TextView tvMonitorName = rootView.findViewById(id);
      if (tvMonitorName == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = rootView.findViewById(id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = rootView.findViewById(id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the views may sit at any depth, but
      // the root itself must be a LinearLayout for this cast.
      return new ActivityEnvironmentMonitorBinding((LinearLayout) rootView, btnSubmitProject,
          etAddress, etContact, etPhoneNum, etPrice, etProjectName, etUnitName, ivChooseLocation,
          toolbar, tvAddress, tvEndTime, tvHintPrice, tvMaterialsList, tvMonitorName, tvScheme,
          tvSelectCity, tvStartTime);
    }
    // Reached only through a break. It gives the full resource name, e.g.
    // "com.obleren.contactspace:id/et_price" when the price view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
