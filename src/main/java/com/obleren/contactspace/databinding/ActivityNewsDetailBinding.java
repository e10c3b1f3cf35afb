/*
 * Binds the views of the activity_news_detail layout to typed fields, so callers can reach them
 * without looking each one up. inflate turns the layout into a view tree and hands its root to
 * bind. bind finds each of the twenty-three required views by id beneath that root and passes
 * them, with the root cast to RelativeLayout, to the private constructor. Each public field is
 * final and set once there, so every binding that exists holds all the views. When any id is not
 * found, bind throws rather than returning a partial binding, and getRoot returns the root the
 * fields were found under.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root view
 * through getRoot.
 */
public final class ActivityNewsDetailBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout; every public field below was found by a
     * search starting from it, and it stays private behind getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCreateTeam;

    @NonNull
    public final RelativeLayout btnFavorite;

    @NonNull
    public final TextView btnGroup;

    @NonNull
    public final TextView btnJoin;

    @NonNull
    public final TextView btnReply;

    @NonNull
    public final RelativeLayout btnShare;

    @NonNull
    public final RelativeLayout btnToAllComment;

    @NonNull
    public final RecyclerView commentRecycleView;

    @NonNull
    public final LinearLayout commentTop;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final View groupLine;

    @NonNull
    public final RelativeLayout inputLayout;

    /**
     * Bound from the id iv_Favorite, so a search of the layout for ivFavorite finds nothing.
     */
    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final View line;

    /**
     * Bound from news_detail_content; underscored ids become camel-case field names, as with
     * news_detail_content_layout below.
     */
    @NonNull
    public final WebView newsDetailContent;

    @NonNull
    public final LinearLayout newsDetailContentLayout;

    /**
     * Its type is TextView, not a layout class, so callers get only TextView members through it.
     */
    @NonNull
    public final TextView noDataLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as MyToolBar, so bind fails with ClassCastException if the view under R.id.toolbar is
     * not that class or a subclass of it.
     */
    @NonNull
    public final MyToolBar toolbar;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvPersonNum;

    @NonNull
    public final ConstraintLayout webViewLayout;

    /**
     * Private, so bind is the only way to build a binding; it stores each argument unchanged and
     * checks nothing itself, relying on bind to have rejected every null before calling it.
     */
    private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCreateTeam,
            @NonNull RelativeLayout btnFavorite, @NonNull TextView btnGroup, @NonNull TextView btnJoin,
            @NonNull TextView btnReply, @NonNull RelativeLayout btnShare,
            @NonNull RelativeLayout btnToAllComment, @NonNull RecyclerView commentRecycleView,
            @NonNull LinearLayout commentTop, @NonNull LinearLayout groupLayout, @NonNull View groupLine,
            @NonNull RelativeLayout inputLayout, @NonNull ImageView ivFavorite, @NonNull View line,
            @NonNull WebView newsDetailContent, @NonNull LinearLayout newsDetailContentLayout,
            @NonNull TextView noDataLayout, @NonNull NestedScrollView scrollView, @NonNull MyToolBar toolbar,
            @NonNull TextView tvCommentCount, @NonNull TextView tvGroupName, @NonNull TextView tvPersonNum,
            @NonNull ConstraintLayout webViewLayout) {
        this.rootView = rootView;
        this.btnCreateTeam = btnCreateTeam;
        this.btnFavorite = btnFavorite;
        this.btnGroup = btnGroup;
        this.btnJoin = btnJoin;
        this.btnReply = btnReply;
        this.btnShare = btnShare;
        this.btnToAllComment = btnToAllComment;
        this.commentRecycleView = commentRecycleView;
        this.commentTop = commentTop;
        this.groupLayout = groupLayout;
        this.groupLine = groupLine;
        this.inputLayout = inputLayout;
        this.ivFavorite = ivFavorite;
        this.line = line;
        this.newsDetailContent = newsDetailContent;
        this.newsDetailContentLayout = newsDetailContentLayout;
        this.noDataLayout = noDataLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvCommentCount = tvCommentCount;
        this.tvGroupName = tvGroupName;
        this.tvPersonNum = tvPersonNum;
        this.webViewLayout = webViewLayout;
    }

    /**
     * Returns the stored root typed as RelativeLayout, narrower than the View that ViewBinding
     * declares, so callers get RelativeLayout members without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching: the root gets no layout params from a parent, and
     * the caller must place getRoot() into a view tree itself.
     */
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is then called on
     * it.
     */
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here: with attach true, inflate would return parent instead of
        // the layout's own root, which bind needs as getRoot. The parent only lets the inflater
        // build layout params for the root, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent by this point, so if bind throws for a missing view the
        // root stays attached.
        return bind(root);
    }

    /**
     * rootView may come from this inflate or any other inflation, but it must be a RelativeLayout.
     * That is checked only by the cast after all lookups succeed, so a wrong root type with every
     * id present ends in ClassCastException.
     */
    @NonNull
    public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // The label and the String declared after the block share a name without clashing, since
        // Java keeps labels and local variables in separate namespaces.
        missingId: {
            // id is reassigned before each lookup so that after a break it names exactly the view
            // that failed. Lookups run in field order, so with both toolbar and webViewLayout
            // absent the message names toolbar, the earlier one.
            id = R.id.btnCreateTeam;
            // findViewById is generic and its result is cast to ImageView on assignment, so a view
            // of another class under this id throws ClassCastException instead of breaking out.
            ImageView btnCreateTeam = rootView.findViewById(id);
            if (btnCreateTeam == null) {
                break missingId;
            }

            id = R.id.btnFavorite;
            RelativeLayout btnFavorite = rootView.findViewById(id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btnGroup;
            TextView btnGroup = rootView.findViewById(id);
            if (btnGroup == null) {
                break missingId;
            }

            id = R.id.btnJoin;
            TextView btnJoin = rootView.findViewById(id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.btnReply;
            TextView btnReply = rootView.findViewById(id);
            if (btnReply == null) {
                break missingId;
            }

            id = R.id.btnShare;
            RelativeLayout btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnToAllComment;
            RelativeLayout btnToAllComment = rootView.findViewById(id);
            if (btnToAllComment == null) {
                break missingId;
            }

            id = R.id.commentRecycleView;
            RecyclerView commentRecycleView = rootView.findViewById(id);
            if (commentRecycleView == null) {
                break missingId;
            }

            id = R.id.commentTop;
            LinearLayout commentTop = rootView.findViewById(id);
            if (commentTop == null) {
                break missingId;
            }

            id = R.id.groupLayout;
            LinearLayout groupLayout = rootView.findViewById(id);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.groupLine;
            View groupLine = rootView.findViewById(id);
            if (groupLine == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            RelativeLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.iv_Favorite;
            ImageView ivFavorite = rootView.findViewById(id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.news_detail_content;
            WebView newsDetailContent = rootView.findViewById(id);
            if (newsDetailContent == null) {
                break missingId;
            }

            id = R.id.news_detail_content_layout;
            LinearLayout newsDetailContentLayout = rootView.findViewById(id);
            if (newsDetailContentLayout == null) {
                break missingId;
            }

            id = R.id.noDataLayout;
            TextView noDataLayout = rootView.findViewById(id);
            if (noDataLayout == null) {
                break missingId;
            }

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

            id = R.id.tvCommentCount;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvPersonNum;
            TextView tvPersonNum = rootView.findViewById(id);
            if (tvPersonNum == null) {
                break missingId;
            }

            id = R.id.webViewLayout;
            ConstraintLayout webViewLayout = rootView.findViewById(id);
            if (webViewLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null; the RelativeLayout
            // cast is the last check and runs after every lookup.
            return new ActivityNewsDetailBinding((RelativeLayout) rootView, btnCreateTeam, btnFavorite,
                    btnGroup, btnJoin, btnReply, btnShare, btnToAllComment, commentRecycleView, commentTop,
                    groupLayout, groupLine, inputLayout, ivFavorite, line, newsDetailContent,
                    newsDetailContentLayout, noDataLayout, scrollView, toolbar, tvCommentCount, tvGroupName,
                    tvPersonNum, webViewLayout);
        }
        // This is reached only through a break. getResourceName yields "package:type/entry", e.g.
        // "com.obleren.contactspace:id/toolbar" when the toolbar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown, so a caller catching that type also catches a
        // missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
