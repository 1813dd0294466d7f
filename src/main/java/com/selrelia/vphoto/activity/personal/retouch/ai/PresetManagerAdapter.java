/*
 * Binds each preset's name into a management row and registers tv_edit and tv_delete as
 * child-click views.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class PresetManagerAdapter extends BaseRecyclerAdapter<GetPresetListResponse, BaseViewHolder> {
    public PresetManagerAdapter(int layoutResId, List<GetPresetListResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPresetListResponse item) {
        super.convert(helper, item);
        if (helper != null && item != null) {
            helper.setText(R.id.tv_preset_name, item.getName());
            // Without this registration, taps on the edit and delete views would not reach the
            // adapter's item-child click listener that the host sets.
            helper.addOnClickListener(R.id.tv_edit, R.id.tv_delete);
        }
    }
}
