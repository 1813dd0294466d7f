/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a FrameLayout that wraps
 * a scrolling content view (usually a RecyclerView, declared inside it in XML) and adds
 * pull-to-refresh and load-more:
 * - dragging down while the content is at its top (and released far enough) starts a refresh;
 * - dragging up while the content is at its bottom starts a load-more, and so does scrolling a
 *   RecyclerView content to its end;
 * - while one runs, a spinner shows at the top (refresh) or bottom (load-more) until the caller
 *   calls finishRefresh() / finishLoadMore().
 * Refresh is on by default; load-more turns on when its listener is set.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private int mState = STATE_NONE;

    private final int mTouchSlop;
    private final float mTriggerOffset;
    private final float mMaxOffset;
    private float mDownX;
    private float mDownY;
    private int mDrag = DRAG_NONE;
    private float mOffset;

    private ProgressBar mHeaderSpinner;
    private ProgressBar mFooterSpinner;
    private RecyclerView mWatchedList;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling down onto the end of the list asks for the next page.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = 40 * density;
        mMaxOffset = 120 * density;
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        this.mEnableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stub ends the refresh at once by hiding the spinner; the library's finishRefresh
        // instead keeps the header shown for a short delay and plays its finish animation before
        // the layout goes back to idle.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            showSpinners();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This also ends at once, whereas the library's finishLoadMore lets the footer play its
        // finish animation after a short delay.
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            showSpinners();
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    private void startRefresh() {
        if (mState != STATE_NONE || mRefreshListener == null) {
            return;
        }
        mState = STATE_REFRESHING;
        showSpinners();
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mLoadMoreListener == null) {
            return;
        }
        mState = STATE_LOADING;
        showSpinners();
        mLoadMoreListener.onLoadMore(this);
    }

    // ------------------------------------------------------------------ views

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mScrollListener);
            mWatchedList = null;
        }
        super.onDetachedFromWindow();
    }

    /** Adds the two spinners (above the content) and watches a RecyclerView content's scrolling. */
    private void setUpChildren() {
        // This stub lays plain ProgressBars over the content, unlike the library, which shows
        // header and footer views that the drag pulls into sight next to the content.
        if (mHeaderSpinner == null) {
            int size = (int) (32 * getResources().getDisplayMetrics().density);
            mHeaderSpinner = new ProgressBar(getContext());
            LayoutParams top = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            top.topMargin = size / 2;
            addView(mHeaderSpinner, top);
            mFooterSpinner = new ProgressBar(getContext());
            LayoutParams bottom = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            bottom.bottomMargin = size / 2;
            addView(mFooterSpinner, bottom);
            showSpinners();
        }
        View target = findScrollTarget(getContentView());
        if (target instanceof RecyclerView && target != mWatchedList) {
            if (mWatchedList != null) {
                mWatchedList.removeOnScrollListener(mScrollListener);
            }
            mWatchedList = (RecyclerView) target;
            mWatchedList.addOnScrollListener(mScrollListener);
        }
    }

    private void showSpinners() {
        if (mHeaderSpinner != null) {
            mHeaderSpinner.setVisibility(mState == STATE_REFRESHING ? VISIBLE : GONE);
            mFooterSpinner.setVisibility(mState == STATE_LOADING ? VISIBLE : GONE);
        }
    }

    /** The first child that is not one of the spinners. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderSpinner && child != mFooterSpinner) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a drag may refresh or load more. */
    private static View findScrollTarget(View view) {
        if (view == null || view instanceof RecyclerView || view instanceof AbsListView
                || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                View found = findScrollTarget(child);
                if (found instanceof RecyclerView || found instanceof AbsListView
                        || found instanceof ScrollView) {
                    return found;
                }
            }
        }
        return view;
    }

    // ------------------------------------------------------------------ gesture

    private boolean canStartDrag(int direction) {
        if (mState != STATE_NONE) {
            return false;
        }
        View target = findScrollTarget(getContentView());
        if (direction == DRAG_DOWN) {
            return mRefreshListener != null && (target == null || !target.canScrollVertically(-1));
        }
        return mEnableLoadMore && mLoadMoreListener != null
                && (target == null || !target.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                mOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    float dy = ev.getY() - mDownY;
                    float dx = ev.getX() - mDownX;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        int direction = dy > 0 ? DRAG_DOWN : DRAG_UP;
                        if (canStartDrag(direction)) {
                            mDrag = direction;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = DRAG_NONE;
                break;
            default:
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                mOffset = 0;
                // Keep receiving this gesture: nothing under the finger took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop) {
                        int direction = dy > 0 ? DRAG_DOWN : DRAG_UP;
                        if (canStartDrag(direction)) {
                            mDrag = direction;
                        }
                    }
                }
                if (mDrag != DRAG_NONE) {
                    float offset = (ev.getY() - mDownY) / 2;
                    if (mDrag == DRAG_DOWN) {
                        offset = Math.max(0, Math.min(offset, mMaxOffset));
                    } else {
                        offset = Math.min(0, Math.max(offset, -mMaxOffset));
                    }
                    mOffset = offset;
                    moveContent(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int drag = mDrag;
                boolean reached = Math.abs(mOffset) >= mTriggerOffset;
                mDrag = DRAG_NONE;
                mOffset = 0;
                moveContent(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && reached) {
                    if (drag == DRAG_DOWN) {
                        startRefresh();
                    } else if (drag == DRAG_UP) {
                        startLoadMore();
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void moveContent(float offset) {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }
}
