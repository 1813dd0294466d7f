/*
 * Binds each album whitelist entry to one list row. The row shows the entry's phone number, and
 * its edit and delete views are registered as child-click targets, so the screen that owns the
 * adapter handles those taps through the adapter's item-child-click callback.
 */
package com.selrelia.vphoto.activity.setting.encryption;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetEncryptionResponse;
import com.selrelia.vphoto.R;

import java.util.List;

public class EncryptionWhiteListAdapter extends BaseRecyclerAdapter<GetEncryptionResponse.AlbumWhiteListDTO, BaseViewHolder> {
    public EncryptionWhiteListAdapter(int layoutResId, List<GetEncryptionResponse.AlbumWhiteListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetEncryptionResponse.AlbumWhiteListDTO item) {
        super.convert(helper, item);
        // The null check skips binding when either the holder or the entry is missing, so the row
        // keeps whatever it last showed.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_phone, item.getPhoneNum());
            helper.addOnClickListener(R.id.tv_edit, R.id.tv_delete);
        }
    }
}
