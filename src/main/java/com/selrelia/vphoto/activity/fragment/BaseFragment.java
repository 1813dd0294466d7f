package com.selrelia.vphoto.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;

/**
 * Base of the camera upload screen's tab fragments. The subclasses set their own fields in
 * onCreate and then call super.onCreate, which inflates getLayoutId() into {@link #view} and runs
 * initData and initView(view); onCreateView hands that view out. The upload type chosen on the
 * screen (photos, videos, all) is kept here for the lists to filter on.
 */
public abstract class BaseFragment extends Fragment {

    /** The fragment's content, made in onCreate. */
    protected View view;

    /** Upload type chosen on the screen; subclasses pass their type up with super.setUploadType. */
    protected int uploadType;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = getLayoutInflater().inflate(getLayoutId(), null, false);
        initData();
        initView(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view outlives a destroyed view hierarchy (ViewPager2 recycles its pages), so it is
        // taken out of its old parent before it is handed out again.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Shows the list's empty state when true. */
    public void showEmpty(boolean isEmpty) {
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    protected void preventRepeatedClick(View view, View.OnClickListener listener) {
        NewBaseMvpActivity.preventRepeatedClick(view, listener);
    }
}
