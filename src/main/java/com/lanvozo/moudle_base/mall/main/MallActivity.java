/*
 * Shows the mall as four MallCommodityFragment pages in a ViewPager2 with a TabLayout on top. Each
 * page is built for one CommodityType. On the first resume only, the activity jumps to the page
 * named by the "index" intent extra. Tab titles come from a fixed array read by position, so the
 * title array and the fragment list must stay in the same order and length. Progress calls from
 * BaseView all end in the base class's no-argument showProgress.
 */
package com.lanvozo.moudle_base.mall.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.mall.CommodityType;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    private ViewPager2 viewPager;
    /**
     * Filled once in initView. createFragment hands these exact instances to ViewPager2 instead of
     * building new ones per position.
     */
    private final List<MallCommodityFragment> fragments = new ArrayList<>();
    /**
     * Read by position in onConfigureTab, so entry 2 labels the CLOUD_STORAGE page and entry 3 the
     * DEVICE page. Reordering the fragments without reordering these titles mislabels the tabs.
     * Having more fragments than titles would throw ArrayIndexOutOfBoundsException.
     */
    private final String[] fragmentsTitle = new String[]{"相册", "服务", "空间", "设备"};
    /**
     * Makes the intent's page index apply only once, so returning to this activity later keeps the
     * page the user left it on.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        enableDarkMode();
        setToolbar(0, "商品中心", 0);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // Page order is ALBUM, RETOUCH_SERVICE, CLOUD_STORAGE, DEVICE. An "index" extra of 3
        // therefore opens the DEVICE page.
        fragments.add(MallCommodityFragment.newInstance(CommodityType.ALBUM));
        fragments.add(MallCommodityFragment.newInstance(CommodityType.RETOUCH_SERVICE));
        fragments.add(MallCommodityFragment.newInstance(CommodityType.CLOUD_STORAGE));
        fragments.add(MallCommodityFragment.newInstance(CommodityType.DEVICE));
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }

            @Override
            public boolean containsItem(long itemId) {
                return super.containsItem(itemId);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });

        // Each tab's text is fixed here when the mediator creates the tabs, one tab per adapter
        // item.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(fragmentsTitle[position]);
            }
        });
        // Must run after setAdapter. TabLayoutMediator.attach throws IllegalStateException when
        // the ViewPager2 has no adapter yet.
        tabLayoutMediator.attach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstEnter) {
            isFirstEnter = false;
            // Done in onResume, after initView has set the adapter. A missing extra gives page 0.
            // ViewPager2 clamps an out-of-range index to the last page, so 7 would open page 3.
            viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        }
    }

    /**
     * The message and delay in these overloads are dropped. Each one ends in the plain
     * showProgress of the base class.
     */
    @Override
    public void showProgress(String s) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String s, int i) {
        showProgress();
    }

    @Override
    public void showProgress(String s, int i) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String message, int delay) {
        // Goes through showProgressDelay, which in turn calls showProgress.
        showProgressDelay(message, delay);
    }

    @Override
    public void showNetError(String message) {

    }

    @Override
    protected BasePresenter<BaseView> creatPresenter() {
        return null;
    }
}
