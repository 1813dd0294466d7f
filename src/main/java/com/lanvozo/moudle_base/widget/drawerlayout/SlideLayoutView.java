/*
 * Stacks two children like a drawer: the second, a ViewGroup, starts covering the bottom
 * bottomMargin pixels of the first and is the only child the ViewDragHelper captures. Dragged
 * below its resting top the step is undone, and above it the upper child is pushed by 60% of each
 * step in the same direction. On release the lower child settles at bottomTop (open) or its
 * resting top (close), the listener hears 1 or 0, and computeScroll drives each settle frame.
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

import com.lanvozo.moudle_base.utils.LogS;

public class SlideLayoutView extends ViewGroup {
    private ViewDragHelper viewDragHelper;
    private View topChild;
    private ViewGroup bottomChild;
    private int topChildHeight, bottomChildHeight;
    private int topChildWidth, bottomChildWidth;
    /**
     * Used as raw pixels; no dimension resource is read here.
     */
    private int bottomMargin = 320;//未展开部分高度
    private PageChangeListener mListener;

    /**
     * Top the lower child slides to when opened, in raw pixels and independent of the children's
     * sizes.
     */
    private int bottomTop = 500;

    public SlideLayoutView(Context context) {
        super(context);
        init();
    }

    public SlideLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topChild = getChildAt(0);
        // The cast requires the second child to be a ViewGroup; any other view throws
        // ClassCastException here.
        bottomChild = (ViewGroup) getChildAt(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Sizes cached from the last measure; layout and the drag callbacks read them, so they are
        // 0 before the first size change.
        topChildHeight = topChild.getMeasuredHeight();
        topChildWidth = topChild.getMeasuredWidth();

        bottomChildHeight = bottomChild.getMeasuredHeight();
        bottomChildWidth = bottomChild.getMeasuredWidth();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(topChild, widthMeasureSpec, heightMeasureSpec);
        measureChild(bottomChild, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        topChild.layout(0, 0, topChildWidth, topChildHeight);
        // Example: topChildHeight 1200, bottomChildHeight 800 and bottomMargin 320 place the lower
        // child at 880..1680.
        bottomChild.layout(0, topChildHeight - bottomMargin, bottomChildWidth, topChildHeight + bottomChildHeight - bottomMargin);
    }


    private boolean isReleaseEvent = false;

    private void init() {
        viewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A touch on the upper child starts no drag.
                return child == bottomChild;
            }

            @Override
            public int getViewVerticalDragRange(View child) {

                // A non-zero range lets the helper treat vertical moves as drags.
                return bottomChildHeight;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                if (child == topChild) {
                    if (top < -bottomChildHeight) {
                        top = bottomChildHeight;
                    } else if (top > 0) {
                        top = 0;
                    }
                }
                if (child == bottomChild) {
                    // The lower child's top is held between 0 and topChildHeight before
                    // onViewPositionChanged applies its own limit.
                    if (top > topChildHeight) return topChildHeight;
                    else if (top < 0) return 0;
                }
                return top;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (changedView == topChild) {
                    topChild.offsetTopAndBottom(-dy);
                }
                LogS.d("bottttttdd", "t = " + top);
                if (changedView == bottomChild) {
                    // Below the resting top, the drag step is undone, so the lower child
                    // cannot be pulled below where onLayout put it.
                    if (bottomChild.getTop() > topChildHeight - bottomMargin) {
                        bottomChild.offsetTopAndBottom(-dy);
                    } else {
                        // The step is scaled to 60% and truncated toward zero: a dy of -10 moves
                        // the upper child -6, while a dy of -1 gives -0.6 and moves it 0.
                        topChild.offsetTopAndBottom((int) (dy - dy * 0.4));
                    }

                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if (releasedChild == topChild) {
                    LogS.d("Released-topChild", "xvel = " + xvel + " ; yvel = " + yvel);
                    if (yvel >= 0) {
                        close();
                    } else {
                        open();
                    }
                }
                if (releasedChild == bottomChild) {
                    LogS.d("Released-bottom", "xvel = " + xvel + " ; yvel = " + yvel);
                    // Past a sixth of its height (top > 133 for 800) only a downward fling closes;
                    // at or above that line only an upward fling opens.
                    if (bottomChild.getTop() > bottomChildHeight / 6) {
                        if (yvel > 0) {
                            close();
                        } else {
                            open();
                        }
                    } else {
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

    public void close() {
        viewDragHelper.smoothSlideViewTo(topChild, 0, 0);
        // Returns the lower child to the top that onLayout gives it, 880 in the example above.
        viewDragHelper.smoothSlideViewTo(bottomChild, 0, topChildHeight - bottomMargin);
        ViewCompat.postInvalidateOnAnimation(this);
        mListener.changePage(0);
        invalidate();
    }

    public void open() {
        // Only the lower child is slid; its steps move the upper child through
        // onViewPositionChanged. From 880 to 500 it rises 380, so the upper child rises at most
        // 228.
        viewDragHelper.smoothSlideViewTo(bottomChild, 0, bottomTop);
        ViewCompat.postInvalidateOnAnimation(this);
        // The listener hears 1 as the slide starts, so it must be set before open() or any
        // release.
        mListener.changePage(1);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while a settle is in progress it advances one step and schedules
        // the next frame.
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Gestures with exactly two pointers never reach the helper; one pointer, or three and
        // more, do.
        if (ev.getPointerCount() == 2) {
            return false;
        }
        // While the upper child can still scroll toward later content the down is left to it, and
        // the helper does not see it.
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
        // Returning true keeps the rest of the gesture coming to this view.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    public interface PageChangeListener {
        void changePage(int index);
    }

    public void setPageChangeListener(PageChangeListener listaner) {
        this.mListener = listaner;
    }

    public interface onTopListener{
        void onTop();
    }


    public boolean canChildScrollUp(View mTarget) {
        // below API 14
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Before API 14 a list counts as scrollable when its last item is visible and its last
            // row ends below the bottom padding; an empty list gives false.
            if (mTarget instanceof AbsListView) {
                AbsListView absListView = (AbsListView) mTarget;
                final View last = absListView.getChildAt(absListView.getChildCount() - 1);
                if (last != null) {
                    return absListView.getLastVisiblePosition() == absListView.getCount() - 1
                            && last.getBottom() > absListView.getPaddingBottom();
                }
                return false;
            } else {
                return (mTarget.getHeight() - mTarget.getScrollY()) > 0;
            }
        }

        // From API 14 on the platform check is used, with direction 1 meaning toward later
        // content.
        return ViewCompat.canScrollVertically(mTarget, 1);
    }


}
