/*
 * Binds the views of activity_login, eight children of several widget types, to typed final fields
 * so screen code avoids repeated findViewById calls. Callers build the binding either from a
 * LayoutInflater through inflate or from an existing root through bind. Every path runs the same
 * eight checks in bind, in a fixed order. The first view missing from the layout ends the bind
 * with a NullPointerException that carries its resource name. Because the constructor is private,
 * a binding exists only after all eight views were found.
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

/**
 * Binds R.layout.activity_login, rooted at a LinearLayout with 8 required child views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the btn prefix the lookup casts this view to ImageView, so the layout element under
   * this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed TextView, not Button; a Button would still pass the cast because Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnLoginWx;

  @NonNull
  public final TextView btnSwitchRegister;

  /**
   * etPWD and etPhone are both EditText, so if the layout swaps their ids bind still succeeds,
   * with the fields swapped.
   */
  @NonNull
  public final EditText etPWD;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivShowPassword;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already found to be non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnForgetPwd, @NonNull Button btnLogin, @NonNull ImageView btnLoginWx,
      @NonNull TextView btnSwitchRegister, @NonNull EditText etPWD, @NonNull EditText etPhone,
      @NonNull ImageView ivShowPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnLoginWx = btnLoginWx;
    this.btnSwitchRegister = btnSwitchRegister;
    this.etPWD = etPWD;
    this.etPhone = etPhone;
    this.ivShowPassword = ivShowPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing the earliest one is
      // reported; for example, btnBack is named before etPhone.
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForgetPwd;
      TextView btnForgetPwd = rootView.findViewById(id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginWx;
      ImageView btnLoginWx = rootView.findViewById(id);
      if (btnLoginWx == null) {
        break missingId;
      }

      id = R.id.btnSwitchRegister;
      TextView btnSwitchRegister = rootView.findViewById(id);
      if (btnSwitchRegister == null) {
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

      // The root must be a LinearLayout; each child already passed its type check when its
      // lookup's result was assigned.
      return new ActivityLoginBinding((LinearLayout) rootView, btnBack, btnForgetPwd, btnLogin,
          btnLoginWx, btnSwitchRegister, etPWD, etPhone, ivShowPassword);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
