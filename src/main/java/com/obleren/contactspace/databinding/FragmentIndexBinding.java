/*
 * Holds typed references to the views of the fragment_index layout, so callers can reach each one
 * without looking it up again. Creation runs one way: either inflate overload produces the
 * layout's root view and hands it to bind. bind resolves every required child by ID in a fixed
 * order, then passes all of them to the private constructor. The constructor only stores
 * references, so a finished instance is a fixed snapshot of one view tree and adds no behavior of
 * its own. A missing child makes bind throw an exception naming the first absent ID, and a root
 * that is not a SmartRefreshLayout fails a cast before any object is returned.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obleren.contactspace.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so its getRoot can be used wherever that interface is expected. The
 * class is final and its constructor private, so instances come only from bind or from the inflate
 * overloads that call it.
 */
public final class FragmentIndexBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it with the same view it searched,
     * cast to SmartRefreshLayout, so it is the same object as refreshLayout.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Every public field is final and non-null once construction finishes, because bind returns
     * only after each lookup has produced a view. The fields cannot be reassigned or cleared, so a
     * new view tree needs a new binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * One of three BGABanner fields, along with indexBanner and infoBanner. Each is looked up
     * under its own ID, so changing one ID in the layout affects only that field.
     */
    @NonNull
    public final BGABanner banner;

    @NonNull
    public final RelativeLayout btnBudget;

    @NonNull
    public final RelativeLayout btnBusinessCustom;

    @NonNull
    public final RelativeLayout btnBusinessIncome;

    @NonNull
    public final RelativeLayout btnBusinessProject;

    @NonNull
    public final ImageView btnConsult;

    @NonNull
    public final RelativeLayout btnCustomProject;

    @NonNull
    public final RelativeLayout btnCustomTeam;

    @NonNull
    public final LinearLayout btnData;

    @NonNull
    public final LinearLayout btnExpert;

    @NonNull
    public final LinearLayout btnGuideLines;

    @NonNull
    public final LinearLayout btnLearn;

    @NonNull
    public final LinearLayout btnManagement;

    @NonNull
    public final LinearLayout btnMonitor;

    @NonNull
    public final LinearLayout btnMoreInfo;

    @NonNull
    public final LinearLayout btnMorePublic;

    @NonNull
    public final FrameLayout btnNotify;

    @NonNull
    public final LinearLayout btnPolicy;

    @NonNull
    public final LinearLayout btnProject;

    @NonNull
    public final RelativeLayout btnSearch;

    @NonNull
    public final RelativeLayout btnTechniqueIncome;

    @NonNull
    public final RelativeLayout btnTechniqueProject;

    @NonNull
    public final RelativeLayout btnTechniquePublic;

    @NonNull
    public final RelativeLayout btnTechniqueTeam;

    @NonNull
    public final LinearLayout businessLayout;

    @NonNull
    public final CardView changeLayout;

    @NonNull
    public final LinearLayout customerLayout;

    @NonNull
    public final FrameLayout headLayout;

    @NonNull
    public final BGABanner indexBanner;

    @NonNull
    public final RelativeLayout indexToolbar;

    @NonNull
    public final BGABanner infoBanner;

    /**
     * CircleImageView comes from the de.hdodenhof library. The layout must declare that class or a
     * subclass under ivAvatar, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivMore;

    /**
     * Typed only as View, so bind accepts any view class under this ID and callers get no
     * widget-specific methods from it. line1 below is handled the same way.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final RelativeLayout loginLayout;

    @NonNull
    public final LinearLayout mallLayout;

    @NonNull
    public final RelativeLayout otherLayout;

    @NonNull
    public final ImageView otherSystemNotifyImg;

    /**
     * Found as a descendant of the root like every other field. The binding never sets its text or
     * visibility; that is left to callers.
     */
    @NonNull
    public final TextView otherSystemNotifyUnread;

    @NonNull
    public final LinearLayout publicProjectLayout;

    /**
     * Found under the layout ID recycler_view, whose spelling differs from the field name.
     * Renaming either one means editing the matching lookup in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not found by ID: bind assigns the root itself, cast to SmartRefreshLayout. This field and
     * getRoot therefore return the same object, and any setting applied through one is seen
     * through the other.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout searchBg;

    @NonNull
    public final LinearLayout serviceTitleLayout;

    @NonNull
    public final ImageView systemNotifyImg;

    @NonNull
    public final FrameLayout systemNotifyLayout;

    /**
     * Found under system_notify_unread, one of three system_notify IDs spelled with underscores
     * while their fields use camel case.
     */
    @NonNull
    public final TextView systemNotifyUnread;

    @NonNull
    public final LinearLayout techniqueLayout;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must declare
     * the appcompat class or a subclass under this ID, or bind fails with a cast error.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final TextView tvBudget;

    @NonNull
    public final TextView tvBusinessIncome;

    @NonNull
    public final TextView tvBusinessProject;

    @NonNull
    public final TextView tvCustomProject;

    @NonNull
    public final TextView tvCustomTeam;

    @NonNull
    public final TextView tvCustomer;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPublic;

    @NonNull
    public final TextView tvTechniqueProject;

    @NonNull
    public final TextView tvTechniqueTeam;

    private FragmentIndexBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull BGABanner banner,
            @NonNull RelativeLayout btnBudget, @NonNull RelativeLayout btnBusinessCustom,
            @NonNull RelativeLayout btnBusinessIncome, @NonNull RelativeLayout btnBusinessProject,
            @NonNull ImageView btnConsult, @NonNull RelativeLayout btnCustomProject,
            @NonNull RelativeLayout btnCustomTeam, @NonNull LinearLayout btnData,
            @NonNull LinearLayout btnExpert, @NonNull LinearLayout btnGuideLines,
            @NonNull LinearLayout btnLearn, @NonNull LinearLayout btnManagement,
            @NonNull LinearLayout btnMonitor, @NonNull LinearLayout btnMoreInfo,
            @NonNull LinearLayout btnMorePublic, @NonNull FrameLayout btnNotify,
            @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnProject,
            @NonNull RelativeLayout btnSearch, @NonNull RelativeLayout btnTechniqueIncome,
            @NonNull RelativeLayout btnTechniqueProject, @NonNull RelativeLayout btnTechniquePublic,
            @NonNull RelativeLayout btnTechniqueTeam, @NonNull LinearLayout businessLayout,
            @NonNull CardView changeLayout, @NonNull LinearLayout customerLayout,
            @NonNull FrameLayout headLayout, @NonNull BGABanner indexBanner,
            @NonNull RelativeLayout indexToolbar, @NonNull BGABanner infoBanner,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMore, @NonNull View line,
            @NonNull View line1, @NonNull LinearLayout locationLayout,
            @NonNull RelativeLayout loginLayout, @NonNull LinearLayout mallLayout,
            @NonNull RelativeLayout otherLayout, @NonNull ImageView otherSystemNotifyImg,
            @NonNull TextView otherSystemNotifyUnread, @NonNull LinearLayout publicProjectLayout,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout searchBg, @NonNull LinearLayout serviceTitleLayout,
            @NonNull ImageView systemNotifyImg, @NonNull FrameLayout systemNotifyLayout,
            @NonNull TextView systemNotifyUnread, @NonNull LinearLayout techniqueLayout,
            @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull TextView tvBudget, @NonNull TextView tvBusinessIncome,
            @NonNull TextView tvBusinessProject, @NonNull TextView tvCustomProject,
            @NonNull TextView tvCustomTeam, @NonNull TextView tvCustomer,
            @NonNull TextView tvIncome, @NonNull TextView tvLocation, @NonNull TextView tvName,
            @NonNull TextView tvPublic, @NonNull TextView tvTechniqueProject,
            @NonNull TextView tvTechniqueTeam) {
        // rootView and refreshLayout receive the same object from bind. They differ only in
        // access: rootView is private behind getRoot, while refreshLayout is public.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.btnBudget = btnBudget;
        this.btnBusinessCustom = btnBusinessCustom;
        this.btnBusinessIncome = btnBusinessIncome;
        this.btnBusinessProject = btnBusinessProject;
        this.btnConsult = btnConsult;
        this.btnCustomProject = btnCustomProject;
        this.btnCustomTeam = btnCustomTeam;
        this.btnData = btnData;
        this.btnExpert = btnExpert;
        this.btnGuideLines = btnGuideLines;
        this.btnLearn = btnLearn;
        this.btnManagement = btnManagement;
        this.btnMonitor = btnMonitor;
        this.btnMoreInfo = btnMoreInfo;
        this.btnMorePublic = btnMorePublic;
        this.btnNotify = btnNotify;
        this.btnPolicy = btnPolicy;
        this.btnProject = btnProject;
        this.btnSearch = btnSearch;
        this.btnTechniqueIncome = btnTechniqueIncome;
        this.btnTechniqueProject = btnTechniqueProject;
        this.btnTechniquePublic = btnTechniquePublic;
        this.btnTechniqueTeam = btnTechniqueTeam;
        this.businessLayout = businessLayout;
        this.changeLayout = changeLayout;
        this.customerLayout = customerLayout;
        this.headLayout = headLayout;
        this.indexBanner = indexBanner;
        this.indexToolbar = indexToolbar;
        this.infoBanner = infoBanner;
        this.ivAvatar = ivAvatar;
        this.ivMore = ivMore;
        this.line = line;
        this.line1 = line1;
        this.locationLayout = locationLayout;
        this.loginLayout = loginLayout;
        this.mallLayout = mallLayout;
        this.otherLayout = otherLayout;
        this.otherSystemNotifyImg = otherSystemNotifyImg;
        this.otherSystemNotifyUnread = otherSystemNotifyUnread;
        this.publicProjectLayout = publicProjectLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchBg = searchBg;
        this.serviceTitleLayout = serviceTitleLayout;
        this.systemNotifyImg = systemNotifyImg;
        this.systemNotifyLayout = systemNotifyLayout;
        this.systemNotifyUnread = systemNotifyUnread;
        this.techniqueLayout = techniqueLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.tvBudget = tvBudget;
        this.tvBusinessIncome = tvBusinessIncome;
        this.tvBusinessProject = tvBusinessProject;
        this.tvCustomProject = tvCustomProject;
        this.tvCustomTeam = tvCustomTeam;
        this.tvCustomer = tvCustomer;
        this.tvIncome = tvIncome;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPublic = tvPublic;
        this.tvTechniqueProject = tvTechniqueProject;
        this.tvTechniqueTeam = tvTechniqueTeam;
    }

    /**
     * Declares the narrower SmartRefreshLayout return type, a covariant override of the
     * View-returning ViewBinding.getRoot, so callers need no cast to use refresh-layout methods.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The inflated root gets no layout
        // parameters from a parent and is not added anywhere, and the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than parent, and bind can cast that root to SmartRefreshLayout. When
        // parent is non-null it still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_index, parent, false);
        // Attaching is done by hand after inflation, through addView on parent, so attachToParent
        // true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a required view is missing, the exception leaves the root
        // already added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, provided its root is a SmartRefreshLayout that
     * contains every required ID. Each lookup calls findViewById on the root, which searches the
     * root and all its descendants.
     */
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one ends the lookup
        // and its ID is reported.
        int id;
        // The labeled block lets each failed lookup jump past the return straight to the error
        // code below, with id still holding the ID just tried. The block can only be left by a
        // break or the return.
        missingId: {
            // findViewById is generic in its return type, so each assignment casts to the declared
            // field type. A view of another class under this ID throws ClassCastException instead
            // of taking the null branch.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.banner;
            BGABanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            // Example: if appBarLayout and banner are found but btnBudget is not, id holds
            // R.id.btnBudget when the break runs. The exception then names btnBudget's resource,
            // and no later ID is checked.
            id = R.id.btnBudget;
            RelativeLayout btnBudget = rootView.findViewById(id);
            if (btnBudget == null) {
                break missingId;
            }

            id = R.id.btnBusinessCustom;
            RelativeLayout btnBusinessCustom = rootView.findViewById(id);
            if (btnBusinessCustom == null) {
                break missingId;
            }

            id = R.id.btnBusinessIncome;
            RelativeLayout btnBusinessIncome = rootView.findViewById(id);
            if (btnBusinessIncome == null) {
                break missingId;
            }

            id = R.id.btnBusinessProject;
            RelativeLayout btnBusinessProject = rootView.findViewById(id);
            if (btnBusinessProject == null) {
                break missingId;
            }

            // btnConsult is an ImageView, while the other btn fields are RelativeLayout,
            // LinearLayout or FrameLayout. The field type, not the name, decides which class the
            // layout must declare under each ID.
            id = R.id.btnConsult;
            ImageView btnConsult = rootView.findViewById(id);
            if (btnConsult == null) {
                break missingId;
            }

            id = R.id.btnCustomProject;
            RelativeLayout btnCustomProject = rootView.findViewById(id);
            if (btnCustomProject == null) {
                break missingId;
            }

            id = R.id.btnCustomTeam;
            RelativeLayout btnCustomTeam = rootView.findViewById(id);
            if (btnCustomTeam == null) {
                break missingId;
            }

            id = R.id.btnData;
            LinearLayout btnData = rootView.findViewById(id);
            if (btnData == null) {
                break missingId;
            }

            id = R.id.btnExpert;
            LinearLayout btnExpert = rootView.findViewById(id);
            if (btnExpert == null) {
                break missingId;
            }

            id = R.id.btnGuideLines;
            LinearLayout btnGuideLines = rootView.findViewById(id);
            if (btnGuideLines == null) {
                break missingId;
            }

            id = R.id.btnLearn;
            LinearLayout btnLearn = rootView.findViewById(id);
            if (btnLearn == null) {
                break missingId;
            }

            id = R.id.btnManagement;
            LinearLayout btnManagement = rootView.findViewById(id);
            if (btnManagement == null) {
                break missingId;
            }

            id = R.id.btnMonitor;
            LinearLayout btnMonitor = rootView.findViewById(id);
            if (btnMonitor == null) {
                break missingId;
            }

            id = R.id.btnMoreInfo;
            LinearLayout btnMoreInfo = rootView.findViewById(id);
            if (btnMoreInfo == null) {
                break missingId;
            }

            id = R.id.btnMorePublic;
            LinearLayout btnMorePublic = rootView.findViewById(id);
            if (btnMorePublic == null) {
                break missingId;
            }

            // btnNotify and systemNotifyLayout are both FrameLayouts but use separate IDs, so each
            // needs its own view in the layout.
            id = R.id.btnNotify;
            FrameLayout btnNotify = rootView.findViewById(id);
            if (btnNotify == null) {
                break missingId;
            }

            id = R.id.btnPolicy;
            LinearLayout btnPolicy = rootView.findViewById(id);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.btnProject;
            LinearLayout btnProject = rootView.findViewById(id);
            if (btnProject == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            RelativeLayout btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnTechniqueIncome;
            RelativeLayout btnTechniqueIncome = rootView.findViewById(id);
            if (btnTechniqueIncome == null) {
                break missingId;
            }

            id = R.id.btnTechniqueProject;
            RelativeLayout btnTechniqueProject = rootView.findViewById(id);
            if (btnTechniqueProject == null) {
                break missingId;
            }

            id = R.id.btnTechniquePublic;
            RelativeLayout btnTechniquePublic = rootView.findViewById(id);
            if (btnTechniquePublic == null) {
                break missingId;
            }

            id = R.id.btnTechniqueTeam;
            RelativeLayout btnTechniqueTeam = rootView.findViewById(id);
            if (btnTechniqueTeam == null) {
                break missingId;
            }

            id = R.id.businessLayout;
            LinearLayout businessLayout = rootView.findViewById(id);
            if (businessLayout == null) {
                break missingId;
            }

            // changeLayout must be an androidx.cardview CardView or a subclass; a plain layout
            // under this ID fails the cast.
            id = R.id.changeLayout;
            CardView changeLayout = rootView.findViewById(id);
            if (changeLayout == null) {
                break missingId;
            }

            id = R.id.customerLayout;
            LinearLayout customerLayout = rootView.findViewById(id);
            if (customerLayout == null) {
                break missingId;
            }

            id = R.id.headLayout;
            FrameLayout headLayout = rootView.findViewById(id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.indexBanner;
            BGABanner indexBanner = rootView.findViewById(id);
            if (indexBanner == null) {
                break missingId;
            }

            id = R.id.indexToolbar;
            RelativeLayout indexToolbar = rootView.findViewById(id);
            if (indexToolbar == null) {
                break missingId;
            }

            id = R.id.infoBanner;
            BGABanner infoBanner = rootView.findViewById(id);
            if (infoBanner == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            // Typed as View, so only the null check can fail here; any widget class passes.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            LinearLayout locationLayout = rootView.findViewById(id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.loginLayout;
            RelativeLayout loginLayout = rootView.findViewById(id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.mallLayout;
            LinearLayout mallLayout = rootView.findViewById(id);
            if (mallLayout == null) {
                break missingId;
            }

            id = R.id.otherLayout;
            RelativeLayout otherLayout = rootView.findViewById(id);
            if (otherLayout == null) {
                break missingId;
            }

            id = R.id.otherSystemNotifyImg;
            ImageView otherSystemNotifyImg = rootView.findViewById(id);
            if (otherSystemNotifyImg == null) {
                break missingId;
            }

            id = R.id.otherSystemNotifyUnread;
            TextView otherSystemNotifyUnread = rootView.findViewById(id);
            if (otherSystemNotifyUnread == null) {
                break missingId;
            }

            id = R.id.publicProjectLayout;
            LinearLayout publicProjectLayout = rootView.findViewById(id);
            if (publicProjectLayout == null) {
                break missingId;
            }

            // Uses the layout spelling recycler_view rather than the field name. A rename on
            // either side must be matched on the other.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself serves as refreshLayout. The cast
            // throws ClassCastException if the root is another class. id is left unchanged here,
            // because every later break reassigns it first.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.searchBg;
            LinearLayout searchBg = rootView.findViewById(id);
            if (searchBg == null) {
                break missingId;
            }

            id = R.id.serviceTitleLayout;
            LinearLayout serviceTitleLayout = rootView.findViewById(id);
            if (serviceTitleLayout == null) {
                break missingId;
            }

            // The three system_notify lookups use underscore IDs that map to the camel-case fields
            // systemNotifyImg, systemNotifyLayout and systemNotifyUnread.
            id = R.id.system_notify_img;
            ImageView systemNotifyImg = rootView.findViewById(id);
            if (systemNotifyImg == null) {
                break missingId;
            }

            id = R.id.system_notify_layout;
            FrameLayout systemNotifyLayout = rootView.findViewById(id);
            if (systemNotifyLayout == null) {
                break missingId;
            }

            id = R.id.system_notify_unread;
            TextView systemNotifyUnread = rootView.findViewById(id);
            if (systemNotifyUnread == null) {
                break missingId;
            }

            id = R.id.techniqueLayout;
            LinearLayout techniqueLayout = rootView.findViewById(id);
            if (techniqueLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tvBudget;
            TextView tvBudget = rootView.findViewById(id);
            if (tvBudget == null) {
                break missingId;
            }

            id = R.id.tvBusinessIncome;
            TextView tvBusinessIncome = rootView.findViewById(id);
            if (tvBusinessIncome == null) {
                break missingId;
            }

            id = R.id.tvBusinessProject;
            TextView tvBusinessProject = rootView.findViewById(id);
            if (tvBusinessProject == null) {
                break missingId;
            }

            id = R.id.tvCustomProject;
            TextView tvCustomProject = rootView.findViewById(id);
            if (tvCustomProject == null) {
                break missingId;
            }

            id = R.id.tvCustomTeam;
            TextView tvCustomTeam = rootView.findViewById(id);
            if (tvCustomTeam == null) {
                break missingId;
            }

            id = R.id.tvCustomer;
            TextView tvCustomer = rootView.findViewById(id);
            if (tvCustomer == null) {
                break missingId;
            }

            id = R.id.tvIncome;
            TextView tvIncome = rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPublic;
            TextView tvPublic = rootView.findViewById(id);
            if (tvPublic == null) {
                break missingId;
            }

            id = R.id.tvTechniqueProject;
            TextView tvTechniqueProject = rootView.findViewById(id);
            if (tvTechniqueProject == null) {
                break missingId;
            }

            // Last lookup. Getting past it means every required view exists with a compatible
            // class, so construction can proceed.
            id = R.id.tvTechniqueTeam;
            TextView tvTechniqueTeam = rootView.findViewById(id);
            if (tvTechniqueTeam == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded. The root is cast again for the
            // rootView argument, so rootView and refreshLayout hold one object. Argument order
            // must match the constructor's parameter list exactly.
            return new FragmentIndexBinding((SmartRefreshLayout) rootView, appBarLayout, banner,
                    btnBudget, btnBusinessCustom, btnBusinessIncome, btnBusinessProject,
                    btnConsult, btnCustomProject, btnCustomTeam, btnData, btnExpert,
                    btnGuideLines, btnLearn, btnManagement, btnMonitor, btnMoreInfo,
                    btnMorePublic, btnNotify, btnPolicy, btnProject, btnSearch,
                    btnTechniqueIncome, btnTechniqueProject, btnTechniquePublic, btnTechniqueTeam,
                    businessLayout, changeLayout, customerLayout, headLayout, indexBanner,
                    indexToolbar, infoBanner, ivAvatar, ivMore, line, line1, locationLayout,
                    loginLayout, mallLayout, otherLayout, otherSystemNotifyImg, otherSystemNotifyUnread,
                    publicProjectLayout, recyclerView, refreshLayout, searchBg, serviceTitleLayout,
                    systemNotifyImg, systemNotifyLayout, systemNotifyUnread, techniqueLayout,
                    toolbar, toolbarLayout, tvBudget, tvBusinessIncome, tvBusinessProject,
                    tvCustomProject, tvCustomTeam, tvCustomer, tvIncome, tvLocation, tvName,
                    tvPublic, tvTechniqueProject, tvTechniqueTeam);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its full name, of the
        // form package:type/entry. For example, if btnBudget was the first absent view, the
        // message ends with the package followed by id/btnBudget.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return true, since it never returns null. Callers that
        // cannot guarantee the layout's contents must expect this exception from bind and from
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
