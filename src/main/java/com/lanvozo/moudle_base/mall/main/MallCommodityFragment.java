/*
 * Shows one commodity type as a vertical list and opens CommodityDetailActivity when a row is
 * tapped. The type travels as an int in the fragment arguments under "type". initView reads it,
 * hands it to CommodityAdapter and uses it to choose which of four presenter requests to start.
 * The presenter answers on the main thread through onGetCommoditiesSuccess, which replaces the
 * list. It calls showNetError when neither the server nor the local cache has items.
 */
package com.lanvozo.moudle_base.mall.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseMvpFragment;
import com.lanvozo.moudle_base.dao.realmbean.ExhibitionCommodityBean;
import com.lanvozo.moudle_base.mall.CommodityType;
import com.lanvozo.moudle_base.mall.detail.CommodityDetailActivity;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class MallCommodityFragment extends BaseMvpFragment<MallCommodityPresenter.MallCommodityView, MallCommodityPresenter> implements MallCommodityPresenter.MallCommodityView {
    private CommodityAdapter mAdapter;
    /**
     * Used only when the fragment has no arguments at all. If arguments exist but lack "type",
     * initView stores 0 instead.
     */
    private int mCommodityType = CommodityType.ALBUM.getValue();

    /**
     * Puts the type in the arguments bundle instead of a field, because fragment arguments are
     * kept when the system recreates the fragment.
     */
    public static MallCommodityFragment newInstance(CommodityType commodityType) {
        MallCommodityFragment mallCommodityFragment = new MallCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", commodityType.getValue());
        mallCommodityFragment.setArguments(bundle);
        return mallCommodityFragment;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_mall_commodity;
    }

    @Override
    protected MallCommodityPresenter creatPresenter() {
        return new MallCommodityPresenter(this);
    }

    @Override
    protected void initView(View contentView) {
        if (getArguments() != null) {
            // Must run before the adapter and the request below, since both use mCommodityType.
            mCommodityType = getArguments().getInt("type", 0);
        }
        RecyclerView rvCommodity = contentView.findViewById(R.id.rv_commodity);
        rvCommodity.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new CommodityAdapter(R.layout.item_commodity, mCommodityType);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads the tapped row from the adapter's current data. "type" carries this page's
                // commodity type, while "goodsType" carries the item's own type field.
                Intent intent = new Intent(requireContext(), CommodityDetailActivity.class);
                intent.putExtra("type", mCommodityType);
                intent.putExtra("goodsType", mAdapter.getData().get(position).getType());
                intent.putExtra("goodsId", mAdapter.getData().get(position).getGoodsId());
                intent.putExtra("title", mAdapter.getData().get(position).getGoodsName());
                intent.putExtra("price", mAdapter.getData().get(position).getGoodsPrice());
                startActivity(intent);
            }
        });
        rvCommodity.setAdapter(mAdapter);

        // Each type maps to one presenter call. For example, DEVICE goes to getVboxCommodities,
        // which requests type "4".
        CommodityType commodityType = CommodityType.valueOf(mCommodityType);
        switch (commodityType) {
            case ALBUM:
                getPresenter().getAlbumCommodities();
                break;
            case RETOUCH_SERVICE:
                getPresenter().getRetouchServiceCommodities();
                break;
            case CLOUD_STORAGE:
                getPresenter().getCloudStorageCommodities();
                break;
            case DEVICE:
                getPresenter().getVboxCommodities();
                break;
        }
    }

    @Override
    public void onGetCommoditiesSuccess(List<ExhibitionCommodityBean> list) {
        // setNewData replaces the whole list, so a cached list delivered after a failed request
        // takes the place of anything shown before.
        mAdapter.setNewData(list);
    }

    /**
     * These progress overloads ignore their message and timing and all end in the base class's
     * showProgress.
     */
    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int time) {
        showProgress();
    }

    @Override
    public void showProgress(String msg, int delayTime) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String msg, int delayTime) {
        showProgressDelay(msg, delayTime);
    }

    @Override
    public void showNetError(String message) {
        // An empty or null message shows no toast. The presenter's cache fallback always passes a
        // fixed, non-empty text.
        if (!TextUtils.isEmpty(message)) {
            RxToast.error(message);
        }
    }
}
