/*
 * Holds typed references to the fragment_acceptance_attachment layout: thirteen LinearLayout
 * sections and eleven TextViews under a FrameLayout root. Inflation hands the tree to bind, which
 * looks up all twenty-four children one at a time. It constructs the holder only when none is
 * absent and otherwise reports the first missing id. Eleven sections pair with a TextView of
 * matching stem, such as assistLayout with tvAssist, while emptyLayout and recordFileLayout have
 * no paired TextView.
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

public final class FragmentAcceptanceAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every other section layout, this is a required child; bind fails if it is absent rather
   * than leaving the field null.
   */
  @NonNull
  public final LinearLayout assistLayout;

  @NonNull
  public final LinearLayout contactLayout;

  /**
   * Has no companion TextView field; its id is empty_layout, unlike the camel-case ids of the
   * other sections.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout environmentLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout publicLayout;

  /**
   * Separate from recordLayout and has no TextView of its own; both layouts must be present for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout recordFileLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout sewageLayout;

  @NonNull
  public final LinearLayout transportLayout;

  /**
   * First of eleven TextViews; each is looked up after all thirteen layouts, so a missing layout
   * is reported before any missing TextView.
   */
  @NonNull
  public final TextView tvAssist;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSewage;

  @NonNull
  public final TextView tvTransport;

  /**
   * Parameters follow the field order, layouts and then TextViews, each group sorted by name; bind
   * passes them in that same order, so adding a view means updating the fields, this signature and
   * the call in bind together.
   */
  private FragmentAcceptanceAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout assistLayout, @NonNull LinearLayout contactLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout environmentLayout,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout publicLayout, @NonNull LinearLayout recordFileLayout,
      @NonNull LinearLayout recordLayout, @NonNull LinearLayout replyLayout,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout sewageLayout,
      @NonNull LinearLayout transportLayout, @NonNull TextView tvAssist,
      @NonNull TextView tvContact, @NonNull TextView tvEnvironment, @NonNull TextView tvMain,
      @NonNull TextView tvOther, @NonNull TextView tvPublic, @NonNull TextView tvRecord,
      @NonNull TextView tvReply, @NonNull TextView tvReport, @NonNull TextView tvSewage,
      @NonNull TextView tvTransport) {
    this.rootView = rootView;
    this.assistLayout = assistLayout;
    this.contactLayout = contactLayout;
    this.emptyLayout = emptyLayout;
    this.environmentLayout = environmentLayout;
    this.mainLayout = mainLayout;
    this.otherLayout = otherLayout;
    this.publicLayout = publicLayout;
    this.recordFileLayout = recordFileLayout;
    this.recordLayout = recordLayout;
    this.replyLayout = replyLayout;
    this.reportLayout = reportLayout;
    this.sewageLayout = sewageLayout;
    this.transportLayout = transportLayout;
    this.tvAssist = tvAssist;
    this.tvContact = tvContact;
    this.tvEnvironment = tvEnvironment;
    this.tvMain = tvMain;
    this.tvOther = tvOther;
    this.tvPublic = tvPublic;
    this.tvRecord = tvRecord;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.tvSewage = tvSewage;
    this.tvTransport = tvTransport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, the tree that contains every bound view.
    return rootView;
  }

  @NonNull
  public static FragmentAcceptanceAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptanceAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's FrameLayout; a true value here would make
    // inflate return parent instead.
    View root = inflater.inflate(R.layout.fragment_acceptance_attachment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the view is added before bind runs,
      // so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptanceAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order; for example, a layout lacking only
      // tvReply fails at the twenty-first of twenty-four checks, and the message names tvReply.
      id = R.id.assistLayout;
      LinearLayout assistLayout = rootView.findViewById(id);
      if (assistLayout == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      // The id name here is empty_layout while the field is emptyLayout, so a failure message
      // shows empty_layout.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.environmentLayout;
      LinearLayout environmentLayout = rootView.findViewById(id);
      if (environmentLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.publicLayout;
      LinearLayout publicLayout = rootView.findViewById(id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.recordFileLayout;
      LinearLayout recordFileLayout = rootView.findViewById(id);
      if (recordFileLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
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

      id = R.id.sewageLayout;
      LinearLayout sewageLayout = rootView.findViewById(id);
      if (sewageLayout == null) {
        break missingId;
      }

      id = R.id.transportLayout;
      LinearLayout transportLayout = rootView.findViewById(id);
      if (transportLayout == null) {
        break missingId;
      }

      // From here on, only TextViews are checked; reaching this point means all thirteen
      // LinearLayouts were found.
      id = R.id.tvAssist;
      TextView tvAssist = rootView.findViewById(id);
      if (tvAssist == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEnvironment;
      TextView tvEnvironment = rootView.findViewById(id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tvMain;
      TextView tvMain = rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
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

      id = R.id.tvSewage;
      TextView tvSewage = rootView.findViewById(id);
      if (tvSewage == null) {
        break missingId;
      }

      id = R.id.tvTransport;
      TextView tvTransport = rootView.findViewById(id);
      if (tvTransport == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException; every other argument
      // is non-null because each lookup above passed.
      return new FragmentAcceptanceAttachmentBinding((FrameLayout) rootView, assistLayout,
          contactLayout, emptyLayout, environmentLayout, mainLayout, otherLayout, publicLayout,
          recordFileLayout, recordLayout, replyLayout, reportLayout, sewageLayout, transportLayout,
          tvAssist, tvContact, tvEnvironment, tvMain, tvOther, tvPublic, tvRecord, tvReply,
          tvReport, tvSewage, tvTransport);
    }
    // getResourceName resolves id, the last value assigned before the break, to a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource error, signals the absent view; the message is the
    // fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
