package com.selrelia.vphoto.activity.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a photo grid: space pixels around every cell.
 */
public class GridViewDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridViewDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
