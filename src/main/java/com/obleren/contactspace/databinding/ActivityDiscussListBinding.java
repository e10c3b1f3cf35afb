/*
 * Gives typed access to the ten required views of the activity_discuss_list layout, which include
 * a search field, a swipe-refresh container and a scroll view. inflate creates the hierarchy and
 * passes its root to bind; bind finds every id under that root in a fixed order. The instance is
 * built only once all ten are found, and otherwise bind throws a NullPointerException naming the
 * first id that is missing.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityDiscussListBinding implements ViewBinding {
  /**
   * Root of the layout as a RelativeLayout; bind relies on a cast to produce this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPublish;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchBg;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTopic;

  /**
   * Reachable only from bind, so every field is guaranteed to be non-null and fixed for the
   * binding's lifetime.
   */
  private ActivityDiscussListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPublish, @NonNull EditText etSearch,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout searchBg,
      @NonNull MyToolBar toolbar, @NonNull TextView tvJoinNum, @NonNull TextView tvSummary,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchBg = searchBg;
    this.toolbar = toolbar;
    this.tvJoinNum = tvJoinNum;
    this.tvSummary = tvSummary;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscussListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below; attachToParent set to true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_discuss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each null result breaks out of this block to the throw below, so the return inside it is
    // reached only when all ten views exist.
    missingId: {
      // The order here decides which id the error names when more than one is absent. For example,
      // with etSearch and tvTopic both missing, the lookups stop at etSearch.
      id = R.id.btnPublish;
      LinearLayout btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBg;
      LinearLayout searchBg = rootView.findViewById(id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvJoinNum;
      TextView tvJoinNum = rootView.findViewById(id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after the
      // lookups have succeeded.
      return new ActivityDiscussListBinding((RelativeLayout) rootView, btnPublish, etSearch,
          recyclerView, refreshLayout, scrollView, searchBg, toolbar, tvJoinNum, tvSummary,
          tvTopic);
    }
    // Resolves the numeric id of the failed lookup to its package:type/entry name so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
