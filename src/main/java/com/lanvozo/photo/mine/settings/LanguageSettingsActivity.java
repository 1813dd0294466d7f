/*
 * Shows three language options (follow system, Chinese, English), highlights the one that matches
 * the language stored on BaseApplication.mContext, and on a tap stores the new choice, applies its
 * locale and restarts into MainActivity. initView calls initLanguageView, which binds the nine
 * views and paints each row through initButton. One shared listener then repaints all three rows
 * and performs the switch. The stored value is compared against the literals "system", "zh" and
 * "en" both for the first highlight and for the change test.
 */
package com.lanvozo.photo.mine.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.R;

import java.util.Locale;

public class LanguageSettingsActivity extends NewBaseMvpActivity {
    private LinearLayout cl_language_system;
    private LinearLayout cl_language_zh;
    private LinearLayout cl_language_en;
    private TextView tv_language_system;
    private TextView tv_language_zh;
    private TextView tv_language_en;
    private ImageView img_language_system_checked;
    private ImageView img_language_zh_checked;
    private ImageView img_language_en_checked;

    private LanguageSettingsAdapter languageSettingsAdapter;
    private int currentCheckedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        //设置语言
        initLanguageView();
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "语言设置", getColorInt(R.color.black));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_language;
    }

    /**
     * Paints one option row as selected or not. Selected gets the blue-stroke background, blue
     * text and a visible tick. Unselected gets the grey-stroke background, dark grey text and a
     * tick set to GONE, so it takes no space. Every call sets all three properties, so a row never
     * keeps styling from an earlier state.
     */
    private void initButton(LinearLayout layout,TextView text,ImageView image,boolean isChecked){
        if(isChecked)
        {
            LogS.d("ss","initLanguageView5 ");
            layout.setBackground(getActivityContext().getResources().getDrawable(R.drawable.bg_radius4_stroke_007aff));
            text.setTextColor(getActivityContext().getResources().getColor(R.color.color_007AFF));
            image.setVisibility(View.VISIBLE);
        }
        else
        {
            LogS.d("ss","initLanguageView6 ");
            layout.setBackground(getActivityContext().getResources().getDrawable(R.drawable.bg_radius4_stroke_eeeeee));
            text.setTextColor(getActivityContext().getResources().getColor(R.color.color_333333));
            image.setVisibility(View.GONE);
        }
    }

    private void initLanguageView() {
        LogS.d("Language","initLanguageView");
        // The stored string decides the first highlight. If it equals none of the three literals,
        // all rows start unselected.
        String language = BaseApplication.mContext.getLanguage();
        cl_language_system = findViewById(R.id.cl_language_system);
        cl_language_zh = findViewById(R.id.cl_language_zh);
        cl_language_en = findViewById(R.id.cl_language_en);
        tv_language_system = findViewById(R.id.tv_language_system);
        tv_language_zh = findViewById(R.id.tv_language_zh);
        tv_language_en = findViewById(R.id.tv_language_en);
        img_language_system_checked = findViewById(R.id.img_language_system_checked);
        img_language_zh_checked = findViewById(R.id.img_language_zh_checked);
        img_language_en_checked = findViewById(R.id.img_language_en_checked);
        initButton(cl_language_system,tv_language_system,img_language_system_checked,language.equals("system"));
        initButton(cl_language_zh,tv_language_zh,img_language_zh_checked,language.equals("zh"));
        initButton(cl_language_en,tv_language_en,img_language_en_checked,language.equals("en"));
        // All three rows share one listener, which tells them apart by view id.
        cl_language_system.setOnClickListener(listener);
        cl_language_en.setOnClickListener(listener);
        cl_language_zh.setOnClickListener(listener);
        LogS.d("Language","initLanguageView4");
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogS.d("Language", "initLanguageView3");
            // Repaints every row from the tapped id, so exactly one stays highlighted. This
            // happens even when the choice is unchanged and no restart follows.
            initButton(cl_language_system,tv_language_system,img_language_system_checked,v.getId()==R.id.cl_language_system);
            initButton(cl_language_zh,tv_language_zh,img_language_zh_checked,v.getId()==R.id.cl_language_zh);
            initButton(cl_language_en,tv_language_en,img_language_en_checked,v.getId()==R.id.cl_language_en);
            // 应用语言
            String language = BaseApplication.mContext.getLanguage();
            String currentLanguage="system";
            if(v.getId()==R.id.cl_language_system){
                currentLanguage="system";
            }else if(v.getId()==R.id.cl_language_zh){
                currentLanguage="zh";
            }else   if(v.getId()==R.id.cl_language_en){
                currentLanguage="en";
            }
            // Only a real change is acted on; tapping the current option leaves the stored value,
            // locale and task untouched. Example: stored "zh", tap English, and "en" differs from
            // "zh", so the switch runs.
            if(!currentLanguage.equals(language)){
                BaseApplication.mContext.setLanguage(currentLanguage);
                // "system" resolves to the device locale read from the system Resources. Any other
                // value becomes a Locale built from its code, for example new Locale("en").
                Locale locale = currentLanguage.equals("system")
                        ? Resources.getSystem().getConfiguration().locale : new Locale(currentLanguage);
                // Sets the process default locale, then pushes the same locale into this context's
                // resource configuration so resources resolved here use it.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                // 重启应用以应用新语言
                Intent intent = new Intent(LanguageSettingsActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every activity in the current task,
                // including this one, so MainActivity starts fresh under the new locale.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    };


    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is used; the language is read and written directly through
        // BaseApplication.mContext.
        return null;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
