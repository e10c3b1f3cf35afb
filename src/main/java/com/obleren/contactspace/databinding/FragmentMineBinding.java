/*
 * Wraps the fragment_mine layout in an object whose final fields hold nine child views under a
 * RelativeLayout root: three CardViews, four LinearLayouts, a CircleImageView and a TextView. Both
 * inflate overloads end in bind. bind looks up each view by id once and passes all of them to the
 * private constructor, so a caller gets either a binding with every field set or an exception
 * naming the first absent id.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. getRoot returns the root
 * typed as RelativeLayout rather than as a plain View.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnOrder;

  @NonNull
  public final LinearLayout btnToComment;

  @NonNull
  public final LinearLayout btnToFavorite;

  @NonNull
  public final LinearLayout btnToPublish;

  @NonNull
  public final LinearLayout btnToSettings;

  @NonNull
  public final CardView commentLayout;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final CardView settingLayout;

  @NonNull
  public final TextView tvName;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnOrder,
      @NonNull LinearLayout btnToComment, @NonNull LinearLayout btnToFavorite,
      @NonNull LinearLayout btnToPublish, @NonNull LinearLayout btnToSettings,
      @NonNull CardView commentLayout, @NonNull CircleImageView ivHeader,
      @NonNull CardView settingLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnToComment = btnToComment;
    this.btnToFavorite = btnToFavorite;
    this.btnToPublish = btnToPublish;
    this.btnToSettings = btnToSettings;
    this.commentLayout = commentLayout;
    this.ivHeader = ivHeader;
    this.settingLayout = settingLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams built from its XML layout attributes, and
    // it is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent, when given, only supplies LayoutParams for the
    // root. Attaching is done afterwards by addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this labeled block, skipping the return and reaching the throw below with id
    // still set to the lookup that failed. For example, if btnOrder and btnToComment are found but
    // btnToFavorite is not, the message names R.id.btnToFavorite and the later ids are never
    // looked up.
    missingId: {
      id = R.id.btnOrder;
      // findViewById searches the root and its descendants, and its generic result is cast to
      // CardView at this assignment. A view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      CardView btnOrder = rootView.findViewById(id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnToComment;
      LinearLayout btnToComment = rootView.findViewById(id);
      if (btnToComment == null) {
        break missingId;
      }

      id = R.id.btnToFavorite;
      LinearLayout btnToFavorite = rootView.findViewById(id);
      if (btnToFavorite == null) {
        break missingId;
      }

      id = R.id.btnToPublish;
      LinearLayout btnToPublish = rootView.findViewById(id);
      if (btnToPublish == null) {
        break missingId;
      }

      id = R.id.btnToSettings;
      LinearLayout btnToSettings = rootView.findViewById(id);
      if (btnToSettings == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      CardView commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      CircleImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      CardView settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null, and the root itself must be
      // a RelativeLayout or this cast throws ClassCastException.
      return new FragmentMineBinding((RelativeLayout) rootView, btnOrder, btnToComment,
          btnToFavorite, btnToPublish, btnToSettings, commentLayout, ivHeader, settingLayout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
