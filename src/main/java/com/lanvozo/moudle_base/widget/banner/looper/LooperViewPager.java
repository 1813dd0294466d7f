/*
 * Shows a banner of images that loops without end and advances on its own. For two or more images
 * the pager holds an extra page at each end: a copy of the last image first and a copy of the
 * first image last. Whenever autoplay or a drag reaches one of these copies, the pager jumps
 * without animation to the matching real page. A background thread ticks once a second onto the UI
 * thread, and tick counts down while isContinue is set before asking viewHandler to animate to the
 * next page; drag state changes pause the countdown and restart it. onPageSelected maps pager
 * positions back to real image indices for the dots, the caption and listeners.
 */
package com.lanvozo.moudle_base.widget.banner.looper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.lanvozo.moudle_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LooperViewPager extends LinearLayout implements ViewPager.OnPageChangeListener, Runnable {
    /**
     * URLs of the current banner, whose size is the number of real pages. pageViews adds the two
     * copies, so 3 images give 5 views: copy of 3, then 1, 2, 3, then copy of 1.
     */
    private List<String> imageList;
    private RelativeLayout pagerLayout;
    private ViewPager viewPager;
    private List<View> pageViews;
    private LinearLayout group;
    private ImageView[] imageViews;
    /**
     * Pager position for the next automatic move. tick and viewHandler both update it, and
     * onPageSelected sets it to the page the pager lands on.
     */
    private int prePic;
    private int screenWidth;
    private OnPagerClickLisenter pagerLisenter;
    private MyViewPagerAdapter adapter;
    /**
     * Seconds left before the next automatic advance. It starts at 6 for the first page and is
     * reset to 5 after each advance or drag.
     */
    private int scrollSeconds = 6;
    /**
     * Whether the countdown runs. It is cleared while a banner is rebuilt and while the user
     * drags.
     */
    private boolean isContinue;
    private int selectCicle;
    private int unselectCicle;
    private Context context;
    public static final int IMAGE_FITXY = 0;
    public static final int IMAGE_CENTER_CROP = 1;
    public static final int POINT_LEFT = 0;
    public static final int POINT_CENTER = 1;
    public static final int POINT_RIGHT = 2;
    private Thread thread;
    private TextView pageTextView;
    private String[] pageTexts;
    /**
     * Zero-based index into imageList of the selected page, reported to the click and page-change
     * listeners.
     */
    private int currentPosition = 0;

    private ILooperChangerListener iLooperChangerListener;

    public LooperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPageView();
    }

    /**
     * This can run more than once, because initPageView with a list calls it again. The layout is
     * inflated only while pagerLayout is still null, but each call creates a new ViewPager and a
     * new pageViews list. The ticker thread is started only on the first call.
     */
    private void initView() {
        screenWidth = ScreenUtil.getScreenWidth(context);
        if(pagerLayout == null) {
            LayoutInflater.from(context).inflate(R.layout.loop_viewpage, this, true);
        }
        pageTextView = findViewById(R.id.video_page_text);
        pagerLayout = findViewById(R.id.view_pager_content);
        group = findViewById(R.id.viewGroup);
        viewPager = new ViewPager(context);
        pageViews = new ArrayList<>();
        pagerLayout.addView(viewPager);
        if(thread == null) {
            thread = new Thread(this);
            thread.start();
        }

    }

    /**
     * Resets to an empty pager: a new imageList, and an adapter backed by the current pageViews
     * list, so later edits to that list reach the pager through notifyDataSetChanged.
     */
    public void initPageView() {
        initView();
        imageList = new ArrayList<>();
        adapter = new MyViewPagerAdapter(context, pageViews);
        viewPager.setAdapter(adapter);
    }

    /**
     * Does nothing for an empty image list, or for an empty text list when captions are requested.
     * A single image is shown as one static ImageView with no pager, dots or autoplay; its clicks
     * report index 0 and textList is not read. Call setPointRes before this, because the dots take
     * their backgrounds from it.
     */
    public void initPageView(List<String> imageUrlList, List<String> textList, boolean isShowMarquee, @DrawableRes int errorPic) {
        if (imageUrlList.isEmpty() || (isShowMarquee && textList.isEmpty())) {
            return;
        }
        // removeAll with the list itself as argument removes every element, emptying it.
        imageList.removeAll(imageList);
        if(imageList.size() > 0)
            imageList.removeAll(imageList);
        pageViews.removeAll(pageViews);
        adapter.notifyDataSetChanged();
        // This also removes the old ViewPager, which initPageView below replaces with a new one.
        pagerLayout.removeAllViews();
        if(imageUrlList.size() == 1) {
            ImageView imageView = new ImageView(this.context);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoadHelper.load(this.context, imageUrlList.get(0), imageView, errorPic, errorPic);
            imageView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if(pagerLisenter != null) {
                        pagerLisenter.onPagerClickLisenter(0);
                    }

                }
            });
            pagerLayout.addView(imageView);
        } else {
            initPageView();
            // Autoplay stays paused until the rebuild below sets isContinue again.
            this.isContinue = false;

            for (String imageUrl : imageUrlList) {
                this.imageList.add(imageUrl);
            }

            // Leading copy of the last image so the pager can wrap around
            if(!TextUtils.isEmpty(this.imageList.get(this.imageList.size() - 1))) {
                ImageView lastCopyView = new ImageView(this.context);
                lastCopyView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadHelper.load(this.context, this.imageList.get(this.imageList.size() - 1), lastCopyView, errorPic, errorPic);
                this.pageViews.add(lastCopyView);
            }

            // Real images take positions after the leading copy. A null or empty URL still gets a
            // page, left without an image.
            for(int i = 0; i < this.imageList.size(); ++i) {
                ImageView pageView = new ImageView(this.context);
                if(this.imageList.get(i) != null && !this.imageList.get(i).equals("")) {
                    pageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoadHelper.load(this.context, this.imageList.get(i), pageView, errorPic, errorPic);
                }

                this.pageViews.add(pageView);
            }

            // Trailing copy of the first image so the pager can wrap around
            if(!TextUtils.isEmpty(this.imageList.get(0))) {
                ImageView firstCopyView = new ImageView(this.context);
                firstCopyView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadHelper.load(this.context, this.imageList.get(0), firstCopyView, errorPic, errorPic);
                this.pageViews.add(firstCopyView);
            }

            // Captions are copied into pageTexts and indexed like the real images, so pageTexts[i]
            // goes with image i.
            if(isShowMarquee) {
                this.pageTextView.setVisibility(View.VISIBLE);
                if(textList != null && textList.size() > 0) {
                    this.pageTexts = new String[textList.size()];

                    for(int i = 0; i < textList.size(); ++i) {
                        this.pageTexts[i] = textList.get(i);
                    }

                    this.pageTextView.setText(this.pageTexts[0]);
                }
            } else {
                this.pageTextView.setVisibility(View.GONE);
            }

            this.adapter.notifyDataSetChanged();
            // Position 1 is the first real image, because position 0 holds the copy of the last
            // one.
            this.prePic = 1;
            this.viewPager.setCurrentItem(1);
            this.initCirclePoint();
            // An empty first caption is replaced by a single space.
            if(isShowMarquee && !textList.isEmpty() && this.pageTexts.length > 0) {
                String firstText;
                if(TextUtils.isEmpty(this.pageTexts[0])) {
                    firstText = " ";
                } else {
                    firstText = this.pageTexts[0];
                }

                this.pageTextView.setText(firstText);
            }

            // The listener is added to the newly created pager, so a rebuild does not stack
            // listeners on one pager.
            this.viewPager.addOnPageChangeListener(this);
            ViewPageScrollAnim.controlViewPagerSpeed(this.viewPager);
            this.isContinue = true;
        }
    }

    /**
     * Any value other than POINT_LEFT or POINT_CENTER, including out-of-range values, aligns the
     * dots to the right.
     */
    public void setPointPosition(int pos) {
        if(pos == POINT_LEFT) {
            this.group.setGravity(Gravity.LEFT);
        } else if(pos == POINT_CENTER) {
            this.group.setGravity(Gravity.CENTER);
        } else {
            this.group.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * The dot row's params are cast to RelativeLayout params, so the row must sit in a
     * RelativeLayout in the inflated layout.
     */
    public void setPointMarginBottom(int paddingBottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.group.getLayoutParams();
        params.setMargins(0, 0, 0, paddingBottom);
        this.group.setLayoutParams(params);
    }

    public void setPointRes(int selectCicle, int unselectCicle) {
        this.selectCicle = selectCicle;
        this.unselectCicle = unselectCicle;
    }

    /**
     * The height is given in dp and converted to pixels, and the width is fixed to the screen
     * width.
     */
    public void setLooperViewPagerHeight(int height) {
        this.pagerLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, PxTransformer.dp2px(this.context, height)));
    }

    /**
     * The height is the screen width divided by scale; a 1080 px screen with scale 2.0 gives a
     * pager 540 px tall.
     */
    public void setLooperViewPagerScale(double scale) {
        this.pagerLayout.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, (int)((double)this.screenWidth / scale)));
    }

    /**
     * Creates one dot per real page, which is the pageViews size minus the two copies. The first
     * dot is selected to match position 1. Screens narrower than 720 px get 6 px side margins and
     * wider ones get 8 px.
     */
    private void initCirclePoint() {
        this.group.removeAllViews();
        this.imageViews = new ImageView[this.pageViews.size() - 2];

        for(int i = 0; i < this.pageViews.size() - 2; ++i) {
            ImageView imageView = new ImageView(this.context);
            LayoutParams params;
            if(this.screenWidth < 720) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(6, 0, 6, 0);
            } else {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
            }

            imageView.setLayoutParams(params);
            this.imageViews[i] = imageView;
            if(i == 0) {
                this.imageViews[i].setBackgroundResource(this.selectCicle);
            } else {
                this.imageViews[i].setBackgroundResource(this.unselectCicle);
            }

            this.group.addView(this.imageViews[i]);
        }

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Dragging pauses autoplay and sets the countdown to 5. If the pager rests on a copy page, it
     * jumps without animation to the matching real page, so a drag always starts from a real page
     * with a neighbour on each side. Idle and settling states resume the countdown.
     */
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                this.isContinue = true;
                break;
            default:
                break;

            case ViewPager.SCROLL_STATE_DRAGGING:
                this.isContinue = false;
                this.scrollSeconds = 5;
                // For 3 images the count is 5: position 4, the copy of image 1, jumps to 1, and
                // position 0, the copy of image 3, jumps to 3.
                if (this.viewPager.getCurrentItem() == this.viewPager.getAdapter().getCount() - 1) {
                    this.viewPager.setCurrentItem(1, false);
                } else if (this.viewPager.getCurrentItem() == 0) {
                    this.viewPager.setCurrentItem(this.viewPager.getAdapter().getCount() - 2, false);
                }
                break;

            case ViewPager.SCROLL_STATE_SETTLING:
                this.isContinue = true;
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to a real index. With 3 images, position 4 gives 0, position 0
        // gives 2 and position 2 gives 1.
        if (position > imageList.size())
            currentPosition = 0;
        else if (position < 1)
            currentPosition = imageList.size() - 1;
        else
            currentPosition = position - 1;

        // With fewer than two pages, the dot, caption and listener updates below are skipped.
        if(this.pageViews.size() < 2) {
            return;
        }

        // A copy page lights the dot of the image it copies: the last position lights the first
        // dot and position 0 lights the last dot.
        if(position == pageViews.size() - 1) {
            for(int i = 0; i < this.imageViews.length; ++i) {
                if(i == 0) {
                    this.imageViews[i].setBackgroundResource(this.selectCicle);
                } else {
                    this.imageViews[i].setBackgroundResource(this.unselectCicle);
                }
            }
        } else if(position == 0) {
            for(int i = 0; i < this.imageViews.length; ++i) {
                if(i == this.imageViews.length - 1) {
                    this.imageViews[i].setBackgroundResource(this.selectCicle);
                } else {
                    this.imageViews[i].setBackgroundResource(this.unselectCicle);
                }
            }
        } else {
            for(int i = 0; i < this.imageViews.length; ++i) {
                if(position - 1 == i) {
                    this.imageViews[i].setBackgroundResource(this.selectCicle);
                } else {
                    this.imageViews[i].setBackgroundResource(this.unselectCicle);
                }
            }
        }

        // Autoplay continues from wherever the user or a jump left the pager.
        this.prePic = position;
        // Captions follow the same mapping, read from the pager's current item, so pageTexts needs
        // an entry for each real page shown.
        if(pageTextView.getVisibility() == View.VISIBLE && this.pageTexts.length > 0) {
            if(this.viewPager.getCurrentItem() == this.viewPager.getAdapter().getCount() - 1) {
                this.pageTextView.setText(this.pageTexts[0]);
            } else if(this.viewPager.getCurrentItem() == 0) {
                this.pageTextView.setText(this.pageTexts[this.pageTexts.length - 1]);
            } else {
                this.pageTextView.setText(this.pageTexts[position - 1]);
            }
        }

        if(iLooperChangerListener != null)
            iLooperChangerListener.onPageChange(currentPosition);
    }

    /**
     * A null listener is ignored, so any listener already set stays in place.
     */
    public void setOnPagerClickLisenter(OnPagerClickLisenter pagerLisenter) {
        if(pagerLisenter != null) {
            this.pagerLisenter = pagerLisenter;
        }

    }

    /**
     * Created without a Looper argument, the handler binds to the looper of the thread that
     * constructs the view, normally the UI thread, which is where tick and the page jumps run. The
     * message's what value is not read; the target comes from prePic.
     */
    @SuppressLint("HandlerLeak")
    private final Handler viewHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // From the trailing copy it jumps without animation to page 1, then animates to page
            // 2. From page 0 it jumps to the real last image, then animates to the trailing copy.
            if (LooperViewPager.this.viewPager.getCurrentItem() == LooperViewPager.this.viewPager.getAdapter().getCount() - 1) {
                LooperViewPager.this.viewPager.setCurrentItem(1, false);
                LooperViewPager.this.prePic = 2;
            } else if (LooperViewPager.this.viewPager.getCurrentItem() == 0) {
                LooperViewPager.this.viewPager.setCurrentItem(LooperViewPager.this.viewPager.getAdapter().getCount() - 2, false);
                LooperViewPager.this.prePic = LooperViewPager.this.viewPager.getAdapter().getCount() - 1;
            }

            // Animated move to prePic, whether prePic came from tick or from one of the jumps
            // above.
            LooperViewPager.this.viewPager.setCurrentItem(LooperViewPager.this.prePic);
        }
    };

    @Override
    public void run() {
        // Each second a tick is posted to the UI thread, so the page state is only touched there.
        // Interrupts are swallowed.
        while(true) {
            try {
                Thread.sleep(1000L);
                viewHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tick();
                    }
                });
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * For a new banner of 3 images, the first advance comes after 6 ticks and later ones every 5.
     * prePic goes from 1 to 2, 3 and 4, then wraps to 0. viewHandler then finds the pager on the
     * trailing copy, jumps to 1 and animates to 2.
     */
    private void tick() {
        // The countdown drops while isContinue is set. At zero, with more than one image, prePic
        // moves forward, wrapping from the last page to 0, and a message is posted.
        if(this.isContinue) {
            --this.scrollSeconds;
        }
        {
            {
                if(this.isContinue && this.imageList.size() > 1 && this.scrollSeconds == 0) {
                    if(this.prePic == this.pageViews.size() - 1) {
                        this.prePic = 0;
                    } else {
                        ++this.prePic;
                    }
                    viewHandler.sendEmptyMessage(this.prePic);
                    this.scrollSeconds = 5;
                }
            }
        }
    }

    /**
     * Click callback that receives the zero-based index of the image shown.
     */
    public interface OnPagerClickLisenter {
        void onPagerClickLisenter(int pos);
    }

    /**
     * Serves views by position directly from the shared pageViews list, so each change to that
     * list must be followed by notifyDataSetChanged.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> views = null;

        public MyViewPagerAdapter(Context context, List<View> views) {
            this.views = views;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(this.views.get(position));
        }

        public int getCount() {
            return this.views.size();
        }

        /**
         * A click on any page reports currentPosition, the selected real image, rather than the
         * page's own pager position, so copy pages report the image they show. Nothing is reported
         * while imageList is empty or no listener is set.
         */
        public Object instantiateItem(final ViewGroup container, final int position) {
            this.views.get(position).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if(imageList != null && imageList.size() != 0 && pagerLisenter != null) {
                        pagerLisenter.onPagerClickLisenter(currentPosition);
                    }

                }
            });
            container.addView(this.views.get(position), 0);
            return this.views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so comparing by identity matches each
            // view to its object.
            return view == object;
        }
    }
}
