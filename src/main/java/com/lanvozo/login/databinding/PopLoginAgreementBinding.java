/*
 * Binds the views of the agreement popup layout: two buttons and two text views, looked up by id
 * under a ConstraintLayout root. inflate always ends in bind, which fails on the first missing
 * view. The private constructor only stores the four references, and getRoot returns the root.
 */
package com.lanvozo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.login.R;

public final class PopLoginAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final TextView tvInfo1;

    @NonNull
    public final TextView tvTitle;

    private PopLoginAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
            @NonNull Button btnRight, @NonNull TextView tvInfo1, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvInfo1 = tvInfo1;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the popup root itself is returned and bound. Attaching
        // to parent is a separate addView step that needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_login_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoginAgreementBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Example: if btn_left is found but btn_right is not, id holds R.id.btn_right at the
        // break, and the thrown message names id/btn_right; tv_info_1 and tv_title are never
        // searched.
        missingId: {
            id = R.id.btn_left;
            Button btnLeft = rootView.findViewById(id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.tv_info_1;
            TextView tvInfo1 = rootView.findViewById(id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four views were found. Casting the root throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new PopLoginAgreementBinding((ConstraintLayout) rootView, btnLeft, btnRight, tvInfo1, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
