/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): the default
 * paging row, built in code (no resource files): a spinner with "loading", a "failed, tap to
 * retry" text and a "no more data" text.
 */
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingViewId = View.generateViewId();
    private final int loadFailViewId = View.generateViewId();
    private final int loadEndViewId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingViewId);
        loading.setOrientation(LinearLayout.HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (20 * density);
        loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        TextView loadingText = newText(context, "加载中…");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        loading.addView(loadingText, textParams);
        root.addView(loading, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = newText(context, "加载失败，点击重试");
        fail.setId(loadFailViewId);
        root.addView(fail, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = newText(context, "没有更多数据了");
        end.setId(loadEndViewId);
        root.addView(end, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loading.setVisibility(View.GONE);
        fail.setVisibility(View.GONE);
        end.setVisibility(View.GONE);
        return root;
    }

    private static TextView newText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(14);
        view.setTextColor(0xFF999999);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Not used: createView builds the row in code. */
    @Override
    public int getLayoutId() {
        // Fixed at 0 in this stub, whereas the library's SimpleLoadMoreView returns the load-more
        // layout resource it ships; here only the createView override keeps the row from being
        // inflated from id 0.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingViewId;
    }

    @Override
    protected int getLoadFailViewId() {
        return loadFailViewId;
    }

    @Override
    protected int getLoadEndViewId() {
        return loadEndViewId;
    }
}
