/*
 * Gives typed references to the child views of the activity_photo_manager layout, so callers can
 * reach them without their own findViewById calls. A caller either uses inflate, which builds the
 * layout, optionally adds it to a parent and then passes the root to bind, or calls bind directly
 * on a root that is already inflated. bind looks up each of the twenty-one required children by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. Only when
 * every lookup succeeds does it call the private constructor. All fields are final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityPhotoManagerBinding implements ViewBinding {
    /**
     * Top-level view of the layout, handed out by getRoot; bind casts the incoming root to
     * ConstraintLayout, so the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    /**
     * Typed as TextView rather than Button, so the view with this ID only has to be a TextView for
     * bind to accept it.
     */
    @NonNull
    public final TextView btnShowLogo;

    @NonNull
    public final Button btnTopViewGoBuy;

    @NonNull
    public final Button btnUploadVideo;

    @NonNull
    public final ConstraintLayout clBottomContainer;

    @NonNull
    public final ConstraintLayout clContainerKind;

    @NonNull
    public final ConstraintLayout clContainerSwitch;

    /**
     * Declared as a RelativeLayout, so the view with this ID must be a RelativeLayout or a
     * subclass of it.
     */
    @NonNull
    public final RelativeLayout llTopView;

    @NonNull
    public final LinearLayout llTopViewGoBuy;

    @NonNull
    public final RecyclerView recyclerKind;

    @NonNull
    public final RelativeLayout rlSwitchTime;

    @NonNull
    public final RecyclerView ryAllPic;

    @NonNull
    public final RecyclerView ryAllVideo;

    @NonNull
    public final TextView tvAddKind;

    @NonNull
    public final TextView tvCutLine;

    @NonNull
    public final TextView tvPic;

    @NonNull
    public final TextView tvTopViewEnableCache;

    @NonNull
    public final TextView tvUnderline;

    @NonNull
    public final TextView tvVerCutLine;

    @NonNull
    public final TextView tvVideo;

    private ActivityPhotoManagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
            @NonNull Button btnRight, @NonNull TextView btnShowLogo, @NonNull Button btnTopViewGoBuy,
            @NonNull Button btnUploadVideo, @NonNull ConstraintLayout clBottomContainer,
            @NonNull ConstraintLayout clContainerKind, @NonNull ConstraintLayout clContainerSwitch,
            @NonNull RelativeLayout llTopView, @NonNull LinearLayout llTopViewGoBuy,
            @NonNull RecyclerView recyclerKind, @NonNull RelativeLayout rlSwitchTime,
            @NonNull RecyclerView ryAllPic, @NonNull RecyclerView ryAllVideo, @NonNull TextView tvAddKind,
            @NonNull TextView tvCutLine, @NonNull TextView tvPic, @NonNull TextView tvTopViewEnableCache,
            @NonNull TextView tvUnderline, @NonNull TextView tvVerCutLine, @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnShowLogo = btnShowLogo;
        this.btnTopViewGoBuy = btnTopViewGoBuy;
        this.btnUploadVideo = btnUploadVideo;
        this.clBottomContainer = clBottomContainer;
        this.clContainerKind = clContainerKind;
        this.clContainerSwitch = clContainerSwitch;
        this.llTopView = llTopView;
        this.llTopViewGoBuy = llTopViewGoBuy;
        this.recyclerKind = recyclerKind;
        this.rlSwitchTime = rlSwitchTime;
        this.ryAllPic = ryAllPic;
        this.ryAllVideo = ryAllVideo;
        this.tvAddKind = tvAddKind;
        this.tvCutLine = tvCutLine;
        this.tvPic = tvPic;
        this.tvTopViewEnableCache = tvTopViewEnableCache;
        this.tvUnderline = tvUnderline;
        this.tvVerCutLine = tvVerCutLine;
        this.tvVideo = tvVideo;
    }

    /**
     * Returns the same root object that was passed to bind, not a copy or a new lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root is detached and no parent is there to
     * supply LayoutParams for it.
     */
    @NonNull
    public static ActivityPhotoManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies
        // LayoutParams; the actual add happens in the next step, where a null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_photo_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path to a binding, inflated or not, goes through bind, so both routes apply the
        // same missing-view checks.
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoManagerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup now in progress, so that after a failure the error can name
        // the view that was missing.
        int id;
        // A null result breaks out of this labeled block and skips the return, falling through to
        // the throw below.
        missingId: {
            // The lookup order decides which ID is reported: if btn_left and tv_video are both
            // absent, the message names btn_left, because the block stops at the first null.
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

            id = R.id.btn_show_logo;
            TextView btnShowLogo = rootView.findViewById(id);
            if (btnShowLogo == null) {
                break missingId;
            }

            id = R.id.btn_top_view_go_buy;
            Button btnTopViewGoBuy = rootView.findViewById(id);
            if (btnTopViewGoBuy == null) {
                break missingId;
            }

            id = R.id.btn_upload_video;
            Button btnUploadVideo = rootView.findViewById(id);
            if (btnUploadVideo == null) {
                break missingId;
            }

            id = R.id.cl_bottom_container;
            ConstraintLayout clBottomContainer = rootView.findViewById(id);
            if (clBottomContainer == null) {
                break missingId;
            }

            id = R.id.cl_container_kind;
            ConstraintLayout clContainerKind = rootView.findViewById(id);
            if (clContainerKind == null) {
                break missingId;
            }

            id = R.id.cl_container_switch;
            ConstraintLayout clContainerSwitch = rootView.findViewById(id);
            if (clContainerSwitch == null) {
                break missingId;
            }

            id = R.id.ll_top_view;
            RelativeLayout llTopView = rootView.findViewById(id);
            if (llTopView == null) {
                break missingId;
            }

            id = R.id.ll_top_view_go_buy;
            LinearLayout llTopViewGoBuy = rootView.findViewById(id);
            if (llTopViewGoBuy == null) {
                break missingId;
            }

            id = R.id.recycler_kind;
            RecyclerView recyclerKind = rootView.findViewById(id);
            if (recyclerKind == null) {
                break missingId;
            }

            id = R.id.rl_switch_time;
            RelativeLayout rlSwitchTime = rootView.findViewById(id);
            if (rlSwitchTime == null) {
                break missingId;
            }

            id = R.id.ry_all_pic;
            RecyclerView ryAllPic = rootView.findViewById(id);
            if (ryAllPic == null) {
                break missingId;
            }

            id = R.id.ry_all_video;
            RecyclerView ryAllVideo = rootView.findViewById(id);
            if (ryAllVideo == null) {
                break missingId;
            }

            id = R.id.tv_add_kind;
            TextView tvAddKind = rootView.findViewById(id);
            if (tvAddKind == null) {
                break missingId;
            }

            id = R.id.tv_cut_line;
            TextView tvCutLine = rootView.findViewById(id);
            if (tvCutLine == null) {
                break missingId;
            }

            id = R.id.tv_pic;
            TextView tvPic = rootView.findViewById(id);
            if (tvPic == null) {
                break missingId;
            }

            id = R.id.tv_top_view_enable_cache;
            TextView tvTopViewEnableCache = rootView.findViewById(id);
            if (tvTopViewEnableCache == null) {
                break missingId;
            }

            id = R.id.tv_underline;
            TextView tvUnderline = rootView.findViewById(id);
            if (tvUnderline == null) {
                break missingId;
            }

            id = R.id.tv_ver_cut_line;
            TextView tvVerCutLine = rootView.findViewById(id);
            if (tvVerCutLine == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = rootView.findViewById(id);
            if (tvVideo == null) {
                break missingId;
            }

            // This cast runs only after all twenty-one lookups succeed; a root that is not a
            // ConstraintLayout then fails with a ClassCastException, not a NullPointerException.
            return new ActivityPhotoManagerBinding((ConstraintLayout) rootView, btnLeft, btnRight,
                    btnShowLogo, btnTopViewGoBuy, btnUploadVideo, clBottomContainer, clContainerKind,
                    clContainerSwitch, llTopView, llTopViewGoBuy, recyclerKind, rlSwitchTime, ryAllPic,
                    ryAllVideo, tvAddKind, tvCutLine, tvPic, tvTopViewEnableCache, tvUnderline,
                    tvVerCutLine, tvVideo);
        }
        // Reached only through a break, so id still holds the ID whose lookup returned null;
        // getResourceName turns that number into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
