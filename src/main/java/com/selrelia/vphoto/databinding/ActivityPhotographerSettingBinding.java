/*
 * Gives typed references to the seven required child views of the activity_photographer_setting
 * layout. inflate builds the layout, optionally adds it to a parent, and passes the root to bind;
 * bind can also be called on a view that is already inflated. bind finds each view by ID in a
 * fixed order, throws a NullPointerException naming the first ID it cannot find, and otherwise
 * wraps the views in a binding whose fields never change.
 */
package com.selrelia.vphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrelia.vphoto.R;

public final class ActivityPhotographerSettingBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the incoming view to ConstraintLayout, so the layout's root
     * must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as EditText, so the view with this ID must be an EditText or a subclass.
     */
    @NonNull
    public final EditText etPhotographerInputPhone;

    @NonNull
    public final LinearLayout llPhotographerList;

    @NonNull
    public final LinearLayout llRecentPhotographerList;

    @NonNull
    public final LinearLayout llTopContainer;

    @NonNull
    public final RecyclerView recyclerPhotographer;

    @NonNull
    public final RecyclerView recyclerRecentPhotographer;

    @NonNull
    public final TextView tvInvitePhotographer;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ActivityPhotographerSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etPhotographerInputPhone, @NonNull LinearLayout llPhotographerList,
            @NonNull LinearLayout llRecentPhotographerList, @NonNull LinearLayout llTopContainer,
            @NonNull RecyclerView recyclerPhotographer,
            @NonNull RecyclerView recyclerRecentPhotographer, @NonNull TextView tvInvitePhotographer) {
        this.rootView = rootView;
        this.etPhotographerInputPhone = etPhotographerInputPhone;
        this.llPhotographerList = llPhotographerList;
        this.llRecentPhotographerList = llRecentPhotographerList;
        this.llTopContainer = llTopContainer;
        this.recyclerPhotographer = recyclerPhotographer;
        this.recyclerRecentPhotographer = recyclerRecentPhotographer;
        this.tvInvitePhotographer = tvInvitePhotographer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotographerSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching gives a detached root that has no parent to supply its
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotographerSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the parent supplies LayoutParams only;
        // when attachToParent is true, a null parent throws a NullPointerException at the addView
        // call.
        View root = inflater.inflate(R.layout.activity_photographer_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotographerSettingBinding bind(@NonNull View rootView) {
        // Remembers the ID of the current lookup so the error after a break can name it.
        int id;
        // Any null lookup breaks out of this block past the return, so only a fully resolved
        // layout produces a binding.
        missingId: {
            id = R.id.et_photographer_input_phone;
            EditText etPhotographerInputPhone = rootView.findViewById(id);
            if (etPhotographerInputPhone == null) {
                break missingId;
            }

            id = R.id.ll_photographer_list;
            LinearLayout llPhotographerList = rootView.findViewById(id);
            if (llPhotographerList == null) {
                break missingId;
            }

            id = R.id.ll_recent_photographer_list;
            LinearLayout llRecentPhotographerList = rootView.findViewById(id);
            if (llRecentPhotographerList == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            LinearLayout llTopContainer = rootView.findViewById(id);
            if (llTopContainer == null) {
                break missingId;
            }

            id = R.id.recycler_photographer;
            RecyclerView recyclerPhotographer = rootView.findViewById(id);
            if (recyclerPhotographer == null) {
                break missingId;
            }

            id = R.id.recycler_recent_photographer;
            RecyclerView recyclerRecentPhotographer = rootView.findViewById(id);
            if (recyclerRecentPhotographer == null) {
                break missingId;
            }

            id = R.id.tv_invite_photographer;
            TextView tvInvitePhotographer = rootView.findViewById(id);
            if (tvInvitePhotographer == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after all seven lookups, so a root of another type
            // passes the ID checks and then fails with a ClassCastException here.
            return new ActivityPhotographerSettingBinding((ConstraintLayout) rootView,
                    etPhotographerInputPhone, llPhotographerList, llRecentPhotographerList,
                    llTopContainer, recyclerPhotographer, recyclerRecentPhotographer,
                    tvInvitePhotographer);
        }
        // Runs only after a break; getResourceName converts the stored numeric ID into the
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
