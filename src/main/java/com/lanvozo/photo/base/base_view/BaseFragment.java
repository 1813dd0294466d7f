/*
 * Base class for the app's fragments. The layout comes either from the constructor or from
 * onCreateView, which then runs initView, builds the storage-full popup and runs initData, in that
 * order. The view helpers look up ids inside baseView, so that view must exist first. Clicks bound
 * with setClick reach onUiClick only after a 300 ms debounce, while preventRepeatedClick and
 * fastOnItemClick throttle other views and list items. showNetError relies on the popup that
 * onCreateView builds.
 */
package com.lanvozo.photo.base.base_view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.ErrorMsg;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.lanvozo.photo.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.tamsiree.rxkit.view.RxToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the simple name of the runtime subclass, not of BaseFragment, because getClass() is
     * resolved on the instance.
     */
    public String TAG = getClass().getSimpleName();
    private BaseActivity activity;
    public View baseView;
    private LayoutInflater layoutInflater;
    /**
     * Time in ms of the last click passed on to onUiClick; it starts at 0, so the first click
     * always gets through.
     */
    private long clickTime;
    private boolean isVisible;// 当前Fragment可见状态
    /**
     * Built by initStoragePop during onCreateView and null before that.
     */
    private NewPopWindowManager storageOutOfMemoryPop;

    /**
     * With this no-arg constructor, activity comes from onAttach and baseView from onCreateView.
     */
    public BaseFragment() {
    }

    /**
     * This constructor sets activity and inflates baseView up front; otherwise onAttach and
     * onCreateView set them. onCreateView returns that view as is, without inflating into the container.
     */
    public BaseFragment(BaseActivity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        // With a null parent, layout_ attributes on the layout's root are not applied, unlike the
        // container-based inflate in onCreateView.
        baseView = layoutInflater.inflate(getLayoutId(), null);
    }

    public BaseActivity getBaseActivity(){
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Skipped when the constructor already inflated the view; attachToRoot is false because
        // the fragment framework adds the returned view to the container itself.
        if (baseView == null) {
            baseView = inflater.inflate(getLayoutId(), container, false);
        }
        initView();
        // Runs after initView, so a storage-full showNetError call made from initView would find
        // no popup yet; initData runs after it and can use the popup.
        initStoragePop();
        initData();
        return baseView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity passed to the constructor is kept; otherwise only a BaseActivity host is
        // taken, and any other host leaves it null.
        if (activity == null && context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    //网络连接异常
    protected void showNetError(String msg){
        // A null or empty message shows only a generic toast.
        if (TextUtils.isEmpty(msg)) {
            RxToast.showToast("未知错误，请联系管理员.");
            return;
        }
        // A message containing the storage-full text is parsed as ErrorMsg JSON; its
        // cleanAlbumTime is formatted as yyyy-MM-dd HH:mm:ss into tv_time before the popup is
        // centred.
        if (msg.contains("用户存储空间满，不能上传")) {
            ErrorMsg errorMsg = JSON.parseObject(msg, ErrorMsg.class);
            String time = DateUtil.getDateWithPattern(errorMsg.getCleanAlbumTime(), "yyyy-MM-dd HH:mm:ss");
            TextView tv_time = (TextView) storageOutOfMemoryPop.getView(R.id.tv_time);
            tv_time.setText(time);
            storageOutOfMemoryPop.showAtCenter();
            return;
        }
    }

    private void initStoragePop() {
        // Uses activity as the context, so the constructor or onAttach must have set it before
        // onCreateView.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_storage_out_of_memory, null);
        // -1 by -1 is MATCH_PARENT on both sides, so the popup covers the screen, and outside
        // touches do not close it.
        storageOutOfMemoryPop = NewPopWindowManager.builder().context(activity)
                .contentView(contentView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        Button btn_left = contentView.findViewById(R.id.btn_left);
        Button btn_right = contentView.findViewById(R.id.btn_right);
        // Both buttons only dismiss the popup, and each is throttled to one click per second
        // through preventRepeatedClick.
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageOutOfMemoryPop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageOutOfMemoryPop.dismiss();
            }
        });
    }

    /**
     * view 的findViewById方法
     * @param resId view 的id
     * @return 获取id对应的view
     */
    public <T> T findViewById(int resId){
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the caller
        // assigns the result; returns null before baseView exists.
        if(baseView != null){
            return (T) baseView.findViewById(resId);
        }
        return null;
    }

    /**
     * 设置text
     * @param resId 文本框id
     * @param content 文本内容
     */
    public void setText(int resId,String content){
        // Unlike findViewById, there is no null check here: baseView must exist and the id must
        // resolve to a TextView.
        TextView tv_view = (TextView) baseView.findViewById(resId);
        tv_view.setText(content);
    }

    /**
     * 设置text的颜色
     * @param resId 文本框id
     * @param colorId 文本颜色
     */
    public void setTextColor(int resId,int colorId){
        TextView tv_view = (TextView) baseView.findViewById(resId);
        // colorId is applied as a color value; setTextDrawableColor is the variant that resolves a
        // color resource id.
        tv_view.setTextColor(colorId);
    }

    public void setImage(int resId,String uri){
        if(TextUtils.isEmpty(uri)){
            return;
        }
    }

    public void setBackgroundColor(int resId,int color){
        baseView.findViewById(resId).setBackgroundColor(color);
    }

    public void setBackgroundDrawable(int resId,int colorId){
        // Takes a resource id (drawable or color), not a color value, even though it shares the
        // int type with setBackgroundColor.
        baseView.findViewById(resId).setBackgroundResource(colorId);
    }

    public void setTextDrawableColor(int resId,int colorId){
        TextView tv_view = (TextView) baseView.findViewById(resId);
        tv_view.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置显示图片
     * @param resId 图片控件
     * @param imageResId 图片资源Id
     */
    public void setImage(int resId,int imageResId){
        // An id of 0 counts as no image and leaves the view unchanged.
        if(imageResId != 0){
            ImageView imageView = (ImageView) baseView.findViewById(resId);
            imageView.setImageResource(imageResId);
        }
    }

    /**
     * 绑定点击事件
     * @param resId
     */
    public void setClick(int resId){
        // Registers this fragment as the listener, so every click goes through the 300 ms check in
        // onClick before onUiClick.
        baseView.findViewById(resId).setOnClickListener(this);
    }

    public void doAction(Object... params){

    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: clicks at 1000, 1200 and 1400 ms. 1000 passes; 1200 comes 200 ms later and is
        // dropped; 1400 comes 400 ms after the last accepted click and passes. abs also lets a
        // click through when the clock has moved back by more than 300 ms.
        if (Math.abs(currentTimeMillis - clickTime) > 300L) {
            clickTime = currentTimeMillis;
            onUiClick(v, v.getId());
        }
    }

    /**
     * Hook for subclasses; it receives only debounced clicks from views bound with setClick.
     */
    public void onUiClick(View v, int resourceId) {
    }

    public void onVisible(){
        this.isVisible = true;
    }

    public void onDisable(){
        this.isVisible = false;
    }

    /**
     * <p>防止view 重复点击</p>
     *
     * @param view     The view.
     * @param listener The listener.
     */
    public static void preventRepeatedClick(final View view, final View.OnClickListener listener) {
        // Uses a default window of one second.
        preventRepeatedClick(1, view, listener);
    }

    /**
     * <p>防止view 重复点击</p>
     *
     * @param delay    The delay.
     * @param view     The view.
     * @param listener The listener.
     */
    public static void preventRepeatedClick(int delay, final View view, final View.OnClickListener listener) {
        // The delay is in seconds, and a negative delay is clamped to zero.
        if (delay < 0) {
            delay = 0;
        }

        if (view == null) {
            return;
        }

        // throttleFirst passes the first click and drops the rest until delay seconds have passed.
        // For example, with delay 1, taps at 0 s, 0.4 s and 1.2 s call the listener at 0 s and 1.2
        // s.
        RxView.clicks(view).throttleFirst(delay, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                listener.onClick(view);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 列表防重复点击
     * @param adapter
     * @param listener
     */
    public void fastOnItemClick(BaseQuickAdapter adapter, final BaseQuickAdapter.OnItemChildClickListener listener){
        // Replaces any child-click listener already set on the adapter; the wrapped listener runs
        // first, and then the clicked child view stays unclickable for 500 ms.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                listener.onItemChildClick(adapter, view, position);
                // The lock is per view, so further taps on this child are blocked while other
                // children in the list still respond.
                view.setClickable(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                }, 500);
            }
        });
    }

}
