/*
 * Shows a static help page with the title "查看帮助" and its own layout; it has no logic in
 * `initView`. Every progress variant ignores its text and delay and ends in the plain
 * `showProgress()`. Network errors are ignored.
 */
package com.renmera.vcloud.moudle_uploadpic.uisettings;

import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.renmera.vcloud.moudle_uploadpic.R;
import com.renmera.vcloud.moudle_uploadpic.uimain.IEmptyPresenter;
import com.renmera.vcloud.moudle_uploadpic.view.EmptyView;

/**
 * 上传帮助类
 */

public class UploadHelpActivity extends BaseMvpActivity<EmptyView, IEmptyPresenter> {
    @Override
    protected IEmptyPresenter creatPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(0,"查看帮助",0);
    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String s, int delayTime) {
        showProgress();
    }

    /**
     * Goes through `showProgressDelay`, which itself calls `showProgress()`, so the text and delay
     * are dropped here too.
     */
    @Override
    public void showLoadingDialogSpec(String s, int delayTime) {
        showProgressDelay(s,delayTime);
    }


    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void showProgress(String s, int delayTime) {
        showProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uploadpic_activity_upload_help;
    }

    @Override
    protected void initView() {

    }
}
