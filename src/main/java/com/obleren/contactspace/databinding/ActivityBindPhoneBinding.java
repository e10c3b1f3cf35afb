/*
 * Holds typed references to the views of the activity_bind_phone layout, so callers reach them
 * without doing their own lookups. Both inflate methods end in bind. A caller can also pass an
 * already inflated root to bind directly. bind looks up each required view by id, in alphabetical
 * order of field name. It stops at the first view that is absent and throws with that id's
 * resource name; otherwise it builds an instance whose fields are set once and never change.
 * getRoot hands back the top RelativeLayout, which is typically used as the screen's content view.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Button btnSubmit;

  /**
   * An ImageView rather than a CheckBox like the cancel-account binding's cbAgree, so this view
   * has no checked state of its own.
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
  public final RelativeLayout registerLayout;

  @NonNull
  public final LinearLayout registerPwdLayout;

  @NonNull
  public final MyToolBar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextView btnGuide,
      @NonNull TextView btnPrivacy, @NonNull TextView btnSend, @NonNull Button btnSubmit,
      @NonNull ImageView cbAgree, @NonNull LinearLayout checkCodeLayout,
      @NonNull EditText etCheckCode, @NonNull EditText etPWD, @NonNull EditText etPhone,
      @NonNull ImageView ivShowPassword, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout registerLayout, @NonNull LinearLayout registerPwdLayout,
      @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnGuide = btnGuide;
    this.btnPrivacy = btnPrivacy;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.cbAgree = cbAgree;
    this.checkCodeLayout = checkCodeLayout;
    this.etCheckCode = etCheckCode;
    this.etPWD = etPWD;
    this.etPhone = etPhone;
    this.ivShowPassword = ivShowPassword;
    this.linearLayout3 = linearLayout3;
    this.registerLayout = registerLayout;
    this.registerPwdLayout = registerPwdLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false, so it only supplies layout params
    // for the root; the view is added below, and only when asked.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.accountLayout;
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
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

      // The lookup uses the layout id register_layout, which is written differently from the field
      // name registerLayout.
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

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with
      // ClassCastException even when every child was found.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, accountLayout, btnGuide,
          btnPrivacy, btnSend, btnSubmit, cbAgree, checkCodeLayout, etCheckCode, etPWD, etPhone,
          ivShowPassword, linearLayout3, registerLayout, registerPwdLayout, toolbar);
    }
    // For example, if etPhone is absent, id still equals R.id.etPhone, and its full resource name
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so no binding is ever returned with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
