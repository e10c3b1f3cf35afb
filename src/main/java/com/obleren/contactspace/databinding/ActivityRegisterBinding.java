/*
 * Binds the eighteen required views of the register layout, covering the phone, password and
 * check-code inputs, the agreement toggle, the switch links and the submit button, to typed
 * fields. Either inflate overload inflates the layout without attaching, optionally adds it to the
 * given parent, and calls bind. bind looks up each view in a fixed order and throws for the first
 * missing one, otherwise it passes them all to the private constructor. Because instances come
 * only from bind, every public field is final and never null.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all eighteen lookups succeed, so a root
   * of another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * Typed as LinearLayout, so the view with id btnBack must be a LinearLayout or subclass; a plain
   * button under that id would throw ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView btnSwitchLogin;

  @NonNull
  public final TextView btnSwitchRegister;

  /**
   * Typed as ImageView, not CheckBox, so the view under cbAgree must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView cbAgree;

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
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout loginTitleLayout;

  /**
   * Typed as RelativeLayout; the lookup in bind casts to it, so the view under register_layout
   * must be a RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout registerLayout;

  @NonNull
  public final LinearLayout registerPwdLayout;

  /**
   * Private, so bind is the only caller, and each argument has already been checked as non-null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull LinearLayout btnBack, @NonNull TextView btnGuide,
      @NonNull TextView btnPrivacy, @NonNull TextView btnSend, @NonNull Button btnSubmit,
      @NonNull TextView btnSwitchLogin, @NonNull TextView btnSwitchRegister,
      @NonNull ImageView cbAgree, @NonNull LinearLayout checkCodeLayout,
      @NonNull EditText etCheckCode, @NonNull EditText etPWD, @NonNull EditText etPhone,
      @NonNull ImageView ivShowPassword, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout loginTitleLayout, @NonNull RelativeLayout registerLayout,
      @NonNull LinearLayout registerPwdLayout) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnBack = btnBack;
    this.btnGuide = btnGuide;
    this.btnPrivacy = btnPrivacy;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.btnSwitchLogin = btnSwitchLogin;
    this.btnSwitchRegister = btnSwitchRegister;
    this.cbAgree = cbAgree;
    this.checkCodeLayout = checkCodeLayout;
    this.etCheckCode = etCheckCode;
    this.etPWD = etPWD;
    this.etPhone = etPhone;
    this.ivShowPassword = ivShowPassword;
    this.linearLayout3 = linearLayout3;
    this.loginTitleLayout = loginTitleLayout;
    this.registerLayout = registerLayout;
    this.registerPwdLayout = registerPwdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so that inflate returns the layout root bind needs rather than the parent. A
    // non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand here and requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a null result breaks out to the throw below with id still on the failing id.
    // Reaching the return means all eighteen views were found.
    missingId: {
      id = R.id.accountLayout;
      // findViewById searches the root and all its descendants, and its result is cast to the
      // declared type. A view of the wrong class under an id throws ClassCastException instead of
      // breaking out.
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      TextView btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = rootView.findViewById(id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSwitchLogin;
      TextView btnSwitchLogin = rootView.findViewById(id);
      if (btnSwitchLogin == null) {
        break missingId;
      }

      id = R.id.btnSwitchRegister;
      TextView btnSwitchRegister = rootView.findViewById(id);
      if (btnSwitchRegister == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      ImageView cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.checkCodeLayout;
      LinearLayout checkCodeLayout = rootView.findViewById(id);
      if (checkCodeLayout == null) {
        break missingId;
      }

      id = R.id.etCheckCode;
      EditText etCheckCode = rootView.findViewById(id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.etPWD;
      EditText etPWD = rootView.findViewById(id);
      if (etPWD == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = rootView.findViewById(id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The resource id here is login_title_layout while the field is loginTitleLayout, so a
      // message about this view names the resource id, not the field.
      id = R.id.login_title_layout;
      LinearLayout loginTitleLayout = rootView.findViewById(id);
      if (loginTitleLayout == null) {
        break missingId;
      }

      id = R.id.register_layout;
      RelativeLayout registerLayout = rootView.findViewById(id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.registerPwdLayout;
      LinearLayout registerPwdLayout = rootView.findViewById(id);
      if (registerPwdLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup has passed.
      return new ActivityRegisterBinding((RelativeLayout) rootView, accountLayout, btnBack,
          btnGuide, btnPrivacy, btnSend, btnSubmit, btnSwitchLogin, btnSwitchRegister, cbAgree,
          checkCodeLayout, etCheckCode, etPWD, etPhone, ivShowPassword, linearLayout3,
          loginTitleLayout, registerLayout, registerPwdLayout);
    }
    // Lookups run in the order above, so only the first missing view is named. For example, with
    // etPWD and registerPwdLayout both absent, the block stops at etPWD, the later lookups never
    // run, and the package:type/entry name makes the message end in :id/etPWD.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here as a NullPointerException instead of leaving a null in a field
    // marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
