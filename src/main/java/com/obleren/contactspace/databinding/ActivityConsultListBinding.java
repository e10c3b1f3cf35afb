/*
 * Holds typed references to the activity_consult_list layout's message list, text input row, send
 * and reply controls and toolbar. The inflate overloads create the tree and hand it to bind, which
 * checks the seven ids in order. bind then builds the binding through the private constructor, or
 * throws a NullPointerException naming the first missing id. getRoot exposes the RelativeLayout
 * that bind received.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

/**
 * All fields are final view references fixed at construction, so a new tree needs a new binding.
 */
public final class ActivityConsultListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnReply;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final TextView btnToMan;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The toolbar is the app's own MyToolBar class, so the layout must declare that class at
     * R.id.toolbar for the typed lookup to pass.
     */
    @NonNull
    public final MyToolBar toolbar;

    /**
     * Reached only from bind, which has already rejected any null view.
     */
    private ActivityConsultListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnReply,
            @NonNull TextView btnSend, @NonNull TextView btnToMan, @NonNull EditText etContent,
            @NonNull LinearLayout inputLayout, @NonNull RecyclerView recyclerView, @NonNull MyToolBar toolbar) {
        this.rootView = rootView;
        this.btnReply = btnReply;
        this.btnSend = btnSend;
        this.btnToMan = btnToMan;
        this.etContent = etContent;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it. The inflater gets the parent only to build the root's LayoutParams.
     */
    @NonNull
    public static ActivityConsultListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_consult_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a RelativeLayout root. Each id must resolve under rootView, which includes rootView
     * itself, to a view of the declared class.
     */
    @NonNull
    public static ActivityConsultListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block with id still holding the failing id. A full
        // success returns from inside the block.
        missingId: {
            id = R.id.btnReply;
            LinearLayout btnReply = rootView.findViewById(id);
            if (btnReply == null) {
                break missingId;
            }

            id = R.id.btnSend;
            TextView btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btnToMan;
            TextView btnToMan = rootView.findViewById(id);
            if (btnToMan == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            LinearLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            // R.id.recyclerView is the same id constant used in ActivityChooseLocationBinding.
            // Each binding searches only its own root, so the two lookups do not interfere.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // All seven lookups have passed by this point, so a root that is not a RelativeLayout
            // fails here with a ClassCastException.
            return new ActivityConsultListBinding((RelativeLayout) rootView, btnReply, btnSend, btnToMan,
                    etContent, inputLayout, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the missing id, for example "com.obleren.contactspace:id/etContent".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
