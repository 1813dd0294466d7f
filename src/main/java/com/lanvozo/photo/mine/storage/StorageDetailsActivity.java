/*
 * Shows the account's storage summary and a paged list of albums that can be deleted. The
 * presenter fetches pages; refreshView replaces or appends rows and updates the summary, and
 * showNetError rolls the page counter back on failure. Deleting takes up to two rounds. Tapping a
 * row's delete button stores its position and album code and opens a confirm pop. The first
 * request is sent with the collection flag false; if the reply names a collection, a second pop
 * asks again and resends with the flag true. initView builds the views, adapter and pops that
 * these callbacks use.
 */
package com.lanvozo.photo.mine.storage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储详情
 */
public class StorageDetailsActivity extends NewBaseMvpActivity<StorageDetailsContract.StorageDetailsView, StorageDetailsModeImpl, StorageDetailsPresenter>
        implements StorageDetailsContract.StorageDetailsView {

    private TextView tv_storage_details;
    private Button btn_top_view_go_clear;
    private TextView tv_last_storage;
    private ProgressBar progress_storage;
    private TextView tv_used_storage;
    private TextView tv_album_num;
    private RecyclerView recycler_album;
    private SmartRefreshLayout refresh_layout_storage;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is notified, so
     * this reference is kept for the activity's lifetime.
     */
    private List<GetStorageDetailsResponse.ListDTO> data = new ArrayList<>();
    private StorageAlbumAdapter storageAlbumAdapter;
    private RelativeLayout btn_update_storage;
    private NewPopWindowManager deletePop;
    private NewPopWindowManager collectionDeletePop;
    /**
     * Album code of the row whose delete button was last tapped; both confirm pops send it.
     */
    private String code;
    /**
     * Collection name returned by the first delete attempt, shown in the second pop's text.
     */
    private String collectionsName;
    /**
     * Index of the row chosen for deletion, -1 until a row is tapped; checked against the list
     * size before removal.
     */
    private int deletePosition = -1;
    /**
     * 1-based page to request: 1 replaces the list, higher values append to it.
     */
    private int page = 1;

    @Override
    public void showNetError(String netErrorStr) {
        // An empty message returns early, leaving the refresh state and the page counter
        // untouched.
        if (TextUtils.isEmpty(netErrorStr)) {
            return;
        }
        showToast(netErrorStr);
        stopRefreshAndLoadMore();
        // Undoes the increment made in onLoadMore so the next load-more asks for the same page
        // again. For example, a failed request for page 3 sets page back to 2, and the next pull
        // requests 3 again. Page 1 is never decremented.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    protected StorageDetailsPresenter createPresenter() {
        return new StorageDetailsPresenter();
    }

    @Override
    public void refreshView(GetStorageDetailsResponse getStorageDetailsResponse) {
        stopRefreshAndLoadMore();
        //请求成功后填充UI
        if (page == 1) {
            data.clear();
        }
        // Insert start index, taken before appending; with 10 rows and a new page of 10, the
        // inserted range is positions 10 to 19.
        int position = data.size();
        data.addAll(getStorageDetailsResponse.getList());
        // A first page replaced every row, so the whole list is rebound; later pages only announce
        // the inserted range.
        if (page == 1) {
            storageAlbumAdapter.notifyDataSetChanged();
        } else {
            storageAlbumAdapter.notifyItemRangeInserted(position, getStorageDetailsResponse.getList().size());
        }
        //刷新存储信息
        refreshUI(getStorageDetailsResponse);
    }

    @Override
    public void deleteSuccess(DeleteAlbumResponse deleteAlbumResponse) {
        // A null collection name means the server deleted the album outright.
        if (deleteAlbumResponse.getCname() == null) {
            //相册不在合集中，已直接删除
            if (deletePosition != -1 && deletePosition < data.size()) {
                data.remove(deletePosition);
                int num = Integer.valueOf(tv_album_num.getText().toString()) - 1;
                tv_album_num.setText(num + "");
                storageAlbumAdapter.notifyItemRemoved(deletePosition);
            }
            RxToast.showToast("删除相册成功!");
            // 删除成功后，重新拉取相册列表
            page = 1;
            presenter.getData(page);
        } else {
            //若在collection中
            collectionsName = deleteAlbumResponse.getCname();
            TextView tvInfo = (TextView) collectionDeletePop.getView(R.id.tv_info);
            tvInfo.setText("该相册已加入合集【 " + collectionsName + " 】，是否确认删除？");
            collectionDeletePop.showAtCenter();
        }
    }

    private void stopRefreshAndLoadMore() {
        //取消刷新
        if (refresh_layout_storage != null && refresh_layout_storage.isRefreshing()) {
            refresh_layout_storage.finishRefresh();
        }
        if (refresh_layout_storage != null && refresh_layout_storage.isLoading()) {
            refresh_layout_storage.finishLoadMore();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "存储详情", getColorInt(R.color.black));
        setTitleTypeBold();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The first request uses the initial page value of 1.
        presenter.getData(page);
    }

    @Override
    protected void initView() {
        // Builds every view, the adapter, the refresh listeners and both pops, which the presenter
        // callbacks later use.
        super.initView();
        //初始化导航栏
        initTop();

        //初始化存储详情
        initStorageDetails();

        //初始化相册列表
        initAlbumRecycler();

        //初始化弹框
        initPop();

        //初始化相册是集合中的删除申请
        initCollectionDelete();
    }

    private void initPop() {
        //确认删除pop
        View deletePopView = getView(R.layout.pop_two_button);
        TextView tvInfo = deletePopView.findViewById(R.id.tv_info);
        Button btnRight = deletePopView.findViewById(R.id.btn_right);
        Button btnLeft = deletePopView.findViewById(R.id.btn_left);
        tvInfo.setText("确定要删除相册吗？");
        btnRight.setText("确定");
        // Full-screen pop that ignores outside touches, so only its two buttons dismiss it.
        deletePop = NewPopWindowManager.builder()
                .outsideTouch(false)
                .context(getActivityContext())
                .contentView(deletePopView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .build();

        //确认删除事件
        preventRepeatedClick(btnRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePop.dismiss();
                // First attempt sends the collection flag as false; a reply carrying a collection
                // name leads to the second pop in deleteSuccess.
                presenter.delete(code, false);
            }
        });
        //取消删除
        preventRepeatedClick(btnLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePop.dismiss();
            }
        });
    }

    private void initCollectionDelete() {
        //确认删除合集中相册pop
        View deleteCollectionPopView = getView(R.layout.pop_two_button);
        TextView tvInfo = deleteCollectionPopView.findViewById(R.id.tv_info);
        Button btnRight = deleteCollectionPopView.findViewById(R.id.btn_right);
        Button btnLeft = deleteCollectionPopView.findViewById(R.id.btn_left);
        // deleteSuccess overwrites this text with the returned collection name before the pop is
        // shown.
        tvInfo.setText("该相册已加入合集【 " + collectionsName + " 】，是否确认删除？");
        btnRight.setText("确定");
        collectionDeletePop = NewPopWindowManager.builder()
                .outsideTouch(false)
                .context(getActivityContext())
                .contentView(deleteCollectionPopView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .build();
        //取消删除
        preventRepeatedClick(btnLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionDeletePop.dismiss();
            }
        });
        //集合中的删除，需要参数是否确认删除
        preventRepeatedClick(btnRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionDeletePop.dismiss();
                // Resends the same album code with the flag set to true, confirming deletion of an
                // album that belongs to a collection.
                presenter.delete(code, true);
            }
        });
    }

    private void refreshUI(GetStorageDetailsResponse getStorageDetailsResponse) {
        //刷新UI
        String recycleStorage = getStorageDetailsResponse.getRecycleStorage();
        // Each size string becomes "0GB" when it is a bare "0"; other values are shown as sent.
        if ("0".equals(recycleStorage)) {
            recycleStorage = "0GB";
        }
        tv_storage_details.setText(recycleStorage);
        String remainStorage = getStorageDetailsResponse.getRemainStorage();
        if ("0".equals(remainStorage)) {
            remainStorage = "0GB";
        }
        tv_last_storage.setText(remainStorage);
        String usedStorage = getStorageDetailsResponse.getUsedStorage();
        String allStorage = getStorageDetailsResponse.getAllStorage();
        if ("0".equals(usedStorage)) {
            usedStorage = "0GB";
        }
        if ("0".equals(allStorage)) {
            allStorage = "0GB";
        }
        // Displayed as used over total, for example "3GB/10GB".
        tv_used_storage.setText(usedStorage + "/" + allStorage);
        double rate = getStorageDetailsResponse.getRate();
        // rate is scaled by 100 and truncated, so 0.375 gives progress 37.
        int i = (int) (rate * 100);
        progress_storage.setProgress(i);
        // Every page carries the album count, so this overwrites any local decrement made after a
        // delete.
        tv_album_num.setText(getStorageDetailsResponse.getAlbumCount() + "");
    }

    private void initAlbumRecycler() {
        tv_album_num = findViewById(R.id.tv_album_num);
        recycler_album = findViewById(R.id.recycler_album);
        // The list's own vertical scrolling is turned off, and the list is made non-focusable.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_album.setFocusable(false);
        recycler_album.setLayoutManager(linearLayoutManager);
        storageAlbumAdapter = new StorageAlbumAdapter(R.layout.item_storage_album_list, data);
        // The empty layout shows when data has no rows; the footer view is added after the rows.
        storageAlbumAdapter.setEmptyView(R.layout.empty_work_space, recycler_album);
        View footerView = getView(R.layout.item_recycler_simple_footer);
        storageAlbumAdapter.setFooterView(footerView);
        // Only the delete button is registered in the adapter, so this fires for delete taps. The
        // position indexes data directly and is stored until the server confirms the delete.
        storageAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deletePosition = position;
                code = data.get(position).getAlbumCode();
                deletePop.showAtCenter();
            }
        });
        recycler_album.setAdapter(storageAlbumAdapter);
        //设置刷新和加载更多监听
        refresh_layout_storage = (SmartRefreshLayout) findViewById(R.id.refresh_layout_storage);
        refresh_layout_storage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which clears the list once the response
                // arrives.
                page = 1;
                presenter.getData(page);
            }
        });
        refresh_layout_storage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showNetError moves it back if the
                // request fails.
                page++;
                presenter.getData(page);
            }
        });
    }

    private void initStorageDetails() {
        tv_last_storage = findViewById(R.id.tv_last_storage);
        btn_update_storage = findViewById(R.id.btn_update_storage);
        preventRepeatedClick(btn_update_storage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen by its route path, passing buyType 1.
                ARouter.getInstance()
                        .build("/purchase/PurchaseCenterActivity")
                        .withInt("buyType", 1)
                        .navigation(getActivityContext());
            }
        });
        progress_storage = findViewById(R.id.progress_storage);
        tv_used_storage = findViewById(R.id.tv_used_storage);
    }

    private void initTop() {
        tv_storage_details = findViewById(R.id.tv_storage_details);
        btn_top_view_go_clear = findViewById(R.id.btn_top_view_go_clear);
        preventRepeatedClick(btn_top_view_go_clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
                MainActivity.showRecycler();
            }
        });
    }

    @Override
    protected Activity getActivityContext() {
        return StorageDetailsActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage_details;
    }
}
