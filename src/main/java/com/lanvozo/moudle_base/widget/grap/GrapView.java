/*
 * Inflates its own layout and shows either a notice panel or a pager of order cards. setData
 * parses a JSON string into GrapSheepResultBean. When the bean is marked to show and has entries,
 * setData builds dot indicators, a new GrapPagerAdapter and a page listener that moves the
 * highlighted dot. Card events from the adapter and the two close buttons go to
 * OnGradClickListener together with the type of the current page's first time slot. Handlers read
 * the listener and the parsed data at event time, so setOnclickListener may be called before or
 * after setData.
 */
package com.lanvozo.moudle_base.widget.grap;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.commondentity.GrapSheepResultBean;
import com.lanvozo.moudle_base.utils.ScreenUtil;
import com.google.gson.Gson;

public class GrapView extends LinearLayout {

    private LinearLayout ll_notice;
    private RelativeLayout rl_vp;
    private LinearLayout ll_indicator;
    private LinearLayout ll_bottom;

    private OnGradClickListener listener;
    private ViewPager viewPager;

    private GrapSheepResultBean grapSheepResultBean;
    private GrapPagerAdapter adapter;

    private String grapData;

    private Context mContext;

    private ImageView[] imageViews;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public GrapView(Context context) {
        this(context, null);
    }

    public GrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout is inflated into this view, so the findViewById
     * calls below search its children.
     */
    public GrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.base_activity_grap_order, this, true);

        // Type defaults to 1. Any exception while reading the current page's first slot type is
        // caught and the default is sent, for example when no data has been parsed yet or the slot
        // list is empty.
        findViewById(R.id.iv_close1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int type = 1;
                    try {
                        type = grapSheepResultBean.getList().get(viewPager.getCurrentItem()).getTimesLotDtos().get(0).getType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    listener.onCloseClick(type);
                }
            }
        });

        // This reports the same way as the other close button, so either one gives the host the
        // current page's type.
        findViewById(R.id.iv_close2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    int type = 1;

                    try {
                        type = grapSheepResultBean.getList().get(viewPager.getCurrentItem()).getTimesLotDtos().get(0).getType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    listener.onCloseClick(type);
                }
            }
        });
        ll_notice = (LinearLayout) findViewById(R.id.ll_notice);
        rl_vp = (RelativeLayout) findViewById(R.id.rl_vp);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ll_indicator = (LinearLayout) findViewById(R.id.ll_indicator);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);


    }

    /**
     * The raw string is kept before any check. The method returns early when the notice view is
     * missing from the layout.
     */
    public void setData(String data) {
        this.grapData = data;

        if (ll_notice == null) {
            return;
        }

        // Null or empty input shows the notice panel. Malformed JSON makes Gson throw out of this
        // method.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            grapSheepResultBean = gson.fromJson(grapData, GrapSheepResultBean.class);

            // The pager is used only when the bean parsed, showGrap is true and there is at least
            // one entry; otherwise the notice panel is shown.
            if (grapSheepResultBean != null && grapSheepResultBean.isShowGrap() &&
                    grapSheepResultBean.getList() != null && grapSheepResultBean.getList().size() > 0) {
                ll_notice.setVisibility(View.GONE);
                rl_vp.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                ll_indicator.setVisibility(View.VISIBLE);
                //设置指示器
                ll_indicator.removeAllViews();
                // Dots are built only for two or more entries. A single page hides the indicator,
                // and imageViews keeps whatever array it held before.
                if (grapSheepResultBean.getList().size() > 1) {
                    imageViews = new ImageView[grapSheepResultBean.getList().size()];
                    for (int i = 0; i < grapSheepResultBean.getList().size(); i++) {
                        ImageView imageView = new ImageView(mContext);
                        LinearLayout.LayoutParams params;
                        // Screen widths under 720, as reported by ScreenUtil, get 5-high dots with
                        // margins of 3; others get 8 and 5. These raw values go straight into
                        // LayoutParams.
                        if (ScreenUtil.getScreenWidth(mContext) < 720) {
                            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 5);
                            params.setMargins(3, 0, 3, 0);
                        } else {
                            params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 8);
                            params.setMargins(5, 0, 5, 0);
                        }
                        imageView.setLayoutParams(params);
                        imageView.setPadding(5,0,5,0);
                        imageViews[i] = imageView;
                        // The first dot starts highlighted to match the pager's initial page 0.
                        if (i == 0) {
                            imageViews[i].setBackgroundResource(R.drawable.shape_guide_blue);
                        } else {
                            imageViews[i].setBackgroundResource(R.drawable.shape_guide_gary);
                        }
                        ll_indicator.addView(imageViews[i]);
                    }
                } else {
                    ll_indicator.setVisibility(View.GONE);
                }

                // A new adapter on each call also brings a new, empty countdown timestamp map.
                adapter = new GrapPagerAdapter(getContext(), grapSheepResultBean.getList());
                viewPager.setAdapter(adapter);

                // The previous listener is removed so that repeated setData calls leave only one
                // listener, pointing at the current imageViews.
                if (pageChangeListener != null) {
                    viewPager.removeOnPageChangeListener(pageChangeListener);
                }
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Highlights the dot at the selected index and greys the rest; for
                        // example, position 2 of 4 turns dot 2 blue and dots 0, 1 and 3 grey. The
                        // dot index is taken to match the page index.
                        for (int i= 0; i < imageViews.length; i++){
                            if (i == position){
                                imageViews[i].setBackgroundResource(R.drawable.shape_guide_blue);
                            } else {
                                imageViews[i].setBackgroundResource(R.drawable.shape_guide_gary);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                viewPager.addOnPageChangeListener(pageChangeListener);

                // Adapter callbacks are forwarded with pageType read from the current pager item
                // (1 on failure). They also carry the item id and type the adapter took from the
                // tapped card's first slot.
                adapter.setOnItemChildClickListener(new GrapPagerAdapter.OnAdapterItemClickListener() {
                    @Override
                    public void onRefuseClick(long itemId, int type) {
                        if (listener != null) {

                            int pageType = 1;
                            try {
                                pageType = grapSheepResultBean.getList().get(viewPager.getCurrentItem()).getTimesLotDtos().get(0).getType();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onRefuseClick(pageType, itemId, type);
                        }
                    }

                    @Override
                    public void onSureClick(long itemId, int type) {
                        if (listener != null) {
                            int pageType = 1;
                            try {
                                pageType = grapSheepResultBean.getList().get(viewPager.getCurrentItem()).getTimesLotDtos().get(0).getType();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onSureClick(pageType, itemId, type);
                        }
                    }

                    @Override
                    public void onDetailClick() {
                        if (listener != null) {
                            int type = 1;
                            try {
                                type = grapSheepResultBean.getList().get(viewPager.getCurrentItem()).getTimesLotDtos().get(0).getType();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onDetailClick(type);
                        }
                    }

                    @Override
                    public void onTimeOut() {
                        if (listener != null) {
                            int type = 1;
                            try {
                                type = grapSheepResultBean.getList().get(viewPager.getCurrentItem()).getTimesLotDtos().get(0).getType();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listener.onTimeOut(type);
                        }
                    }
                });
            } else {
                // The JSON parsed, but there is nothing to show, so the view falls back to the
                // notice panel.
                ll_notice.setVisibility(View.VISIBLE);
                rl_vp.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                ll_indicator.setVisibility(View.GONE);
            }
        } else {
            ll_notice.setVisibility(View.VISIBLE);
            rl_vp.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            ll_indicator.setVisibility(View.GONE);
        }
    }

    public void setOnclickListener(OnGradClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first int of each method is the current page's slot type, defaulting to 1. onRefuseClick
     * and onSureClick also carry the item id and the tapped card's own type.
     */
    public interface OnGradClickListener {
        void onRefuseClick(int type, long itemId, int type2);

        void onSureClick(int type, long itemId, int type2);

        void onCloseClick(int type);

        void onDetailClick(int type);

        void onTimeOut(int type);
    }
}
