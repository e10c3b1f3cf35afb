/*
 * Binds the views of the activity_expert_detail layout to typed final fields under a ScrollView
 * root. The inflate overloads build the tree and pass its root to bind. bind finds seventeen views
 * by ID in a fixed order and gives them, with the root, to the private constructor, which only
 * stores them. Every field is final and non-null once an instance exists. If any lookup returns
 * null, no instance is made and a NullPointerException names the first missing ID.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityExpertDetailBinding implements ViewBinding {
  /**
   * A ScrollView may hold only one direct child, so every bound view below lies inside that child;
   * bind casts the root to ScrollView, so another root type throws a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as RelativeLayout rather than Button, so click handling for it attaches to a layout; the
   * lookup fails with a ClassCastException if the view at R.id.btnBack is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnConsult;

  @NonNull
  public final ImageView ivExpertCertificate;

  /**
   * CircleImageView from the de.hdodenhof library; the view at R.id.iv_expert_portrait must be of
   * that class or a subclass, since the lookup result is cast to it.
   */
  @NonNull
  public final CircleImageView ivExpertPortrait;

  @NonNull
  public final TextView tvExpertCertificate;

  @NonNull
  public final TextView tvExpertIntroduction;

  /**
   * Kept as tvExpertLabel1 to match the R.id.tv_expert_label1 ID it is bound from; renaming the ID
   * changes this field's name.
   */
  @NonNull
  public final TextView tvExpertLabel1;

  @NonNull
  public final TextView tvExpertLevel;

  @NonNull
  public final TextView tvExpertMajor;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvExpertRank;

  @NonNull
  public final TextView tvExpertRegion;

  @NonNull
  public final TextView tvExpertSchool;

  @NonNull
  public final TextView tvExpertSpecial;

  @NonNull
  public final TextView tvHintIntroduction;

  @NonNull
  public final TextView tvHintMajor;

  @NonNull
  public final TextView tvHintSchool;

  /**
   * Reached only from bind, after all seventeen lookups have succeeded, so no argument is null.
   */
  private ActivityExpertDetailBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnConsult,
      @NonNull ImageView ivExpertCertificate, @NonNull CircleImageView ivExpertPortrait,
      @NonNull TextView tvExpertCertificate, @NonNull TextView tvExpertIntroduction,
      @NonNull TextView tvExpertLabel1, @NonNull TextView tvExpertLevel,
      @NonNull TextView tvExpertMajor, @NonNull TextView tvExpertName,
      @NonNull TextView tvExpertRank, @NonNull TextView tvExpertRegion,
      @NonNull TextView tvExpertSchool, @NonNull TextView tvExpertSpecial,
      @NonNull TextView tvHintIntroduction, @NonNull TextView tvHintMajor,
      @NonNull TextView tvHintSchool) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConsult = btnConsult;
    this.ivExpertCertificate = ivExpertCertificate;
    this.ivExpertPortrait = ivExpertPortrait;
    this.tvExpertCertificate = tvExpertCertificate;
    this.tvExpertIntroduction = tvExpertIntroduction;
    this.tvExpertLabel1 = tvExpertLabel1;
    this.tvExpertLevel = tvExpertLevel;
    this.tvExpertMajor = tvExpertMajor;
    this.tvExpertName = tvExpertName;
    this.tvExpertRank = tvExpertRank;
    this.tvExpertRegion = tvExpertRegion;
    this.tvExpertSchool = tvExpertSchool;
    this.tvExpertSpecial = tvExpertSpecial;
    this.tvHintIntroduction = tvHintIntroduction;
    this.tvHintMajor = tvHintMajor;
    this.tvHintSchool = tvHintSchool;
  }

  /**
   * Returns the ScrollView type rather than plain View, so callers can use scroll methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach; the root then carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityExpertDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to build the root's layout params; the attach is done
    // separately so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_expert_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExpertDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id set to the ID just tried; reaching the return means all
    // seventeen views exist in this tree.
    missingId: {
      // The order of these steps decides which view an error names when several are missing: only
      // the first missing one in this order is reported.
      id = R.id.btnBack;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_consult;
      Button btnConsult = rootView.findViewById(id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.iv_expert_certificate;
      ImageView ivExpertCertificate = rootView.findViewById(id);
      if (ivExpertCertificate == null) {
        break missingId;
      }

      id = R.id.iv_expert_portrait;
      // The lookup result is assigned to the CircleImageView type, so a plain ImageView at this ID
      // throws a ClassCastException rather than breaking out.
      CircleImageView ivExpertPortrait = rootView.findViewById(id);
      if (ivExpertPortrait == null) {
        break missingId;
      }

      id = R.id.tv_expert_certificate;
      TextView tvExpertCertificate = rootView.findViewById(id);
      if (tvExpertCertificate == null) {
        break missingId;
      }

      id = R.id.tv_expert_introduction;
      TextView tvExpertIntroduction = rootView.findViewById(id);
      if (tvExpertIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_expert_label1;
      TextView tvExpertLabel1 = rootView.findViewById(id);
      if (tvExpertLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_expert_level;
      TextView tvExpertLevel = rootView.findViewById(id);
      if (tvExpertLevel == null) {
        break missingId;
      }

      id = R.id.tv_expert_major;
      TextView tvExpertMajor = rootView.findViewById(id);
      if (tvExpertMajor == null) {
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

      id = R.id.tv_expert_school;
      TextView tvExpertSchool = rootView.findViewById(id);
      if (tvExpertSchool == null) {
        break missingId;
      }

      id = R.id.tv_expert_special;
      TextView tvExpertSpecial = rootView.findViewById(id);
      if (tvExpertSpecial == null) {
        break missingId;
      }

      id = R.id.tv_hint_introduction;
      TextView tvHintIntroduction = rootView.findViewById(id);
      if (tvHintIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_hint_major;
      TextView tvHintMajor = rootView.findViewById(id);
      if (tvHintMajor == null) {
        break missingId;
      }

      id = R.id.tv_hint_school;
      TextView tvHintSchool = rootView.findViewById(id);
      if (tvHintSchool == null) {
        break missingId;
      }

      // The root cast is the final check; it runs only after every child view has been found.
      return new ActivityExpertDetailBinding((ScrollView) rootView, btnBack, btnConsult,
          ivExpertCertificate, ivExpertPortrait, tvExpertCertificate, tvExpertIntroduction,
          tvExpertLabel1, tvExpertLevel, tvExpertMajor, tvExpertName, tvExpertRank, tvExpertRegion,
          tvExpertSchool, tvExpertSpecial, tvHintIntroduction, tvHintMajor, tvHintSchool);
    }
    // Names the view whose lookup failed, e.g. "com.obleren.contactspace:id/tv_hint_school" when only
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers of either inflate overload or of bind see this
    // one type for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
