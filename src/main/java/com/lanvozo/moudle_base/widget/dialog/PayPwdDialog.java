/*
 * A payment password dialog collects up to six digits from a KeyWordView and shows one dot image
 * for each digit entered. Digits are kept in pwdLists, and notifyPwd shows or hides the six dot
 * views in ivList to match its size. The confirm key passes the digit list to an
 * OnBtnClickListener, and the "forget" text calls that same listener. After that, setStatus can
 * swap the input row for a status row that shows paying, success or failure.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.keyword.KeyWordView;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class PayPwdDialog extends BaseBottomDialog {
    private ImageView iv_pwd1;
    private ImageView iv_pwd2;
    private ImageView iv_pwd3;
    private ImageView iv_pwd4;
    private ImageView iv_pwd5;
    private ImageView iv_pwd6;
    private ImageView iv_close;
    /**
     * Holds the entered digits in order. Its size stays between 0 and 6 because of the guards in
     * onClickNum and onClickDelete.
     */
    private List<String> pwdLists;
    /**
     * Built in the same order as iv_pwd1 to iv_pwd6, so index i shows digit i.
     */
    private List<ImageView> ivList;
    private LinearLayout ll_status;
    private LinearLayout ll_input;
    private ImageView iv_status;
    private TextView tv_status;

    @Override
    public int getLayoutRes() {
        return R.layout.base_dialog_pay_pwd;
    }

    @Override
    public void bindView(View v) {
        pwdLists = new ArrayList<>();
        ivList = new ArrayList<>();
        iv_close = v.findViewById(R.id.iv_close);
        iv_pwd1 = v.findViewById(R.id.iv_pwd1);
        iv_pwd2 = v.findViewById(R.id.iv_pwd2);
        iv_pwd3 = v.findViewById(R.id.iv_pwd3);
        iv_pwd4 = v.findViewById(R.id.iv_pwd4);
        iv_pwd5 = v.findViewById(R.id.iv_pwd5);
        iv_pwd6 = v.findViewById(R.id.iv_pwd6);
        ivList.add(iv_pwd1);
        ivList.add(iv_pwd2);
        ivList.add(iv_pwd3);
        ivList.add(iv_pwd4);
        ivList.add(iv_pwd5);
        ivList.add(iv_pwd6);
        TextView tvForget = v.findViewById(R.id.tv_forget);
        KeyWordView keyWordView = v.findViewById(R.id.keyword);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onForgetClick();
                }
            }
        });
        keyWordView.setOnKeyWordClickListener(new KeyWordView.OnKeyWordClickListener() {
            @Override
            public void onClickNum(String num) {
                // Digits typed after the sixth are ignored.
                if(pwdLists.size()<6){
                    pwdLists.add(num);
                    notifyPwd();
                }
            }

            @Override
            public void onClickSure() {
                if(listener!=null){
                    // The listener gets the live pwdLists object, not a copy. It may hold fewer
                    // than six digits, because confirm does not check the count.
                    listener.onSureClick(pwdLists);
                }
            }

            @Override
            public void onClickClose() {
                dismiss();
            }

            @Override
            public void onClickDelete() {
                // Delete on an empty list does nothing. Otherwise it removes the last digit.
                if(pwdLists.size()>0){
                    pwdLists.remove(pwdLists.size()-1);
                    notifyPwd();
                }
            }
        });
        ll_status= v.findViewById(R.id.ll_status);
        ll_input = v.findViewById(R.id.ll_input);
        iv_status = v.findViewById(R.id.iv_status);
        tv_status = v.findViewById(R.id.tv_status);
    }

    private void notifyPwd() {
        // For example, with 3 digits the first three dots become VISIBLE and the last three GONE.
        // An empty list takes the else branch and hides all six.
        if(pwdLists!=null&&pwdLists.size()>0&&ivList!=null){
            for (int i=0;i<6;i++){
                ivList.get(i).setVisibility((i<pwdLists.size())?View.VISIBLE:View.GONE);
            }
        }else{
            iv_pwd1.setVisibility(View.GONE);
            iv_pwd2.setVisibility(View.GONE);
            iv_pwd3.setVisibility(View.GONE);
            iv_pwd4.setVisibility(View.GONE);
            iv_pwd5.setVisibility(View.GONE);
            iv_pwd6.setVisibility(View.GONE);
        }
    }

    public interface OnBtnClickListener{
        void onSureClick(List<String> pwdList);
        void onForgetClick();
    }

    private OnBtnClickListener listener;
    public void setOnBtnClickListener(OnBtnClickListener listener){
        this.listener = listener;
    }

    /**
     * Has an effect only after bindView has set iv_close. Before that the call does nothing.
     */
    public void setCloseEnable(boolean isEnable){
        if(iv_close!=null){
            iv_close.setEnabled(isEnable);
        }
    }

    /**
     * Status 1 shows "paying" with no icon, 2 shows success with the icon, and 3 sets the error
     * image and shows failure. Any other value changes nothing. The null checks make calls made
     * before bindView do nothing.
     */
    public void setStatus(int status){
        switch (status){
            case 1:
                if(ll_input!=null && ll_status!=null){
                    ll_input.setVisibility(View.INVISIBLE);
                    ll_status.setVisibility(View.VISIBLE);
                    iv_status.setVisibility(View.INVISIBLE);
                    tv_status.setText("支付中...");
                }
                break;
            case 2:
                if(ll_input!=null && ll_status!=null){
                    ll_input.setVisibility(View.INVISIBLE);
                    ll_status.setVisibility(View.VISIBLE);
                    // This case sets no image, so the icon shows whatever drawable iv_status holds
                    // at that moment.
                    iv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("支付成功");
                }
                break;
            case 3:
                if(ll_input!=null && ll_status!=null){
                    ll_input.setVisibility(View.INVISIBLE);
                    ll_status.setVisibility(View.VISIBLE);
                    iv_status.setVisibility(View.VISIBLE);
                    iv_status.setImageResource(R.drawable.app_pay_error);
                    tv_status.setText("支付失败");
                }
                break;
        }
    }

}
