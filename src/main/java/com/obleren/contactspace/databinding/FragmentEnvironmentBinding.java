/*
 * Binds the fragment_environment layout, whose root is a FrameLayout, to typed references for
 * twenty child views: three LinearLayouts, four plain Views and thirteen TextViews. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing view to bind, and
 * both routes reach bind. bind checks all twenty IDs one after another and builds the object only
 * when none is missing. As a result, every public field of a returned instance is non-null and
 * final for the life of the binding.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class FragmentEnvironmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnType1;

  @NonNull
  public final LinearLayout btnType2;

  /**
   * line1 to line4 are typed as plain View, so bind accepts a view of any class under those IDs,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvProjectTitle1;

  @NonNull
  public final TextView tvProjectTitle2;

  @NonNull
  public final TextView tvProjectType1;

  @NonNull
  public final TextView tvProjectType2;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvTableTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments are positional, and many share the TextView type. If two are swapped in bind's call,
   * the code still compiles but binds fields to the wrong views, so this order and bind's call
   * must change together.
   */
  private FragmentEnvironmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnType1, @NonNull LinearLayout btnType2, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout tableLayout, @NonNull TextView tvArea, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvBook, @NonNull TextView tvBookTitle, @NonNull TextView tvProjectTitle1,
      @NonNull TextView tvProjectTitle2, @NonNull TextView tvProjectType1,
      @NonNull TextView tvProjectType2, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterTitle, @NonNull TextView tvTable, @NonNull TextView tvTableTitle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tableLayout = tableLayout;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvBook = tvBook;
    this.tvBookTitle = tvBookTitle;
    this.tvProjectTitle1 = tvProjectTitle1;
    this.tvProjectTitle2 = tvProjectTitle2;
    this.tvProjectType1 = tvProjectType1;
    this.tvProjectType2 = tvProjectType2;
    this.tvRegister = tvRegister;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvTable = tvTable;
    this.tvTableTitle = tvTableTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. The root is therefore inflated without layout
   * parameters from any parent and left detached for the caller to add.
   */
  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout's own root
    // and not the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_environment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the first
    // ID, in field order, whose view was not found. For example, if all views up to tableLayout
    // exist but tvArea does not, id ends as R.id.tvArea. The remaining twelve IDs are then never
    // checked.
    missingId: {
      id = R.id.btnType1;
      LinearLayout btnType1 = rootView.findViewById(id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      LinearLayout btnType2 = rootView.findViewById(id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      LinearLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView tvAreaTitle = rootView.findViewById(id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvBook;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = rootView.findViewById(id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectTitle1;
      TextView tvProjectTitle1 = rootView.findViewById(id);
      if (tvProjectTitle1 == null) {
        break missingId;
      }

      id = R.id.tvProjectTitle2;
      TextView tvProjectTitle2 = rootView.findViewById(id);
      if (tvProjectTitle2 == null) {
        break missingId;
      }

      id = R.id.tvProjectType1;
      TextView tvProjectType1 = rootView.findViewById(id);
      if (tvProjectType1 == null) {
        break missingId;
      }

      id = R.id.tvProjectType2;
      TextView tvProjectType2 = rootView.findViewById(id);
      if (tvProjectType2 == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRegisterTitle;
      TextView tvRegisterTitle = rootView.findViewById(id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tvTable;
      TextView tvTable = rootView.findViewById(id);
      if (tvTable == null) {
        break missingId;
      }

      id = R.id.tvTableTitle;
      TextView tvTableTitle = rootView.findViewById(id);
      if (tvTableTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout. Argument order
      // must match the constructor's parameters exactly.
      return new FragmentEnvironmentBinding((FrameLayout) rootView, btnType1, btnType2, line1, line2,
          line3, line4, tableLayout, tvArea, tvAreaTitle, tvBook, tvBookTitle, tvProjectTitle1,
          tvProjectTitle2, tvProjectType1, tvProjectType2, tvRegister, tvRegisterTitle, tvTable,
          tvTableTitle, tvTips);
    }
    // getResourceName turns the numeric ID into the package:type/entry form. This lets the message
    // name the missing view, for example ending in id/tvArea, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
