/*
 * Builder collects the settings, and create() applies them to a new CommonPopupWindow, then passes
 * the content view to the ViewInterface callback so the caller can bind its children. The window
 * keeps its Context to dim the host: showAtLocation sets the activity window's alpha to the
 * builder's level, and dismiss puts it back to 1. Dimming happens only when the context is an
 * Activity. Only showAtLocation dims, because other show methods such as showAsDropDown are not
 * overridden and leave the screen alpha unchanged.
 */
package com.lanvozo.moudle_base.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow configured through a Builder: content view, size, animation
 * style, the dim level of the window behind it (restored on dismiss) and a ViewInterface
 * callback that binds the content's child views.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Used only to reach the host activity's window for dimming.
     */
    private final Context context;
    /**
     * Copied from the builder in create(); 1 leaves the screen undimmed.
     */
    private float backGroundLevel = 1f;

    /**
     * Called once from create() with the content view; the layout id is 0 as the content is
     * given as a view.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The alpha is applied after the popup is shown, so a failing show leaves the screen
        // undimmed.
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Always resets to 1 whatever level was used, so the host window is restored on every
        // dismissal path that goes through this method.
        setWindowAlpha(1f);
    }

    /**
     * Window attribute alpha fades the whole activity window. A non-Activity context or a missing
     * window makes this a no-op.
     */
    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public static class Builder {
        private final Context context;
        private View view;
        /**
         * Either pixel sizes or the LayoutParams constants; both default to wrapping the content.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means "not set", so create() keeps the platform's default animation.
         */
        private int animationStyle = -1;
        private float backGroundLevel = 1f;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Alpha of the screen behind the popup while it shows, 0 to 1 (1 keeps it as is).
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(context);
            View content = view;
            popupWindow.setContentView(content);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.backGroundLevel = backGroundLevel;
            // Transparent, so only the content view's own background is visible.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusability follows the same flag. When true, the popup takes focus so that touches
            // outside and the back key reach it; when false, input goes to the window behind.
            popupWindow.setFocusable(outsideTouchable);
            if (listener != null) {
                // Runs after every setting is applied. It passes layout id 0 because the content
                // is given as a view, not inflated from a layout.
                listener.getChildView(content, 0);
            }
            return popupWindow;
        }
    }
}
