/*
 * Builds one swipeable card per order entry in a ViewPager, filling each page from the entry's
 * first time slot only. instantiateItem inflates a card and binds its tag, topic, address, remarks
 * and time range. It then picks either the action-button panel or the handled-status panel from
 * the slot's type and status, and starts a countdown for type 2 slots whose status is 10 or below.
 * Button taps and countdown expiry go to OnAdapterItemClickListener, which is read when the event
 * happens, so it can be set after pages exist. mSlotShownAt keeps the countdown correct when a
 * page is destroyed and rebuilt.
 */
package com.lanvozo.moudle_base.widget.grap;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.commondentity.GrapSheepResultBean;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.widget.timetextview.TimeRunTextView;

import android.os.SystemClock;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * viewpager adapter
 */

public class GrapPagerAdapter extends PagerAdapter {

    private List<GrapSheepResultBean.ListBean> datas;
    private Context mContext;
    private OnAdapterItemClickListener listener;
    /**
     * Maps a time-slot object to the elapsedRealtime at which its page was first built, keyed by
     * identity rather than equals. A rebuilt page finds the earlier timestamp and subtracts the
     * time passed since then. Entries are only ever added, and a new adapter starts with an empty
     * map.
     */
    private final Map<Object, Long> mSlotShownAt = new IdentityHashMap<>();

    public GrapPagerAdapter(Context context, List<GrapSheepResultBean.ListBean> datas) {
        this.datas = datas;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated view itself, as returned by instantiateItem, so it can
        // be removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without a parent and attached with addView at the end, because the
        // page must be in the container when this method returns.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_view_grap, null, false);

        TextView tvLeftBtn = (TextView) view.findViewById(R.id.tv_left_btn);
        TextView tvRightBtn = (TextView) view.findViewById(R.id.tv_right_btn);
        TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);

        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        TextView tvTopic = (TextView) view.findViewById(R.id.tv_topic);
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvRemarks = (TextView) view.findViewById(R.id.tv_remarks);
        TimeRunTextView tvLong = (TimeRunTextView) view.findViewById(R.id.tv_long);
        TextView tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);

        final LinearLayout ll_grap = (LinearLayout) view.findViewById(R.id.ll_grap);
        final LinearLayout ll_graped = (LinearLayout) view.findViewById(R.id.ll_graped);
        LinearLayout llDaojishi = (LinearLayout) view.findViewById(R.id.ll_daojishi);

        // When tapped, the handler looks up datas by the captured position, so it acts on whatever
        // entry sits at that index at that moment. With no time slots the tap is ignored. The
        // reported id and type come from the first slot.
        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (datas.get(position).getTimesLotDtos() != null &&
                            datas.get(position).getTimesLotDtos().size() > 0) {
                        listener.onRefuseClick(
                                datas.get(position).getTimesLotDtos().get(0).getInItemId(),
                                datas.get(position).getTimesLotDtos().get(0).getType());
                    }
                }
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (datas.get(position).getTimesLotDtos() != null &&
                            datas.get(position).getTimesLotDtos().size() > 0) {
                        listener.onSureClick(datas.get(position).getTimesLotDtos().get(0).getInItemId(),
                                datas.get(position).getTimesLotDtos().get(0).getType());
                    }
                }
            }
        });

        // This fires whether or not time slots exist, and the host works out which page was
        // tapped.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetailClick();
                }
            }
        });


        GrapSheepResultBean.ListBean bean = datas.get(position);

        // Without at least one time slot, no field is bound and the page keeps the layout's
        // default contents.
        if (bean.getTimesLotDtos() != null && bean.getTimesLotDtos().size() > 0) {
            //倒计时只在抢单时显示
            llDaojishi.setVisibility(bean.getTimesLotDtos().get(0).getType() == 2 ? View.VISIBLE : View.INVISIBLE);

            //抢单且状态为10时显示操作按钮，否则显示已处理状态
            if (bean.getTimesLotDtos().get(0).getType() == 2
                    && bean.getTimesLotDtos() != null && bean.getTimesLotDtos().size() > 0
                    && bean.getTimesLotDtos().get(0).getAppStatus() == 10) {
                ll_grap.setVisibility(View.VISIBLE);
                ll_graped.setVisibility(View.GONE);
            } else {
                ll_graped.setVisibility(View.VISIBLE);
                ll_grap.setVisibility(View.GONE);
            }

            // Dispatch slots (type 1) override the choice above and show the buttons whatever
            // their status. The status block further down can still hide them: for example, type 1
            // with status 30 ends on the handled panel with empty status text.
            if (bean.getTimesLotDtos().get(0).getType() == 1) { //派单
                ll_grap.setVisibility(View.VISIBLE);
                ll_graped.setVisibility(View.GONE);
            }

            // Status 11 to 59 shows 订单已被接, 60 or more shows 订单已超时, and 10 or below leaves the text
            // blank. For example, 30 gives the first text and 60 the second. For any status above
            // 10, the else branch further down later replaces this with 订单已超时.
            tv_order_status.setText(bean.getTimesLotDtos().get(0).getAppStatus() > 10 ? bean.getTimesLotDtos().get(0).getAppStatus() < 60 ? "订单已被接" : "订单已超时" : "");


            tvTag.setText(bean.getTimesLotDtos().get(0).getType() == 2 ? "抢" : "派");
            tvTag.setBackgroundResource(bean.getTimesLotDtos().get(0).getType() == 2 ?
                    R.drawable.shape_border_yello : R.drawable.shape_border_blue);


            tvTopic.setText(bean.getScenarioName());

            // The two parts are joined with no separator, and a null part renders as the text
            // "null" under Java string concatenation.
            tvAddress.setText(bean.getCityName() + bean.getAddress());

            //备注
            if (!TextUtils.isEmpty(bean.getRemarks())) {
                tvRemarks.setText("备注：" + bean.getRemarks());
            } else {
                tvRemarks.setText("备注：--");
            }

            //时间段
            String time = "";

            // Both ends are parsed with yyyy-MM-dd HH:mm:ss. On the same day the range is the
            // start without seconds, "~", then only the end time; otherwise both full dates are
            // joined by "-". Any parse failure is caught and leaves the time text empty.
            try {
                if (DateUtil.isSameDay(DateUtil.parseStrToDate(bean.getTimesLotDtos().get(0).getStartTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtil.parseStrToDate(bean.getTimesLotDtos().get(0).getEndTime(), "yyyy-MM-dd HH:mm:ss"))) {
                    time = DateUtil.getDateWithOutSeconds(bean.getTimesLotDtos().get(0).getStartTime()) + "~" + DateUtil.getTime(DateUtil.getStringDate2(bean.getTimesLotDtos().get(0).getEndTime()));
                } else {
                    time = DateUtil.getDateWithOutSeconds(bean.getTimesLotDtos().get(0).getStartTime()) + "-" + DateUtil.getDateWithOutSeconds(bean.getTimesLotDtos().get(0).getEndTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvTime.setText(time);

            //超时不需要倒计时
            if (bean.getTimesLotDtos().get(0).getAppStatus() <= 10) {

                if (bean.getTimesLotDtos().get(0).getType() == 2) {
                    //设置计时器
                    final long systemTime = bean.getTimesLotDtos().get(0).getSystemTime();
                    // Remaining time is expireTime minus systemTime, both taken as milliseconds.
                    // The time elapsed since the slot was first shown is subtracted, so a page
                    // rebuilt later continues from the real time left.
                    long expireTime = DateUtil.stringToLong(bean.getTimesLotDtos().get(0).getExpireTime(), "yyyy-MM-dd HH:mm:ss");
                    long tim = expireTime - systemTime;
                    // The key is the slot object itself, so the stored timestamp is found again
                    // only while datas holds the same bean instances.
                    Object slot = bean.getTimesLotDtos().get(0);
                    Long shownAt = mSlotShownAt.get(slot);
                    if (shownAt == null) {
                        shownAt = SystemClock.elapsedRealtime();
                        mSlotShownAt.put(slot, shownAt);
                    }
                    // Example: with 90000 ms left at first display and the page rebuilt 30000 ms
                    // later, tim becomes 60000 and the countdown starts at 60 s. On the first
                    // build the subtraction is about 0.
                    tim -= SystemClock.elapsedRealtime() - shownAt;
                    if (tim > 0) {
                        // The remaining time is stored formatted on the bean. Integer division
                        // then drops the partial second, so 1500 ms starts the countdown at 1 s.
                        bean.getTimesLotDtos().get(0).setShowExpireTime(DateUtil.millisToStringShort(tim));
                        //倒计时
                        tvLong.startTime(tim / 1000, "2");
                        // On expiry the work is posted to the UI thread, but only when the context
                        // is an Activity; otherwise the end is not acted on. The listener is told
                        // first, then the card switches to the handled panel with the timed-out
                        // text.
                        tvLong.setTimeViewListener(new TimeRunTextView.OnTimeViewListener() {
                            @Override
                            public void onTimeStart() {

                            }

                            @Override
                            public void onTimeEnd() {
                                if (mContext instanceof Activity) {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (listener != null) {
                                                listener.onTimeOut();
                                            }
                                            if (ll_grap != null) {
                                                ll_grap.setVisibility(View.GONE);
                                            }
                                            if (ll_graped != null) {
                                                ll_graped.setVisibility(View.VISIBLE);
                                            }
                                            if (tv_order_status != null) {
                                                tv_order_status.setText("订单已超时");
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // When no time is left, the card shows the timed-out state directly, with
                        // no countdown.
                        if (ll_grap != null) {
                            ll_grap.setVisibility(View.GONE);
                        }
                        if (ll_graped != null) {
                            ll_graped.setVisibility(View.VISIBLE);
                        }
                        if (tv_order_status != null) {
                            tv_order_status.setText("订单已超时");
                        }
                    }

                }
            } else {
                // Any status above 10, of either type, ends on the handled panel with the
                // timed-out text.
                if (ll_grap != null) {
                    ll_grap.setVisibility(View.GONE);
                }
                if (ll_graped != null) {
                    ll_graped.setVisibility(View.VISIBLE);
                }
                if (tv_order_status != null) {
                    tv_order_status.setText("订单已超时");
                }
            }


            // This runs last, so type 1 always clears the status text set above. Types other than
            // 1 and 2 keep the layout's button label.
            if (bean.getTimesLotDtos().get(0).getType() == 1) {
                tv_order_status.setText("");
                tvRightBtn.setText("接单");
            } else if (bean.getTimesLotDtos().get(0).getType() == 2) {
                tvRightBtn.setText("立即接单");
            }
        }

        container.addView(view);
        return view;
    }

    /**
     * The listener is only stored here. Page handlers read it at event time, so setting it later
     * still applies to existing pages.
     */
    public void setOnItemChildClickListener(OnAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /**
     * The id and type passed to these methods come from the page's first time slot; onTimeOut
     * carries no data.
     */
    public interface OnAdapterItemClickListener {

        void onRefuseClick(long itemId, int type);

        void onSureClick(long itemId, int type);

        void onDetailClick();

        void onTimeOut();
    }

}
