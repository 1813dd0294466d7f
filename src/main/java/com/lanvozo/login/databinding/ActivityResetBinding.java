/*
 * Binds the views of the reset layout to typed fields, following the same route as the
 * registration binding: inflate ends in bind, and bind looks up seventeen child views by id in a
 * fixed order. The constructor only stores what bind found. The object then exposes those views as
 * final fields and the ConstraintLayout root through getRoot.
 */
package com.lanvozo.login.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvozo.login.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * guaranteed non-null by bind's checks.
 */
public final class ActivityResetBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to this type, so the reset layout's top
     * element has to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final ConstraintLayout clContainerInputPassword;

    @NonNull
    public final ConstraintLayout clContainerInputPasswordAgain;

    @NonNull
    public final ConstraintLayout clContainerPhone;

    @NonNull
    public final ConstraintLayout clContainerVerifyCode;

    @NonNull
    public final EditText etResetInputPhone;

    @NonNull
    public final EditText etResetPassword;

    @NonNull
    public final EditText etResetPasswordAgain;

    @NonNull
    public final EditText etResetVerifyCode;

    @NonNull
    public final ImageView imgResetPassEyes;

    @NonNull
    public final ImageView imgResetPassEyes1;

    @NonNull
    public final LinearLayout llClearPhone;

    @NonNull
    public final LinearLayout llVisibilityPassword;

    @NonNull
    public final LinearLayout llVisibilityPassword1;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvResetTitle;

    @NonNull
    public final TextView tvVerifyCodeError;

    /**
     * Plain assignment of the already validated views; no lookups or checks happen here.
     */
    private ActivityResetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReset,
            @NonNull ConstraintLayout clContainerInputPassword,
            @NonNull ConstraintLayout clContainerInputPasswordAgain, @NonNull ConstraintLayout clContainerPhone,
            @NonNull ConstraintLayout clContainerVerifyCode, @NonNull EditText etResetInputPhone,
            @NonNull EditText etResetPassword, @NonNull EditText etResetPasswordAgain,
            @NonNull EditText etResetVerifyCode, @NonNull ImageView imgResetPassEyes,
            @NonNull ImageView imgResetPassEyes1, @NonNull LinearLayout llClearPhone,
            @NonNull LinearLayout llVisibilityPassword, @NonNull LinearLayout llVisibilityPassword1,
            @NonNull TextView tvGetVerifyCode, @NonNull TextView tvResetTitle, @NonNull TextView tvVerifyCodeError) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.clContainerInputPassword = clContainerInputPassword;
        this.clContainerInputPasswordAgain = clContainerInputPasswordAgain;
        this.clContainerPhone = clContainerPhone;
        this.clContainerVerifyCode = clContainerVerifyCode;
        this.etResetInputPhone = etResetInputPhone;
        this.etResetPassword = etResetPassword;
        this.etResetPasswordAgain = etResetPasswordAgain;
        this.etResetVerifyCode = etResetVerifyCode;
        this.imgResetPassEyes = imgResetPassEyes;
        this.imgResetPassEyes1 = imgResetPassEyes1;
        this.llClearPhone = llClearPhone;
        this.llVisibilityPassword = llVisibilityPassword;
        this.llVisibilityPassword1 = llVisibilityPassword1;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvResetTitle = tvResetTitle;
        this.tvVerifyCodeError = tvVerifyCodeError;
    }

    /**
     * Always returns the root stored at construction, the same view bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attachment, so layout params
     * declared on the root are not applied to any container.
     */
    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that the inflated root, not the parent, comes back
        // to be bound. A non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_reset, parent, false);
        // When attachToParent is true, parent must be non-null, because it is used directly to add
        // the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that contains all seventeen ids somewhere beneath rootView, whether
     * produced by inflate or inflated elsewhere.
     */
    @NonNull
    public static ActivityResetBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is set before every lookup and is left unchanged when a lookup returns null. After
        // the break, it holds exactly the first missing id.
        missingId: {
            // Example: if btn_reset is absent, the block breaks on this first lookup, and the
            // message names id/btn_reset even if other views are also missing.
            id = R.id.btn_reset;
            Button btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            // These container and image ids are the same R.id constants that
            // ActivityRegisterBinding looks up, while the edit-text ids here differ (et_reset_
            // versus et_register_).
            id = R.id.cl_container_input_password;
            ConstraintLayout clContainerInputPassword = rootView.findViewById(id);
            if (clContainerInputPassword == null) {
                break missingId;
            }

            id = R.id.cl_container_input_password_again;
            ConstraintLayout clContainerInputPasswordAgain = rootView.findViewById(id);
            if (clContainerInputPasswordAgain == null) {
                break missingId;
            }

            id = R.id.cl_container_phone;
            ConstraintLayout clContainerPhone = rootView.findViewById(id);
            if (clContainerPhone == null) {
                break missingId;
            }

            id = R.id.cl_container_verify_code;
            ConstraintLayout clContainerVerifyCode = rootView.findViewById(id);
            if (clContainerVerifyCode == null) {
                break missingId;
            }

            id = R.id.et_reset_input_phone;
            EditText etResetInputPhone = rootView.findViewById(id);
            if (etResetInputPhone == null) {
                break missingId;
            }

            id = R.id.et_reset_password;
            EditText etResetPassword = rootView.findViewById(id);
            if (etResetPassword == null) {
                break missingId;
            }

            id = R.id.et_reset_password_again;
            EditText etResetPasswordAgain = rootView.findViewById(id);
            if (etResetPasswordAgain == null) {
                break missingId;
            }

            id = R.id.et_reset_verify_code;
            EditText etResetVerifyCode = rootView.findViewById(id);
            if (etResetVerifyCode == null) {
                break missingId;
            }

            id = R.id.img_reset_pass_eyes;
            ImageView imgResetPassEyes = rootView.findViewById(id);
            if (imgResetPassEyes == null) {
                break missingId;
            }

            id = R.id.img_reset_pass_eyes1;
            ImageView imgResetPassEyes1 = rootView.findViewById(id);
            if (imgResetPassEyes1 == null) {
                break missingId;
            }

            id = R.id.ll_clear_phone;
            LinearLayout llClearPhone = rootView.findViewById(id);
            if (llClearPhone == null) {
                break missingId;
            }

            id = R.id.ll_visibility_password;
            LinearLayout llVisibilityPassword = rootView.findViewById(id);
            if (llVisibilityPassword == null) {
                break missingId;
            }

            id = R.id.ll_visibility_password1;
            LinearLayout llVisibilityPassword1 = rootView.findViewById(id);
            if (llVisibilityPassword1 == null) {
                break missingId;
            }

            id = R.id.tv_get_verify_code;
            TextView tvGetVerifyCode = rootView.findViewById(id);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_reset_title;
            TextView tvResetTitle = rootView.findViewById(id);
            if (tvResetTitle == null) {
                break missingId;
            }

            id = R.id.tv_verify_code_error;
            TextView tvVerifyCodeError = rootView.findViewById(id);
            if (tvVerifyCodeError == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The cast to ConstraintLayout
            // happens last and throws ClassCastException if the root has another type.
            return new ActivityResetBinding((ConstraintLayout) rootView, btnReset, clContainerInputPassword,
                    clContainerInputPasswordAgain, clContainerPhone, clContainerVerifyCode, etResetInputPhone,
                    etResetPassword, etResetPasswordAgain, etResetVerifyCode, imgResetPassEyes, imgResetPassEyes1,
                    llClearPhone, llVisibilityPassword, llVisibilityPassword1, tvGetVerifyCode, tvResetTitle,
                    tvVerifyCodeError);
        }
        // Converts the missing numeric id into its full resource name, package:type/entry, so the
        // message shows a readable name such as id/tv_reset_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message carries the missing name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
