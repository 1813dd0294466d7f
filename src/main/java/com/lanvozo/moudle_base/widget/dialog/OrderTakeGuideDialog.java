/*
 * Builds a full-screen guide entirely in code: a dimmed vertical layout holding a centred message
 * and a tappable confirm label. Tapping confirm writes true under PREF_SHOWN through SharedPreUtil
 * and then dismisses. onStart makes the dialog window transparent and full size, so the layout's
 * own translucent background acts as the dim. show and dismiss are guarded so that repeated or
 * late calls do nothing instead of failing.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lanvozo.moudle_base.utils.SharedPreUtil;

/**
 * Guide telling the photographer where new orders appear. Confirming it stores the
 * "showOrderTakeTip" preference, after which the base screens no longer show it.
 */
public class OrderTakeGuideDialog extends DialogFragment {

    /**
     * Key under which confirm stores true.
     */
    public static final String PREF_SHOWN = "showOrderTakeTip";

    public OrderTakeGuideDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // ARGB colour: black with alpha 0x99, so the screen behind shows through at about 40%.
        root.setBackgroundColor(Color.parseColor("#99000000"));
        // Padding, insets and margins are given in dp and converted by dp(), so spacing scales
        // with density; for example, 24 dp is 72 px at density 3.
        int pad = dp(24);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(requireContext());
        message.setText("有新的订单时会在这里弹出提醒，点击“接单”即可抢单或接受派单。");
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        TextView confirm = new TextView(requireContext());
        confirm.setText("我知道了");
        confirm.setTextColor(Color.WHITE);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(pad, dp(10), pad, dp(10));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(20);
        root.addView(confirm, lp);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismissal. dismissAllowingStateLoss keeps the tap
                // from throwing if the host has already saved its state.
                SharedPreUtil.putBoolean(requireContext(), PREF_SHOWN, true);
                dismissAllowingStateLoss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created. The transparent background removes
        // the default dialog frame, and MATCH_PARENT lets the dim layer cover the whole screen.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Shows the guide unless it is already added (the event can arrive more than once).
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // An already added guide is not added a second time. Once the manager has saved state, a
        // normal commit would throw IllegalStateException, so the call is dropped.
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Safe to call when the guide is not showing.
     */
    @Override
    public void dismiss() {
        // Goes through dismissAllowingStateLoss, so a dismiss after state is saved does not throw.
        if (!isAdded()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * Converts dp to pixels using the display density; the cast truncates, so 10 dp at density
     * 2.625 gives 26.25 and then 26.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
