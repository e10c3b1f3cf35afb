/*
 * Binds the R.layout.activity_all_comment layout: a LinearLayout root holding a RecyclerView, a
 * NestedScrollView, a RichTextContainer, the toolbar and several plain views. inflate hands the
 * built tree to bind, which resolves each id in turn and throws naming the first one absent.
 * Unlike the other fields, rootLayout is not looked up. It is the root view itself, so it is the
 * same object that getRoot returns.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;
import com.obleren.contactspace.view.RichTextContainer;

public final class ActivityAllCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnReply;

  @NonNull
  public final RecyclerView commentRecycleView;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final RichTextContainer richTextContainer;

  /**
   * Same object as rootView, set by a cast in bind rather than by a findViewById call.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final LinearLayout webViewLayout;

  private ActivityAllCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnReply,
      @NonNull RecyclerView commentRecycleView, @NonNull TextView noDataLayout,
      @NonNull RichTextContainer richTextContainer, @NonNull LinearLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull MyToolBar toolbar,
      @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.commentRecycleView = commentRecycleView;
    this.noDataLayout = noDataLayout;
    this.richTextContainer = richTextContainer;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the inflated root, not the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btnReply;
      LinearLayout btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      // Order matters for the message: with commentRecycleView and webViewLayout both missing,
      // only commentRecycleView is reported.
      id = R.id.commentRecycleView;
      RecyclerView commentRecycleView = rootView.findViewById(id);
      if (commentRecycleView == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      TextView noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.richTextContainer;
      RichTextContainer richTextContainer = rootView.findViewById(id);
      if (richTextContainer == null) {
        break missingId;
      }

      // Takes the root itself with no lookup, so no id is checked at this step. The cast runs
      // before the scrollView, toolbar and webViewLayout checks. A root of another type therefore
      // throws ClassCastException even if one of those is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewLayout;
      LinearLayout webViewLayout = rootView.findViewById(id);
      if (webViewLayout == null) {
        break missingId;
      }

      // This cast repeats the one already made for rootLayout, so it cannot fail at this point.
      return new ActivityAllCommentBinding((LinearLayout) rootView, btnReply, commentRecycleView,
          noDataLayout, richTextContainer, rootLayout, scrollView, toolbar, webViewLayout);
    }
    // id is never changed at the rootLayout step, so after a break it names one of the looked-up
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
