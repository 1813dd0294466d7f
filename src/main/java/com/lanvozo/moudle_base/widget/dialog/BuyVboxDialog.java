/*
 * A bottom-sheet dialog for ordering goods: the user picks one of four goods from the
 * AlbumOrderEntity passed to setOrderEntity, sets a quantity from 1 to 10 and confirms. Each of
 * the four tiles maps to an index from 0 to 3. onTypeClick restyles the tiles, refreshes name and
 * price through initDatas and resets the quantity. On confirm the chosen index and quantity go to
 * the OnBuyDialogRequest listener, then the dialog closes and resets its selection.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.commondentity.AlbumOrderEntity;
import com.lanvozo.moudle_base.widget.web.WebActivity;

import java.util.ArrayList;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class BuyVboxDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Quantity, kept between 1 and 10 by the plus and minus handlers and reset to 1 on every type
     * change.
     */
    private int count = 1;
    /**
     * Index 0–3 of the chosen goods item; starts at 0, matching the first item shown when the view
     * is bound.
     */
    private int selectType;
    private TextView item1, item2, item3, item4, countText;
    private View plus, minus,next;
    private ImageView clip1,clip2,clip3,clip4;
    private TextView name;
    private TextView price;

    /**
     * Call before the dialog is shown; without an entity, initDatas dismisses the dialog as soon
     * as the view is bound.
     */
    public void setOrderEntity(AlbumOrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }

    private AlbumOrderEntity orderEntity;

    private OnBuyDialogRequest onBuyDialogRequest;

    public void setOnBuyDialogRequest(OnBuyDialogRequest onBuyDialogRequest) {
        this.onBuyDialogRequest = onBuyDialogRequest;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_buy_vbox;
    }

    @Override
    public void bindView(View view) {
        name = view.findViewById(R.id.name);
        price = view.findViewById(R.id.price);
        item1 = view.findViewById(R.id.item1);
        item2 = view.findViewById(R.id.item2);
        item3 = view.findViewById(R.id.item3);
        item4 = view.findViewById(R.id.item4);
        clip1 = view.findViewById(R.id.clip1);
        clip2 = view.findViewById(R.id.clip2);
        clip3 = view.findViewById(R.id.clip3);
        clip4 = view.findViewById(R.id.clip4);
        countText = view.findViewById(R.id.counts);
        plus = view.findViewById(R.id.plus);
        minus = view.findViewById(R.id.minus);
        next = view.findViewById(R.id.next);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        plus.setOnClickListener(this);
        minus.setOnClickListener(this);
        next.setOnClickListener(this);

        item1.requestFocus();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_go_h5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.goH5(getActivity(),"http://h5.app-host.example/vboxh5/pages/adapterType.html");
            }
        });
        // Fills the header with the first goods item and labels all four tiles.
        initDatas(0);
    }

    /**
     * Shows goods item index in the header and writes the names of the first four items onto the
     * tiles. With fewer than four items nothing changes, so the tiles keep their layout text. The
     * int cast drops any fraction, so a price of 199.9 shows as "￥199/台".
     */
    public void initDatas(int index) {
        if (orderEntity == null) {
            dismiss();
            return;
        }
        ArrayList<AlbumOrderEntity.GoodsItem> goodsItem = orderEntity.getGoodsItem();
        if (goodsItem != null&&goodsItem.size()>=4) {
            name.setText(goodsItem.get(index).getGoodsName());
            price.setText(String.format("￥%d/台",(int)goodsItem.get(index).getGoodsPrice()));
            item1.setText(goodsItem.get(0).getGoodsName());
            item2.setText(goodsItem.get(1).getGoodsName());
            item3.setText(goodsItem.get(2).getGoodsName());
            item4.setText(goodsItem.get(3).getGoodsName());
        }
    }


    /**
     * Tapping the tile already selected returns early and keeps the quantity. Otherwise the tapped
     * tile gets the visible clip marker and blue background, the other three are greyed, the
     * header is updated and the count goes back to 1. A value outside 0–3 skips the switch but
     * still resets the count and becomes selectType.
     */
    public void onTypeClick(int type) {
        if (selectType == type) return;

        switch (type){
            case 3:
                clip4.setVisibility(View.VISIBLE);
                clip2.setVisibility(View.GONE);
                clip3.setVisibility(View.GONE);
                clip1.setVisibility(View.GONE);
                item4.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_blue));
                item2.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item3.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item1.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                initDatas(3);
                break;
            case 2:
                clip3.setVisibility(View.VISIBLE);
                clip2.setVisibility(View.GONE);
                clip1.setVisibility(View.GONE);
                clip4.setVisibility(View.GONE);
                item3.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_blue));
                item2.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item1.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item4.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                initDatas(2);
                break;
            case 1:
                    clip2.setVisibility(View.VISIBLE);
                    clip1.setVisibility(View.GONE);
                clip3.setVisibility(View.GONE);
                clip4.setVisibility(View.GONE);
                item2.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_blue));
                item1.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item3.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item4.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                initDatas(1);
                break;
            case 0:
                clip1.setVisibility(View.VISIBLE);
                clip2.setVisibility(View.GONE);
                clip3.setVisibility(View.GONE);
                clip4.setVisibility(View.GONE);
                    item1.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_blue));
                item2.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item3.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                item4.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.album_bg_buy_gray));
                initDatas(0);
                break;

        }

        count = 1;
        countText.setText(String.valueOf(1));
        selectType = type;
    }

    @Override
    public void onClick(View v) {
      if (v == item1) {
            onTypeClick(0);
        } else if (v == item2) {
            onTypeClick(1);
        } else if (v == item3) {
            onTypeClick(2);
        } else if (v == item4) {
            onTypeClick(3);
        } else if (v == plus) {
            // Upper bound of 10 units.
            if (count >= 10) return;
            count++;
            countText.setText(String.valueOf(count));
        } else if (v == minus) {
            // Lower bound of 1: minus acts only when the count is 2 or more.
            if (count >= 2) {
                count--;
                countText.setText(String.valueOf(count));
            }
        } else if (v == next) {
            // The listener is optional; the dialog closes either way.
            if (onBuyDialogRequest != null) {
                onBuyDialogRequest.onBuyRequest(selectType, count);
            }

            dismiss();
            // Resets the selection after closing, so a reused instance reports quantity 1 and the
            // first type unless the user changes them.
            count = 1;
            selectType = 0;
        }
    }

    /**
     * Receives the chosen goods index (0–3) and quantity (1–10) when the user confirms.
     */
    public interface OnBuyDialogRequest {
        void onBuyRequest(int type, int count);
    }
}
