/*
 * Binds the session_list layout: a LinearLayout root, three ImageViews and a RelativeLayout
 * toolbar. messagesFragment is not looked up; it is the root itself, so it and getRoot() return
 * the same object. inflate builds the tree, and bind resolves btnAdd, btnContacts, ivUnread and
 * toolbar in that order. If any of them is missing, bind throws with the resource name of the
 * first one not found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class SessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnContacts;

  @NonNull
  public final ImageView ivUnread;

  /**
   * Aliases rootView, so changes made through this field apply to the root view.
   */
  @NonNull
  public final LinearLayout messagesFragment;

  @NonNull
  public final RelativeLayout toolbar;

  private SessionListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnContacts, @NonNull ImageView ivUnread,
      @NonNull LinearLayout messagesFragment, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnContacts = btnContacts;
    this.ivUnread = ivUnread;
    this.messagesFragment = messagesFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnContacts;
      ImageView btnContacts = rootView.findViewById(id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException after btnAdd, btnContacts and ivUnread were already found and before
      // toolbar is checked.
      LinearLayout messagesFragment = (LinearLayout) rootView;

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SessionListBinding((LinearLayout) rootView, btnAdd, btnContacts, ivUnread,
          messagesFragment, toolbar);
    }
    // Only reached through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
