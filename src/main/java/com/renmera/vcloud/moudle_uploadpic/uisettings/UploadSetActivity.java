/*
 * Lets the user pick one of two exclusive upload options and turn RAW upload on or off. Each
 * change is saved to shared preferences at once: the option as 0 or 1 under "SP_UPLOADPIC_JPG" and
 * the switch under "SP_UPLOADPIC_RAW". The toolbar gets a help link that opens
 * `UploadHelpActivity` and a back button that finishes the screen. `initView` wires the listeners,
 * then loads the saved values and paints the current choice through `upDataUploadType`.
 */
package com.renmera.vcloud.moudle_uploadpic.uisettings;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.renmera.vcloud.moudle_uploadpic.R;
import com.renmera.vcloud.moudle_uploadpic.uimain.IEmptyPresenter;
import com.renmera.vcloud.moudle_uploadpic.view.EmptyView;

public class UploadSetActivity extends BaseMvpActivity<EmptyView, IEmptyPresenter> {
    private TextView tvHelp;
    private TextView tvBig;
    private TextView tvsupBig;
    /**
     * Holds 0 or 1, mirroring the stored preference.
     */
    private int status;
    private Switch rawUploadSwitch;
    private boolean rawOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.uploadpic_activity_upload_set;
    }
    @Override
    protected IEmptyPresenter creatPresenter() {
        return new IEmptyPresenter();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(0, "设置", 0);
        enableDarkMode();
        // The help link is built in code and added to the toolbar's right area; `initView` later
        // attaches tracking to `tvHelp`, which needs this view to exist.
        ViewGroup viewGroup = getRightLayout();
        tvHelp = new TextView(this);
        tvHelp.setText("查看帮助");
        tvHelp.setTextSize(14);
        viewGroup.addView(tvHelp);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到帮助页面
                Intent intent = new Intent(UploadSetActivity.this, UploadHelpActivity.class);
                startActivity(intent);
            }
        });

        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        tvBig = (TextView) findViewById(R.id.tv_big);
        tvsupBig = (TextView) findViewById(R.id.tv_sup_big);
        rawUploadSwitch = (Switch) findViewById(R.id.raw_upload_switch);
        tvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option already chosen returns early, so nothing is rewritten or
                // repainted.
                if (status == 0) return;
                status = 0;
                // The choice is saved the moment it is tapped; there is no separate save step.
                SharedPreUtil.putInt(UploadSetActivity.this, "SP_UPLOADPIC_JPG", status);
                upDataUploadType();
            }
        });
        tvsupBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 1) return;
                status = 1;
                SharedPreUtil.putInt(UploadSetActivity.this, "SP_UPLOADPIC_JPG", status);
                upDataUploadType();
            }
        });

        //RAW上传
        rawUploadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This also runs when `initView` calls `setChecked` with a stored value that
                // differs from the switch's current state, which rewrites the same value.
                SharedPreUtil.putBoolean(UploadSetActivity.this, "SP_UPLOADPIC_RAW", isChecked);
                rawOpen = isChecked;
                // `setChecked` with the state the switch already has does not notify listeners
                // again, so this does not recurse.
                rawUploadSwitch.setChecked(rawOpen);
                SensorUtil.addMyVboxViewClickSu(rawUploadSwitch,isChecked?"上传设置_开启RAW文件上传":"上传设置_关闭RAW文件上传");
            }
        });

        // The saved choices are shown here: BaseActivity runs initData before initView, when the
        // views are not found yet.
        // Defaults to 0 (big) when nothing has been stored yet.
        status = SharedPreUtil.getInt(this, "SP_UPLOADPIC_JPG", 0);
        // Paints the stored choice before any tap, e.g. a stored 1 shows the "超大" option
        // highlighted.
        upDataUploadType();
        rawOpen = SharedPreUtil.getBoolean(this, "SP_UPLOADPIC_RAW", false);
        rawUploadSwitch.setChecked(rawOpen);
        SensorUtil.addMyVboxViewClickSu(getBackView(),"上传设置_返回");
        SensorUtil.addMyVboxViewClickSu(tvHelp,"上传设置_查看帮助");
        SensorUtil.addMyVboxViewClickSu(tvBig,"上传设置_原片(大)");
        SensorUtil.addMyVboxViewClickSu(tvsupBig,"上传设置_原片(超大)");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String s, int delayTime) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String s, int delayTime) {
        // Goes through `showProgressDelay`, so every progress variant ends in `showProgress()`
        // without text or delay.
        showProgressDelay(s,delayTime);
    }

    @Override
    public void showProgress(String s, int delayTime) {
        showProgress();
    }

    @Override
    public void showNetError(String msg) {

    }

    /**
     * Paints the selected option with the blue round background and button text color, and the
     * other with a transparent background and auxiliary text color; for status 1, `tvsupBig` is
     * blue and `tvBig` is plain. Any other status changes nothing.
     */
    private void upDataUploadType() {
        if (status == 0) {
            tvBig.setBackground(ContextCompat.getDrawable(this, R.drawable.uploadpic_bg_round_blue));
            tvsupBig.setBackground(ContextCompat.getDrawable(this, R.drawable.uploadpic_bg_transparent));
            tvBig.setTextColor(getResources().getColor(R.color.main_button_text_color));
            tvsupBig.setTextColor(getResources().getColor(R.color.main_text_auxiliary_color));

        } else if (status == 1) {
            tvBig.setBackground(ContextCompat.getDrawable(this, R.drawable.uploadpic_bg_transparent));
            tvsupBig.setBackground(ContextCompat.getDrawable(this, R.drawable.uploadpic_bg_round_blue));
            tvsupBig.setTextColor(getResources().getColor(R.color.main_button_text_color));
            tvBig.setTextColor(getResources().getColor(R.color.main_text_auxiliary_color));
        }
    }
}
