/*
 * Binds the activity_team_qrcode layout, a LinearLayout root holding a square QR image, a toolbar
 * and a name label, to typed fields. Both inflate overloads funnel into bind, which resolves each
 * view and builds the object only when all are found.
 */
package com.obleren.contactspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleren.contactspace.R;
import com.obleren.contactspace.view.MyToolBar;
import com.obleren.contactspace.view.SquareImageView;

public final class ActivityTeamQrcodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SquareImageView qrcode;
    @NonNull
    public final MyToolBar toolbar;
    @NonNull
    public final TextView tvName;

    /**
     * Reached only from bind, after every argument has been found.
     */
    private ActivityTeamQrcodeBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView qrcode,
            @NonNull MyToolBar toolbar, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.qrcode = qrcode;
        this.toolbar = toolbar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes get no layout params until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamQrcodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // findViewById searches the whole tree below rootView, so the views need not be direct
        // children; the first missing one, checked in the order qrcode, toolbar, tvName, is the
        // one named in the exception.
        missingId: {
            id = R.id.qrcode;
            SquareImageView qrcode = rootView.findViewById(id);
            if (qrcode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast is made only here, so a root of another type passes all lookups and
            // then throws ClassCastException.
            return new ActivityTeamQrcodeBinding((LinearLayout) rootView, qrcode, toolbar, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
