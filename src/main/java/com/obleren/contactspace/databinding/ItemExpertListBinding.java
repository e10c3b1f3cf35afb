/*
 * Holds typed references to the seven child views of an expert list row, under a RelativeLayout
 * root: a consult button, a circular portrait, four text views and a divider. Either inflate
 * overload inflates the row layout and passes the root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each id in a fixed order. It either builds the object
 * with all references set or throws a NullPointerException naming the first id it could not find.
 * The fields are final, so the references stay fixed for the object's life.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemExpertListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConsult;

  @NonNull
  public final CircleImageView ivExpertPortrait;

  @NonNull
  public final TextView tvExpertLabel1;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvExpertRank;

  @NonNull
  public final TextView tvExpertRegion;

  @NonNull
  public final View viewExpertDivider;

  /**
   * Only bind calls this, and only once all seven lookups have returned non-null views.
   */
  private ItemExpertListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConsult,
      @NonNull CircleImageView ivExpertPortrait, @NonNull TextView tvExpertLabel1,
      @NonNull TextView tvExpertName, @NonNull TextView tvExpertRank,
      @NonNull TextView tvExpertRegion, @NonNull View viewExpertDivider) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.ivExpertPortrait = ivExpertPortrait;
    this.tvExpertLabel1 = tvExpertLabel1;
    this.tvExpertName = tvExpertName;
    this.tvExpertRank = tvExpertRank;
    this.tvExpertRegion = tvExpertRegion;
    this.viewExpertDivider = viewExpertDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // parameters without adding it yet.
    View root = inflater.inflate(R.layout.item_expert_list, parent, false);
    if (attachToParent) {
      // Adds the row itself so the method can still return the row binding; parent must not be
      // null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the reported id: if both tv_expert_name and view_expert_divider are absent,
    // the first check to fail is tv_expert_name, and that is the id in the message.
    missingId: {
      id = R.id.btn_consult;
      Button btnConsult = rootView.findViewById(id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.iv_expert_portrait;
      // Assigning findViewById's result to CircleImageView throws a ClassCastException if the view
      // with this id has another type.
      CircleImageView ivExpertPortrait = rootView.findViewById(id);
      if (ivExpertPortrait == null) {
        break missingId;
      }

      id = R.id.tv_expert_label1;
      TextView tvExpertLabel1 = rootView.findViewById(id);
      if (tvExpertLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = rootView.findViewById(id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_expert_rank;
      TextView tvExpertRank = rootView.findViewById(id);
      if (tvExpertRank == null) {
        break missingId;
      }

      id = R.id.tv_expert_region;
      TextView tvExpertRegion = rootView.findViewById(id);
      if (tvExpertRegion == null) {
        break missingId;
      }

      id = R.id.view_expert_divider;
      View viewExpertDivider = rootView.findViewById(id);
      if (viewExpertDivider == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a RelativeLayout, even after every child
      // was found.
      return new ItemExpertListBinding((RelativeLayout) rootView, btnConsult, ivExpertPortrait,
          tvExpertLabel1, tvExpertName, tvExpertRank, tvExpertRegion, viewExpertDivider);
    }
    // id still holds the value set just before the failed lookup, so the name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
