/*
 * Base RecyclerView adapter built on BaseQuickAdapter that adds a default footer and static
 * helpers which turn a view's clicks into throttled callbacks. Both helpers subscribe to RxView
 * click events and forward only the first click in each interval window; the item variant also
 * passes along a position fixed at call time.
 */
package com.lanvozo.moudle_base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：所有adapter的父类，为了方便点击事件防抖
 */
public class BaseRecyclerAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * 添加简单的加载完毕页面
     */
    public void setDefaultFooterView(Context context){
        // Inflating with a null root means the footer root's layout_* attributes get no parent to
        // apply them; the view then goes into the base adapter's footer slot.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_simple_footer, null);
        setFooterView(view);
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty, so rows show the inflated layout unbound; subclasses override this to fill k
     * from item t.
     */
    @Override
    protected void convert(K k, T t) {

    }

    /**
     * 防止造成点击重复点击
     *
     * @param intervalSecond 间隔秒
     * @param view           执行点击的控件
     * @param onClickListener 回调
     */
    public static void preventRepeatedClick(int intervalSecond, final View view, final View.OnClickListener onClickListener) {
        // A negative interval is clamped to 0 before it reaches throttleFirst.
        if (intervalSecond < 0) {
            intervalSecond = 0;
        }
        // A null view returns without subscribing, so no click handling is set up.
        if(view == null)
            return;
        // throttleFirst emits the first click, then drops clicks until intervalSecond seconds have
        // passed; with 2, taps at 0s, 0.5s and 2.5s fire the listener at 0s and 2.5s.
        RxView.clicks(view)
                .throttleFirst(intervalSecond, TimeUnit.SECONDS)//秒以内不重复点击
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        onClickListener.onClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public interface OnItemClickListener{
        void onClick(int position);
    }

    /**
     * Stored by setOnItemClickListener; the static helper below takes its listener as a parameter
     * instead.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * 防止造成点击重复点击
     *
     * @param intervalSecond 间隔秒
     * @param view           执行点击的控件
     * @param onClickListener 回调
     */
    public static void preventRepeatedItemClick(int intervalSecond, final View view,int position, final OnItemClickListener onClickListener) {
        if (intervalSecond < 0) {
            intervalSecond = 0;
        }
        if(view == null)
            return;
        // position is captured when this helper runs, so a reused view must be subscribed again to
        // report a new position.
        RxView.clicks(view)
                .throttleFirst(intervalSecond, TimeUnit.SECONDS)//秒以内不重复点击
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The listener is checked on each click, so with a null listener clicks
                        // are dropped silently.
                        if(onClickListener == null)
                            return;
                        onClickListener.onClick(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
