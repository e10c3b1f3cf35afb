/*
 * Looks up every required child view of the activity_choose_location layout once and holds them as
 * typed, final fields, so a screen can reach its map, search panels, coordinate inputs and buttons
 * without its own findViewById calls. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so every instance has passed the lookup for all 32 ids. bind
 * checks the ids in a fixed order and stops at the first one it cannot find. getRoot then hands
 * back the CoordinatorLayout that bind received, which is the view to show on screen.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.obleren.contactspace.R;

/**
 * Instances are immutable: all fields are final and set once in the constructor, so a binding
 * keeps pointing at the same view objects for its whole life. To bind a newly inflated tree, you
 * need a new binding.
 */
public final class ActivityChooseLocationBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It holds the same object that bind received, cast
     * to CoordinatorLayout, so the layout's top element must be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout btnBack;

    @NonNull
    public final ImageView btnChangeMap;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final LinearLayout btnEnlarge;

    @NonNull
    public final RelativeLayout btnLatitudeClear;

    @NonNull
    public final ImageView btnLocation;

    @NonNull
    public final RelativeLayout btnLongitudeClear;

    @NonNull
    public final LinearLayout btnNarrow;

    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final RelativeLayout btnSearchClear;

    @NonNull
    public final LinearLayout btnSearchNumber;

    @NonNull
    public final LinearLayout btnSearchPlace;

    @NonNull
    public final RelativeLayout btnSearchPlaceBack;

    @NonNull
    public final Button btnSearchPosition;

    @NonNull
    public final RelativeLayout btnSearchPositionBack;

    @NonNull
    public final RelativeLayout btnSearchResultBack;

    @NonNull
    public final EditText etLatitude;

    @NonNull
    public final EditText etLongitude;

    @NonNull
    public final EditText etSearchPlace;

    /**
     * The field name is the camelCase form of the snake_case layout id head_search_layout. A
     * search for the field name alone will not find the id in the layout file.
     */
    @NonNull
    public final CardView headSearchLayout;

    /**
     * Typed as plain View, so any view class placed at R.id.line1 passes the lookup. None of the
     * other fields in this binding is that loose.
     */
    @NonNull
    public final View line1;

    /**
     * This is the Baidu map SDK's MapView, the only field whose class comes from a library outside
     * AndroidX and the platform. The layout must declare that exact class at R.id.mapView, or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final CardView resultLayout;

    @NonNull
    public final CardView searchPlaceLayout;

    @NonNull
    public final CardView searchPositionLayout;

    @NonNull
    public final RelativeLayout searchTextLayout;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final CardView zoomLayout;

    /**
     * Private, so bind is the only way to build a binding. It does no null checks, because bind
     * reaches this call only after every lookup has returned a non-null view. Its arguments come
     * in the same order as the field declarations.
     */
    private ActivityChooseLocationBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout btnBack,
            @NonNull ImageView btnChangeMap, @NonNull Button btnConfirm, @NonNull LinearLayout btnEnlarge,
            @NonNull RelativeLayout btnLatitudeClear, @NonNull ImageView btnLocation,
            @NonNull RelativeLayout btnLongitudeClear, @NonNull LinearLayout btnNarrow, @NonNull TextView btnSearch,
            @NonNull RelativeLayout btnSearchClear, @NonNull LinearLayout btnSearchNumber,
            @NonNull LinearLayout btnSearchPlace, @NonNull RelativeLayout btnSearchPlaceBack,
            @NonNull Button btnSearchPosition, @NonNull RelativeLayout btnSearchPositionBack,
            @NonNull RelativeLayout btnSearchResultBack, @NonNull EditText etLatitude,
            @NonNull EditText etLongitude, @NonNull EditText etSearchPlace, @NonNull CardView headSearchLayout,
            @NonNull View line1, @NonNull MapView mapView, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout relativeLayout, @NonNull CardView resultLayout,
            @NonNull CardView searchPlaceLayout, @NonNull CardView searchPositionLayout,
            @NonNull RelativeLayout searchTextLayout, @NonNull TextView tvAddress,
            @NonNull TextView tvLocation, @NonNull TextView tvTips, @NonNull CardView zoomLayout) {
        // These assignments copy view references only. Changes made through a field, such as text
        // or visibility, act on the live view inside the inflated tree.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChangeMap = btnChangeMap;
        this.btnConfirm = btnConfirm;
        this.btnEnlarge = btnEnlarge;
        this.btnLatitudeClear = btnLatitudeClear;
        this.btnLocation = btnLocation;
        this.btnLongitudeClear = btnLongitudeClear;
        this.btnNarrow = btnNarrow;
        this.btnSearch = btnSearch;
        this.btnSearchClear = btnSearchClear;
        this.btnSearchNumber = btnSearchNumber;
        this.btnSearchPlace = btnSearchPlace;
        this.btnSearchPlaceBack = btnSearchPlaceBack;
        this.btnSearchPosition = btnSearchPosition;
        this.btnSearchPositionBack = btnSearchPositionBack;
        this.btnSearchResultBack = btnSearchResultBack;
        this.etLatitude = etLatitude;
        this.etLongitude = etLongitude;
        this.etSearchPlace = etSearchPlace;
        this.headSearchLayout = headSearchLayout;
        this.line1 = line1;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.resultLayout = resultLayout;
        this.searchPlaceLayout = searchPlaceLayout;
        this.searchPositionLayout = searchPositionLayout;
        this.searchTextLayout = searchTextLayout;
        this.tvAddress = tvAddress;
        this.tvLocation = tvLocation;
        this.tvTips = tvTips;
        this.zoomLayout = zoomLayout;
    }

    /**
     * The return type is narrowed from the View of the ViewBinding interface to CoordinatorLayout,
     * so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
     * layout_ attributes from XML are dropped. This suits a view that becomes the activity's
     * content.
     */
    @NonNull
    public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because parent.addView is then called on
     * it and would throw a NullPointerException. If attachToParent is false, parent may be null.
     */
    @NonNull
    public static ActivityChooseLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root.
        // attachToRoot is always false here, and the optional attach happens on the next lines.
        View root = inflater.inflate(R.layout.activity_choose_location, parent, false);
        if (attachToParent) {
            // The root is added after inflation. bind still runs on the inflated root, not on the
            // parent, so lookups see only this layout's tree.
            parent.addView(root);
        }
        // If the layout lacks any required id, the NullPointerException from bind reaches the
        // caller of inflate, and when attachToParent is true the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts a view inflated anywhere, as long as it is a CoordinatorLayout and contains every id
     * below with a matching view class. findViewById also checks rootView itself, so an id on the
     * root counts as found.
     */
    @NonNull
    public static ActivityChooseLocationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this labelled block, leaving id set to the id that
        // failed. A full success returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            // The order of the checks decides which id is reported. If both btnBack and
            // zoom_layout are absent, the exception names only btnBack, because the check here
            // runs first and ends the search.
            id = R.id.btnBack;
            RelativeLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnChangeMap;
            // The assignment casts the found view to the declared type. If R.id.btnChangeMap
            // belongs to something other than an ImageView, the result is a ClassCastException
            // rather than the missing-id exception.
            ImageView btnChangeMap = rootView.findViewById(id);
            if (btnChangeMap == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnEnlarge;
            LinearLayout btnEnlarge = rootView.findViewById(id);
            if (btnEnlarge == null) {
                break missingId;
            }

            id = R.id.btnLatitudeClear;
            RelativeLayout btnLatitudeClear = rootView.findViewById(id);
            if (btnLatitudeClear == null) {
                break missingId;
            }

            id = R.id.btnLocation;
            ImageView btnLocation = rootView.findViewById(id);
            if (btnLocation == null) {
                break missingId;
            }

            id = R.id.btnLongitudeClear;
            RelativeLayout btnLongitudeClear = rootView.findViewById(id);
            if (btnLongitudeClear == null) {
                break missingId;
            }

            id = R.id.btnNarrow;
            LinearLayout btnNarrow = rootView.findViewById(id);
            if (btnNarrow == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            TextView btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.btnSearchClear;
            RelativeLayout btnSearchClear = rootView.findViewById(id);
            if (btnSearchClear == null) {
                break missingId;
            }

            id = R.id.btnSearchNumber;
            LinearLayout btnSearchNumber = rootView.findViewById(id);
            if (btnSearchNumber == null) {
                break missingId;
            }

            id = R.id.btnSearchPlace;
            LinearLayout btnSearchPlace = rootView.findViewById(id);
            if (btnSearchPlace == null) {
                break missingId;
            }

            id = R.id.btnSearchPlaceBack;
            RelativeLayout btnSearchPlaceBack = rootView.findViewById(id);
            if (btnSearchPlaceBack == null) {
                break missingId;
            }

            id = R.id.btnSearchPosition;
            Button btnSearchPosition = rootView.findViewById(id);
            if (btnSearchPosition == null) {
                break missingId;
            }

            id = R.id.btnSearchPositionBack;
            RelativeLayout btnSearchPositionBack = rootView.findViewById(id);
            if (btnSearchPositionBack == null) {
                break missingId;
            }

            id = R.id.btnSearchResultBack;
            RelativeLayout btnSearchResultBack = rootView.findViewById(id);
            if (btnSearchResultBack == null) {
                break missingId;
            }

            id = R.id.etLatitude;
            EditText etLatitude = rootView.findViewById(id);
            if (etLatitude == null) {
                break missingId;
            }

            id = R.id.etLongitude;
            EditText etLongitude = rootView.findViewById(id);
            if (etLongitude == null) {
                break missingId;
            }

            id = R.id.etSearchPlace;
            EditText etSearchPlace = rootView.findViewById(id);
            if (etSearchPlace == null) {
                break missingId;
            }

            // The snake_case id head_search_layout maps to the camelCase field headSearchLayout.
            // search_place_layout, search_position_layout, search_text_layout and zoom_layout
            // follow the same rule.
            id = R.id.head_search_layout;
            CardView headSearchLayout = rootView.findViewById(id);
            if (headSearchLayout == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.mapView;
            // A missing MapView stops binding here, before any later lookup such as recyclerView
            // is tried.
            MapView mapView = rootView.findViewById(id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            CardView resultLayout = rootView.findViewById(id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.search_place_layout;
            CardView searchPlaceLayout = rootView.findViewById(id);
            if (searchPlaceLayout == null) {
                break missingId;
            }

            id = R.id.search_position_layout;
            CardView searchPositionLayout = rootView.findViewById(id);
            if (searchPositionLayout == null) {
                break missingId;
            }

            id = R.id.search_text_layout;
            RelativeLayout searchTextLayout = rootView.findViewById(id);
            if (searchTextLayout == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // This is the last check, so if zoom_layout is the only absent id, every earlier
            // lookup succeeds and the message names this one.
            id = R.id.zoom_layout;
            CardView zoomLayout = rootView.findViewById(id);
            if (zoomLayout == null) {
                break missingId;
            }

            // The cast runs only after all 32 lookups have succeeded. A root that is not a
            // CoordinatorLayout therefore fails here with a ClassCastException, even when every
            // child is present.
            return new ActivityChooseLocationBinding((CoordinatorLayout) rootView, btnBack, btnChangeMap,
                    btnConfirm, btnEnlarge, btnLatitudeClear, btnLocation, btnLongitudeClear, btnNarrow, btnSearch,
                    btnSearchClear, btnSearchNumber, btnSearchPlace, btnSearchPlaceBack, btnSearchPosition,
                    btnSearchPositionBack, btnSearchResultBack, etLatitude, etLongitude, etSearchPlace,
                    headSearchLayout, line1, mapView, recyclerView, relativeLayout, resultLayout, searchPlaceLayout,
                    searchPositionLayout, searchTextLayout, tvAddress, tvLocation, tvTips, zoomLayout);
        }
        // Reached only through a break. getResourceName gives "package:type/entry", for example
        // "com.obleren.contactspace:id/btnBack" when btnBack is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type callers see for a missing view. One call reports one
        // id, so fixing a layout can reveal the next missing id on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
