/*
 * Binds the auditor settings layout to typed references for its twelve child views, so callers
 * avoid repeated id lookups. A caller gets an instance in one of two ways: either inflate overload
 * inflates the layout and hands the root to bind, or bind is called directly on a root view that
 * already exists. bind looks up each child by id and builds the instance only when every lookup
 * succeeds. Otherwise it throws, naming the missing id. The fields are final and set once by the
 * private constructor, so a binding stays tied to the root it was built from.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityAuditorSettingBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, cast to ConstraintLayout in bind; it is private and
     * reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnStartAudit;

    @NonNull
    public final Button btnWechatInviteAuditor;

    @NonNull
    public final ConstraintLayout clAuditorInvite;

    @NonNull
    public final EditText etAuditorInputPhone;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llAuditorList;

    @NonNull
    public final RecyclerView recyclerAuditor;

    @NonNull
    public final TextView tvAuditSwitch;

    @NonNull
    public final TextView tvAuditorInviteTips;

    @NonNull
    public final TextView tvAuditorTopTitle;

    @NonNull
    public final TextView tvSearchAuditor;

    @NonNull
    public final TextView tvTitleTips;

    /**
     * Private so that bind is the only caller, and bind calls it only after checking every lookup;
     * each argument is therefore non-null when it arrives here.
     */
    private ActivityAuditorSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnStartAudit, @NonNull Button btnWechatInviteAuditor,
            @NonNull ConstraintLayout clAuditorInvite, @NonNull EditText etAuditorInputPhone,
            @NonNull LinearLayout ll, @NonNull LinearLayout llAuditorList,
            @NonNull RecyclerView recyclerAuditor, @NonNull TextView tvAuditSwitch,
            @NonNull TextView tvAuditorInviteTips, @NonNull TextView tvAuditorTopTitle,
            @NonNull TextView tvSearchAuditor, @NonNull TextView tvTitleTips) {
        this.rootView = rootView;
        this.btnStartAudit = btnStartAudit;
        this.btnWechatInviteAuditor = btnWechatInviteAuditor;
        this.clAuditorInvite = clAuditorInvite;
        this.etAuditorInputPhone = etAuditorInputPhone;
        this.ll = ll;
        this.llAuditorList = llAuditorList;
        this.recyclerAuditor = recyclerAuditor;
        this.tvAuditSwitch = tvAuditSwitch;
        this.tvAuditorInviteTips = tvAuditorInviteTips;
        this.tvAuditorTopTitle = tvAuditorTopTitle;
        this.tvSearchAuditor = tvSearchAuditor;
        this.tvTitleTips = tvTitleTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, so the root and the child references always
        // come from one view hierarchy.
        return rootView;
    }

    @NonNull
    public static ActivityAuditorSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuditorSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachment is always false here; with attachment true the inflater would return the
        // parent, and bind would then search the wrong view as the root.
        View root = inflater.inflate(R.layout.activity_auditor_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuditorSettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // The labelled block lets any failed lookup jump past the return straight to the throw
        // below, with id still holding the id that failed.
        missingId: {
            id = R.id.btn_start_audit;
            Button btnStartAudit = rootView.findViewById(id);
            if (btnStartAudit == null) {
                break missingId;
            }

            id = R.id.btn_wechat_invite_auditor;
            Button btnWechatInviteAuditor = rootView.findViewById(id);
            if (btnWechatInviteAuditor == null) {
                break missingId;
            }

            id = R.id.cl_auditor_invite;
            ConstraintLayout clAuditorInvite = rootView.findViewById(id);
            if (clAuditorInvite == null) {
                break missingId;
            }

            id = R.id.et_auditor_input_phone;
            EditText etAuditorInputPhone = rootView.findViewById(id);
            if (etAuditorInputPhone == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_auditor_list;
            LinearLayout llAuditorList = rootView.findViewById(id);
            if (llAuditorList == null) {
                break missingId;
            }

            id = R.id.recycler_auditor;
            RecyclerView recyclerAuditor = rootView.findViewById(id);
            if (recyclerAuditor == null) {
                break missingId;
            }

            id = R.id.tv_audit_switch;
            TextView tvAuditSwitch = rootView.findViewById(id);
            if (tvAuditSwitch == null) {
                break missingId;
            }

            id = R.id.tv_auditor_invite_tips;
            TextView tvAuditorInviteTips = rootView.findViewById(id);
            if (tvAuditorInviteTips == null) {
                break missingId;
            }

            id = R.id.tv_auditor_top_title;
            TextView tvAuditorTopTitle = rootView.findViewById(id);
            if (tvAuditorTopTitle == null) {
                break missingId;
            }

            id = R.id.tv_search_auditor;
            TextView tvSearchAuditor = rootView.findViewById(id);
            if (tvSearchAuditor == null) {
                break missingId;
            }

            id = R.id.tv_title_tips;
            TextView tvTitleTips = rootView.findViewById(id);
            if (tvTitleTips == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new ActivityAuditorSettingBinding((ConstraintLayout) rootView, btnStartAudit,
                    btnWechatInviteAuditor, clAuditorInvite, etAuditorInputPhone, ll,
                    llAuditorList, recyclerAuditor, tvAuditSwitch, tvAuditorInviteTips,
                    tvAuditorTopTitle, tvSearchAuditor, tvTitleTips);
        }
        // Turns the numeric id into its full resource name, so the message names the view instead
        // of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
