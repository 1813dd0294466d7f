/*
 * Sizes and labels an unread badge (MsgView) by count. It converts dp to pixels with the screen
 * density and truncates to int, so 5dp at density 1.5 gives 7px. Both methods return early on a
 * null view. Both need the view's layout params to be RelativeLayout.LayoutParams, or the cast
 * throws.
 */
package com.lanvozo.moudle_base.tablayout;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null)
            return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        final DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        // A zero or negative count shows a plain dot: 5dp square, no text, no stroke. At density
        // 2.0 that is 10 by 10 px.
        if (num <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * dm.density);
            if (num > 0 && num < 10) {
                lp.width = (int) (18 * dm.density);
                msgView.setText(num + "");
            } else if (num > 9 && num < 100) {
                // The 6dp side padding sets the width around the digits.
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(num + "");
            } else {
                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }

    /**
     * size is in pixels, used for both width and height, with no density scaling.
     */
    public static void setSize(MsgView rtv, int size) {
        if (rtv == null)
            return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        lp.width = size;
        lp.height = size;
        rtv.setLayoutParams(lp);
    }

}
