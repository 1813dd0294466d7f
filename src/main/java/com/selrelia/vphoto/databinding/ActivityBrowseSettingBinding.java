/*
 * Binds the browse settings layout to typed references for its 39 child views. These are one
 * Button, three EditText fields, five RelativeLayout and five ConstraintLayout containers, twenty
 * TextViews and five plain Views. Either inflate overload inflates the layout and passes the root
 * to bind; bind can also be called on a root that already exists. bind looks up every id in a
 * fixed order and builds the instance only if all 39 are found; otherwise it throws, naming the
 * first missing id. All fields are final and set once by the private constructor, so each binding
 * stays tied to the root given to bind.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityBrowseSettingBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, cast to ConstraintLayout in bind; it is private and
     * reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final EditText etAddCountPerHour;

    @NonNull
    public final EditText etAddToStopCount;

    /**
     * Declared EditText like the two et fields above, so bind needs an EditText, or a subclass of
     * it, at ev_browse_append.
     */
    @NonNull
    public final EditText evBrowseAppend;

    /**
     * The rl fields do not share one class: five are RelativeLayout and four are ConstraintLayout,
     * so code that treats every rl field as the same class will not compile.
     */
    @NonNull
    public final RelativeLayout rlBrowseAdd;

    @NonNull
    public final RelativeLayout rlBrowseAddToStop;

    @NonNull
    public final RelativeLayout rlBrowseAppend;

    /**
     * Typed ConstraintLayout, unlike the RelativeLayout fields around it; rlBrowseType, rlLanguage
     * and rlPhotoSort below are ConstraintLayout too.
     */
    @NonNull
    public final ConstraintLayout rlBrowseCount;

    @NonNull
    public final RelativeLayout rlBrowseReal;

    @NonNull
    public final RelativeLayout rlBrowseShow;

    @NonNull
    public final ConstraintLayout rlBrowseType;

    @NonNull
    public final ConstraintLayout rlLanguage;

    @NonNull
    public final ConstraintLayout rlPhotoSort;

    @NonNull
    public final TextView tvBrowseAddCount;

    @NonNull
    public final TextView tvBrowseCountTitle;

    @NonNull
    public final TextView tvBrowseCountTitleTips;

    @NonNull
    public final TextView tvBrowseReal;

    @NonNull
    public final TextView tvBrowseShow;

    @NonNull
    public final TextView tvBrowseShowSwitch;

    @NonNull
    public final TextView tvBrowseTypeFlow;

    @NonNull
    public final TextView tvBrowseTypeNine;

    @NonNull
    public final TextView tvBrowseTypeTimeline;

    @NonNull
    public final TextView tvBrowseTypeTips;

    @NonNull
    public final TextView tvBrowseTypeTitle;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvEn;

    @NonNull
    public final TextView tvLanguageTips;

    @NonNull
    public final TextView tvLanguageTitle;

    @NonNull
    public final TextView tvPhotoSortTips;

    @NonNull
    public final TextView tvPhotoSortTitle;

    @NonNull
    public final TextView tvSortDown;

    @NonNull
    public final TextView tvSortUp;

    @NonNull
    public final TextView tvTraditionalCn;

    /**
     * Plain View fields: bind only checks that a view exists at each of these ids, so any view
     * class there satisfies them.
     */
    @NonNull
    public final View viewBrowseAddCountCutLine1;

    @NonNull
    public final View viewBrowseAddCountCutLine2;

    @NonNull
    public final View viewCutLine1;

    @NonNull
    public final View viewCutLine2;

    @NonNull
    public final View viewCutLine3;

    /**
     * Private so that bind is the only caller, and bind reaches it only after all 39 lookups
     * return non-null. The argument order must match the call in bind, because many neighbouring
     * parameters share a type and a swap would still compile.
     */
    private ActivityBrowseSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
            @NonNull ConstraintLayout clContainer, @NonNull EditText etAddCountPerHour,
            @NonNull EditText etAddToStopCount, @NonNull EditText evBrowseAppend,
            @NonNull RelativeLayout rlBrowseAdd, @NonNull RelativeLayout rlBrowseAddToStop,
            @NonNull RelativeLayout rlBrowseAppend, @NonNull ConstraintLayout rlBrowseCount,
            @NonNull RelativeLayout rlBrowseReal, @NonNull RelativeLayout rlBrowseShow,
            @NonNull ConstraintLayout rlBrowseType, @NonNull ConstraintLayout rlLanguage,
            @NonNull ConstraintLayout rlPhotoSort, @NonNull TextView tvBrowseAddCount,
            @NonNull TextView tvBrowseCountTitle, @NonNull TextView tvBrowseCountTitleTips,
            @NonNull TextView tvBrowseReal, @NonNull TextView tvBrowseShow,
            @NonNull TextView tvBrowseShowSwitch, @NonNull TextView tvBrowseTypeFlow,
            @NonNull TextView tvBrowseTypeNine, @NonNull TextView tvBrowseTypeTimeline,
            @NonNull TextView tvBrowseTypeTips, @NonNull TextView tvBrowseTypeTitle,
            @NonNull TextView tvCn, @NonNull TextView tvEn, @NonNull TextView tvLanguageTips,
            @NonNull TextView tvLanguageTitle, @NonNull TextView tvPhotoSortTips,
            @NonNull TextView tvPhotoSortTitle, @NonNull TextView tvSortDown,
            @NonNull TextView tvSortUp, @NonNull TextView tvTraditionalCn,
            @NonNull View viewBrowseAddCountCutLine1, @NonNull View viewBrowseAddCountCutLine2,
            @NonNull View viewCutLine1, @NonNull View viewCutLine2, @NonNull View viewCutLine3) {
        // Only assigns fields and touches no view, so building a binding leaves the layout
        // unchanged.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clContainer = clContainer;
        this.etAddCountPerHour = etAddCountPerHour;
        this.etAddToStopCount = etAddToStopCount;
        this.evBrowseAppend = evBrowseAppend;
        this.rlBrowseAdd = rlBrowseAdd;
        this.rlBrowseAddToStop = rlBrowseAddToStop;
        this.rlBrowseAppend = rlBrowseAppend;
        this.rlBrowseCount = rlBrowseCount;
        this.rlBrowseReal = rlBrowseReal;
        this.rlBrowseShow = rlBrowseShow;
        this.rlBrowseType = rlBrowseType;
        this.rlLanguage = rlLanguage;
        this.rlPhotoSort = rlPhotoSort;
        this.tvBrowseAddCount = tvBrowseAddCount;
        this.tvBrowseCountTitle = tvBrowseCountTitle;
        this.tvBrowseCountTitleTips = tvBrowseCountTitleTips;
        this.tvBrowseReal = tvBrowseReal;
        this.tvBrowseShow = tvBrowseShow;
        this.tvBrowseShowSwitch = tvBrowseShowSwitch;
        this.tvBrowseTypeFlow = tvBrowseTypeFlow;
        this.tvBrowseTypeNine = tvBrowseTypeNine;
        this.tvBrowseTypeTimeline = tvBrowseTypeTimeline;
        this.tvBrowseTypeTips = tvBrowseTypeTips;
        this.tvBrowseTypeTitle = tvBrowseTypeTitle;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
        this.tvLanguageTips = tvLanguageTips;
        this.tvLanguageTitle = tvLanguageTitle;
        this.tvPhotoSortTips = tvPhotoSortTips;
        this.tvPhotoSortTitle = tvPhotoSortTitle;
        this.tvSortDown = tvSortDown;
        this.tvSortUp = tvSortUp;
        this.tvTraditionalCn = tvTraditionalCn;
        this.viewBrowseAddCountCutLine1 = viewBrowseAddCountCutLine1;
        this.viewBrowseAddCountCutLine2 = viewBrowseAddCountCutLine2;
        this.viewCutLine1 = viewCutLine1;
        this.viewCutLine2 = viewCutLine2;
        this.viewCutLine3 = viewCutLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view passed to bind, so the root and its child references always come
        // from the same hierarchy.
        return rootView;
    }

    @NonNull
    public static ActivityBrowseSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBrowseSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachment is always false here; with attachment true the inflater would return the
        // parent, and bind would then search the wrong root.
        View root = inflater.inflate(R.layout.activity_browse_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree, so a layout that lacks any of the 39 ids fails
        // here rather than when a field is first used.
        return bind(root);
    }

    @NonNull
    public static ActivityBrowseSettingBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // The labelled block lets any failed lookup jump past the return straight to the throw at
        // the end, with id still holding the id that failed.
        missingId: {
            // Lookups run in alphabetical order of id name and stop at the first failure. For
            // example, if tv_cn and view_cut_line2 are both absent, the message names tv_cn and
            // view_cut_line2 is never searched.
            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = rootView.findViewById(id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.et_add_count_per_hour;
            EditText etAddCountPerHour = rootView.findViewById(id);
            if (etAddCountPerHour == null) {
                break missingId;
            }

            id = R.id.et_add_to_stop_count;
            EditText etAddToStopCount = rootView.findViewById(id);
            if (etAddToStopCount == null) {
                break missingId;
            }

            id = R.id.ev_browse_append;
            EditText evBrowseAppend = rootView.findViewById(id);
            if (evBrowseAppend == null) {
                break missingId;
            }

            id = R.id.rl_browse_add;
            RelativeLayout rlBrowseAdd = rootView.findViewById(id);
            if (rlBrowseAdd == null) {
                break missingId;
            }

            id = R.id.rl_browse_add_to_stop;
            RelativeLayout rlBrowseAddToStop = rootView.findViewById(id);
            if (rlBrowseAddToStop == null) {
                break missingId;
            }

            id = R.id.rl_browse_append;
            RelativeLayout rlBrowseAppend = rootView.findViewById(id);
            if (rlBrowseAppend == null) {
                break missingId;
            }

            // Declared ConstraintLayout; if the view at rl_browse_count is some other class, the
            // assignment throws ClassCastException instead of taking the missing-id path.
            id = R.id.rl_browse_count;
            ConstraintLayout rlBrowseCount = rootView.findViewById(id);
            if (rlBrowseCount == null) {
                break missingId;
            }

            id = R.id.rl_browse_real;
            RelativeLayout rlBrowseReal = rootView.findViewById(id);
            if (rlBrowseReal == null) {
                break missingId;
            }

            id = R.id.rl_browse_show;
            RelativeLayout rlBrowseShow = rootView.findViewById(id);
            if (rlBrowseShow == null) {
                break missingId;
            }

            id = R.id.rl_browse_type;
            ConstraintLayout rlBrowseType = rootView.findViewById(id);
            if (rlBrowseType == null) {
                break missingId;
            }

            id = R.id.rl_language;
            ConstraintLayout rlLanguage = rootView.findViewById(id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.rl_photo_sort;
            ConstraintLayout rlPhotoSort = rootView.findViewById(id);
            if (rlPhotoSort == null) {
                break missingId;
            }

            // The TextView lookups start here; a Button or EditText at one of these ids would also
            // pass, because both classes extend TextView.
            id = R.id.tv_browse_add_count;
            TextView tvBrowseAddCount = rootView.findViewById(id);
            if (tvBrowseAddCount == null) {
                break missingId;
            }

            id = R.id.tv_browse_count_title;
            TextView tvBrowseCountTitle = rootView.findViewById(id);
            if (tvBrowseCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_browse_count_title_tips;
            TextView tvBrowseCountTitleTips = rootView.findViewById(id);
            if (tvBrowseCountTitleTips == null) {
                break missingId;
            }

            id = R.id.tv_browse_real;
            TextView tvBrowseReal = rootView.findViewById(id);
            if (tvBrowseReal == null) {
                break missingId;
            }

            id = R.id.tv_browse_show;
            TextView tvBrowseShow = rootView.findViewById(id);
            if (tvBrowseShow == null) {
                break missingId;
            }

            id = R.id.tv_browse_show_switch;
            TextView tvBrowseShowSwitch = rootView.findViewById(id);
            if (tvBrowseShowSwitch == null) {
                break missingId;
            }

            id = R.id.tv_browse_type_flow;
            TextView tvBrowseTypeFlow = rootView.findViewById(id);
            if (tvBrowseTypeFlow == null) {
                break missingId;
            }

            id = R.id.tv_browse_type_nine;
            TextView tvBrowseTypeNine = rootView.findViewById(id);
            if (tvBrowseTypeNine == null) {
                break missingId;
            }

            id = R.id.tv_browse_type_timeline;
            TextView tvBrowseTypeTimeline = rootView.findViewById(id);
            if (tvBrowseTypeTimeline == null) {
                break missingId;
            }

            id = R.id.tv_browse_type_tips;
            TextView tvBrowseTypeTips = rootView.findViewById(id);
            if (tvBrowseTypeTips == null) {
                break missingId;
            }

            id = R.id.tv_browse_type_title;
            TextView tvBrowseTypeTitle = rootView.findViewById(id);
            if (tvBrowseTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_cn;
            TextView tvCn = rootView.findViewById(id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tv_en;
            TextView tvEn = rootView.findViewById(id);
            if (tvEn == null) {
                break missingId;
            }

            id = R.id.tv_language_tips;
            TextView tvLanguageTips = rootView.findViewById(id);
            if (tvLanguageTips == null) {
                break missingId;
            }

            id = R.id.tv_language_title;
            TextView tvLanguageTitle = rootView.findViewById(id);
            if (tvLanguageTitle == null) {
                break missingId;
            }

            id = R.id.tv_photo_sort_tips;
            TextView tvPhotoSortTips = rootView.findViewById(id);
            if (tvPhotoSortTips == null) {
                break missingId;
            }

            id = R.id.tv_photo_sort_title;
            TextView tvPhotoSortTitle = rootView.findViewById(id);
            if (tvPhotoSortTitle == null) {
                break missingId;
            }

            id = R.id.tv_sort_down;
            TextView tvSortDown = rootView.findViewById(id);
            if (tvSortDown == null) {
                break missingId;
            }

            id = R.id.tv_sort_up;
            TextView tvSortUp = rootView.findViewById(id);
            if (tvSortUp == null) {
                break missingId;
            }

            id = R.id.tv_traditional_cn;
            TextView tvTraditionalCn = rootView.findViewById(id);
            if (tvTraditionalCn == null) {
                break missingId;
            }

            // Declared as plain View, so whatever view class sits at this id passes; only its
            // absence triggers the break.
            id = R.id.view_browse_add_count_cut_line1;
            View viewBrowseAddCountCutLine1 = rootView.findViewById(id);
            if (viewBrowseAddCountCutLine1 == null) {
                break missingId;
            }

            id = R.id.view_browse_add_count_cut_line2;
            View viewBrowseAddCountCutLine2 = rootView.findViewById(id);
            if (viewBrowseAddCountCutLine2 == null) {
                break missingId;
            }

            id = R.id.view_cut_line1;
            View viewCutLine1 = rootView.findViewById(id);
            if (viewCutLine1 == null) {
                break missingId;
            }

            id = R.id.view_cut_line2;
            View viewCutLine2 = rootView.findViewById(id);
            if (viewCutLine2 == null) {
                break missingId;
            }

            // This is the last check; once it passes, all 39 child references are known to be
            // non-null.
            id = R.id.view_cut_line3;
            View viewCutLine3 = rootView.findViewById(id);
            if (viewCutLine3 == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; the cast throws ClassCastException if the
            // root passed to bind is not a ConstraintLayout.
            return new ActivityBrowseSettingBinding((ConstraintLayout) rootView, btnSave,
                    clContainer, etAddCountPerHour, etAddToStopCount, evBrowseAppend, rlBrowseAdd,
                    rlBrowseAddToStop, rlBrowseAppend, rlBrowseCount, rlBrowseReal, rlBrowseShow,
                    rlBrowseType, rlLanguage, rlPhotoSort, tvBrowseAddCount, tvBrowseCountTitle,
                    tvBrowseCountTitleTips, tvBrowseReal, tvBrowseShow, tvBrowseShowSwitch,
                    tvBrowseTypeFlow, tvBrowseTypeNine, tvBrowseTypeTimeline, tvBrowseTypeTips,
                    tvBrowseTypeTitle, tvCn, tvEn, tvLanguageTips, tvLanguageTitle,
                    tvPhotoSortTips, tvPhotoSortTitle, tvSortDown, tvSortUp, tvTraditionalCn,
                    viewBrowseAddCountCutLine1, viewBrowseAddCountCutLine2, viewCutLine1,
                    viewCutLine2, viewCutLine3);
        }
        // Converts the failed numeric id into its full resource name, in the package:type/entry
        // form, so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException as soon as bind runs, and no
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
