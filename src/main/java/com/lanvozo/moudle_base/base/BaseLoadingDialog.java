/*
 * A modal loading dialog that spins a progress image while it is showing. The constructor inflates
 * the layout, makes the dialog non-cancellable and builds an endless rotation animator. show
 * starts the animation after the window appears, and dismiss stops it before the window closes.
 */
package com.lanvozo.moudle_base.base;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.lanvozo.moudle_base.R;

public class BaseLoadingDialog extends Dialog {
    private ImageView iv_progress;
    private ObjectAnimator objectAnimator;

    public BaseLoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_base_loading);
        iv_progress = (ImageView) findViewById(R.id.iv_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initAnim();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns back-key cancelling and outside-touch cancelling on or off together; the constructor
     * starts with both off.
     */
    public void canCance(boolean can) {
        setCanceledOnTouchOutside(can);
        setCancelable(can);
    }

    @Override
    public void show() {
        super.show();
        objectAnimator.start();
    }

    @Override
    public void dismiss() {
        // Dialog.cancel also ends in dismiss, so the animator stops however the dialog is closed.
        objectAnimator.cancel();
        super.dismiss();
    }

    private void initAnim() {
        // One full turn from 0 to 360 degrees every 1.5 s, repeating until cancelled.
        objectAnimator = ObjectAnimator.ofFloat(iv_progress, "rotation", 0, 360);
        objectAnimator.setDuration(1500);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }
}
