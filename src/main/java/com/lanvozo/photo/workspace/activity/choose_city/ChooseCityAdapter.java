/*
 * Binds each City to a row showing its first letter and its name. The letter shows as a section
 * header only on rows whose first flag is set. The presenter sets that flag on the first city of
 * each letter group, and search results clear it. Search mode and search text are only stored
 * here.
 */
package com.lanvozo.photo.workspace.activity.choose_city;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.photo.R;

import java.util.List;

public class ChooseCityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(City item);
    }

    private ChooseCityAdapter.OnItemClickListener listener;
    private boolean isSearchMode=false;
    private String searchText="";

    public void setListener(ChooseCityAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public ChooseCityAdapter(int layoutResId, List<City> data) {
        super(layoutResId, data);
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public boolean isSearchMode() {
        return isSearchMode;
    }

    public void setSearchMode(boolean searchMode) {
        isSearchMode = searchMode;
    }

    /**
     * Null holders or items leave the row untouched. The letter view is hidden with GONE rather
     * than INVISIBLE, so rows that are not first take no space for it.
     */
    @Override
    protected void convert(BaseViewHolder holder, City item) {
        if (holder == null || item == null) {
            return;
        }

        String cityName = item.getName();
        boolean isFirst = item.isFirst();

        //设置首字母
        holder.setText(R.id.tvLetters, item.getFirstLetter());
        holder.setText(R.id.tvName, cityName);

        View viewLetter = holder.getView(R.id.tvLetters);
        if (isFirst) {
            viewLetter.setVisibility(View.VISIBLE);
        } else {
            viewLetter.setVisibility(View.GONE);
        }

    }


}
