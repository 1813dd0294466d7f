/*
 * Renders each local upload row from a LocalPhoto: a state label and colour, a preview from the
 * photo's URI, a shortened file name, and progress shown as a bar, a percentage and bytes sent
 * against total size. The activity redraws a row by notifying a change after it updates that
 * photo's state or progress.
 */
package com.selrelia.vphoto.activity.photomanager.upload.picture;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.selrelia.vphoto.R;

import java.util.List;

public class LocalUploadAdapter extends BaseQuickAdapter<LocalPhoto, BaseViewHolder> {


    public LocalUploadAdapter(int layoutResId, List<LocalPhoto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPhoto item) {
        // State 0 shows uploading in dark text, 1 shows success in blue, and any other value,
        // including -1, shows failed in red.
        int stat = item.getState();
        TextView tv_uploading_state = helper.getView(R.id.tv_uploading_state);
        if (stat == 0) {
            tv_uploading_state.setText("上传中");
            tv_uploading_state.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (stat == 1) {
            tv_uploading_state.setText("成功");
            tv_uploading_state.setTextColor(mContext.getResources().getColor(R.color.color_007AFF));
        } else {
            tv_uploading_state.setText("上传失败");
            tv_uploading_state.setTextColor(mContext.getResources().getColor(R.color.color_FB5452));
        }

        ImageView img = helper.getView(R.id.img_uploading_pic);


        ImageLoadHelper.loadUriPic(mContext, item.getUri(), img);

        String picName = item.getName();
        TextView tv_uploading_pic_tips = helper.getView(R.id.tv_uploading_pic_tips);
        // Names longer than 16 characters whose part before the first dot has at least 11
        // characters become the first 11 characters, "...", the second-to-last character of that
        // part, a dot and the text between the first and second dots. "photographs_abcdef.png"
        // becomes "photographs...e.png"; "short.png" is kept.
        String[] temp = picName.split("\\.");
        if (picName.length() > 16 && temp.length > 1 && temp[0].length() >= 11) {

            String first = temp[0].substring(0, 11);
            String second = temp[0].substring(temp[0].length() - 2, temp[0].length() - 1);
            String third = temp[1];
            picName = first + "..." + (second + "." + third);
        }

        tv_uploading_pic_tips.setText(picName);

        ProgressBar progressBar = helper.getView(R.id.progress_uploading);

        progressBar.setProgress(item.getProgress());

        TextView tv_uploading_percent = helper.getView(R.id.tv_uploading_percent);
        tv_uploading_percent.setText(item.getProgress() + "%");

        TextView tv = helper.getView(R.id.tv_uploading_size);

        // Bytes sent are estimated as size * progress / 100 and both sides go through
        // FileUtil.getFileScope: 2,000,000 bytes at 45 gives 900,000 over 2,000,000.
        String allSize = FileUtil.getFileScope(item.getSize());
        tv.setText(FileUtil.getFileScope(item.getSize() * item.getProgress() / 100) + "/" + allSize);
    }
}
