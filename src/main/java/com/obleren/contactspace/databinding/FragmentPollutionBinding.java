/*
 * Binds the fragment_pollution layout, exposing 27 views under a FrameLayout root: seven
 * LinearLayouts, three RecyclerViews, eleven TextViews and six plain View fields, line1 to line6.
 * The inflate overloads feed the inflated root to bind, which resolves every id in declaration
 * order and stops at the first one that is absent. The private constructor runs only after all 27
 * lookups succeed, so every public field of a returned binding is non-null and is never
 * reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Instances exist only through bind, since the constructor is private; getRoot returns the root
 * typed as FrameLayout.
 */
public final class FragmentPollutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnType1;

  @NonNull
  public final LinearLayout btnType2;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final RecyclerView guideList;

  /**
   * Typed as plain View, so a view of any class under R.id.line1 satisfies the lookup; only its
   * presence is checked. The same holds for line2 to line6.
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
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout monitorLayout;

  @NonNull
  public final RecyclerView monitorList;

  @NonNull
  public final LinearLayout pollutionLayout;

  @NonNull
  public final RecyclerView pollutionList;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final LinearLayout techniqueLayout;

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
   * The parameter order follows the lookups in bind, and the return there passes its arguments in
   * this same order. Many parameters share a type, so two swapped arguments of the same type would
   * still compile and leave two fields holding each other's views.
   */
  private FragmentPollutionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnType1,
      @NonNull LinearLayout btnType2, @NonNull LinearLayout guideLayout,
      @NonNull RecyclerView guideList, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull LinearLayout monitorLayout, @NonNull RecyclerView monitorList,
      @NonNull LinearLayout pollutionLayout, @NonNull RecyclerView pollutionList,
      @NonNull LinearLayout tableLayout, @NonNull LinearLayout techniqueLayout,
      @NonNull TextView tvBook, @NonNull TextView tvBookTitle, @NonNull TextView tvProjectTitle1,
      @NonNull TextView tvProjectTitle2, @NonNull TextView tvProjectType1,
      @NonNull TextView tvProjectType2, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterTitle, @NonNull TextView tvTable,
      @NonNull TextView tvTableTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.guideLayout = guideLayout;
    this.guideList = guideList;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.monitorLayout = monitorLayout;
    this.monitorList = monitorList;
    this.pollutionLayout = pollutionLayout;
    this.pollutionList = pollutionList;
    this.tableLayout = tableLayout;
    this.techniqueLayout = techniqueLayout;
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

  @NonNull
  public static FragmentPollutionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return the root detached, with its XML layout params not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the FrameLayout root
    // rather than parent, and parent only supplies LayoutParams. When the flag is set, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pollution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPollutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break leaves this block at the first null lookup and skips every later lookup and the
    // return. If the lookups up to line2 succeed but line3 is absent, id stays R.id.line3 and the
    // 20 ids after it are never looked up.
    missingId: {
      id = R.id.btnType1;
      // The generic findViewById result is cast to LinearLayout at this assignment, so a view of
      // another class under btnType1 throws ClassCastException before the null check.
      LinearLayout btnType1 = rootView.findViewById(id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      LinearLayout btnType2 = rootView.findViewById(id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      LinearLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideList;
      // Cast to RecyclerView here; a view of another class under guideList fails with
      // ClassCastException rather than a missing-view message.
      RecyclerView guideList = rootView.findViewById(id);
      if (guideList == null) {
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

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.monitorLayout;
      LinearLayout monitorLayout = rootView.findViewById(id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.monitorList;
      RecyclerView monitorList = rootView.findViewById(id);
      if (monitorList == null) {
        break missingId;
      }

      id = R.id.pollutionLayout;
      LinearLayout pollutionLayout = rootView.findViewById(id);
      if (pollutionLayout == null) {
        break missingId;
      }

      id = R.id.pollutionList;
      RecyclerView pollutionList = rootView.findViewById(id);
      if (pollutionList == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      LinearLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.techniqueLayout;
      LinearLayout techniqueLayout = rootView.findViewById(id);
      if (techniqueLayout == null) {
        break missingId;
      }

      id = R.id.tvBook;
      // Subclasses of TextView, such as Button or EditText, also pass this cast.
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

      // tvTips is the last of the 27 lookups, so reaching the return below means every one was
      // found.
      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentPollutionBinding((FrameLayout) rootView, btnType1, btnType2, guideLayout,
          guideList, line1, line2, line3, line4, line5, line6, monitorLayout, monitorList,
          pollutionLayout, pollutionList, tableLayout, techniqueLayout, tvBook, tvBookTitle,
          tvProjectTitle1, tvProjectTitle2, tvProjectType1, tvProjectType2, tvRegister,
          tvRegisterTitle, tvTable, tvTableTitle, tvTips);
    }
    // id holds the first failing id, giving a message such as "Missing required view with ID:
    // com.obleren.contactspace:id/guideList".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives one with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
