/*
 * Gives typed references to the child views of the activity_pic_quality layout, including a radio
 * group with three options and two text inputs. inflate builds the layout, optionally adds it to a
 * parent and passes the root to bind; bind can also be called directly on an inflated root. bind
 * finds each required view by ID in a fixed order and throws a NullPointerException naming the
 * first missing one. Unlike the other views, clPicQualityRoot is not looked up at all: bind takes
 * it from the root itself.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityPicQualityBinding implements ViewBinding {
    /**
     * bind passes the same object here and in clPicQualityRoot, so the two fields always refer to
     * one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSavePicQuality;

    /**
     * Taken from the root rather than found by ID, so it can never be reported as a missing view.
     */
    @NonNull
    public final ConstraintLayout clPicQualityRoot;

    @NonNull
    public final RadioButton rbPicQualityCustom;

    @NonNull
    public final RadioButton rbPicQualityDefault;

    @NonNull
    public final RadioButton rbPicQualityNone;

    @NonNull
    public final RadioGroup rgPicQualitySpec;

    @NonNull
    public final TextView tvCutLine;

    /**
     * Typed as EditText, so the view with this ID must be an editable text view.
     */
    @NonNull
    public final EditText tvPicArticulation;

    /**
     * Also typed as EditText, so this view must accept input as well.
     */
    @NonNull
    public final EditText tvResolutionRatio;

    @NonNull
    public final TextView tvTips;

    /**
     * Only bind calls this, once every looked-up view is known to be non-null.
     */
    private ActivityPicQualityBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSavePicQuality, @NonNull ConstraintLayout clPicQualityRoot,
            @NonNull RadioButton rbPicQualityCustom, @NonNull RadioButton rbPicQualityDefault,
            @NonNull RadioButton rbPicQualityNone, @NonNull RadioGroup rgPicQualitySpec,
            @NonNull TextView tvCutLine, @NonNull EditText tvPicArticulation,
            @NonNull EditText tvResolutionRatio, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnSavePicQuality = btnSavePicQuality;
        this.clPicQualityRoot = clPicQualityRoot;
        this.rbPicQualityCustom = rbPicQualityCustom;
        this.rbPicQualityDefault = rbPicQualityDefault;
        this.rbPicQualityNone = rbPicQualityNone;
        this.rgPicQualitySpec = rgPicQualitySpec;
        this.tvCutLine = tvCutLine;
        this.tvPicArticulation = tvPicArticulation;
        this.tvResolutionRatio = tvResolutionRatio;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicQualityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root comes back detached and has no parent to
        // supply its LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicQualityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so any parent only supplies LayoutParams; the add is done
        // next, and a null parent with attachToParent true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.activity_pic_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicQualityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the error after a break can name it.
        int id;
        // A null from any lookup breaks out of this block past the return.
        missingId: {
            id = R.id.btn_save_pic_quality;
            Button btnSavePicQuality = rootView.findViewById(id);
            if (btnSavePicQuality == null) {
                break missingId;
            }

            // This cast runs after the btn_save_pic_quality lookup and before the rest: if that
            // button is missing the result is a NullPointerException, but if it is present and the
            // root is not a ConstraintLayout, a ClassCastException comes first, before the
            // remaining IDs are checked.
            ConstraintLayout clPicQualityRoot = (ConstraintLayout) rootView;

            id = R.id.rb_pic_quality_custom;
            RadioButton rbPicQualityCustom = rootView.findViewById(id);
            if (rbPicQualityCustom == null) {
                break missingId;
            }

            id = R.id.rb_pic_quality_default;
            RadioButton rbPicQualityDefault = rootView.findViewById(id);
            if (rbPicQualityDefault == null) {
                break missingId;
            }

            id = R.id.rb_pic_quality_none;
            RadioButton rbPicQualityNone = rootView.findViewById(id);
            if (rbPicQualityNone == null) {
                break missingId;
            }

            id = R.id.rg_pic_quality_spec;
            RadioGroup rgPicQualitySpec = rootView.findViewById(id);
            if (rgPicQualitySpec == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported: if both tv_cut_line and tv_tips
            // are absent, the message names tv_cut_line.
            id = R.id.tv_cut_line;
            TextView tvCutLine = rootView.findViewById(id);
            if (tvCutLine == null) {
                break missingId;
            }

            id = R.id.tv_pic_articulation;
            EditText tvPicArticulation = rootView.findViewById(id);
            if (tvPicArticulation == null) {
                break missingId;
            }

            id = R.id.tv_resolution_ratio;
            EditText tvResolutionRatio = rootView.findViewById(id);
            if (tvResolutionRatio == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast again here; it is the same object as clPicQualityRoot, which the
            // cast above has already checked.
            return new ActivityPicQualityBinding((ConstraintLayout) rootView, btnSavePicQuality,
                    clPicQualityRoot, rbPicQualityCustom, rbPicQualityDefault, rbPicQualityNone,
                    rgPicQualitySpec, tvCutLine, tvPicArticulation, tvResolutionRatio, tvTips);
        }
        // Runs only after a break, so id still holds the ID whose lookup failed; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
