/*
 * Drop-down popup offering two choices, reported to an ItemChooseListener as 0 (ll0) or 1 (ll1).
 * The constructor inflates the layout, configures the window, and then attaches the click
 * handlers. It keeps the context as an Activity so the host window can be dimmed while the popup
 * exists and restored on dismiss. A touch released above the inner layout closes the popup, and so
 * does any click on a choice.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanvozo.moudle_base.R;

/**
 *  顶部  -- 选择联合或个人收藏
 */
public class AlbumTopPopupWindow extends PopupWindow implements View.OnClickListener {
    private View mPopView;
    private Activity mActivity;
    private View ll0, ll1;
    private View ivSelect1, ivSelect2;
    private ItemChooseListener listener;


    public AlbumTopPopupWindow(Context context) {
        super(context);
        // Precondition: the context must be an Activity or this cast fails; bgAlpha and the
        // dismiss listener both need the activity window.
        mActivity = (Activity) context;
        init(context);
        setPopupWindow();
        ll0.setOnClickListener(this);
        ll1.setOnClickListener(this);
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_web_album_top, null);
        ll0 = mPopView.findViewById(R.id.ll_0);
        ll1 = mPopView.findViewById(R.id.ll_1);
        ivSelect1 = mPopView.findViewById(R.id.iv_select1);
        ivSelect2 = mPopView.findViewById(R.id.iv_select2);
    }


    private void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.DetailAnimation);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        // Runs during construction, so the activity window gets dimAmount 0.5 and the dim flag as
        // soon as the popup is built, before show is called.
        bgAlpha(0.5f);
        this.setOnDismissListener(() -> {
            // Undoes bgAlpha by clearing FLAG_DIM_BEHIND; alpha is also set back to 1 on the same
            // attributes object.
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            Window window = mActivity.getWindow();
            if (window != null) {
                window.setAttributes(lp);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

        });
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of the inner content inside the popup view. If the layout starts at
                // y=120, a release at y=80 dismisses the popup and a release at y=200 does not.
                int height = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void bgAlpha(float bgAlpha) {
        // Any failure here is caught and printed, so the popup still works, just without the dim.
        try {
            Window mWindow = mActivity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.dimAmount = bgAlpha;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == ll0.getId()){//个人
            // The check marks change only when a listener is set; without one, the click only
            // dismisses.
            if (listener != null){
                listener.choose(0);
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);
            }

        }else if (i == ll1.getId()){//联合
            if (listener != null){
                listener.choose(1);
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);
            }

        }
        dismiss();

    }


    /**
     * 显示
     */
    public void show(View view) {
        showAsDropDown(view);
    }


    public interface ItemChooseListener {
        void choose(int pos);
    }

    public void setChooseListener(ItemChooseListener listener) {
        this.listener = listener;
    }
}
