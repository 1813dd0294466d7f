package com.selrelia.vphoto.activity.connect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import java.util.ArrayList;
import java.util.List;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {

    private RadioButton btn_usb_specs;
    private RadioButton btn_usb_upload_mode;

    private NewPopWindowManager uploadSizePop;
    private NewPopWindowManager uploadTypePop;
    private View popChooseUploadSizeView;
    private View popChooseUploadTypeView;

    private String upload_size = "3200px";        //当前应用使用的上传尺寸
    /**
     * Pending value that the size pop's confirm copies into upload_size.
     */
    private String upload_size_tmp = "3200px";    //选择框中已选、尚未确认的上传尺寸

    private String video_upload_size = "540P";        //当前应用使用的上传视频尺寸
    /**
     * Pending value that the size pop's confirm copies into video_upload_size.
     */
    private String video_upload_size_tmp = "540P";    //选择框中已选、尚未确认的上传视频尺寸

    private int uploadType = 0;              //0图片、1视频、2视频/图片

    /**
     * Pending type edited by the type pop. It replaces uploadType only in saveUploadType, on
     * confirm.
     */
    private int uploadTypeTemp = 0;          //上传类型选择框中的选中状态


    /*
        上传尺寸选择list
     */
    private TextView tv_pic;
    private TextView tv_video;

    private RelativeLayout btn_size_2000;
    private TextView tv_size_2000_1;//两个普通
    private TextView tv_size_2000_2;
    private TextView tv_size_2000_3;//一个比例

    private RelativeLayout btn_size_3000;
    private TextView tv_size_3000_1;//两个普通
    private TextView tv_size_3000_2;
    private TextView tv_size_3000_3;//一个比例

    private RelativeLayout btn_size_4000;
    private TextView tv_size_4000_1;//两个普通
    private TextView tv_size_4000_2;
    private TextView tv_size_4000_3;//一个比例

    private RelativeLayout btn_size_ori;
    private TextView tv_size_ori_1;
    private TextView tv_size_ori_2;
    private TextView tv_size_ori_3;

    /*
        上传视频尺寸选择list
     */

    private RelativeLayout btn_size_video_1;
    private TextView tv_video_1_1;
    private TextView tv_video_1_2;
    private TextView tv_video_1_3;

    private RelativeLayout btn_size_video_2;
    private TextView tv_video_2_1;
    private TextView tv_video_2_2;
    private TextView tv_video_2_3;

    /**
     * Which tab the size pop shows: false for pictures, true for video.
     */
    private boolean popVideo = false;

    /*
        上传尺寸选择框中图片/视频标签的切换
     */
    private class TypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int i = v.getId();

            if (i == R.id.tv_pic) {
                popVideo = false;
            } else if (i == R.id.tv_video) {
                popVideo = true;
            }

            updateUploadSizePopVisible();
        }

    }


    /*
        上传尺寸选择框
     */
    private void initChooseUploadSizePopView() {
        uploadSizePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .outsideTouch(false)
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_303)))
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();
        // The view is inflated without a parent, so its root layout params are dropped. They are
        // set explicitly on the next lines.
        popChooseUploadSizeView = getLayoutInflater().inflate(R.layout.pop_choose_upload_size, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseUploadSizeView.setLayoutParams(layoutParams);
        View btn_close = popChooseUploadSizeView.findViewById(R.id.btn_choose_size_close);
        View btn_confirm = popChooseUploadSizeView.findViewById(R.id.tv_choose_upload_size_confirm);
        preventRepeatedClick(btn_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSizePop.dismiss();
            }
        });

        btn_size_2000 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_2000);
        btn_size_3000 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_3000);
        btn_size_4000 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_4000);
        btn_size_ori = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_ori);

        tv_size_2000_1 = (TextView) btn_size_2000.findViewById(R.id.tv_size_2000_1);
        tv_size_2000_2 = (TextView) btn_size_2000.findViewById(R.id.tv_size_2000_2);
        tv_size_2000_3 = (TextView) btn_size_2000.findViewById(R.id.tv_size_2000_3);

        tv_size_3000_1 = (TextView) btn_size_3000.findViewById(R.id.tv_size_3000_1);
        tv_size_3000_2 = (TextView) btn_size_3000.findViewById(R.id.tv_size_3000_2);
        tv_size_3000_3 = (TextView) btn_size_3000.findViewById(R.id.tv_size_3000_3);

        tv_size_4000_1 = (TextView) btn_size_4000.findViewById(R.id.tv_size_4000_1);
        tv_size_4000_2 = (TextView) btn_size_4000.findViewById(R.id.tv_size_4000_2);
        tv_size_4000_3 = (TextView) btn_size_4000.findViewById(R.id.tv_size_4000_3);

        tv_size_ori_1 = (TextView) btn_size_ori.findViewById(R.id.tv_size_ori_1);
        tv_size_ori_2 = (TextView) btn_size_ori.findViewById(R.id.tv_size_ori_2);
        tv_size_ori_3 = (TextView) btn_size_ori.findViewById(R.id.tv_size_ori_3);

        btn_size_video_1 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_video_1);
        btn_size_video_2 = (RelativeLayout) popChooseUploadSizeView.findViewById(R.id.btn_size_video_2);

        tv_video_1_1 = (TextView) btn_size_video_1.findViewById(R.id.tv_video_1_1);
        tv_video_1_2 = (TextView) btn_size_video_1.findViewById(R.id.tv_video_1_2);
        tv_video_1_3 = (TextView) btn_size_video_1.findViewById(R.id.tv_video_1_3);

        tv_video_2_1 = (TextView) btn_size_video_2.findViewById(R.id.tv_video_2_1);
        tv_video_2_2 = (TextView) btn_size_video_2.findViewById(R.id.tv_video_2_2);
        tv_video_2_3 = (TextView) btn_size_video_2.findViewById(R.id.tv_video_2_3);

        btn_size_video_1.setOnClickListener(uploadVideoSizeOnClickListener);
        btn_size_video_2.setOnClickListener(uploadVideoSizeOnClickListener);


        // The highlight is computed once, when the pop is built, from the committed sizes rather
        // than the pending ones.
        setUploadSizeSelected(video_upload_size.equals("540P"), tv_video_1_1, tv_video_1_2, tv_video_1_3, btn_size_video_1);
        setUploadSizeSelected(video_upload_size.equals("1080P"), tv_video_2_1, tv_video_2_2, tv_video_2_3, btn_size_video_2);


        btn_size_2000.setOnClickListener(uploadSizeOnClickListener);
        btn_size_3000.setOnClickListener(uploadSizeOnClickListener);
        btn_size_4000.setOnClickListener(uploadSizeOnClickListener);
        btn_size_ori.setOnClickListener(uploadSizeOnClickListener);

        // Row names do not match the values they stand for: "3200px" lights btn_size_2000,
        // "3840px" lights btn_size_3000 and "4800px" lights btn_size_4000. A stored value matching
        // none of these strings leaves every row unhighlighted.
        setUploadSizeSelected(upload_size.equals("3200px"), tv_size_2000_1, tv_size_2000_2, tv_size_2000_3, btn_size_2000);
        setUploadSizeSelected(upload_size.equals("3840px"), tv_size_3000_1, tv_size_3000_2, tv_size_3000_3, btn_size_3000);
        setUploadSizeSelected(upload_size.equals("4800px"), tv_size_4000_1, tv_size_4000_2, tv_size_4000_3, btn_size_4000);
        setUploadSizeSelected(upload_size.equals("原图"), tv_size_ori_1, tv_size_ori_2, tv_size_ori_3, btn_size_ori);

        preventRepeatedClick(btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both pending sizes are committed and saved together whenever either one differs.
                // When nothing changed, the pop just closes.
                if (!video_upload_size.equals(video_upload_size_tmp) || !upload_size.equals(upload_size_tmp)) {
                    video_upload_size = video_upload_size_tmp;
                    upload_size = upload_size_tmp;
                    SharedPreUtil.putString(getActivityContext(), SpConstants.SP_PIC_UPLOAD_SIZE, upload_size);
                    SharedPreUtil.putString(getActivityContext(), SpConstants.SP_VIDEO_UPLOAD_SIZE, video_upload_size);

                    // The size label shows the video size only for type 1. Type 2 (both) shows the
                    // picture size.
                    btn_usb_specs.setText(upload_size);
                    if (uploadType == 1) {
                        btn_usb_specs.setText(video_upload_size);
                    }

                }


                uploadSizePop.dismiss();


            }
        });


        tv_pic = (TextView) popChooseUploadSizeView.findViewById(R.id.tv_pic);
        tv_video = (TextView) popChooseUploadSizeView.findViewById(R.id.tv_video);


        tv_pic.setOnClickListener(new TypeClickListener());
        tv_video.setOnClickListener(new TypeClickListener());

        // Selects the video tab up front for a video-only type. updateUploadSizePopVisible would
        // also force this.
        if (uploadType == 1) {
            popVideo = true;
        }
        updateUploadSizePopVisible();
    }


    /**
     * Sets one tab's background drawable and text colour from resource ids.
     */
    private void setTypeUI(TextView view, int res, int col) {
        view.setBackground(getDrawableResource(res));
        view.setTextColor(getColorInt(col));
    }

    /**
     * Keeps the picture/video tab consistent with the committed upload type before painting. Type
     * 0 forces the picture tab and type 1 forces the video tab. Only type 2 lets the user's tab
     * choice stand.
     */
    private void updateUploadSizePopVisible() {
        if (uploadType == 0 && popVideo) {
            popVideo = false;
        }
        if (uploadType == 1 && !popVideo) {
            popVideo = true;
        }

        setTypeUI(tv_pic, R.drawable.bg_radius4_stroke_eeeeee, R.color.color_333333);
        setTypeUI(tv_video, R.drawable.bg_radius4_stroke_eeeeee, R.color.color_333333);

        if (popVideo) {
            setTypeUI(tv_video, R.drawable.bg_radius4_color_007aff, R.color.white);
        } else {
            setTypeUI(tv_pic, R.drawable.bg_radius4_color_007aff, R.color.white);
        }


        // Only one size list is visible at a time: the two video rows or the four picture rows.
        btn_size_video_1.setVisibility(popVideo ? View.VISIBLE : View.GONE);
        btn_size_video_2.setVisibility(popVideo ? View.VISIBLE : View.GONE);

        btn_size_2000.setVisibility(!popVideo ? View.VISIBLE : View.GONE);
        btn_size_3000.setVisibility(!popVideo ? View.VISIBLE : View.GONE);
        btn_size_4000.setVisibility(!popVideo ? View.VISIBLE : View.GONE);
        btn_size_ori.setVisibility(!popVideo ? View.VISIBLE : View.GONE);

        // Type 0 hides the video tab and type 1 hides the picture tab. Type 2 shows both.
        tv_video.setVisibility(uploadType == 0 ? View.GONE : View.VISIBLE);
        tv_pic.setVisibility(uploadType == 1 ? View.GONE : View.VISIBLE);

    }


    /**
     * Paints one size row. A selected row gets accent text, shows its third text and uses the
     * checked background. An unselected row gets grey text, hides the third text and uses the
     * unchecked background.
     */
    private void setUploadSizeSelected(boolean isChoose, TextView tv1, TextView tv2, TextView tv3, RelativeLayout btn) {
        if (isChoose) {
            tv1.setTextColor(getColorInt(R.color.color_007AFF));
            tv2.setTextColor(getColorInt(R.color.color_007AFF));
            tv3.setVisibility(View.VISIBLE);
            btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_checked));
        } else {
            tv1.setTextColor(getColorInt(R.color.color_333333));
            tv2.setTextColor(getColorInt(R.color.color_333333));
            tv3.setVisibility(View.GONE);
            btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        }
    }


    /*
        上传类型选择框
     */
    private void initChooseUploadSpecPopView() {
        uploadTypePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_250)))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        popChooseUploadTypeView = getLayoutInflater().inflate(R.layout.pop_choose_type_upload, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseUploadTypeView.setLayoutParams(layoutParams);
        View btn_close = popChooseUploadTypeView.findViewById(R.id.btn_choose_type_upload_close);
        View btn_pic = popChooseUploadTypeView.findViewById(R.id.rl_choose_upload_type_pic);
        View btn_video = popChooseUploadTypeView.findViewById(R.id.rl_choose_upload_type_video);
        View btn_confirm = popChooseUploadTypeView.findViewById(R.id.tv_choose_upload_type_confirm);


        btn_uploadType_video = btn_video;
        btn_uploadType_pic = btn_pic;
        // The type rows are first painted from the committed type, not from uploadTypeTemp.
        reSetUploadTypeChooseButtonBg(btn_pic, btn_video, uploadType);

        preventRepeatedClick(btn_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadTypePop.dismiss();
            }
        });


        preventRepeatedClick(btn_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles pictures inside the pending type, where 0 is pictures, 1 is video and 2
                // is both. 2 becomes 1 and 1 becomes 2, but 0 stays 0, so pictures cannot be
                // unchecked when they are the only choice. At least one type always stays
                // selected.
                uploadTypeTemp = uploadTypeTemp == 2 ? 1 : (uploadTypeTemp == 1 ? 2 : 0);
                reSetUploadTypeChooseButtonBg(btn_pic, btn_video, uploadTypeTemp);
            }
        });

        preventRepeatedClick(btn_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the picture toggle: 2 becomes 0 and 0 becomes 2, while 1 stays 1, so
                // video alone cannot be unchecked.
                uploadTypeTemp = uploadTypeTemp == 2 ? 0 : (uploadTypeTemp == 0 ? 2 : 1);
                reSetUploadTypeChooseButtonBg(btn_pic, btn_video, uploadTypeTemp);
            }
        });

        preventRepeatedClick(btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUploadType();
                uploadTypePop.dismiss();
            }
        });

    }


    /**
     * Does nothing unless the pending type differs from the committed one. Otherwise it saves the
     * type, updates the mode label, and pushes the type to the download center and every fragment.
     * It also calls initCamera(false), refreshes the size label and clears the selection in the
     * first fragment.
     */
    private void saveUploadType() {
        if (uploadTypeTemp != uploadType) {
            uploadType = uploadTypeTemp;

            SharedPreUtil.putInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_TYPE, uploadType);

            if (uploadType == 0) {
                btn_usb_upload_mode.setText("图片");
            } else if (uploadType == 1) {
                btn_usb_upload_mode.setText("视频");
            } else if (uploadType == 2) {
                btn_usb_upload_mode.setText("图片/视频");
            }

            CameraDownLoadCenter.getInstance().setUploadType(uploadType);
            initCamera(false);

            for (BaseFragment fragment : fragments) {
                fragment.setUploadType(uploadType);
            }

            // Same label rule as the size confirm: the video size shows only for type 1.
            btn_usb_specs.setText(upload_size);
            if (uploadType == 1) {
                btn_usb_specs.setText(video_upload_size);
            }

            // Requires fragments to hold at least one element, with an AllPicFragment at index 0.
            // An empty list throws on get(0), and another first type fails the cast. The null
            // check covers only a null element.
            AllPicFragment fragment = (AllPicFragment) fragments.get(0);
            if (fragment != null) {
                fragment.clearSelected();
            }

        }

    }

    private View btn_uploadType_pic;
    private View btn_uploadType_video;

    /**
     * The flag is inverted from what its name suggests: 0 draws the row checked and 1 draws it
     * unchecked. Any other value changes nothing.
     */
    private void setChooseButtonBg(View btn, TextView tv1, TextView tv2, TextView tv3, int res) {
        switch (res) {
            case 0:
                btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_checked));
                tv1.setTextColor(getResources().getColor(R.color.color_007AFF));
                tv2.setTextColor(getResources().getColor(R.color.color_007AFF));
                tv3.setVisibility(View.VISIBLE);
                break;
            case 1:
                btn.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
                tv1.setTextColor(getResources().getColor(R.color.color_333333));
                tv2.setTextColor(getResources().getColor(R.color.color999999));
                tv3.setVisibility(View.GONE);
                break;
        }
    }


    private void reSetUploadTypeChooseButtonBg(View btn_pic, View btn_video, int res) {
        btn_pic.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_pic_1 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_1);
        TextView tv_pic_2 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_2);
        TextView tv_pic_3 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_3);
        btn_video.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_video_1 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_4);
        TextView tv_video_2 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_5);
        TextView tv_video_3 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_6);

        // Maps the 0/1/2 type onto setChooseButtonBg's flag, where 0 means checked and 1
        // unchecked. For example, type 2 gives 0 for both rows, so both are drawn checked.
        int res_pic = (res == 0 || res == 2) ? 0 : 1;//判断图片选中还是未选中
        int res_video = (res == 1 || res == 2) ? 0 : 1;//判断视频选中还是未选中

        setChooseButtonBg(btn_pic, tv_pic_1, tv_pic_2, tv_pic_3, res_pic);
        setChooseButtonBg(btn_video, tv_video_1, tv_video_2, tv_video_3, res_video);

    }

    /**
     * A count of zero greys the text out; any other count, including negatives, turns it blue.
     */
    private void updateLoadAllTextViewBg(TextView view, int checkNum) {
        if (checkNum == 0) {
            view.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            view.setTextColor(getResources().getColor(R.color.color_007AFF));
        }
    }


    /**
     * Uses a different code from reSetUploadTypeChooseButtonBg: 1 checks pictures and 2 checks
     * video. Any other value, including 0, only resets both backgrounds to unchecked and leaves
     * the texts as they were.
     */
    private void reSetChooseButtonBg(View btn_pic, View btn_video, int res) {
        btn_pic.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_pic_1 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_1);
        TextView tv_pic_2 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_2);
        TextView tv_pic_3 = (TextView) btn_pic.findViewById(R.id.tv_choose_upload_3);
        btn_video.setBackground(getResources().getDrawable(R.drawable.bg_choose_upload_type_unchecked));
        TextView tv_video_1 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_4);
        TextView tv_video_2 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_5);
        TextView tv_video_3 = (TextView) btn_video.findViewById(R.id.tv_choose_upload_6);
        switch (res) {
            case 1:
                setChooseButtonBg(btn_pic, tv_pic_1, tv_pic_2, tv_pic_3, 0);
                setChooseButtonBg(btn_video, tv_video_1, tv_video_2, tv_video_3, 1);
                break;
            case 2:
                setChooseButtonBg(btn_pic, tv_pic_1, tv_pic_2, tv_pic_3, 1);
                setChooseButtonBg(btn_video, tv_video_1, tv_video_2, tv_video_3, 0);
                break;
        }
    }


    /**
     * Indexed by saveUploadType, which expects an AllPicFragment first.
     */
    private List<BaseFragment> fragments = new ArrayList<>();


}
