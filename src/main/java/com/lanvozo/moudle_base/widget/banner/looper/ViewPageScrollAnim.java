package com.lanvozo.moudle_base.widget.banner.looper;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Slows a ViewPager's page change (used when it turns pages by itself), by giving it a scroller
 * with a longer fixed duration.
 */
public class ViewPageScrollAnim {
    private static final int DURATION_MS = 800;

    public static void controlViewPagerSpeed(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedSpeedScroller(viewPager.getContext()));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // the pager keeps its own speed
        }
    }

    private static final class FixedSpeedScroller extends Scroller {
        FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, DURATION_MS);
        }
    }
}
