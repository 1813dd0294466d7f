/*
 * Binds each album entry from the storage-details response into one list row: title, a sub-title
 * that is hidden and cleared, a start–end date range, the album's used storage, and a delete
 * button. Taps on that button go to the item-child click listener that the hosting screen sets on
 * the adapter.
 */
package com.lanvozo.photo.mine.storage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.photo.R;

import java.util.List;

public class StorageAlbumAdapter extends BaseRecyclerAdapter<GetStorageDetailsResponse.ListDTO, BaseViewHolder> {

    public StorageAlbumAdapter(int layoutResId, List<GetStorageDetailsResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetStorageDetailsResponse.ListDTO item) {
        // With a null holder or item the method returns before touching any view, so the row keeps
        // whatever it showed before.
        if (baseViewHolder == null || item == null) {
            return;
        }
        baseViewHolder.setText(R.id.tv_title, item.getName());
        TextView tvSubTitle = baseViewHolder.getView(R.id.tv_sub_title);
        if (TextUtils.isEmpty("")) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.VISIBLE);
        }
        tvSubTitle.setText("");
        long startTime = item.getStartTime();
        long endTime = item.getEndTime();
        // Both timestamps go through the same DateUtil format and are joined with a hyphen, giving
        // "start-end".
        String time = DateUtil.getDateUsually(startTime) + "-" + DateUtil.getDateUsually(endTime);
        baseViewHolder.setText(R.id.tv_live_time, time);
        String usedStorage = item.getUsedStorage();
        // A bare "0" from the server gets a unit so the row reads "0GB"; any other value is shown
        // as sent.
        if ("0".equals(usedStorage)) {
            usedStorage = "0GB";
        }
        baseViewHolder.setText(R.id.tv_storage, usedStorage);
        TextView tvDeleteAlbum = baseViewHolder.getView(R.id.tv_delete_album);
        int absoluteAdapterPosition = baseViewHolder.getAbsoluteAdapterPosition();
        // Registering the delete view routes its taps, with this row's position, to the adapter's
        // OnItemChildClickListener.
        baseViewHolder.addOnClickListener(R.id.tv_delete_album);
    }

}
