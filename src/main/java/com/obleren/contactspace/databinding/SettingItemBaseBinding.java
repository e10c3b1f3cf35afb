/*
 * Binds setting_item_base, a RelativeLayout holding ten required children: five TextViews, two
 * ImageViews, a plain View, a HeadImageView and a SwitchButton from the app's own uikit packages.
 * bind looks them up in a fixed order. It either passes all ten to the private constructor or
 * throws with the resource name of the first missing id. Because all ten are required, a layout
 * that omits any of them cannot be bound by this class.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView;
import com.obleren.contactspace.uikit.common.ui.widget.SwitchButton;

public final class SettingItemBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView headDetailLabel;

  /**
   * findViewById in bind is inferred to HeadImageView from this type, so a different view class
   * under head_image fails with ClassCastException at that assignment, not with the missing-id
   * message.
   */
  @NonNull
  public final HeadImageView headImage;

  @NonNull
  public final TextView headTitleLabel;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView settingItemIndicator;

  /**
   * As with headImage, the lookup is typed to the app's SwitchButton, so another widget class
   * under setting_item_toggle fails at the assignment in bind.
   */
  @NonNull
  public final SwitchButton settingItemToggle;

  @NonNull
  public final ImageView settingsItemIcon;

  @NonNull
  public final TextView tipLabel;

  @NonNull
  public final TextView titleLabel;

  private SettingItemBaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView detailLabel,
      @NonNull TextView headDetailLabel, @NonNull HeadImageView headImage,
      @NonNull TextView headTitleLabel, @NonNull View line, @NonNull ImageView settingItemIndicator,
      @NonNull SwitchButton settingItemToggle, @NonNull ImageView settingsItemIcon,
      @NonNull TextView tipLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailLabel = detailLabel;
    this.headDetailLabel = headDetailLabel;
    this.headImage = headImage;
    this.headTitleLabel = headTitleLabel;
    this.line = line;
    this.settingItemIndicator = settingItemIndicator;
    this.settingItemToggle = settingItemToggle;
    this.settingsItemIcon = settingsItemIcon;
    this.tipLabel = tipLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the root is added to parent below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from detail_label to title_label. If both tip_label and title_label are absent,
    // the exception names tip_label, since the block exits at the first failure.
    missingId: {
      id = R.id.detail_label;
      TextView detailLabel = rootView.findViewById(id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.head_detail_label;
      TextView headDetailLabel = rootView.findViewById(id);
      if (headDetailLabel == null) {
        break missingId;
      }

      id = R.id.head_image;
      HeadImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_title_label;
      TextView headTitleLabel = rootView.findViewById(id);
      if (headTitleLabel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.setting_item_indicator;
      ImageView settingItemIndicator = rootView.findViewById(id);
      if (settingItemIndicator == null) {
        break missingId;
      }

      id = R.id.setting_item_toggle;
      SwitchButton settingItemToggle = rootView.findViewById(id);
      if (settingItemToggle == null) {
        break missingId;
      }

      id = R.id.settings_item_icon;
      ImageView settingsItemIcon = rootView.findViewById(id);
      if (settingsItemIcon == null) {
        break missingId;
      }

      id = R.id.tip_label;
      TextView tipLabel = rootView.findViewById(id);
      if (tipLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or ClassCastException
      // is thrown after all ten lookups succeed.
      return new SettingItemBaseBinding((RelativeLayout) rootView, detailLabel, headDetailLabel,
          headImage, headTitleLabel, line, settingItemIndicator, settingItemToggle, settingsItemIcon,
          tipLabel, titleLabel);
    }
    // getResourceName gives the package:type/entry form of the id that ended the block, and that
    // text is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
