/*
 * Bottom-sheet dialog for buying a photographer or photo-editor service. The caller passes goods
 * with setData, then bindView wires two pages of one layout: an order page for level, duration,
 * quantity, price and start date, and a date page holding the picker. Level and duration taps set
 * currentType and currentTimeLong. From these, changePrice picks one goods item and multiplies its
 * price by count. A date from the picker reaches selectDate only after it passes the one-day-ahead
 * check, and the confirm button checks it again before handing every choice to
 * OnServiceSelectedListener; dismiss then resets the choices.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.commondentity.AlbumOrderEntity;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.widget.datepick.DatePickerNew;
import com.lanvozo.moudle_base.widget.datepick.OnChangeLisener;
import com.lanvozo.moudle_base.widget.datepick.bean.DateType;
import com.tamsiree.rxkit.view.RxToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * @Description: 选择服务dialog
 */
public class SelectServiceDialog extends BaseBottomDialog implements View.OnClickListener {
    //不能小于当前时间+1天
    private static final String NOTICE_TOO_EARLY = "您选择服务时间不能小于当前时间+1天";
    private static final String NOTICE_TOO_LATE = "修图师服务结束时间已超出拍摄活动时间，请更改开始修图时间或活动拍摄时间";

    /**
     * Values for types, set in setData; they choose both the goods index scheme in changePrice and
     * the level labels in bindView.
     */
    public static final int TYPE_PHOTOGRAPHER = 0;
    public static final int TYPE_EDITOR = 1;

    /**
     * Activity window strings set through setServiceTime; only dateIsRight2 parses them.
     */
    private String startTime;

    private String endTime;

    public void setServiceTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * item1 to item4 are the level buttons and item7/item8 the two duration buttons; each matching
     * clip view is the check mark shown on the selected button only.
     */
    private TextView item1;
    private TextView item2;
    private TextView item3;
    private TextView item4;
    private TextView item7;
    private TextView item8;
    private View clip1;
    private View clip2;
    private View clip3;
    private View clip4;
    private View clip7;
    private View clip8;
    private TextView countView;
    private View minus;
    private View plus;
    /**
     * detailLayout is the order page and timeLayout the date page; onClick swaps their visibility
     * so only one shows at a time.
     */
    private View detailLayout;
    private TextView price;
    private View chooseTime;
    private View timeLayout;
    private TextView timeView;
    private View detailOk;
    /**
     * Shows either the too-early warning or, after a date is confirmed, the plain start-time
     * label.
     */
    private TextView tv_time_notice;
    public void setOnServiceSelectedListener(OnServiceSelectedListener onServiceSelectedListener) {
        this.onServiceSelectedListener = onServiceSelectedListener;
    }

    private OnServiceSelectedListener onServiceSelectedListener;

    /**
     * Maps the current level and duration to one goods index. For photographers, levels 0 to 3 use
     * indexes 0 to 3 for the first duration and 4 to 7 for the second, so level 2 with duration 1
     * gives 6. For editors, level and duration are interleaved as level * 2 + duration, so level 1
     * with duration 1 gives 3. The chosen item's price times count becomes allPrice and the price
     * text.
     */
    public void changePrice() {
        double goodsIndex;
        ArrayList<AlbumOrderEntity.GoodsItem> goodsItem = mAlbumOrderEntity.getGoodsItem();
        if (types == TYPE_PHOTOGRAPHER) {
            if (currentTimeLong == 0) {
                goodsIndex = currentType;
            } else {
                goodsIndex = currentType + 4;
            }
        } else {
            goodsIndex = currentType * 2 + currentTimeLong;
        }
        // An index past the end of the list leaves selectItem as it was, so the price then comes
        // from the previously chosen item.
        if (goodsIndex >= 0 && goodsItem != null && goodsItem.size() > goodsIndex) {
            selectItem = goodsItem.get((int) goodsIndex);
        }
        // selectItem is null only when setData never received a non-empty goods list; the price
        // text is then left unchanged.
        if (selectItem != null) {
            allPrice = getAllPrice(selectItem.getGoodsPrice(),count);
            price.setText(String.format("¥%s",allPrice));
        }
    }

    /**
     * Multiplies through BigDecimal and converts back to double, e.g. price 50.0 with count 3
     * gives 150.0, shown as "¥150.0".
     */
    private double getAllPrice(double price, int count) {
        BigDecimal bigPrice = new BigDecimal(price);
        BigDecimal bigCount = new BigDecimal(count);
        return bigPrice.multiply(bigCount).doubleValue();
    }

    private AlbumOrderEntity mAlbumOrderEntity;
    /**
     * Last computed total, passed to the listener; stays 0 until changePrice finds an item.
     */
    private double allPrice = 0;
    private AlbumOrderEntity.GoodsItem selectItem;

    /**
     * currentType and currentTimeLong are zero-based button indexes; count never drops below 1.
     */
    private int currentType;
    private int currentTimeLong;
    private int count = 1;
    /**
     * 0 摄影师, 1 修图师
     */
    int types;

    /**
     * Must be called with a non-null entity before the view is bound, because bindView and
     * changePrice call mAlbumOrderEntity.getGoodsItem() without a null check. A null argument
     * keeps any earlier entity. The first goods item is preselected.
     */
    public void setData(AlbumOrderEntity albumOrderEntity, int type) {

        if (albumOrderEntity != null) {
            this.mAlbumOrderEntity = albumOrderEntity;
            ArrayList<AlbumOrderEntity.GoodsItem> goodsItem = albumOrderEntity.getGoodsItem();
            if (goodsItem != null && !goodsItem.isEmpty()) {
                this.selectItem = goodsItem.get(0);
            }
        }
        this.types = type;
    }

    //是否显示今天以前的时间
    private boolean isShowPreviousDate = true;

    /**
     * Read only when the picker is built in bindView, so it has to be set before the dialog is
     * shown.
     */
    public void isShowPreviousDate(boolean isShowPreviousDate) {
        this.isShowPreviousDate = isShowPreviousDate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_select_service;
    }

    private View back;
    private View timeOk;

    @Override
    public void bindView(View target) {
        // initMainOrderView must run first: it sets selectDate, which getDatePickerNew uses as the
        // picker's start and as the initial pickerDate.
        initMainOrderView(target);
        initChooseDateView(target);
        if (types == TYPE_PHOTOGRAPHER) {
            item2.setVisibility(View.VISIBLE);
            item3.setVisibility(View.VISIBLE);
            item4.setVisibility(View.VISIBLE);
            ArrayList<AlbumOrderEntity.GoodsItem> goodsItem = mAlbumOrderEntity.getGoodsItem();
            // Needs at least four goods, each with at least two spec items; the second spec's
            // value becomes the button label. With fewer goods, the labels keep their layout text.
            if (goodsItem != null && goodsItem.size() >= 4) {
                item1.setText(goodsItem.get(0).getSpecItems().get(1).getSpecificationValue());
                item2.setText(goodsItem.get(1).getSpecItems().get(1).getSpecificationValue());
                item3.setText(goodsItem.get(2).getSpecItems().get(1).getSpecificationValue());
                item4.setText(goodsItem.get(3).getSpecItems().get(1).getSpecificationValue());
            }

            ((TextView) target.findViewById(R.id.tv_purchase_edit_service_title)).setText("添加摄影师");
        } else {
            // Editors get three levels; item4 is INVISIBLE rather than GONE, so it keeps its
            // space. Their highest goods index is 2 * 2 + 1 = 5.
            item2.setVisibility(View.VISIBLE);
            item3.setVisibility(View.VISIBLE);
            item4.setVisibility(View.INVISIBLE);
            item1.setText("lv1");
            item2.setText("lv2");
            item3.setText("lv3");
            ((TextView) target.findViewById(R.id.tv_purchase_edit_service_title)).setText("添加修图师");
        }
        // Shows the starting price for level 0 and duration 0, which is goods index 0 in both
        // modes.
        changePrice();
    }

    private void initMainOrderView(View target) {
        detailLayout = target.findViewById(R.id.layout_editor_order);

        ivClose = target.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        item1 = target.findViewById(R.id.tv_service_level1);
        item1.setOnClickListener(this);
        clip1 = target.findViewById(R.id.iv_service_level1_select_mark);
        item2 = target.findViewById(R.id.tv_service_level2);
        item2.setOnClickListener(this);
        clip2 = target.findViewById(R.id.iv_service_level2_select_mark);
        item3 = target.findViewById(R.id.tv_service_level3);
        item3.setOnClickListener(this);
        clip3 = target.findViewById(R.id.iv_service_level3_select_mark);
        item4 = target.findViewById(R.id.tv_service_level4);
        item4.setOnClickListener(this);
        clip4 = target.findViewById(R.id.iv_service_level4_select_mark);
        item7 = target.findViewById(R.id.tv_service_duration1);
        item7.setOnClickListener(this);
        clip7 = target.findViewById(R.id.iv_service_duration1_select_mark);
        item8 = target.findViewById(R.id.tv_service_duration2);
        item8.setOnClickListener(this);
        clip8 = target.findViewById(R.id.iv_service_duration2_select_mark);

        chooseTime = target.findViewById(R.id.choose_time);
        chooseTime.setOnClickListener(this);
        timeView = target.findViewById(R.id.tv_service_start_date);
        selectDate = new Date();
        // Defaults the start to now plus 86,400,000 ms (one day); timeView is not filled here, so
        // the order page still counts as having no chosen time.
        selectDate.setTime(selectDate.getTime()+24*60*60*1000);

        tv_time_notice = target.findViewById(R.id.tv_time_notice);

        countView = target.findViewById(R.id.counts);
        minus = target.findViewById(R.id.minus);
        minus.setOnClickListener(this);
        plus = target.findViewById(R.id.plus);
        plus.setOnClickListener(this);
        price = target.findViewById(R.id.price);
        detailOk = target.findViewById(R.id.detail_ok);
        detailOk.setOnClickListener(this);
    }

    private void initChooseDateView(View target) {
        timeLayout = target.findViewById(R.id.layout_select_service_date);
        back = target.findViewById(R.id.iv_close_select_date);
        back.setOnClickListener(this);
        timeOk = target.findViewById(R.id.time_ok);
        timeOk.setOnClickListener(this);
        ViewGroup wel_bg = target.findViewById(R.id.wel_bg);
        wel_bg.addView(getDatePickerNew());
    }

    private void changeType(int type) {
        // Tapping the level that is already selected does nothing. Since currentType starts at 0,
        // a first tap on item1 neither repaints nor reprices.
        if (currentType == type) {
            return;
        }
        // Each case marks and colours the tapped level blue and clears the other three to gray.
        switch (type) {
            case 0:
                clip1.setVisibility(View.VISIBLE);
                item1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_blue));
                clip2.setVisibility(View.GONE);
                clip3.setVisibility(View.GONE);
                clip4.setVisibility(View.GONE);
                item2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                break;
            case 1:
                clip2.setVisibility(View.VISIBLE);
                item2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_blue));
                clip1.setVisibility(View.GONE);
                clip3.setVisibility(View.GONE);
                clip4.setVisibility(View.GONE);
                item1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                break;
            case 2:
                clip3.setVisibility(View.VISIBLE);
                item3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_blue));
                clip1.setVisibility(View.GONE);
                clip2.setVisibility(View.GONE);
                clip4.setVisibility(View.GONE);
                item1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                break;
            case 3:
                clip4.setVisibility(View.VISIBLE);
                item4.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_blue));
                clip1.setVisibility(View.GONE);
                clip2.setVisibility(View.GONE);
                clip3.setVisibility(View.GONE);
                item1.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                item3.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                break;
            default:
                break;
        }
        // Stored before changePrice so the new index is used.
        currentType = type;
        changePrice();
    }

    private void changeTimeLong(int timeLong) {
        // Same guard as changeType: repeating the current duration does nothing.
        if (currentTimeLong == timeLong) {
            return;
        }
        switch (timeLong) {
            case 0:
                clip7.setVisibility(View.VISIBLE);
                item7.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_blue));
                clip8.setVisibility(View.GONE);
                item8.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                break;
            case 1:
                clip8.setVisibility(View.VISIBLE);
                item8.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_blue));
                clip7.setVisibility(View.GONE);
                item7.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.album_bg_buy_gray));
                break;
            default:
                break;
        }

        currentTimeLong = timeLong;
        changePrice();
    }

    private DatePickerNew getDatePickerNew() {
        // The picker is built once per bindView, starts at selectDate, and is limited to a
        // ten-year span through setYearLimt.
        DatePickerNew dpn = new DatePickerNew(getContext(), DateType.TYPE_ALL);
        dpn.isShowPreviousDate(isShowPreviousDate);
        dpn.setStartDate(selectDate);
        dpn.setYearLimt(10);
        // Each change in the picker is held in pickerDate and becomes selectDate only when the
        // time page is confirmed.
        pickerDate = selectDate;
        dpn.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
                pickerDate = date;
            }
        });
        dpn.init();
        return dpn;
    }

    private View ivClose;

    /**
     * type and timeLong are the zero-based button indexes, count is at least 1, date is the
     * confirmed start, and price is allPrice.
     */
    public interface OnServiceSelectedListener {
        void onServiceSelected(int type, int timeLong, int count, Date date, double price, AlbumOrderEntity.GoodsItem selectItem);
    }

    /**
     * 开始日期
     */
    private Date selectDate;

    /**
     * Date last scrolled to in the picker, not yet accepted.
     */
    private Date pickerDate;

    @Override
    public void onClick(View view) {
        if (view == item1) {
            changeType(0);
        } else if (view == item2) {
            changeType(1);
        } else if (view == item3) {
            changeType(2);
        } else if (view == item4) {
            changeType(3);
        } else if (view == item7) {
            changeTimeLong(0);
        } else if (view == item8) {
            changeTimeLong(1);
        } else if (view == plus) {
            // No upper limit on the quantity.
            count++;
            countView.setText(String.valueOf(count));
            changePrice();
        } else if (view == minus) {
            // Keeps count at least 1; the price is recomputed either way.
            if (count >= 2) {
                count--;
                countView.setText(String.valueOf(count));
            }
            changePrice();
        } else if (view == ivClose) {
            this.dismiss();
        } else if (view == back) {
            detailLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.INVISIBLE);
        } else if (view == timeOk) {

            // A picked date later than now plus 23 h 59 min passes; otherwise the date page stays
            // open with the warning.
            if(!isServiceStartTimeValid(pickerDate)){
                RxToast.error(NOTICE_TOO_EARLY);
                tv_time_notice.setText(NOTICE_TOO_EARLY);
                return;
            }

            // Only here does a picked date become the order's start date, and timeView gets text
            // that unlocks detailOk.
            selectDate = pickerDate;
            tv_time_notice.setText("摄影师开始服务时间");
            timeView.setText(DateUtil.getDateWithoutSecondsFormat(selectDate));

            detailLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.INVISIBLE);
        } else if (view == detailOk) {

            // timeView is still empty when no date has been confirmed since binding.
            if (TextUtils.isEmpty(timeView.getText().toString())) {
                RxToast.error(getString(R.string.album_please_choose_shotting_time));
                return;
            }
            // Checked again because time has passed since the date was confirmed. For example,
            // tomorrow 10:00 confirmed at 10:00 today passes, but pressing confirm at 10:02 fails,
            // since the limit is then tomorrow 10:01.
            if(!isServiceStartTimeValid(selectDate)){
                RxToast.error(NOTICE_TOO_EARLY);
                tv_time_notice.setText(NOTICE_TOO_EARLY);
                return;
            }
            if(!TextUtils.isEmpty(timeView.getText().toString())){
                if (onServiceSelectedListener != null) {
                    // The listener runs before dismiss, so it receives the choices before they are
                    // reset.
                    onServiceSelectedListener.onServiceSelected(currentType, currentTimeLong, count, selectDate, allPrice, selectItem);
                }
                dismiss();
            }else {
                RxToast.error(getString(R.string.album_please_choose_shotting_time));
            }
        } else if (view == chooseTime) {
            detailLayout.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the selection fields are reset; selectDate goes back to the current moment.
        currentType = 0;
        currentTimeLong = 0;
        count = 1;
        selectDate = new Date();
    }

    /**
     * 服务开始时间至少比当前时间晚一天（减一分钟）时返回 true，否则或出错时返回 false
     * @param date
     * @return
     */
    private boolean isServiceStartTimeValid(Date date) {
        // Allows one minute of slack below a full day. Now 10:00 gives a limit of 09:59 tomorrow,
        // so 09:59 passes and 09:58 fails. A null date throws inside the try and yields false.
        boolean result = false;
        try {
            Date now = new Date();
            long nowTime = now.getTime();
            long serviceTime = date.getTime();
            long limitTime =  nowTime + 24 * 60 * 60 * 1000 - 60*1000;
            if (serviceTime - limitTime >= 0) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true when the date, cut to minutes by a format-and-parse round trip, is at or after
     * startTime and leaves at least maxHour hours before endTime. With a 09:00 to 18:00 window and
     * maxHour 2, 16:00 passes and 16:30 fails. Any exception, such as a parse failure, gives
     * false.
     */
    private boolean dateIsRight2(Date date, int maxHour) {
        try {

            Date mDate = DateUtil.getStringDate2(DateUtil.getDateWithoutSecondsFormat(date));

            Date startTime = DateUtil.getStringDate2(this.startTime);
            Date endTime = DateUtil.getStringDate2(this.endTime);
            return mDate.getTime() - startTime.getTime() >= 0 &&
                    endTime.getTime() - mDate.getTime() >= maxHour * 60 * 60 * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
