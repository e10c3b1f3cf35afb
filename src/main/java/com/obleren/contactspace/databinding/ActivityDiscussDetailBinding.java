/*
 * Holds typed references to the views of the activity_discuss_detail layout so callers can use
 * them without doing their own lookups. Both inflate methods inflate the layout and then hand the
 * root to bind, and a root that is already inflated can go to bind directly. bind searches under
 * the root for each of the eighteen required ids in a fixed order. It builds the instance only if
 * every one is found; otherwise it throws, naming the first id it could not find. Every reference
 * is final and set once, so the binding keeps pointing at the views that existed when bind ran.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.vanniktech.emoji.EmojiTextView;
import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDiscussDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, handed out only through getRoot; bind casts the root to this
   * type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnGood;

  @NonNull
  public final LinearLayout btnReply;

  @NonNull
  public final RelativeLayout btnToAllComment;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final View line;

  /**
   * Looked up under the id media_layout rather than an id spelled like this field, so a rename in
   * the layout has to follow that spelling in bind.
   */
  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final MyToolBar toolbar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final EmojiTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Looked up under the id view_line; this is a separate view from the one in the line field.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private ActivityDiscussDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnGood,
      @NonNull LinearLayout btnReply, @NonNull RelativeLayout btnToAllComment,
      @NonNull ConstraintLayout headLayout, @NonNull LinearLayout inputLayout,
      @NonNull CircleImageView ivHead, @NonNull View line, @NonNull RelativeLayout mediaLayout,
      @NonNull RecyclerView recyclerView, @NonNull SlidingTabLayout tabLayout,
      @NonNull MyToolBar toolbar, @NonNull TextView tvCommentCount,
      @NonNull EmojiTextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGood = btnGood;
    this.btnReply = btnReply;
    this.btnToAllComment = btnToAllComment;
    this.headLayout = headLayout;
    this.inputLayout = inputLayout;
    this.ivHead = ivHead;
    this.line = line;
    this.mediaLayout = mediaLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object that bind received, not a copy or a re-inflated view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so it can build the
    // root's layout params. Attaching happens in the addView call below, so a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_discuss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscussDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup leaves this labelled block with a single break and falls through to the
    // error path after it. Reaching the return inside the block means all eighteen lookups
    // succeeded.
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if both btnGood and tvName are missing, the break happens at btnGood and
      // tvName is never searched for.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnGood;
      ImageView btnGood = rootView.findViewById(id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.btnReply;
      LinearLayout btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btnToAllComment;
      RelativeLayout btnToAllComment = rootView.findViewById(id);
      if (btnToAllComment == null) {
        break missingId;
      }

      id = R.id.headLayout;
      ConstraintLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.media_layout;
      RelativeLayout mediaLayout = rootView.findViewById(id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EmojiTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child id was found.
      return new ActivityDiscussDetailBinding((RelativeLayout) rootView, appBarLayout, btnGood,
          btnReply, btnToAllComment, headLayout, inputLayout, ivHead, line, mediaLayout,
          recyclerView, tabLayout, toolbar, tvCommentCount, tvContent, tvDate, tvName, viewLine,
          viewPager);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
