/*
 * Gives typed access to the settings layout, whose RelativeLayout root holds an account-security
 * TextView, a logout Button and a MyToolBar. Either inflate overload builds the tree and passes
 * its root to bind. bind checks the three ids in order and returns a binding, or throws naming the
 * first id it could not find.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Typed handles to the three views with ids in activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAccountSecurity;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final MyToolBar toolbar;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAccountSecurity, @NonNull Button btnLogout, @NonNull MyToolBar toolbar) {
    this.rootView = rootView;
    this.btnAccountSecurity = btnAccountSecurity;
    this.btnLogout = btnLogout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the layout's own RelativeLayout. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If btnLogout is missing, id is R.id.btnLogout when
    // the break leaves the labeled block, and toolbar is never searched.
    int id;
    // Lookups stop at the first missing view, so only one id ever reaches the exception message.
    missingId: {
      id = R.id.btnAccountSecurity;
      TextView btnAccountSecurity = rootView.findViewById(id);
      if (btnAccountSecurity == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, btnAccountSecurity, btnLogout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
