/*
 * Binds the views of the registration layout to typed fields so callers reach each widget without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view tree straight to bind. bind
 * looks up twenty-three child views by resource id in a fixed order and hands them, with the root
 * cast to ConstraintLayout, to the private constructor. The resulting object holds only final
 * references, and getRoot returns the root view.
 */
package com.lanvozo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Instances exist only through bind, because the constructor is private, so every public field is
 * a view that bind has already confirmed is present under the root.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * This is the view passed to bind, and getRoot returns it. Because bind casts it, the layout's
     * top element must be a ConstraintLayout, or a ClassCastException is thrown.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ConstraintLayout clContainerInputPassword;

    @NonNull
    public final ConstraintLayout clContainerInputPasswordAgain;

    @NonNull
    public final ConstraintLayout clContainerPhone;

    @NonNull
    public final ConstraintLayout clContainerVerifyCode;

    @NonNull
    public final EditText etRegisterInputPhone;

    @NonNull
    public final EditText etRegisterPassword;

    @NonNull
    public final EditText etRegisterPasswordAgain;

    @NonNull
    public final EditText etRegisterVerifyCode;

    /**
     * imgResetPassEyes and imgResetPassEyes1 are two separate ImageViews bound from the ids
     * img_reset_pass_eyes and img_reset_pass_eyes1. The same pairing holds for
     * llVisibilityPassword and llVisibilityPassword1.
     */
    @NonNull
    public final ImageView imgResetPassEyes;

    @NonNull
    public final ImageView imgResetPassEyes1;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llClearPhone;

    @NonNull
    public final LinearLayout llLoginContainerAgreement;

    @NonNull
    public final LinearLayout llVisibilityPassword;

    @NonNull
    public final LinearLayout llVisibilityPassword1;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvHasAccount;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvResetTitle;

    @NonNull
    public final TextView tvVerifyCodeError;

    /**
     * Only stores the references; no view is checked or changed here, so all validation lives in
     * bind.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
            @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clContainerInputPassword,
            @NonNull ConstraintLayout clContainerInputPasswordAgain, @NonNull ConstraintLayout clContainerPhone,
            @NonNull ConstraintLayout clContainerVerifyCode, @NonNull EditText etRegisterInputPhone,
            @NonNull EditText etRegisterPassword, @NonNull EditText etRegisterPasswordAgain,
            @NonNull EditText etRegisterVerifyCode, @NonNull ImageView imgResetPassEyes,
            @NonNull ImageView imgResetPassEyes1, @NonNull LinearLayout llAgreement,
            @NonNull LinearLayout llClearPhone, @NonNull LinearLayout llLoginContainerAgreement,
            @NonNull LinearLayout llVisibilityPassword, @NonNull LinearLayout llVisibilityPassword1,
            @NonNull TextView tvAgreement, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvHasAccount,
            @NonNull TextView tvPrivacy, @NonNull TextView tvResetTitle, @NonNull TextView tvVerifyCodeError) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.cbAgreement = cbAgreement;
        this.clContainerInputPassword = clContainerInputPassword;
        this.clContainerInputPasswordAgain = clContainerInputPasswordAgain;
        this.clContainerPhone = clContainerPhone;
        this.clContainerVerifyCode = clContainerVerifyCode;
        this.etRegisterInputPhone = etRegisterInputPhone;
        this.etRegisterPassword = etRegisterPassword;
        this.etRegisterPasswordAgain = etRegisterPasswordAgain;
        this.etRegisterVerifyCode = etRegisterVerifyCode;
        this.imgResetPassEyes = imgResetPassEyes;
        this.imgResetPassEyes1 = imgResetPassEyes1;
        this.llAgreement = llAgreement;
        this.llClearPhone = llClearPhone;
        this.llLoginContainerAgreement = llLoginContainerAgreement;
        this.llVisibilityPassword = llVisibilityPassword;
        this.llVisibilityPassword1 = llVisibilityPassword1;
        this.tvAgreement = tvAgreement;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvHasAccount = tvHasAccount;
        this.tvPrivacy = tvPrivacy;
        this.tvResetTitle = tvResetTitle;
        this.tvVerifyCodeError = tvVerifyCodeError;
    }

    /**
     * Returns the same root instance on every call, which is what the ViewBinding interface
     * expects.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container. Use the three-argument form when a parent is known.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing a non-null parent with attachToRoot false lets LayoutInflater build layout
        // params for the root from that parent. It still returns the root itself rather than the
        // parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // Attaching is done here by hand after inflation. When attachToParent is true, the parent
        // argument must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as that tree contains every required
     * id. findViewById searches rootView and all its descendants, so the views may sit at any
     * depth.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup stores its id in id before searching. So when a null result breaks out of
        // this labeled block, id still names the view that was missing. Reaching the return at the
        // end means all twenty-three lookups succeeded.
        missingId: {
            // Lookups run in field order. For example, if btn_register and cb_agreement exist but
            // cl_container_input_password does not, the third lookup breaks out and the later ids
            // are never searched.
            id = R.id.btn_register;
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.cb_agreement;
            CheckBox cbAgreement = rootView.findViewById(id);
            if (cbAgreement == null) {
                break missingId;
            }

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

            id = R.id.et_register_input_phone;
            EditText etRegisterInputPhone = rootView.findViewById(id);
            if (etRegisterInputPhone == null) {
                break missingId;
            }

            id = R.id.et_register_password;
            EditText etRegisterPassword = rootView.findViewById(id);
            if (etRegisterPassword == null) {
                break missingId;
            }

            id = R.id.et_register_password_again;
            EditText etRegisterPasswordAgain = rootView.findViewById(id);
            if (etRegisterPasswordAgain == null) {
                break missingId;
            }

            id = R.id.et_register_verify_code;
            EditText etRegisterVerifyCode = rootView.findViewById(id);
            if (etRegisterVerifyCode == null) {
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

            id = R.id.ll_agreement;
            LinearLayout llAgreement = rootView.findViewById(id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.ll_clear_phone;
            LinearLayout llClearPhone = rootView.findViewById(id);
            if (llClearPhone == null) {
                break missingId;
            }

            id = R.id.ll_login_container_agreement;
            LinearLayout llLoginContainerAgreement = rootView.findViewById(id);
            if (llLoginContainerAgreement == null) {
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

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_get_verify_code;
            TextView tvGetVerifyCode = rootView.findViewById(id);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            id = R.id.tv_has_account;
            TextView tvHasAccount = rootView.findViewById(id);
            if (tvHasAccount == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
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

            // The cast is reached only after every child was found. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException rather than with the
            // missing-view message.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, cbAgreement,
                    clContainerInputPassword, clContainerInputPasswordAgain, clContainerPhone, clContainerVerifyCode,
                    etRegisterInputPhone, etRegisterPassword, etRegisterPasswordAgain, etRegisterVerifyCode,
                    imgResetPassEyes, imgResetPassEyes1, llAgreement, llClearPhone, llLoginContainerAgreement,
                    llVisibilityPassword, llVisibilityPassword1, tvAgreement, tvGetVerifyCode, tvHasAccount,
                    tvPrivacy, tvResetTitle, tvVerifyCodeError);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message ends in a name such as id/tv_privacy rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so code that
        // handles failures from bind or inflate must expect this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
