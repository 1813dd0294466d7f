/*
 * Stacks two children vertically, with the second overlapping the bottom bottomMargin pixels of
 * the first, and lets the user drag either one with a ViewDragHelper. A drag on one child shifts
 * the other by the same step, so the pair moves as a unit. On release the pair settles either back
 * to the layout position or raised, and the registered listener hears 0 or 1. Only gestures
 * without exactly two pointers reach the helper, and an ACTION_DOWN is not intercepted while the
 * first child can still scroll its own content.
 */
package com.lanvozo.moudle_base.widget.drawerlayout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lanvozo.moudle_base.R;

public class DrawerLayoutView extends ViewGroup {
    private ViewDragHelper viewDragHelper;
    private View topChild,bottomChild;
    /**
     * Sizes cached in onSizeChanged from the last measure; onLayout and every drag callback read
     * them, so they stay 0 until the first size change.
     */
    private int topChildHeight,bottomChildHeight;
    private int topChildWidth,bottomChildWidth;
    private int bottomMargin = 85;//未展开部分高度
    private PageChangeListener mListener;

    public DrawerLayoutView(Context context) {
        super(context);
        init();
        // Overrides the 85 default with the resource dimension in pixels; it is set after init(),
        // which does not read it.
        bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_85);
    }

    public DrawerLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_85);
    }

    public DrawerLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_85);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed: index 0 is the upper panel and index 1 the panel that slides over
        // it, so the layout expects exactly these two children.
        topChild = getChildAt(0);
        bottomChild = getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onMeasure has already run when the size change is reported, so the measured sizes are
        // ready here.
        topChildHeight = topChild.getMeasuredHeight();
        topChildWidth = topChild.getMeasuredWidth();

        bottomChildHeight = bottomChild.getMeasuredHeight();
        bottomChildWidth = bottomChild.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured against this view's own specs, so either one may be as tall as
        // the whole view.
        measureChild(topChild, widthMeasureSpec, heightMeasureSpec);
        measureChild(bottomChild,widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from the cached sizes, not from l, t, r, b. Example: topChildHeight 1000,
        // bottomChildHeight 600 and bottomMargin 85 place the lower child at 915..1515, covering
        // the last 85 px of the upper one.
        topChild.layout(0,0,topChildWidth,topChildHeight);
        bottomChild.layout(0,topChildHeight - bottomMargin,bottomChildWidth,topChildHeight+bottomChildHeight-bottomMargin);
    }


    private void init() {
        viewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == topChild || child == bottomChild;
            }

            @Override
            public int getViewVerticalDragRange(View child) {

                // A non-zero range lets the helper treat vertical moves as drags and scales its
                // settle duration.
                return bottomChildHeight;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // The upper child's top stays between -bottomChildHeight and 0; with 600, a
                // proposed -700 becomes -600 and 20 becomes 0.
                if(child == topChild){
                    if(top<-bottomChildHeight){
                        top = -bottomChildHeight;
                    }
                    else if(top>0){
                        top=0;
                    }
                }
                if(child == bottomChild){
                    // The lower child's top stays between 0 and topChildHeight.
                    if(top >topChildHeight) return topChildHeight;
                    else if(top<0) return 0;
                }
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (changedView == topChild) {
                    // Mirrors the step onto the other child so the gap between them is kept;
                    // offsetTopAndBottom does not call back into this method.
                    bottomChild.offsetTopAndBottom(dy);
                }
                if (changedView == bottomChild) {
                    topChild.offsetTopAndBottom(dy);
                }
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (releasedChild == topChild) {
                    // Opens once the upper child has risen more than an eighth of the lower
                    // child's height: with 600, any top below -75 opens.
                    if (topChild.getTop() < -bottomChildHeight / 8) {
                        open();
                    } else {
                        close();
                    }
                } else if(releasedChild == bottomChild){
                    // Past a sixth of its height (top > 100 for 600) only a downward fling closes;
                    // at or above that line only an upward fling opens.
                    if (bottomChild.getTop() > bottomChildHeight / 6) {
                        if (yvel > 0) {
                            close();
                        } else {
                            open();
                        }
                    }
                    else{
                        if (yvel < 0) {
                            open();
                        } else {
                            close();
                        }
                    }
                }

            }
        });
    }

    private void close(){
        // Only the upper child is animated; each settle frame moves the lower child along through
        // onViewPositionChanged, and computeScroll keeps the settle running.
        viewDragHelper.smoothSlideViewTo(topChild, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
        // The listener hears 0 as the slide starts, not when it ends, so it must be set before any
        // drag is released.
        mListener.changePage(0);
    }

    private void open(){
        // Example: bottomChildHeight 600 and bottomMargin 85 target top -515, which lifts the
        // lower child from 915 to 400.
        viewDragHelper.smoothSlideViewTo(topChild, 0, -(bottomChildHeight-bottomMargin));
        ViewCompat.postInvalidateOnAnimation(this);
        mListener.changePage(1);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while a settle is still in progress it advances one step and
        // schedules the next frame.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() == 2) {
            return false;
        }
        // canChildScrollUp checks the positive direction, toward later content; while that is
        // possible the down is left to the child and the helper does not see it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && canChildScrollUp(topChild)) {
            return false;
        }
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming here.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    //---------------判断子View是否可以继续滑动------------------

    /**
     * Whether it is possible for the child view of this layout to
     * scroll up. Override this if the child view is a custom view.
     */
    public boolean canChildScrollUp(View mTarget) {
        // below API 14
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Before API 14 a list counts as scrollable when its last item is visible and its last
            // row's bottom lies below the bottom padding; an empty list gives false.
            if (mTarget instanceof AbsListView) {
                AbsListView absListView = (AbsListView) mTarget;
                final View last = absListView.getChildAt(absListView.getChildCount() - 1);
                if (last != null) {
                    return absListView.getLastVisiblePosition() == absListView.getCount() - 1
                            && last.getBottom() > absListView.getPaddingBottom();
                }
                return false;
            } else {
                // Any other view counts as scrollable whenever its height exceeds its scrollY.
                return (mTarget.getHeight() - mTarget.getScrollY()) > 0;
            }
        }

        // From API 14 on the platform check is used, with direction 1 meaning toward later
        // content.
        return ViewCompat.canScrollVertically(mTarget, 1);
    }

    public boolean canChildScrollDown(View mTarget) {
        // below API 14
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (mTarget instanceof AbsListView) {
                AbsListView lv = (AbsListView) mTarget;
                // True when the first visible item is past position 0 or the first row is cut by
                // the top padding; an empty list gives false.
                return lv.getChildCount() > 0
                        && (lv.getFirstVisiblePosition() > 0
                        || lv.getChildAt(0).getTop() < lv.getPaddingTop());
            }
            return ViewCompat.canScrollVertically(mTarget, -1) || mTarget.getScrollY() > 0;
        }

        // Direction -1 asks whether the view can scroll back toward earlier content.
        return ViewCompat.canScrollVertically(mTarget, -1);
    }


    //---------------------setListener----------------------

    public void setPageChangeListener(PageChangeListener listaner){
        // Only one listener is kept; a later call replaces it.
        this.mListener = listaner;
    }
    public interface PageChangeListener{
        /**
         * index is 0 when the drawer closes and 1 when it opens.
         */
        void changePage(int index);
    }
    public void setOnScrollChangeListener(){

    }
}
