/*
 * Inflates the layout in onCreateView, then calls initView with that view before initData, so data
 * loading can rely on views already bound.
 */
package com.lanvozo.moudle_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: the view is inflated from getResourceId(), then initView(view) binds it and
 * initData() loads its content.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here: the container only supplies layout params, and the fragment adds the
        // returned view itself.
        rootView = inflater.inflate(getResourceId(), container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the old view hierarchy is not kept while the fragment outlives its view.
        rootView = null;
    }

    public abstract int getResourceId();

    protected abstract void initView(View contentView);

    protected abstract void initData();
}
