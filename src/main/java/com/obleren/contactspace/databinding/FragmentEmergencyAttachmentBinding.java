/*
 * Binds the fragment_emergency_attachment layout, whose root is a RelativeLayout, to nine
 * LinearLayouts and seven TextViews held in public final fields. The inflate overloads create the
 * view tree and pass the root to bind. bind resolves each id in a fixed order, stops at the first
 * one it cannot find, and turns that id into a resource name for the exception message; only when
 * all sixteen are found does it call the private constructor. Unlike the other attachment binding,
 * this one also holds emptyLayout, found by the empty_layout id.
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
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

/**
 * Each public field is final, so a binding keeps the same views for its whole life; callers change
 * their content or visibility, not the references.
 */
public final class FragmentEmergencyAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout emergencyLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout fireFightLayout;

  @NonNull
  public final LinearLayout monitorLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout recordFileLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEmergency;

  /**
   * The field, constructor parameter and R.id entry all use the spelling tvFireFignt, so renaming
   * one requires renaming the others and the id in the layout file.
   */
  @NonNull
  public final TextView tvFireFignt;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReport;

  /**
   * Seventeen parameters: the root, nine LinearLayouts, then seven TextViews, in the same order
   * bind looks them up.
   */
  private FragmentEmergencyAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout emergencyLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout fireFightLayout,
      @NonNull LinearLayout monitorLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout recordFileLayout, @NonNull LinearLayout replyLayout,
      @NonNull LinearLayout reportLayout, @NonNull TextView tvContact,
      @NonNull TextView tvEmergency, @NonNull TextView tvFireFignt, @NonNull TextView tvMonitor,
      @NonNull TextView tvOther, @NonNull TextView tvReply, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.emergencyLayout = emergencyLayout;
    this.emptyLayout = emptyLayout;
    this.fireFightLayout = fireFightLayout;
    this.monitorLayout = monitorLayout;
    this.otherLayout = otherLayout;
    this.recordFileLayout = recordFileLayout;
    this.replyLayout = replyLayout;
    this.reportLayout = reportLayout;
    this.tvContact = tvContact;
    this.tvEmergency = tvEmergency;
    this.tvFireFignt = tvFireFignt;
    this.tvMonitor = tvMonitor;
    this.tvOther = tvOther;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
  }

  /**
   * Exposes the RelativeLayout root with its concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given parent-based layout
   * parameters.
   */
  @NonNull
  public static FragmentEmergencyAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the manual addView after inflation; the inflater itself is never
   * asked to attach. With attachToParent true the parent must not be null.
   */
  @NonNull
  public static FragmentEmergencyAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emergency_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen lookups share one id variable; the last value assigned before a break is the one
   * reported.
   */
  @NonNull
  public static FragmentEmergencyAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.contactLayout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.emergencyLayout;
      LinearLayout emergencyLayout = rootView.findViewById(id);
      if (emergencyLayout == null) {
        break missingId;
      }

      // Found by R.id.empty_layout, while its field and constructor parameter are named
      // emptyLayout.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fireFightLayout;
      LinearLayout fireFightLayout = rootView.findViewById(id);
      if (fireFightLayout == null) {
        break missingId;
      }

      id = R.id.monitorLayout;
      LinearLayout monitorLayout = rootView.findViewById(id);
      if (monitorLayout == null) {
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

      id = R.id.replyLayout;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEmergency;
      TextView tvEmergency = rootView.findViewById(id);
      if (tvEmergency == null) {
        break missingId;
      }

      // Uses the id tvFireFignt as spelled; a layout that writes the id differently fails here and
      // reports this name.
      id = R.id.tvFireFignt;
      TextView tvFireFignt = rootView.findViewById(id);
      if (tvFireFignt == null) {
        break missingId;
      }

      id = R.id.tvMonitor;
      TextView tvMonitor = rootView.findViewById(id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragmentEmergencyAttachmentBinding((RelativeLayout) rootView, contactLayout,
          emergencyLayout, emptyLayout, fireFightLayout, monitorLayout, otherLayout,
          recordFileLayout, replyLayout, reportLayout, tvContact, tvEmergency, tvFireFignt,
          tvMonitor, tvOther, tvReply, tvReport);
    }
    // Only a break reaches this point. For example, if monitorLayout were absent, id would hold
    // R.id.monitorLayout and the message would end in com.obleren.contactspace:id/monitorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
