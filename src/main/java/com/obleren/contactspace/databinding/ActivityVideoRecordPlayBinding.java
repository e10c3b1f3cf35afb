/*
 * Gives typed, non-null references to the twelve views a video playback screen drives in
 * R.layout.activity_video_record_play: a player texture view, a play/pause image, a seek bar,
 * current and total time texts, buffering and prepared panels, and exit, snapshot, mute and scale
 * images. Both inflate overloads end in bind, which looks each id up under the root in field order
 * and hands the views it finds to the private constructor. A caller can also pass a tree it has
 * already inflated straight to bind. An instance only holds these references, and none of its
 * fields change after construction.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView;
import com.obleren.contactspace.R;

/**
 * Binds R.layout.activity_video_record_play, rooted at a RelativeLayout with 12 required child views.
 */
public final class ActivityVideoRecordPlayBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bufferingPrompt;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final AdvanceTextureView liveTexture;

  @NonNull
  public final ImageView mediaControllerPlayPause;

  @NonNull
  public final SeekBar mediaControllerSeekbar;

  @NonNull
  public final TextView mediaControllerTimeCurrent;

  @NonNull
  public final TextView mediaControllerTimeTotal;

  @NonNull
  public final ImageView playerExit;

  @NonNull
  public final LinearLayout preparedLayout;

  @NonNull
  public final ImageView snapShot;

  @NonNull
  public final ImageView videoPlayerMute;

  @NonNull
  public final ImageView videoPlayerScale;

  /**
   * Private, so bind is the only way to build an instance, and each argument is a view that bind
   * has already checked for null.
   */
  private ActivityVideoRecordPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bufferingPrompt, @NonNull TextView fileName,
      @NonNull AdvanceTextureView liveTexture, @NonNull ImageView mediaControllerPlayPause,
      @NonNull SeekBar mediaControllerSeekbar, @NonNull TextView mediaControllerTimeCurrent,
      @NonNull TextView mediaControllerTimeTotal, @NonNull ImageView playerExit,
      @NonNull LinearLayout preparedLayout, @NonNull ImageView snapShot,
      @NonNull ImageView videoPlayerMute, @NonNull ImageView videoPlayerScale) {
    this.rootView = rootView;
    this.bufferingPrompt = bufferingPrompt;
    this.fileName = fileName;
    this.liveTexture = liveTexture;
    this.mediaControllerPlayPause = mediaControllerPlayPause;
    this.mediaControllerSeekbar = mediaControllerSeekbar;
    this.mediaControllerTimeCurrent = mediaControllerTimeCurrent;
    this.mediaControllerTimeTotal = mediaControllerTimeTotal;
    this.playerExit = playerExit;
    this.preparedLayout = preparedLayout;
    this.snapShot = snapShot;
    this.videoPlayerMute = videoPlayerMute;
    this.videoPlayerScale = videoPlayerScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes from the XML into
   * LayoutParams until the root is added to a container.
   */
  @NonNull
  public static ActivityVideoRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while attachToParent is false still lets the inflater build the root's
   * LayoutParams for that parent's type.
   */
  @NonNull
  public static ActivityVideoRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind() gets the layout root; attaching needs a parent.
    View root = inflater.inflate(R.layout.activity_video_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants and returns the first match, so a view
   * with that id at any depth satisfies the lookup.
   */
  @NonNull
  public static ActivityVideoRecordPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, it is exactly the id whose lookup
    // came back null.
    int id;
    // Lookups stop at the first missing view, so only that id is reported.
    missingId: {
      id = R.id.bufferingPrompt;
      // findViewById is generic, so the declared local type decides the cast, and a view with this
      // id but of another class throws ClassCastException here.
      LinearLayout bufferingPrompt = rootView.findViewById(id);
      if (bufferingPrompt == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.liveTexture;
      AdvanceTextureView liveTexture = rootView.findViewById(id);
      if (liveTexture == null) {
        break missingId;
      }

      id = R.id.mediaControllerPlayPause;
      ImageView mediaControllerPlayPause = rootView.findViewById(id);
      if (mediaControllerPlayPause == null) {
        break missingId;
      }

      id = R.id.mediaControllerSeekbar;
      SeekBar mediaControllerSeekbar = rootView.findViewById(id);
      if (mediaControllerSeekbar == null) {
        break missingId;
      }

      id = R.id.mediaControllerTimeCurrent;
      TextView mediaControllerTimeCurrent = rootView.findViewById(id);
      if (mediaControllerTimeCurrent == null) {
        break missingId;
      }

      id = R.id.mediaControllerTimeTotal;
      TextView mediaControllerTimeTotal = rootView.findViewById(id);
      if (mediaControllerTimeTotal == null) {
        break missingId;
      }

      id = R.id.playerExit;
      ImageView playerExit = rootView.findViewById(id);
      if (playerExit == null) {
        break missingId;
      }

      id = R.id.preparedLayout;
      LinearLayout preparedLayout = rootView.findViewById(id);
      if (preparedLayout == null) {
        break missingId;
      }

      id = R.id.snapShot;
      ImageView snapShot = rootView.findViewById(id);
      if (snapShot == null) {
        break missingId;
      }

      id = R.id.videoPlayerMute;
      ImageView videoPlayerMute = rootView.findViewById(id);
      if (videoPlayerMute == null) {
        break missingId;
      }

      id = R.id.videoPlayerScale;
      ImageView videoPlayerScale = rootView.findViewById(id);
      if (videoPlayerScale == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed, so a root of another
      // type gives a ClassCastException, not the missing-view message.
      return new ActivityVideoRecordPlayBinding((RelativeLayout) rootView, bufferingPrompt,
          fileName, liveTexture, mediaControllerPlayPause, mediaControllerSeekbar,
          mediaControllerTimeCurrent, mediaControllerTimeTotal, playerExit, preparedLayout,
          snapShot, videoPlayerMute, videoPlayerScale);
    }
    // The message carries the resource name of the id that failed, e.g.
    // "com.obleren.contactspace:id/bufferingPrompt".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks playerExit, the first seven lookups pass, id is set to
    // R.id.playerExit, the break skips the constructor and the message ends in id/playerExit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
