/*
 * Shows the home screen: a horizontally paged banner with indicator dots and a five-second
 * auto-advance, a non-scrolling album list, and buttons that open guide pages, the purchase screen
 * and customer service. Each time the fragment becomes visible it asks HomePresenter for the home
 * page. The presenter's success callback refills bannerUrl, banners and workData, then refreshes
 * both adapters, so it depends on the views and adapters that initView sets up. Auto-advance runs
 * on a Timer whose task posts CHANGE_ITEM to BannerHandler. The handler, the scroll listener and
 * the dot highlighting all share the static currentIndex.
 */
package com.lanvozo.photo.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.GetHomePageResponse;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.R;
import com.lanvozo.photo.adapter.WorkListAdapter;
import com.lanvozo.photo.base.base_view.BaseActivity;
import com.lanvozo.photo.base.base_view.BaseFragment;
import com.lanvozo.photo.home.customer_service.CustomerServiceActivity;
import com.lanvozo.photo.home.guide.BannerLinkActivity;
import com.lanvozo.photo.home.guide.ConnectGuideActivity;
import com.lanvozo.photo.home.guide.QuickStartGuideActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements HomeContract.HomeView {

    private RecyclerView recycler_banner;
    private LinearLayout ll_line_container;
    private HomeBannerAdapter bannerAdapter;
    /**
     * Image URLs for the banner pages; more than one image is needed before dots are shown or
     * auto-advance starts.
     */
    private List<String> bannerUrl = new ArrayList<>();
    /**
     * Server banner entries matched to bannerUrl by position; a click at position i reads its link
     * from here.
     */
    private List<GetHomePageResponse.BannerDTO> banners = new ArrayList<>();
    /**
     * One dot view per banner image, in page order; addBannerPoints rebuilds it and setBannerPoint
     * fades or highlights the dots.
     */
    private List<View> viewPoints = new ArrayList<>();

    private BannerHandler bannerHandler;
    /**
     * Non-null while auto-advance is scheduled; startBannerAuto only creates a timer when this is
     * null, and the handler sets it back to null after cancelling at the last page.
     */
    private Timer bannerTimer;
    private MainActivity activity;           //持有所在Activity

    /**
     * Current banner page, read and written by the scroll listener and the handler and used to
     * pick the lit dot; being static, it is shared by all instances and outlives any one fragment.
     */
    private static int currentIndex = 0;
    private static final int CHANGE_ITEM = 1001;

    private boolean isSlidingByHand = false;//判断手是否有交互动作
    /**
     * Read by BannerTimer on the timer thread; a tick posts CHANGE_ITEM only while this is true,
     * so dragging pauses auto-advance until the scroll goes idle.
     */
    private boolean isSlidingAuto = true;    //判断是否播放动画

    private RecyclerView workListView;
    private WorkListAdapter workListAdapter;
    private List<GetHomePageResponse.LivingListDTO> workData = new ArrayList<>();

    private ImageView img_custom_service;
    private LinearLayout ll_shop_center, ll_connect_guide, ll_quick_start;
    /**
     * Both stay null until the first successful response, and the guide buttons fall back to fixed
     * default URLs until then.
     */
    private String linkGuideUrl, quickStartUrl;            //链接连接接口提供的连接Url

    HomePresenter presenter;

    /**
     * @param activity 持有Activity 便于传递
     */
    public HomeFragment(BaseActivity activity) {
        super(activity);
        // The cast means this constructor only works with a MainActivity; any other BaseActivity
        // subclass throws ClassCastException here.
        this.activity = (MainActivity) activity;
    }

    /**
     * Leaves activity null; onCreateView fills it in from getActivity() when the host is a
     * MainActivity.
     */
    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null && getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }
        // A new presenter is made each time the view is created; initView then attaches this
        // fragment to it as its view.
        presenter = new HomePresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Attaching comes first because getData, started from onVisible, calls presenter methods
        // that call back into the attached view.
        presenter.attachView(this);
        initTopBar();
        initBanner();//广告栏
        // With zero or one image the dot row is hidden; addBannerPoints shows it once more than
        // one image arrives.
        initBannerPoints();
        initLiveRecycler();//拍点列表
        initCenterFuncButton();
    }

    /**
     * 初始化3个功能按钮
     */
    private void initCenterFuncButton() {
        ll_shop_center = (LinearLayout) findViewById(R.id.ll_shop_center);
        ll_connect_guide = (LinearLayout) findViewById(R.id.ll_connect_guide);
        ll_quick_start = (LinearLayout) findViewById(R.id.ll_quick_start);
        preventRepeatedClick(ll_shop_center, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen by route path with buyType 0, using the host activity
                // as the navigation context.
                ARouter.getInstance()
                        .build("/purchase/PurchaseCenterActivity")
                        .withInt("buyType", 0)
                        .navigation(activity);
            }
        });
        preventRepeatedClick(ll_connect_guide, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ConnectGuideActivity.class);
                String defLinkGuideUrl = "https://guide.example/#/connectingGuide";
                // Precedence: a non-empty server URL replaces the built-in default, but when the
                // system language is "en" the English guide URL wins regardless of what the server
                // sent.
                if (linkGuideUrl != null && linkGuideUrl.length() > 0) {
                    defLinkGuideUrl = linkGuideUrl;
                }
                if (MainActivity.syslanguage.equals("en")){
                    defLinkGuideUrl = "https://guide.example/#/connectingGuideen";
                }
                intent.putExtra("webUrl", defLinkGuideUrl);
                activity.startActivity(intent);
            }
        });

        preventRepeatedClick(ll_quick_start, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, QuickStartGuideActivity.class);
                // Same precedence as the connect guide: built-in default, then a non-empty server
                // URL, then the English URL overriding both.
                String defQuickStartUrl = "https://guide.example/#/quickGetStart";
                if (quickStartUrl != null && quickStartUrl.length() > 0) {
                    defQuickStartUrl = quickStartUrl;
                }
                if (MainActivity.syslanguage.equals("en")){
                    defQuickStartUrl = "https://guide.example/#/quickGetStarten";
                }
                intent.putExtra("webUrl", defQuickStartUrl);
                activity.startActivity(intent);
            }
        });
    }

    private void initTopBar() {
        img_custom_service = (ImageView) findViewById(R.id.img_custom_service);
        preventRepeatedClick(img_custom_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    private void initLiveRecycler() {
        workListView = (RecyclerView) findViewById(R.id.work_list);
        // Because canScrollVertically returns false, this list does not consume vertical drags.
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        workListView.setFocusable(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        workListView.setLayoutManager(manager);
        // getHomePageSuccess refills workData and then calls refreshView to notify this adapter.
        workListAdapter = new WorkListAdapter(R.layout.item_work, workData);
        workListView.setAdapter(workListAdapter);
        // The empty layout takes the place of the rows while there are no albums.
        workListAdapter.setEmptyView(R.layout.item_live_empty, workListView);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_live_foot, null);
        // The footer click switches MainActivity to its fragment at index 1.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setCurrentFragment(1);
            }
        });
        workListAdapter.addFooterView(view);

        workListAdapter.setOnItemClickListener(new WorkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GetHomePageResponse.LivingListDTO item) {
                // Opens the album manager by route, passing the clicked album's ownership, code,
                // name, id, owner user id and role type.
                ARouter.getInstance().build("/photo/PhotoAlbumManagerActivity")
                        .withInt("ownerShip", item.getOwnerships())
                        .withString("albumId", item.getAlbumCode())
                        .withString("albumName", item.getName())
                        .withString("albumLogicId", item.getId())
                        .withInt("albumUserId", item.getUserId())
                        .withInt("roleType", item.getTypes())//相册角色身份
                        .navigation();
            }
        });
    }

    /**
     * 初始化banner栏的圆点数量
     */
    private void initBannerPoints() {
        ll_line_container = (LinearLayout) findViewById(R.id.ll_line_container);
        if (ll_line_container != null) {
            // A single image needs no indicator, so one banner or none leaves ll_line_container
            // GONE.
            if (bannerUrl.size() <= 1) {
                ll_line_container.setVisibility(View.GONE);
            } else {
                ll_line_container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * banner圆点计数
     */
    private void addBannerPoints() {
        // Old dots are cleared first so a refresh cannot leave stale ones; with zero or one URL
        // the method returns right after clearing, leaving the row empty.
        viewPoints.clear();
        ll_line_container.removeAllViews();

        if (bannerUrl == null || bannerUrl.size() <= 1) {
            return;
        }
        ll_line_container.setVisibility(View.VISIBLE);

        // One dot per URL, so six images give six dots in the same order as the banner pages.
        for (int i = 0; i < bannerUrl.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_points_view, null);
            viewPoints.add(view);
            ll_line_container.addView(view);
        }
    }

    private void setBannerPoint() {
        // With no dots (zero or one image) there is nothing to highlight.
        if (viewPoints.size() == 0) {
            return;
        }
        for (View view : viewPoints) {
            view.setAlpha(0.4f);
        }
        // The modulo keeps the lookup in range if currentIndex goes past the last page; for
        // example, currentIndex 7 with 6 dots lights dot 1.
        int index = currentIndex % viewPoints.size();
        View checkImg = viewPoints.get(index);
        checkImg.setAlpha(1f);
    }

    private void initBanner() {

        // The handler is created before the null check on recycler_banner, so it exists even
        // without a banner view; handleMessage then returns early through its own check.
        bannerHandler = new BannerHandler(this);
        recycler_banner = (RecyclerView) findViewById(R.id.recycler_banner);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Without the banner view no adapter or listeners are installed, and bannerAdapter stays
        // null.
        if (recycler_banner == null) {
            return;
        }
        recycler_banner.setLayoutManager(ms);

        bannerAdapter = new HomeBannerAdapter(R.layout.item_banner);
        bannerAdapter.setNewData(bannerUrl);

        bannerAdapter.setEmptyView(R.layout.load_data_empty, recycler_banner);

        recycler_banner.setAdapter(bannerAdapter);

        //设置点击事件
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Positions come from bannerUrl but links come from banners, so the bounds check
                // skips positions that banners doesn't cover; an empty or null link does nothing.
                if (i >= 0 && i < banners.size()) {
                    //跳转
                    if (banners.get(i).getLinkUrl() != null && banners.get(i).getLinkUrl().length() > 0) {
                        Intent intent = new Intent(activity, BannerLinkActivity.class);
                        intent.putExtra("webUrl", banners.get(i).getLinkUrl());
                        activity.startActivity(intent);
                    }
                }
            }
        });

        //实现滑动一屏幕;设置完下面的方法后会重写触摸屏幕的方法
        try {
            // PagerSnapHelper snaps each fling to one whole page; attachToRecyclerView throws
            // IllegalStateException when the RecyclerView already has an OnFlingListener, and that
            // case is only logged.
            new PagerSnapHelper().attachToRecyclerView(recycler_banner);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        //设置滚动监听，监听到结束滑动的时候才去设置展示页面
        recycler_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override//滚动监听回调
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取可视的第一个view
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                LogS.d("intentConnectGuide ", " onScrolled " + topPosition);
                android.view.View topView = layoutManager.findViewByPosition(topPosition);

                float width = recyclerView.getWidth();
                if (width != 0 && topView != null) {
                    // Example: with a width of 1000 and a right edge at 900 the ratio is 0.9, so
                    // that view is mostly shown and becomes current; at 100 the ratio is 0.1, so
                    // currentIndex becomes topPosition + 1; between 0.2 and 0.8 the index is left
                    // unchanged.
                    double right = topView.getRight() / width;
                    //左侧为1.0，右侧为0.0
                    if (right > 0.8) {
                        //显示上一张图片
                        if (currentIndex != topPosition)
                            currentIndex = topPosition;
                    } else if (right < 0.2) {
                        //显示下一张图片
                        if (currentIndex != topPosition + 1)
                            currentIndex = topPosition + 1;
                    }
                }
                // Called even when width is 0 or no view is found, so the dots are repainted from
                // currentIndex on every scroll callback.
                setBannerPoint();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //监听RecyclerView状态改变,停止或滑动都会回调
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPos =  layoutManager.findFirstVisibleItemPosition();
                int lastPos = layoutManager.findLastVisibleItemPosition();
                // When exactly one page fills the view (first equals last visible), that page
                // becomes current, overriding whatever onScrolled set.
                if (currentIndex!=firstPos&&firstPos== lastPos){
                    currentIndex = firstPos;
                }
                LogS.d("intentConnectGuide ", " onScrollStateChanged " + firstPos + " - " + lastPos);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //空闲状态
                        if (isSlidingByHand) {
                            isSlidingByHand = false;
                            isSlidingAuto = true;
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖动状态
                        //记录用户触摸屏幕,以便判断屏幕是手动滑动还是自动滑动
                        isSlidingByHand = true;
                        isSlidingAuto = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //设置状态
                        if (isSlidingByHand) {
                            isSlidingAuto = false;
                        } else {
                            isSlidingAuto = true;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onVisible reloads the home page on every resume, and auto-advance restarts here only if
        // the current list already has more than one image.
        onVisible();
        if (bannerUrl.size() > 1) {
            startBannerAuto();
        }
    }

    private void getData() {
        if (presenter == null) {
            return;
        }
        // Clears the presenter's ready flags before each request.
        presenter.resetReady();
        presenter.getHomePage();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getData();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopBannerAuto();
    }

    @Override
    public void getHomePageSuccess(GetHomePageResponse homePageResponse) {
        dismissProgress();

        if (homePageResponse != null) {
            //设置连接指导和快速入门连接Url
            quickStartUrl = homePageResponse.getQuickStartUrl();
            linkGuideUrl = homePageResponse.getLinkguide();
            //更新首页图片
            if (homePageResponse.getLogoList()!=null){
                bannerUrl.clear();
                bannerUrl.addAll(homePageResponse.getLogoList());
                banners.clear();
                // banners is refilled together with bannerUrl so that click positions line up with
                // the images.
                banners.addAll(homePageResponse.getBanners());
                addBannerPoints();
            }
            if (bannerUrl.size() == 0) {
                setTestBanner();
            }

            // Auto-advance and nested scrolling are turned on only for more than one image;
            // startBannerAuto does nothing if a timer is already running.
            if (bannerUrl.size() > 1) {
                startBannerAuto();
                recycler_banner.setNestedScrollingEnabled(true);
            } else {
                recycler_banner.setNestedScrollingEnabled(false);
            }

            workData.clear();
            workData.addAll(homePageResponse.getLivingList());
            refreshView();
        }

    }

    /**
     * Fills the banner with six fixed image URLs, rebuilds their dots, then scrolls to position 30
     * (six images times five).
     */
    private void setTestBanner() {
        bannerUrl.clear();
        bannerUrl.add("https://www.mms591.com/www.mms591.com-photo/20210506/1-210506151T1_720x1280.jpg");
        bannerUrl.add("https://i0.hdslb.com/bfs/article/cd2f98097e01035b7b01ba6d74e011a607430d58.jpg");
        bannerUrl.add("https://img2.baidu.com/it/u=4222431114,2659719856&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=625");
        bannerUrl.add("https://img0.baidu.com/it/u=3857616701,3023823311&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281");
        bannerUrl.add("https://img1.baidu.com/it/u=1308867476,130028150&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500");
        bannerUrl.add("https://img-baofun.zhhainiao.com/fs/a3073d6805f18560293d680eebef9eee.jpg");


        addBannerPoints();

        bannerAdapter.setNewData(bannerUrl);
        //重置位置到中间
        recycler_banner.scrollToPosition(bannerUrl.size() * 5);
    }

    @Override
    public void refreshView() {
        // Notifies both adapters after their backing lists have been refilled.
        bannerAdapter.notifyDataSetChanged();
        workListAdapter.notifyDataSetChanged();
    }

    /**
     * Progress UI is handed to the host MainActivity; every overload below ends up calling this
     * one and ignores its message and delay.
     */
    @Override
    public void showProgress() {
        activity.showProgress();
    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        showProgress(msg, delay);
    }

    @Override
    public void showLoadingDialogSpec(String msg, int delay) {
        showProgressDelay(msg, delay);
    }

    @Override
    public void showProgress(String msg, int delayTime) {
        showProgress();
    }

    @Override
    public void dismissProgress() {
        activity.dismissProgress();
    }

    @Override
    public void showNetError(String errorMsg) {
        super.showNetError(errorMsg);
    }

    /**
     * 开启自动
     */
    private void startBannerAuto() {
        // A new timer first jumps the banner to page 0, then ticks every 5000 ms, with the first
        // tick 5000 ms after scheduling.
        if (bannerTimer == null) {
            bannerTimer = new Timer();
            recycler_banner.scrollToPosition(0);
            bannerTimer.schedule(new BannerTimer(), 5000, 5000);
        }
    }

    private void stopBannerAuto() {
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    /**
     * @description: 自定义TimerTask
     */
    private class BannerTimer extends TimerTask {
        /**
         * Runs on the Timer's background thread, so it only posts a message; the scrolling happens
         * in BannerHandler, which was created in initBanner and handles messages on that thread's
         * Looper.
         */
        @Override
        public void run() {
            if (isSlidingAuto)
                bannerHandler.sendEmptyMessage(CHANGE_ITEM);
        }
    }

    /**
     * 通过WeakReference持有外部Fragment
     */
    private static class BannerHandler extends Handler {
        WeakReference<HomeFragment> weakReference;
        private int maxIndex = 1;

        public BannerHandler(HomeFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        public void setMaxIndex(int maxIndex) {
            this.maxIndex = maxIndex;
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment homeFragment = weakReference.get();
            if (homeFragment.recycler_banner == null) {
                return;
            }
            // Each tick advances one page. Once the index reaches the size of bannerUrl, the timer
            // is cancelled and set to null so that startBannerAuto can create a new one later.
            currentIndex++;
            // With six images and currentIndex starting at 0, ticks scroll to pages 1 through 5;
            // the tick that would reach 6 stops the timer instead.
            if (currentIndex >= homeFragment.bannerUrl.size()) {
                //防止index溢出
                if (homeFragment.bannerTimer!=null){
                    homeFragment.bannerTimer.cancel();
                    homeFragment.bannerTimer = null;
                }
                return;
            }
            // smoothScrollToPosition settles without a DRAGGING state, so the scroll listener
            // leaves isSlidingAuto true and the next tick still fires.
            homeFragment.recycler_banner.smoothScrollToPosition(currentIndex);
        }
    }
}
