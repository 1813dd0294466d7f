/*
 * A custom title bar that inflates its own layout with a left icon, a title and a right slot
 * showing either an icon or a text. Clicks on the three controls go to optional callback
 * interfaces that callers register through setters. setUpWithScrollView links the bar to a
 * NestedScrollView, RecyclerView or ListView. As that content scrolls, the bar background fades in
 * from fully transparent, and the title appears only once the fade passes a threshold. The scroll
 * offset lives in one field that the attached listener updates.
 */
package com.lanvozo.moudle_base.view.titleview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.R;

public class TitleView extends RelativeLayout {

    private ImageView iv_close;
    private ImageView iv_right;
    private TextView title;
    private TextView tv_right;

    private LeftClickListener leftClickListener;
    private RightIvClickListener rightIvClickListener;
    private RightTvClickListener rightTvClickListener;
    /**
     * Scroll offset in pixels that drives the fade. The NestedScrollView and ListView listeners
     * overwrite it with an absolute offset, while the RecyclerView listener adds each delta to it.
     * Every path clamps it to zero or more.
     */
    private int sumDy;
    private RelativeLayout rl_title;

    public TitleView(Context context) {
        this(context, null);
    }

    /**
     * The layout must be attached to this view before inttViews runs, because the lookups search
     * this view's children.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.title_view, this, true);
        inttViews();
    }

    private void inttViews() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        title = (TextView) findViewById(R.id.title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // The header starts fully transparent. mutate gives this view its own drawable state, so
        // the alpha change does not reach other views that use the same background resource.
        rl_title.getBackground().mutate().setAlpha(0);
        iv_close
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click before a listener is registered does nothing; the same holds for
                        // the two right-side controls.
                        if (leftClickListener != null) {
                            leftClickListener.onClick();
                        }
                    }
                });
        tv_right
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightTvClickListener != null) {
                            rightTvClickListener.onClick();
                        }
                    }
                });
        iv_right
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightIvClickListener != null) {
                            rightIvClickListener.onClick();
                        }
                    }
                });
    }

    /**
     * An empty or null color keeps the current text color. Any other value goes to
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
     */
    public void setTitle(String titleName, String color) {
        title.setText(titleName);
        if (!TextUtils.isEmpty(color)) {
            title.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * The color here is a packed ARGB value, not a resource id, and it is applied unconditionally.
     */
    public void setTitle(String titleName, int color) {
        title.setText(titleName);
        title.setTextColor(color);
    }

    /**
     * A resource id of 0 hides the left icon instead of loading an image.
     */
    public void setLeftIcon(int res) {
        if (res == 0) {
            iv_close.setVisibility(GONE);
        } else {
            iv_close.setImageResource(res);
            iv_close.setVisibility(VISIBLE);
        }
    }

    /**
     * The right slot shows either the icon or the text, so showing the icon hides the text.
     */
    public void setRightIcon(int res) {
        iv_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        iv_right.setImageResource(res);
    }

    /**
     * Switches the right slot to text and hides the icon. An empty or null color keeps the current
     * text color.
     */
    public void setRightTv(String rightTv, String color) {
        iv_right.setVisibility(GONE);
        tv_right.setVisibility(VISIBLE);
        tv_right.setText(rightTv);
        if (!TextUtils.isEmpty(color)) {
            tv_right.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * This overload and the three-argument one leave the visibility of both right views as it is,
     * so the text shows only if it is already visible.
     */
    public void setRightTv(String rightTv, int color) {
        tv_right.setText(rightTv);
        tv_right.setTextColor(color);
    }

    public void setRightTv(String rightTv, int color, int bgRes) {
        tv_right.setText(rightTv);
        tv_right.setTextColor(color);
        tv_right.setBackgroundResource(bgRes);
    }

    public void setOnLeftClickListener(LeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setOnRightIvClickListener(RightIvClickListener listener) {
        this.rightIvClickListener = listener;
    }

    public void setOnRightTvClickListener(RightTvClickListener listener) {
        this.rightTvClickListener = listener;
    }

    public interface LeftClickListener {
        void onClick();
    }

    public interface RightIvClickListener {
        void onClick();
    }

    public interface RightTvClickListener {
        void onClick();
    }

    /**
     * Only NestedScrollView, RecyclerView and ListView are recognized. Any other view, including
     * null, gets no listener, and the header keeps its current alpha.
     */
    public void setUpWithScrollView(final View view) {
        if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    sumDy = scrollY;
                    if (sumDy <= 0)sumDy = 0;
                    // The offset becomes the background alpha, capped at 255. For example, scrollY
                    // 100 gives alpha 100 with the title hidden, 200 gives alpha 200 with the
                    // title shown, and 600 gives 255.
                    int alpha = sumDy > 255 ? 255 : (sumDy <= 255 ? sumDy : 255);
                    rl_title.getBackground().mutate().setAlpha(alpha);

                    // The title stays hidden until the background alpha reaches at least 140 out
                    // of 255.
                    if (alpha < 140) {
                        title.setVisibility(GONE);
                    } else {
                        title.setVisibility(VISIBLE);
                    }

                }
            });
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).setOnScrollListener(new RecyclerView.OnScrollListener() {//仅对RecyclerView有效
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // RecyclerView reports only the change since the last callback, so the offset
                    // is summed here. Clamping at zero keeps the sum from going negative, so the
                    // next downward scroll starts the fade at once.
                    sumDy += dy;
                    if (sumDy <= 0) sumDy = 0;
                    int alpha = sumDy > 255 ? 255 : (sumDy <= 255 ? sumDy : 255);
                    if (alpha < 140) {
                        title.setVisibility(GONE);
                    } else {
                        title.setVisibility(VISIBLE);
                    }
                    rl_title.getBackground().mutate().setAlpha(alpha);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } else if (view instanceof ListView) {
            ListView listView = (ListView) view;
            // The offset here is whatever ListViewOnScrollYListener passes to onScrollY. Setting
            // this listener replaces any scroll listener the ListView already had.
            listView.setOnScrollListener(new ListViewOnScrollYListener(listView) {

                @Override
                protected void onScrollY(int scrolledY) {
                    sumDy = scrolledY;
                    if (sumDy <= 0) sumDy = 0;
                    int alpha = sumDy > 255 ? 255 : (sumDy <= 255 ? sumDy : 255);
                    if (alpha < 140) {
                        title.setVisibility(GONE);
                    } else {
                        title.setVisibility(VISIBLE);
                    }
                    rl_title.getBackground().mutate().setAlpha(alpha);
                }
            });
        }
    }
}
