/*
 * Inflates a layout into this view and keeps three of its views, found by id, so callers can set
 * their layout weights and background colours. Both setters do nothing unless all three lookups
 * succeeded. The stored context is cleared on detach and taken again from getContext on reattach.
 */
package com.lanvozo.moudle_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanvozo.moudle_base.R;

public class StorageManagerView extends LinearLayout {

    private Context mContext;
    private View view1;
    private View view2;
    private View view3;

    public StorageManagerView(Context context) {
        this(context, null);
    }

    public StorageManagerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StorageManagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Because the third argument is true, the layout is attached to this view and the returned
        // view is this view itself, so the lookups below search the inflated children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.weight_storage_manager_view, this, true);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
    }

    /**
     * Each view's params are cast to LinearLayout params, so their parent in the inflated layout
     * must be a LinearLayout or the cast throws. Reassigning the params makes the views lay out
     * again. Where space is shared by weight, weights 1, 2 and 1 give the views a quarter, a half
     * and a quarter.
     */
    public void uodateProgress(float num1, float num2, float num3) {
        if (view1 != null && view2 != null && view3 != null) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view1.getLayoutParams();
            layoutParams1.weight = num1;
            view1.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) view2.getLayoutParams();
            layoutParams2.weight = num2;
            view2.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) view3.getLayoutParams();
            layoutParams3.weight = num3;
            view3.setLayoutParams(layoutParams3);
        }
    }

    /**
     * The arguments are colour resource ids, not ARGB values; each one is resolved through the
     * stored context's resources.
     */
    public void changeBgColor(int color1, int color2, int color3) {
        if (view1 != null && view2 != null && view3 != null) {
            view1.setBackgroundColor(mContext.getResources().getColor(color1));
            view2.setBackgroundColor(mContext.getResources().getColor(color2));
            view3.setBackgroundColor(mContext.getResources().getColor(color3));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.mContext = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.mContext = getContext();
    }
}
