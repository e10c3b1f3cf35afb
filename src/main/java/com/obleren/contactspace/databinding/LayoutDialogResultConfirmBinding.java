/*
 * Binds layout_dialog_result_confirm: a RelativeLayout root with a confirm Button, a close
 * ImageView, a bottom LinearLayout and two TextViews for content and title. inflate builds the
 * hierarchy and defers to bind. bind resolves the five children in a fixed order and constructs
 * the binding only when every one is found. The first missing child ends the search, and its id is
 * reported through a NullPointerException built from its resource name.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class LayoutDialogResultConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llResultBottom;

  @NonNull
  public final TextView tvResultContent;

  @NonNull
  public final TextView tvResultTitle;

  private LayoutDialogResultConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull LinearLayout llResultBottom,
      @NonNull TextView tvResultContent, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.llResultBottom = llResultBottom;
    this.tvResultContent = tvResultContent;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogResultConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogResultConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent and returns the
    // root itself. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_result_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogResultConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Lookup order is btn_confirm, iv_close, ll_result_bottom, tv_result_content,
      // tv_result_title. Reordering these steps changes which id the error names when several are
      // absent.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      // Example: if both iv_close and tv_result_title are missing, the search stops here and the
      // message names iv_close only.
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_result_bottom;
      // The lookup must return a LinearLayout; a view of another type under this id throws
      // ClassCastException rather than reaching the null test.
      LinearLayout llResultBottom = rootView.findViewById(id);
      if (llResultBottom == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      TextView tvResultContent = rootView.findViewById(id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      // Reached only when the four earlier lookups succeeded, so a missing title leaves id as
      // R.id.tv_result_title.
      if (tvResultTitle == null) {
        break missingId;
      }

      // The constructor's argument order must match its field assignments, because the two
      // TextViews share a type and would swap silently.
      return new LayoutDialogResultConfirmBinding((RelativeLayout) rootView, btnConfirm, ivClose,
          llResultBottom, tvResultContent, tvResultTitle);
    }
    // The name takes the form package:id/entry, for example ending in id/ll_result_bottom when the
    // bottom bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
