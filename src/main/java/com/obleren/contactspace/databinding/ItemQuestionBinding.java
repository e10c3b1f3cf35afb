/*
 * Binds the item_question layout, whose root view is itself the only bound TextView, so bind needs
 * no child lookups.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class ItemQuestionBinding implements ViewBinding {
  /**
   * The same object as tvQuestion, since the layout consists of that single view.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionBinding(@NonNull TextView rootView, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the parameter, even though the
    // parameter is declared non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the text view; a root of any other type fails this cast with
    // ClassCastException.
    TextView tvQuestion = (TextView) rootView;

    return new ItemQuestionBinding((TextView) rootView, tvQuestion);
  }
}
