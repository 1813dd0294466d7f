/*
 * Binds each ExhibitionCommodityBean to one list row: a picture loaded from the item's URL, the
 * title, the detail text, an optional promotion tag and a price. The commodity type given at
 * construction is kept as its int value and turned back into a CommodityType on every bind.
 */
package com.lanvozo.moudle_base.mall.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.dao.realmbean.ExhibitionCommodityBean;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.mall.CommodityType;

public class CommodityAdapter extends BaseQuickAdapter<ExhibitionCommodityBean, BaseViewHolder> {
    /**
     * Int value of the CommodityType shown on this adapter's page. MallCommodityFragment passes
     * the same value it read from its own arguments.
     */
    private final int mCommodityType;

    public CommodityAdapter(int layoutResId, int commodityType) {
        super(layoutResId);
        mCommodityType = commodityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionCommodityBean item) {
        ImageLoadHelper.load(mContext, item.getGoodsUrl(), (ImageView) helper.getView(R.id.iv_commodity_pic), R.drawable.commodity_album_annual_card, R.drawable.commodity_album_annual_card);
        helper.setText(R.id.tv_commodity_title, item.getGoodsName());
        helper.setText(R.id.tv_commodity_content, item.getGoodsDetail());
        // The tag view is made visible only when the promotion text is non-empty. A null or empty
        // promotion hides it.
        if (!TextUtils.isEmpty(item.getGoodsPromotion())) {
            helper.setVisible(R.id.tv_commodity_tag, true);
            helper.setText(R.id.tv_commodity_tag, item.getGoodsPromotion());
        } else {
            // GONE rather than invisible, so a row without a promotion reserves no space for the
            // tag.
            helper.getView(R.id.tv_commodity_tag).setVisibility(View.GONE);
        }
        // String concatenation shows whatever getGoodsPrice returns, exactly as returned, after
        // the yuan sign and a space.
        helper.setText(R.id.tv_commodity_price, "¥ " + item.getGoodsPrice());

        CommodityType commodityType = CommodityType.valueOf(mCommodityType);
        switch (commodityType) {
            case ALBUM:
            case RETOUCH_SERVICE:
            case DEVICE:
                break;
            case CLOUD_STORAGE:
                break;
        }
    }
}
