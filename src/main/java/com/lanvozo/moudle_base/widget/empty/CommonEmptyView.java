/*
 * Shows an empty-state placeholder from an inflated layout with a message text, a secondary text
 * and an image, and switches between a content look and network-error, load-failure and
 * unstable-network looks. setEmptyContent stores the caller's text and image, reads connectivity
 * at call time and picks a look. setConnectSucContent later reuses those stored values. While
 * attached, the view takes Boolean posts from the default EventBus: each one updates isConnect,
 * and a false switches to the network-error look. The service-error and weak-network setters read
 * isConnect and do nothing while it is false.
 */
package com.lanvozo.moudle_base.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.utils.NetWorkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonEmptyView extends LinearLayout {

    /**
     * Last known connectivity, written by setEmptyContent from NetWorkUtils and by onMessage from
     * bus posts; setServiceErrorContent and setNetWeakContent return early while it is false.
     */
    private boolean isConnect;

    protected TextView empty_content;
    protected TextView tv_empty;
    protected ImageView iv_empty;
    /**
     * Kept so setConnectSucContent can restore the caller's text; it stays null until
     * setEmptyContent is called.
     */
    private String contentStr;
    /**
     * An imgRes of zero or below means the default empty_img is used wherever this value is read.
     */
    private int imgRes;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.base_commond_empty_view, this, true);

        empty_content = findViewById(R.id.empty_content);
        tv_empty = findViewById(R.id.tv_empty);
        iv_empty = findViewById(R.id.iv_empty);
        // Registered in onAttachedToWindow and unregistered in onDetachedFromWindow. Any Boolean
        // posted to the default bus reaches onMessage.
    }

    /**
     * Runs on the main thread, so views can be touched directly; a true only records the state and
     * does not restore content, so a caller must call setConnectSucContent; a null Boolean fails
     * on unboxing and lands in the catch block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Boolean connect) {
        try {
            isConnect = connect;
            if (!connect){
                setConnectErrorContent();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a view that is attached again from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void setEmptyContent(String text){
        // Passing 0 makes the default empty_img the image when connected.
        setEmptyContent( text,0);
    }

    /**
     * 设置文本，图片，并按网络状态显示空态
     * @param text 文本
     * @param resRec 图片res
     */
    public void setEmptyContent(String text, int resRec){
        contentStr = text;
        imgRes = resRec;
        // Connectivity is read now, so a later change only shows through onMessage or another call
        // to this method.
        isConnect = NetWorkUtils.isNetWorkConnected();
        if (empty_content != null){
            empty_content.setText(isConnect ? text : "网络连接异常");
        }

        if (tv_empty != null){
            tv_empty.setVisibility(isConnect ? GONE:VISIBLE);
        }

        if (iv_empty != null){
            iv_empty.setVisibility(isConnect ? VISIBLE : GONE);
            // With a connection and resRec 0 the image is empty_img, and with resRec above 0 it is
            // resRec; without a connection it is base_empty_net_error whatever resRec is.
            iv_empty.setImageResource(isConnect ? (resRec > 0 ? resRec : R.mipmap.empty_img) : R.mipmap.base_empty_net_error);
        }
    }

    public void setConnectSucContent(){
        if (empty_content != null){
            empty_content.setText(contentStr);
        }

        if (tv_empty != null){
            tv_empty.setVisibility(GONE);
        }

        if (iv_empty != null){
            iv_empty.setVisibility(VISIBLE);
            iv_empty.setImageResource( imgRes > 0 ? imgRes : R.mipmap.empty_img);
        }
    }

    public void setConnectErrorContent(){
        if (empty_content != null){
            empty_content.setText("网络连接异常");
        }

        if (tv_empty != null){
            tv_empty.setVisibility(VISIBLE);
        }

        if (iv_empty != null){
            iv_empty.setVisibility(GONE);
            // The error image is set even though the image view is hidden here.
            iv_empty.setImageResource(R.mipmap.base_empty_net_error);
        }
    }

    public void setServiceErrorContent(){
        // Returning early keeps the network-error look from being replaced by a load-failure
        // message while offline.
        if (!isConnect){
            return;
        }
        if (empty_content != null){
            empty_content.setText("加载失败");
        }

        if (tv_empty != null){
            tv_empty.setVisibility(VISIBLE);
            tv_empty.setText("请稍后重试");
        }

        if (iv_empty != null){
            iv_empty.setVisibility(GONE);
            // The image resource is updated but stays hidden, since visibility is GONE just above.
            iv_empty.setImageResource(imgRes > 0 ? imgRes : R.mipmap.empty_img);
        }
    }

    public void setNetWeakContent(){
        if (!isConnect){
            return;
        }
        if (empty_content != null){
            empty_content.setText("网络不太稳定");
        }

        if (tv_empty != null){
            tv_empty.setVisibility(VISIBLE);
            tv_empty.setText("请稍后重试");
        }

        if (iv_empty != null){
            iv_empty.setVisibility(GONE);
            iv_empty.setImageResource(imgRes > 0 ? imgRes : R.mipmap.empty_img);
        }
    }
}
