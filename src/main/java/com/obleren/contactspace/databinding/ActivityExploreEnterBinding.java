/*
 * Gives typed access to the activity_explore_enter layout: its root RelativeLayout and seventeen
 * child views looked up by id. Both inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind finds each child in a fixed order and either constructs the
 * binding or throws on the first absent id. Every instance therefore holds non-null final
 * references, and getRoot hands back the same root that bind received.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Instances come only from inflate or bind because the constructor is private; screen code reads
 * the public final fields directly instead of repeating findViewById.
 */
public final class ActivityExploreEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExplore;

  @NonNull
  public final RelativeLayout btnFileList;

  /**
   * Typed as the library SwitchButton, so the view with id btnIsStart must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton btnIsStart;

  @NonNull
  public final EditText etApprove;

  @NonNull
  public final EditText etApproveNumber;

  @NonNull
  public final EditText etBuildTime;

  @NonNull
  public final EditText etCoversArea;

  @NonNull
  public final EditText etEnvironment;

  @NonNull
  public final EditText etTotalInvestment;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvBuildNature;

  @NonNull
  public final TextView tvBuildType;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvEconomic;

  @NonNull
  public final TextView tvFileList;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStart;

  /**
   * Arguments are positional and several share a type, so swapping two EditText or TextView
   * arguments here or in the call at the end of bind would still compile but wire fields to the
   * wrong views.
   */
  private ActivityExploreEnterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExplore,
      @NonNull RelativeLayout btnFileList, @NonNull SwitchButton btnIsStart,
      @NonNull EditText etApprove, @NonNull EditText etApproveNumber, @NonNull EditText etBuildTime,
      @NonNull EditText etCoversArea, @NonNull EditText etEnvironment,
      @NonNull EditText etTotalInvestment, @NonNull MyToolBar toolbar,
      @NonNull TextView tvBuildNature, @NonNull TextView tvBuildType, @NonNull TextView tvDeclare,
      @NonNull TextView tvEconomic, @NonNull TextView tvFileList, @NonNull TextView tvPercent,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnFileList = btnFileList;
    this.btnIsStart = btnIsStart;
    this.etApprove = etApprove;
    this.etApproveNumber = etApproveNumber;
    this.etBuildTime = etBuildTime;
    this.etCoversArea = etCoversArea;
    this.etEnvironment = etEnvironment;
    this.etTotalInvestment = etTotalInvestment;
    this.toolbar = toolbar;
    this.tvBuildNature = tvBuildNature;
    this.tvBuildType = tvBuildType;
    this.tvDeclare = tvDeclare;
    this.tvEconomic = tvEconomic;
    this.tvFileList = tvFileList;
    this.tvPercent = tvPercent;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() itself, for example
   * with Activity.setContentView.
   */
  @NonNull
  public static ActivityExploreEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater.inflate returns the parent, not the new
    // root, when attaching, and bind needs the root; the parent is still passed so the root's
    // layout_ attributes become params for that parent.
    View root = inflater.inflate(R.layout.activity_explore_enter, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so only the ids matter, not nesting; a
   * view found with the wrong class throws ClassCastException rather than the NullPointerException
   * below.
   */
  @NonNull
  public static ActivityExploreEnterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.btnExplore;
      // Example: if btnExplore, btnFileList and btnIsStart are found but etApprove is not, id
      // still holds R.id.etApprove when the break leaves the block.
      Button btnExplore = (Button) rootView.findViewById(id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btnFileList;
      RelativeLayout btnFileList = (RelativeLayout) rootView.findViewById(id);
      if (btnFileList == null) {
        break missingId;
      }

      id = R.id.btnIsStart;
      SwitchButton btnIsStart = (SwitchButton) rootView.findViewById(id);
      if (btnIsStart == null) {
        break missingId;
      }

      id = R.id.etApprove;
      EditText etApprove = (EditText) rootView.findViewById(id);
      if (etApprove == null) {
        break missingId;
      }

      id = R.id.etApproveNumber;
      EditText etApproveNumber = (EditText) rootView.findViewById(id);
      if (etApproveNumber == null) {
        break missingId;
      }

      id = R.id.etBuildTime;
      EditText etBuildTime = (EditText) rootView.findViewById(id);
      if (etBuildTime == null) {
        break missingId;
      }

      id = R.id.etCoversArea;
      EditText etCoversArea = (EditText) rootView.findViewById(id);
      if (etCoversArea == null) {
        break missingId;
      }

      id = R.id.etEnvironment;
      EditText etEnvironment = (EditText) rootView.findViewById(id);
      if (etEnvironment == null) {
        break missingId;
      }

      id = R.id.etTotalInvestment;
      EditText etTotalInvestment = (EditText) rootView.findViewById(id);
      if (etTotalInvestment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = (MyToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuildNature;
      TextView tvBuildNature = (TextView) rootView.findViewById(id);
      if (tvBuildNature == null) {
        break missingId;
      }

      id = R.id.tvBuildType;
      TextView tvBuildType = (TextView) rootView.findViewById(id);
      if (tvBuildType == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      TextView tvDeclare = (TextView) rootView.findViewById(id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvEconomic;
      TextView tvEconomic = (TextView) rootView.findViewById(id);
      if (tvEconomic == null) {
        break missingId;
      }

      id = R.id.tvFileList;
      TextView tvFileList = (TextView) rootView.findViewById(id);
      if (tvFileList == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the root itself must be a
      // RelativeLayout for this cast.
      return new ActivityExploreEnterBinding((RelativeLayout) rootView, btnExplore, btnFileList,
          btnIsStart, etApprove, etApproveNumber, etBuildTime, etCoversArea, etEnvironment,
          etTotalInvestment, toolbar, tvBuildNature, tvBuildType, tvDeclare, tvEconomic, tvFileList,
          tvPercent, tvStart);
    }
    // Every break follows an assignment to id, so it is set here; getResourceName gives a name of
    // the form package:id/etApprove for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
