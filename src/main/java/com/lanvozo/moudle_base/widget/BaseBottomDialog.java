/*
 * A subclass supplies the layout and binds its views. onCreateView removes the title bar, inflates
 * getLayoutRes() and passes the view to bindView before returning it. onStart then applies the
 * window size, position and dim each time the fragment starts, using the getHeight and
 * getDimAmount hooks that subclasses may override.
 */
package com.lanvozo.moudle_base.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs: a DialogFragment that inflates getLayoutRes(), hands the view to
 * bindView, and sizes its window in setDialogSizeWithLocation (by default full width at the
 * bottom, getHeight() tall when positive, dimmed by getDimAmount()).
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it happens here before the view is returned.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are applied in onStart, after the dialog exists, and they are
        // applied again on every start.
        setDialogSizeWithLocation();
    }

    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // getHeight() returns -1 by default, which means WRAP_CONTENT. A subclass that returns 600
        // gets a window 600 px tall.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public int getHeight() {
        return -1;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public void show(FragmentManager fragmentManager) {
        // Every dialog is shown under the same fixed tag.
        show(fragmentManager, TAG);
    }
}
