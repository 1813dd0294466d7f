/*
 * Shows a paged album list and a paged recycle-bin list, switching between them from four top
 * tabs, four status tabs and a sort popup. Each tab or sort choice updates the shared selection
 * fields (currentGroup, ownerShip, currentLive, order, page) and then calls changeRecyclerData,
 * which shows one container and asks WorkspacePresenter for data. The presenter answers through
 * the WorkspaceView callbacks, which replace or append to the backing lists, notify the adapters
 * and end any pull-to-refresh or load-more in progress. Recycle-bin delete and restore store the
 * tapped row in position so the success callback can remove that row. initView must run, after
 * onCreateView has created the presenter, before any tab or reload is used, because those paths
 * dereference the views it looks up.
 */
package com.lanvozo.photo.workspace;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;
import com.lanvozo.moudle_base.widget.StatusBarUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.R;
import com.lanvozo.photo.base.base_view.BaseActivity;
import com.lanvozo.photo.base.base_view.BaseFragment;
import com.lanvozo.photo.workspace.activity.create_album.CreateAlbumActivity;
import com.lanvozo.photo.workspace.activity.search_album.SearchAlbumActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class WorkspaceFragment extends BaseFragment implements WorkspaceContract.WorkspaceView {
    private TextView tv_my_all, tv_my_create, tv_my_insert, tv_recycle_bin, tv_all, tv_live, tv_not_start, tv_end;
    TextView tv_shadow;
    private View view_all, view_end, view_live, view_not_start;
    private LinearLayout ll_create_album, ll_work_container, ll_recycle_bin_container, ll_container;
    private RecyclerView work_list, recycle_bin_list;
    private WorkRecyclerAdapter adapter;
    private WorkRecycleBinAdapter recycleBinAdapter;
    /**
     * Selected top tab: 3 for tv_my_all, 0 for tv_my_create, 1 for tv_my_insert, 2 for
     * tv_recycle_bin. changeGroup turns it into ownerShip.
     */
    private int currentGroup = 3;
    /**
     * Selected status tab: 0 tv_all, 1 tv_not_start, 2 tv_live, 3 tv_end. It is copied into
     * liveState and sent with each album request.
     */
    private int currentLive = 0;
    private int liveState = 0;
    /**
     * Sort code sent with album requests: 1 for ai_sort, 3 for create_time_sort, 2 for
     * live_time_sort.
     */
    private int order = 1;
    /**
     * Derived from currentGroup by changeGroup. 0 selects the recycle bin. 1, 2 and 3 load albums,
     * and 3 is sent to the presenter as 0.
     */
    private int ownerShip = 3;
    private NewPopWindowManager sortPop;
    TextView ai_sort, create_time_sort, live_time_sort;
    private RelativeLayout ll_sort;
    private TextView tv_sort;
    private ConstraintLayout cl_top_container;
    private SmartRefreshLayout refresh_layout_work;
    private SmartRefreshLayout refresh_layout_recycle_bin;
    private ConstraintLayout cl_top_group_container;
    /**
     * One-based page number shared by both lists. It is reset to 1 on every tab change, refresh
     * and onVisible, incremented on load more, and stepped back on a network error.
     */
    private int page = 1;
    private String albumName;
    private String startTime;
    private String endTime;
    private WorkspacePresenter presenter;
    private TextView lableAll;
    private ImageView img_album_search;
    private MainActivity activity;
    /**
     * onResume re-selects tv_my_all only when this is false; setCurrentGroup sets it to true.
     */
    private boolean formOtherActivity = true;
    /**
     * Backing list of the album adapter. Page 1 results replace its contents and later pages
     * append to it.
     */
    private List<ShowAlbumResponse.DataDTO> showAlbumResponses = new ArrayList<>();
    private List<ShowRecycleBinResponse.DataDTO> showRecycleBinResponses = new ArrayList<>();
    private NewPopWindowManager deletePop, resumePop;
    /**
     * Index in showRecycleBinResponses of the row whose delete or restore is pending, or -1 when
     * none is pending. The success callbacks consume it and reset it.
     */
    private int position = -1;
    View view_status_bar;

    /**
     * view_status_bar is looked up in initView, so calling this before initView throws a
     * NullPointerException.
     */
    public void setTvTitleBackgroundColor(int color) {
        // When you need to change the background color, You only need to call this method
        view_status_bar.setBackgroundColor(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doAction(Object... params) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_workspace;
    }

    @Override
    public void initData() {

    }

    public WorkspaceFragment() {
    }

    /**
     * The activity must be a MainActivity or the cast throws. The no-argument constructor leaves
     * activity null until onCreateView takes the host, and most methods here dereference it.
     */
    public WorkspaceFragment(BaseActivity activity) {
        super(activity);
        this.activity = (MainActivity) activity;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With the no-argument constructor the host activity is taken here. A host other than
        // MainActivity leaves activity null.
        if (activity == null && getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        }
        // A fresh presenter is made for each view creation. initView attaches this fragment to it,
        // so it must exist before initView runs.
        presenter = new WorkspacePresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (formOtherActivity) {

        } else {
            // performClick goes through the listener set in initTopButton, which reloads only if
            // currentGroup was not already 3.
            tv_my_all.performClick();
        }
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        view_status_bar = findViewById(R.id.view_status_bar);
        initBottom();
        initTopButton();
        initRecycler();
        initKind();
        initSortPop();
        initDeletePop();
        lableAll = findViewById(R.id.tv_all);
        cl_top_container = findViewById(R.id.cl_top_container);
        // The cast requires cl_top_container's parent to be a LinearLayout. A top margin equal to
        // the status-bar height pushes the header below the system bar.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cl_top_container.getLayoutParams();
        layoutParams1.topMargin = StatusBarUtils.getStatusBarHeight(getActivity());
        // tv_shadow is assigned last and changeGroup uses it, so no group change may run before
        // initView returns.
        tv_shadow = findViewById(R.id.tv_shadow);
        initTopView();
    }

    private void initTopView() {
        String mDevice = Build.MODEL;
        // The adjustment applies only to one device model, matched on Build.MODEL. Every other
        // device returns at once.
        if (!mDevice.equals("TAS-AN00")) {
            return;
        }
        ll_container = findViewById(R.id.ll_container);
        int statusHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        if (statusHeight > 0) {
            int height = (int) getResources().getDimension(R.dimen.dp_32);
            // ll_container's parent must be a ConstraintLayout for this cast. Only the top margin
            // is set, to the status-bar height.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_container.getLayoutParams();
            layoutParams.setMargins(0, statusHeight, 0, 0);
        }

    }

    private void initSortPop() {
        View view;
        // If inflation throws, the method returns before creating sortPop or wiring ll_sort, so
        // the sort button then does nothing.
        try {
            view = LayoutInflater.from(activity).inflate(R.layout.pop_live_sort, null);
        } catch (Exception e) {
            return;
        }
        sortPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.dp_106), (int) getResources().getDimension(R.dimen.dp_154)))
                .outsideTouch(true)
                .context(activity)
                .contentView(view)
                .build();
        ai_sort = view.findViewById(R.id.ai_sort);
        create_time_sort = view.findViewById(R.id.create_time_sort);
        live_time_sort = view.findViewById(R.id.live_time_sort);
        // Each option gets its own SortPopClickListener, and the listener tells the options apart
        // by view id.
        preventRepeatedClick(ai_sort, new WorkspaceFragment.SortPopClickListener());
        preventRepeatedClick(create_time_sort, new WorkspaceFragment.SortPopClickListener());
        preventRepeatedClick(live_time_sort, new WorkspaceFragment.SortPopClickListener());
        ll_sort = findViewById(R.id.ll_sort);
        tv_sort = findViewById(R.id.tv_sort);
        preventRepeatedClick(ll_sort, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against sortPop being null.
                if (sortPop != null) {
                    sortPop.showAsDropDown(ll_sort, -(int) getResources().getDimension(R.dimen.dp_5), (int) getResources().getDimension(R.dimen.dp_2), 1f);
                }
            }
        });
    }

    private void initDeletePop() {
        // One full-screen two-button confirmation is reused for every recycle-bin delete, so its
        // text is set only once here.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_two_button_simple, null);
        deletePop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(true)
                .context(activity)
                .contentView(view)
                .build();

        TextView title = view.findViewById(R.id.tv_title);
        TextView textView = view.findViewById(R.id.tv_info);
        title.setText("温馨提示");
        // The message warns that a permanently deleted album cannot be restored and asks for
        // confirmation.
        textView.setText("彻底删除后相册将不再支持还原，是否要彻底删除？");
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        btn_right.setText("确定");
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePop.dismiss();
            }
        });

        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first. The album code is then read at position, which
                // onDeleteClick set just before showing this popup. The row is removed only later,
                // in deleteRecycleBinAlbumSuccess.
                deletePop.dismiss();
                String albumCode = showRecycleBinResponses.get(position).getAlbumCode();
                presenter.deleteAlbum(albumCode, true);

            }
        });

    }


    private void initBottom() {
        ll_create_album = findViewById(R.id.ll_create_album);
        preventRepeatedClick(ll_create_album, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createAlbum();
            }
        });
    }

    private void createAlbum() {
        Intent intent = new Intent(activity, CreateAlbumActivity.class);
        activity.startActivity(intent);
    }

    private void initKind() {
        // tv_all is the same view that initView later stores in lableAll.
        tv_all = findViewById(R.id.tv_all);
        tv_live = findViewById(R.id.tv_live);
        tv_not_start = findViewById(R.id.tv_not_start);
        tv_end = findViewById(R.id.tv_end);
        view_all = findViewById(R.id.view_all);
        view_end = findViewById(R.id.view_end);
        view_live = findViewById(R.id.view_live);
        view_not_start = findViewById(R.id.view_not_start);
        // All four status tabs use the same listener class, which maps the tapped id to
        // currentLive.
        preventRepeatedClick(1, tv_all, new WorkspaceFragment.LiveGroupClickListener());
        preventRepeatedClick(1, tv_live, new WorkspaceFragment.LiveGroupClickListener());
        preventRepeatedClick(1, tv_not_start, new WorkspaceFragment.LiveGroupClickListener());
        preventRepeatedClick(1, tv_end, new WorkspaceFragment.LiveGroupClickListener());
    }

    private void initRecycler() {
        ll_work_container = findViewById(R.id.ll_work_container);
        refresh_layout_work = findViewById(R.id.refresh_layout_work);
        work_list = findViewById(R.id.work_list);
        // showAlbumSuccess clears and appends to showAlbumResponses and then calls
        // notifyDataSetChanged, so the adapter must keep reading this same list.
        adapter = new WorkRecyclerAdapter(R.layout.item_work, showAlbumResponses);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Without work_list the method returns here, which also skips all the recycle-bin setup
        // below.
        if (work_list == null) {
            return;
        }
        work_list.setLayoutManager(linearLayoutManager);
        work_list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_work_space, work_list);
        adapter.setDefaultFooterView(getActivity());
        refresh_layout_work.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without the progress dialog.
                // changeRecyclerData picks the list by ownerShip, not by which layout was pulled.
                page = 1;
                changeRecyclerData(false);
            }
        });
        refresh_layout_work.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more advances page first. If the request then fails, showNetError steps it
                // back. For example, going from page 2 to 3 and failing returns page to 2, so the
                // next attempt asks for page 3 again.
                page++;
                changeRecyclerData(false);
            }
        });
        adapter.setListener(new WorkRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShowAlbumResponse.DataDTO data) {
                // Opens the album manager by route path and passes the album's fields as extras.
                // The numeric album id travels as a string, built by concatenating it with an
                // empty string.
                ARouter.getInstance()
                        .build("/photo/PhotoAlbumManagerActivity")
                        .withInt("ownerShip", data.getOwnerships())
                        .withString("albumId", data.getAlbumCode())
                        .withString("albumName", data.getName())
                        .withInt("albumUserId", data.getUserId())
                        .withString("albumLogicId", "" + data.getAlbumId())
                        .withInt("roleType", data.getTypes())
                        .navigation();

            }
        });
        // The album container starts visible and the recycle-bin container hidden (below), which
        // matches the default group 3.
        ll_work_container.setVisibility(View.VISIBLE);
        ll_recycle_bin_container = findViewById(R.id.ll_recycle_bin_container);
        refresh_layout_recycle_bin = findViewById(R.id.refresh_layout_recycle_bin);
        recycle_bin_list = findViewById(R.id.recycle_bin_list);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(activity);
        recycle_bin_list.setLayoutManager(linearLayoutManagers);
        // Both adapters use the item_work row layout. This one reads showRecycleBinResponses,
        // which showRecycleBinSuccess fills.
        recycleBinAdapter = new WorkRecycleBinAdapter(R.layout.item_work, showRecycleBinResponses);
        recycle_bin_list.setAdapter(recycleBinAdapter);
        recycleBinAdapter.setEmptyView(R.layout.empty_work_space, recycle_bin_list);
        recycleBinAdapter.setDefaultFooterView(getActivity());
        refresh_layout_recycle_bin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                changeRecyclerData(false);
            }
        });
        refresh_layout_recycle_bin.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                changeRecyclerData(false);
            }
        });
        recycleBinAdapter.setOnItemClickListener(new WorkRecycleBinAdapter.OnItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Stores the row index so the confirm button in deletePop can find the album code
                // after the popup closes.
                WorkspaceFragment.this.position = position;
                deletePop.showAtCenter();
            }

            @Override
            public void onRestoreClick(int position) {
                WorkspaceFragment.this.position = position;
                // Restore goes straight to the presenter with no confirmation. resumeAlbumSuccess
                // then removes the row at the stored index.
                presenter.resumeAlbum(showRecycleBinResponses.get(WorkspaceFragment.this.position).getAlbumCode(), true);
            }
        });
        ll_recycle_bin_container.setVisibility(View.GONE);
    }

    private void initTopButton() {
        cl_top_group_container = findViewById(R.id.cl_top_group_container);
        tv_my_all = findViewById(R.id.tv_my_all);
        tv_my_create = findViewById(R.id.tv_my_create);
        tv_my_insert = findViewById(R.id.tv_my_insert);
        tv_recycle_bin = findViewById(R.id.tv_recycle_bin);
        img_album_search = findViewById(R.id.img_album_search);
        // All four top tabs use GroupClickListener, which maps the tapped id to currentGroup.
        preventRepeatedClick(tv_my_all, new WorkspaceFragment.GroupClickListener());
        preventRepeatedClick(tv_my_create, new WorkspaceFragment.GroupClickListener());
        preventRepeatedClick(tv_my_insert, new WorkspaceFragment.GroupClickListener());
        preventRepeatedClick(tv_recycle_bin, new WorkspaceFragment.GroupClickListener());
        preventRepeatedClick(img_album_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchAlbumActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public void showAlbumSuccess(ShowAlbumResponse showAlbumResponse) {
        // Page 1 replaces the list and later pages append. For example, 10 rows on page 1 plus 10
        // on page 2 give 20 rows.
        if (page == 1) {
            showAlbumResponses.clear();
        }
        showAlbumResponses.addAll(showAlbumResponse.getData());
        adapter.notifyDataSetChanged();
        // The response total is shown on the label of the active status tab.
        setCountNumber(showAlbumResponse.getTotal());
        stopRefreshOrLoading();
    }

    private void setCountNumber(int total) {
        // All four labels are reset to their plain text first, so a count shown under an earlier
        // tab does not linger.
        tv_all.setText(getResources().getString(R.string.staging_all));
        tv_live.setText(getResources().getString(R.string.staging_Livestreaming));
        tv_not_start.setText(getResources().getString(R.string.staging_Notstarted));
        tv_end.setText(getResources().getString(R.string.staging_Ended));
        // currentLive picks the label: 0 is tv_all, 2 is tv_live, 1 is tv_not_start, and any other
        // value is tv_end. For example, total 12 with currentLive 1 shows the not-started text
        // followed by (12).
        if (currentLive == 0) {
            tv_all.setText(getResources().getString(R.string.staging_all) + "(" + total + ")");
        } else if (currentLive == 2) {
            tv_live.setText(getResources().getString(R.string.staging_Livestreaming) + "(" + total + ")");
        } else if (currentLive == 1) {
            tv_not_start.setText(getResources().getString(R.string.staging_Notstarted) + "(" + total + ")");
        } else {
            tv_end.setText(getResources().getString(R.string.staging_Ended) + "(" + total + ")");
        }
    }

    @Override
    public void showRecycleBinSuccess(ShowRecycleBinResponse showRecycleBinResponse) {
        if (page == 1) {
            showRecycleBinResponses.clear();
        }
        // The adapter's total is updated before the rows are added and before the notify call.
        recycleBinAdapter.setTotal(showRecycleBinResponse.getTotal());
        showRecycleBinResponses.addAll(showRecycleBinResponse.getData());
        recycleBinAdapter.notifyDataSetChanged();
        stopRefreshOrLoading();
    }

    @Override
    public void resumeAlbumSuccess() {
        // The -1 guard skips removal when no row is pending. Resetting to -1 afterwards stops a
        // second callback from removing the next row.
        if (position != -1) {
            // remove(int) removes by index. notifyItemRemoved then updates only that row instead
            // of rebinding the whole list.
            showRecycleBinResponses.remove(position);
            recycleBinAdapter.notifyItemRemoved(position);
            position = -1;
        }
    }

    @Override
    public void deleteRecycleBinAlbumSuccess() {
        // Unlike restore, a delete shows a toast saying the deletion succeeded.
        RxToast.showToast("删除成功");
        if (position != -1) {
            showRecycleBinResponses.remove(position);
            recycleBinAdapter.notifyItemRemoved(position);
            position = -1;
        }
    }

    @Override
    public void showNetError(String s) {
        super.showNetError(s);
        // Only pages after the first are rolled back, so a failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
        }
        // Ends the refresh or load-more indicator so the user can try again.
        stopRefreshOrLoading();
    }

    private void stopRefreshOrLoading() {
        // Both layouts are finished whatever started the request, since page and the callbacks are
        // shared. A null work layout returns before the recycle-bin layout is checked.
        if (refresh_layout_work == null) {
            return;
        }
        if (refresh_layout_work.isRefreshing()) {
            refresh_layout_work.finishRefresh();
        }
        if (refresh_layout_work.isLoading()) {
            refresh_layout_work.finishLoadMore();
        }

        if (refresh_layout_recycle_bin == null) {
            return;
        }
        if (refresh_layout_recycle_bin.isRefreshing()) {
            refresh_layout_recycle_bin.finishRefresh();
        }
        if (refresh_layout_recycle_bin.isLoading()) {
            refresh_layout_recycle_bin.finishLoadMore();
        }
    }

    @Override
    public void showProgress() {
        // Every progress variant below ends here and ignores its text and time arguments. activity
        // must be set.
        activity.showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String s, int i) {
        // Routes through showProgressDelay, which also drops its arguments.
        showProgressDelay(s, i);
    }

    @Override
    public void showProgress(String str) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String str, int time) {
        showProgress();
    }

    @Override
    public void showProgress(String str, int time) {
        showProgress();
    }

    @Override
    public void dismissProgress() {
        activity.dismissProgress();
    }

    public void setCurrentGroup(int currentGroup) {
        // Entry point for callers outside the fragment. It marks formOtherActivity true and always
        // reloads, even when currentGroup does not change, unlike a tab tap.
        formOtherActivity = true;
        this.currentGroup = currentGroup;
        changeGroup();
    }

    private class GroupClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The id checks are independent ifs. A view matching none leaves currentGroup
            // unchanged, so nothing reloads.
            int oldGroup = currentGroup;
            if (view.getId() == R.id.tv_my_all) {
                currentGroup = 3;
            }
            if (view.getId() == R.id.tv_my_create) {
                currentGroup = 0;
            }
            if (view.getId() == R.id.tv_my_insert) {
                currentGroup = 1;
            }
            if (view.getId() == R.id.tv_recycle_bin) {
                currentGroup = 2;
            }
            // Tapping the already selected tab does nothing, so no reload is made.
            if (oldGroup != currentGroup) {
                changeGroup();
            }
        }
    }

    private class LiveGroupClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int oldLive = currentLive;
            if (view.getId() == R.id.tv_all) {
                currentLive = 0;
            }
            if (view.getId() == R.id.tv_not_start) {
                currentLive = 1;
            }
            if (view.getId() == R.id.tv_live) {
                currentLive = 2;
            }
            if (view.getId() == R.id.tv_end) {
                currentLive = 3;
            }
            // As with the top tabs, a reload happens only when the status actually changes.
            if (oldLive != currentLive) {
                changeLive();
            }
        }
    }

    private class SortPopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // All three options go back to the unselected style before the tapped one is made
            // bold.
            setTextViewStyle(ai_sort, R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
            setTextViewStyle(create_time_sort, R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
            setTextViewStyle(live_time_sort, R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
            String text;
            if (view.getId() == R.id.ai_sort) {
                text = getResources().getString(R.string.ai_sort);
                setTextViewStyle(ai_sort, R.color.color_333333, Typeface.BOLD, R.dimen.sp_12);
                order = 1;
            } else if (view.getId() == R.id.create_time_sort) {
                text = getResources().getString(R.string.create_time);
                setTextViewStyle(create_time_sort, R.color.color_333333, Typeface.BOLD, R.dimen.sp_12);
                order = 3;
            } else {
                text = getResources().getString(R.string.live_time);
                setTextViewStyle(live_time_sort, R.color.color_333333, Typeface.BOLD, R.dimen.sp_12);
                order = 2;
            }
            tv_sort.setText(text);
            if (null != sortPop && sortPop.isShowing()) {
                sortPop.dismiss();
            }
            // Reloads the current group with the new order and shows progress.
            changeRecyclerData(true);
        }
    }

    private void changeGroup() {
        setTextViewStyle(tv_my_all, false);
        setTextViewStyle(tv_my_create, false);
        setTextViewStyle(tv_my_insert, false);
        setTextViewStyle(tv_recycle_bin, false);
        // Maps currentGroup to ownerShip and to what is shown. Group 2 gives ownerShip 0 and hides
        // the create button, the status-tab container and tv_shadow. Group 3 gives 3, group 0
        // gives 1, and group 1 gives 2.
        switch (currentGroup) {
            case 0:
                ll_create_album.setVisibility(View.VISIBLE);
                cl_top_group_container.setVisibility(View.VISIBLE);
                setTextViewStyle(tv_my_create, true);
                tv_shadow.setVisibility(View.VISIBLE);
                ownerShip = 1;
                break;
            case 1:
                ll_create_album.setVisibility(View.GONE);
                cl_top_group_container.setVisibility(View.VISIBLE);
                setTextViewStyle(tv_my_insert, true);
                tv_shadow.setVisibility(View.GONE);
                ownerShip = 2;
                break;
            case 2:
                ll_create_album.setVisibility(View.GONE);
                cl_top_group_container.setVisibility(View.GONE);
                setTextViewStyle(tv_recycle_bin, true);
                tv_shadow.setVisibility(View.GONE);
                ownerShip = 0;
                break;
            case 3:
                ll_create_album.setVisibility(View.VISIBLE);
                cl_top_group_container.setVisibility(View.VISIBLE);
                setTextViewStyle(tv_my_all, true);
                tv_shadow.setVisibility(View.VISIBLE);
                ownerShip = 3;
                break;
        }
        // Any group change restarts at page 1, so the page-1 results replace the old list.
        page = 1;
        changeRecyclerData(true);
    }

    private void changeLive() {
        setTextViewStyle(tv_all,R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        setTextViewStyle(tv_not_start,R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        setTextViewStyle(tv_live,R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        setTextViewStyle(tv_end,R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        view_all.setVisibility(View.GONE);
        view_live.setVisibility(View.GONE);
        view_not_start.setVisibility(View.GONE);
        view_end.setVisibility(View.GONE);
        // The selected status tab gets the darker color and its indicator view. Unlike the top
        // tabs, it stays at normal weight.
        switch (currentLive) {
            case 0:
                setTextViewStyle(tv_all,R.color.color_FF333333, Typeface.NORMAL, R.dimen.sp_12);
                view_all.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTextViewStyle(tv_not_start,R.color.color_FF333333,Typeface.NORMAL,R.dimen.sp_12);
                view_not_start.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTextViewStyle(tv_live,R.color.color_FF333333, Typeface.NORMAL, R.dimen.sp_12);
                view_live.setVisibility(View.VISIBLE);
                break;
            case 3:
                setTextViewStyle(tv_end,R.color.color_FF333333, Typeface.NORMAL, R.dimen.sp_12);
                view_end.setVisibility(View.VISIBLE);
                break;
        }
        page = 1;
        changeRecyclerData(true);
    }

    /** 修改字体大小
     * @param textView 字体
     * @param dimenId 字体大小对应资源ID
     */
    private void localSetTextSize(TextView textView, int dimenId) {
        // getDimensionPixelSize already converts to pixels, so the size is applied in PX units.
        // Using the default SP unit would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(dimenId));
    }

    /**
     * @param textView 将文本设置为选中或未选中状态
     */
    private void setTextViewStyle(TextView textView, boolean selected) {
        // Selected top tabs are bold, darker and larger (sp_18) than unselected ones (sp_16).
        if (selected) {
            setTextViewStyle(textView, R.color.color_333333, Typeface.BOLD, R.dimen.sp_18);
        } else {
            setTextViewStyle(textView, R.color.color_666666, Typeface.NORMAL, R.dimen.sp_16);
        }
    }

    /**
     * colorId is a color resource id passed to getColor. dimenId is the text size.
     */
    private void setTextViewStyle(TextView textView, int colorId, int typeFace, int dimenId) {
        //设置字体颜色
        textView.setTextColor(getResources().getColor(colorId));
        //设置字体样式
        textView.setTypeface(Typeface.DEFAULT, typeFace);
        localSetTextSize(textView, dimenId);
    }

    private void changeRecyclerData(boolean showProgress) {
        // Both containers are hidden first so exactly one ends up visible.
        ll_recycle_bin_container.setVisibility(View.GONE);
        ll_work_container.setVisibility(View.GONE);
        // ownerShip 0 means the recycle bin. That request takes only page and the progress flag,
        // so no status, sort or time filters apply.
        if (ownerShip == 0) {
            ll_recycle_bin_container.setVisibility(View.VISIBLE);
            presenter.showRecycleBin(page, showProgress);
        } else {
            ll_work_container.setVisibility(View.VISIBLE);
            // liveState mirrors currentLive at the time of the request.
            liveState = currentLive;
            // The filters reach the presenter through setShowAlumRequest just before showAlbum,
            // which takes only the progress flag. ownerShip 3 is sent as 0; for example, tv_my_all
            // sends 0 while tv_my_create sends 1.
            presenter.setShowAlumRequest(liveState, endTime, albumName, page, order, ownerShip == 3 ? 0 : ownerShip, startTime);
            presenter.showAlbum(showProgress);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each onVisible call restarts at page 1 and reloads the current group with progress
        // shown.
        page = 1;
        changeRecyclerData(true);
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    private void delete() {

    }

    private void restore() {

    }
}
