/*
 * Binds the activity_forget_password layout: a root RelativeLayout and ten children, namely three
 * LinearLayouts, three EditTexts, a TextView, a Button, an ImageView and a MyToolBar. inflate
 * creates the tree and passes the root to bind, which resolves the ten ids in field order. bind
 * constructs the binding only when every one is found; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. Once built, each public field is final and
 * non-null.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * btnSend is declared as a TextView, so the layout may hold a TextView or any subclass such as
   * Button under that id.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout checkCodeLayout;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final EditText etPWD;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final MyToolBar toolbar;

  /**
   * Only bind calls this; etCheckCode, etPWD and etPhone are all EditText, and the three
   * LinearLayouts share a type too, so a reordered argument compiles yet wires a field to the
   * wrong view.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextView btnSend, @NonNull Button btnSubmit,
      @NonNull LinearLayout checkCodeLayout, @NonNull EditText etCheckCode, @NonNull EditText etPWD,
      @NonNull EditText etPhone, @NonNull ImageView ivShowPassword, @NonNull LinearLayout pwdLayout,
      @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.checkCodeLayout = checkCodeLayout;
    this.etCheckCode = etCheckCode;
    this.etPWD = etPWD;
    this.etPhone = etPhone;
    this.ivShowPassword = ivShowPassword;
    this.pwdLayout = pwdLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root for bind; when attachToParent is true
    // the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.accountLayout;
      LinearLayout accountLayout = (LinearLayout) rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = (TextView) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkCodeLayout;
      LinearLayout checkCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (checkCodeLayout == null) {
        break missingId;
      }

      id = R.id.etCheckCode;
      EditText etCheckCode = (EditText) rootView.findViewById(id);
      if (etCheckCode == null) {
        break missingId;
      }

      // Lookups follow field order, so with accountLayout through etCheckCode present and etPWD
      // absent, id holds R.id.etPWD at the break.
      id = R.id.etPWD;
      EditText etPWD = (EditText) rootView.findViewById(id);
      if (etPWD == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = (ImageView) rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      LinearLayout pwdLayout = (LinearLayout) rootView.findViewById(id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = (MyToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast requires a RelativeLayout at the top of the
      // layout.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, accountLayout, btnSend,
          btnSubmit, checkCodeLayout, etCheckCode, etPWD, etPhone, ivShowPassword, pwdLayout,
          toolbar);
    }
    // id is set before every break, so this names exactly the first absent view, in the form
    // package:id/etPWD for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
