// Stand-in for RxImageTool (com.tamsiree:RxKit, not served here): dp to px with the display density of
// the context given to RxTool.init.
package com.tamsiree.rxkit;

public class RxImageTool {

    public static int dip2px(float dpValue) {
        float scale = RxTool.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
