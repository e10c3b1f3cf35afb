/*
 * Binds the fragment_attachment layout, whose root is a NestedScrollView, to nine LinearLayout
 * containers and nine TextViews exposed as public final fields. Callers either inflate through one
 * of the two inflate overloads or pass an existing root to bind. Both paths resolve every id
 * before any object exists, so a binding is never built with only some of its views. The layouts
 * and text views are looked up independently: most layouts share a stem with a TextView, such as
 * businessLayout and tvBusiness, but recordFileLayout has no TextView partner and recordReason has
 * no layout partner.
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
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

public final class FragmentAttachmentBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root; the public fields are all descendants found by bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout businessLayout;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout factoryLayout;

  @NonNull
  public final LinearLayout feasibilityLayout;

  @NonNull
  public final LinearLayout landLayout;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout recordFileLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView recordReason;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvFeasibility;

  @NonNull
  public final TextView tvLand;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRecord;

  /**
   * Takes the root plus eighteen views in the order bind finds them: the nine layouts first, then
   * the nine text views. Keeping the argument order aligned with bind matters because many
   * parameters share a type and a swap would still compile.
   */
  private FragmentAttachmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout businessLayout, @NonNull LinearLayout contactLayout,
      @NonNull LinearLayout factoryLayout, @NonNull LinearLayout feasibilityLayout,
      @NonNull LinearLayout landLayout, @NonNull LinearLayout liveLayout,
      @NonNull LinearLayout otherLayout, @NonNull LinearLayout recordFileLayout,
      @NonNull LinearLayout recordLayout, @NonNull TextView recordReason,
      @NonNull TextView tvBusiness, @NonNull TextView tvContact, @NonNull TextView tvFactory,
      @NonNull TextView tvFeasibility, @NonNull TextView tvLand, @NonNull TextView tvLive,
      @NonNull TextView tvOther, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.businessLayout = businessLayout;
    this.contactLayout = contactLayout;
    this.factoryLayout = factoryLayout;
    this.feasibilityLayout = feasibilityLayout;
    this.landLayout = landLayout;
    this.liveLayout = liveLayout;
    this.otherLayout = otherLayout;
    this.recordFileLayout = recordFileLayout;
    this.recordLayout = recordLayout;
    this.recordReason = recordReason;
    this.tvBusiness = tvBusiness;
    this.tvContact = tvContact;
    this.tvFactory = tvFactory;
    this.tvFeasibility = tvFeasibility;
    this.tvLand = tvLand;
    this.tvLive = tvLive;
    this.tvOther = tvOther;
    this.tvRecord = tvRecord;
  }

  /**
   * Returns the NestedScrollView itself, which is the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * parameters come only from the layout file.
   */
  @NonNull
  public static FragmentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the optional addView happens after inflation and before
   * bind. With attachToParent true, a null parent fails at that addView.
   */
  @NonNull
  public static FragmentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eighteen lookups run against the same rootView, and the method either returns a complete
   * binding or throws. It never returns null or a partly filled object.
   */
  @NonNull
  public static FragmentAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The label lets any failed lookup jump straight past the return while id keeps the value of
      // the lookup that failed.
      id = R.id.businessLayout;
      LinearLayout businessLayout = rootView.findViewById(id);
      if (businessLayout == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.factoryLayout;
      LinearLayout factoryLayout = rootView.findViewById(id);
      if (factoryLayout == null) {
        break missingId;
      }

      id = R.id.feasibilityLayout;
      LinearLayout feasibilityLayout = rootView.findViewById(id);
      if (feasibilityLayout == null) {
        break missingId;
      }

      id = R.id.landLayout;
      LinearLayout landLayout = rootView.findViewById(id);
      if (landLayout == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.recordFileLayout;
      LinearLayout recordFileLayout = rootView.findViewById(id);
      if (recordFileLayout == null) {
        break missingId;
      }

      // recordLayout and recordFileLayout are separate ids, each checked on its own.
      id = R.id.recordLayout;
      LinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      // recordReason is a TextView like the tv-prefixed fields, so its lookup follows the same
      // null check.
      id = R.id.recordReason;
      TextView recordReason = rootView.findViewById(id);
      if (recordReason == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView tvBusiness = rootView.findViewById(id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvFactory;
      TextView tvFactory = rootView.findViewById(id);
      if (tvFactory == null) {
        break missingId;
      }

      id = R.id.tvFeasibility;
      TextView tvFeasibility = rootView.findViewById(id);
      if (tvFeasibility == null) {
        break missingId;
      }

      id = R.id.tvLand;
      TextView tvLand = rootView.findViewById(id);
      if (tvLand == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Casting to NestedScrollView ties this binding to that root type in the layout file; a
      // different root fails here with ClassCastException rather than at the null checks.
      return new FragmentAttachmentBinding((NestedScrollView) rootView, businessLayout,
          contactLayout, factoryLayout, feasibilityLayout, landLayout, liveLayout, otherLayout,
          recordFileLayout, recordLayout, recordReason, tvBusiness, tvContact, tvFactory,
          tvFeasibility, tvLand, tvLive, tvOther, tvRecord);
    }
    // Only reached after a break. If, for example, tvLand were absent while every earlier id
    // resolved, id would hold R.id.tvLand and the exception would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
