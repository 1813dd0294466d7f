package com.lanvozo.photo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.ArouterConstants;
import com.lanvozo.photo.base.BasePresenter;
import com.lanvozo.photo.base.IView;
import com.lanvozo.photo.base.base_view.BaseActivity;
import com.lanvozo.photo.base.base_view.BaseFragment;
import com.lanvozo.photo.home.HomeFragment;
import com.lanvozo.photo.mine.MineFragment;
import com.lanvozo.photo.workspace.WorkspaceFragment;

import java.util.Locale;

/**
 * The main screen: a bottom tab bar over three tabs, Home (0), Workspace (1) and Mine (2). All
 * three fragments are added to the container at once and switched with show/hide; showFragment
 * tells the tabs when they become visible or hidden.
 */
@Route(path = "/main/mainactivity")
public class MainActivity extends BaseActivity<IView, BasePresenter<IView>> {

    /**
     * The app language: the stored setting, with "system" resolved to the device locale.
     */
    public static String syslanguage = Locale.getDefault().getLanguage();

    /** The live main screen, for showRecycler. */
    private static MainActivity instance;

    private boolean isTokenFail;
    private boolean isFirstLogin;
    private String token;

    private TextView[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs hold their activity from construction, so fragments restored by the framework
        // (which would use the no-argument constructors) are not wanted: start from a clean state.
        super.onCreate(null);
    }

    @Override
    protected BasePresenter<IView> createPresenter() {
        return null;
    }

    @Override
    public void initConfig() {
        setContentView(getLayoutId());
        instance = this;
        syslanguage = resolveLanguage();
        Intent intent = getIntent();
        isTokenFail = intent.getBooleanExtra(ArouterConstants.IS_TOKEN_TAIL, false);
        isFirstLogin = intent.getBooleanExtra(ArouterConstants.IS_FIRST_LOGIN, false);
        token = intent.getStringExtra(ArouterConstants.TOKEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_workspace),
                (TextView) findViewById(R.id.tv_tab_mine)};
        setClick(R.id.tv_tab_home);
        setClick(R.id.tv_tab_workspace);
        setClick(R.id.tv_tab_mine);

        getFragments().add(new HomeFragment(this));
        getFragments().add(new WorkspaceFragment(this));
        getFragments().add(new MineFragment(this));

        // Every tab is in the container before any of them is told it is visible; only Home is
        // shown at first. Home loads its data in its own onResume.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < getFragments().size(); i++) {
            BaseFragment fragment = getFragments().get(i);
            transaction.add(R.id.fl_main_container, fragment, "tab" + i);
            if (i != 0) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
        currentFragmentIndex = 0;
        selectTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onUiClick(View v, int id) {
        if (id == R.id.tv_tab_home) {
            setCurrentFragment(0);
        } else if (id == R.id.tv_tab_workspace) {
            setCurrentFragment(1);
        } else if (id == R.id.tv_tab_mine) {
            setCurrentFragment(2);
        }
    }

    /**
     * Shows the tab at index (0 Home, 1 Workspace, 2 Mine) and hides the others.
     */
    public void setCurrentFragment(int index) {
        if (index < 0 || index >= getFragments().size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < getFragments().size(); i++) {
            if (i == index) {
                transaction.show(getFragments().get(i));
            } else {
                transaction.hide(getFragments().get(i));
            }
        }
        transaction.commitNowAllowingStateLoss();
        selectTab(index);
        showFragment(index);
    }

    /**
     * Opens the Workspace tab on its recycle bin group.
     */
    public static void showRecycler() {
        if (instance == null) {
            return;
        }
        instance.setCurrentFragment(1);
        ((WorkspaceFragment) instance.getFragment(1)).setCurrentGroup(2);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
            tabViews[i].setTextColor(getResources().getColor(i == index ? R.color.color_007aff : R.color.color_999999));
        }
    }

    private String resolveLanguage() {
        String language = BaseApplication.mContext != null ? BaseApplication.mContext.getLanguage() : null;
        if (language == null || language.length() == 0 || language.equals("system")) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault().get(0);
            } else {
                locale = Locale.getDefault();
            }
            language = locale.getLanguage();
        }
        return language;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
