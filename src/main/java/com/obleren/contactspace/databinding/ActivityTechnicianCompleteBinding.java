/*
 * Maps the activity_technician_complete layout to typed fields: three EditText inputs, four
 * ImageViews, two TextViews, a submit button and the toolbar under a LinearLayout root. Code
 * obtains an instance by inflating the layout through either inflate overload or by handing an
 * existing tree to bind, and in both cases bind performs eleven lookups and builds the object only
 * if each succeeds. After that the final fields can be used without null checks.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;

public final class ActivityTechnicianCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView ivCardBack;
    @NonNull
    public final ImageView ivCardFront;
    @NonNull
    public final ImageView ivCertification1;
    @NonNull
    public final ImageView ivCertification2;
    @NonNull
    public final MyToolBar toolbar;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCompany;
    /**
     * Typed EditText like etIdCard and etName, so its text is editable and getText() returns an
     * Editable.
     */
    @NonNull
    public final EditText tvPhone;

    /**
     * Twelve parameters, all non-null by the time bind calls this, since bind exits early on any
     * null lookup.
     */
    private ActivityTechnicianCompleteBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull ImageView ivCardBack,
            @NonNull ImageView ivCardFront, @NonNull ImageView ivCertification1,
            @NonNull ImageView ivCertification2, @NonNull MyToolBar toolbar, @NonNull TextView tvArea,
            @NonNull TextView tvCompany, @NonNull EditText tvPhone) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.ivCardBack = ivCardBack;
        this.ivCardFront = ivCardFront;
        this.ivCertification1 = ivCertification1;
        this.ivCertification2 = ivCertification2;
        this.toolbar = toolbar;
        this.tvArea = tvArea;
        this.tvCompany = tvCompany;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTechnicianCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is neither attached nor given
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTechnicianCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_technician_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTechnicianCompleteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups proceed in the fixed order of the fields; the first miss breaks out with its id
        // still in id. If ivCardFront and tvArea were both absent, the exception would name
        // ivCardFront, because ivCertification1 onward are never searched.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etIdCard;
            EditText etIdCard = rootView.findViewById(id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ivCardBack;
            ImageView ivCardBack = rootView.findViewById(id);
            if (ivCardBack == null) {
                break missingId;
            }

            id = R.id.ivCardFront;
            ImageView ivCardFront = rootView.findViewById(id);
            if (ivCardFront == null) {
                break missingId;
            }

            id = R.id.ivCertification1;
            ImageView ivCertification1 = rootView.findViewById(id);
            if (ivCertification1 == null) {
                break missingId;
            }

            id = R.id.ivCertification2;
            ImageView ivCertification2 = rootView.findViewById(id);
            if (ivCertification2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvCompany;
            TextView tvCompany = rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            EditText tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // The root cast is made only after every lookup, so a root that is not a LinearLayout
            // yields ClassCastException rather than the missing-view message.
            return new ActivityTechnicianCompleteBinding((LinearLayout) rootView, btnSubmit, etIdCard, etName,
                    ivCardBack, ivCardFront, ivCertification1, ivCertification2, toolbar, tvArea, tvCompany,
                    tvPhone);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message;
        // this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
