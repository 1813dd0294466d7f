/*
 * Shows a bottom-anchored dialog with three toggle icons (source JPEG, RAW, source video) whose
 * states live in type as 0 or 1. Confirm passes that array to the listener and then dismisses;
 * close only dismisses. The window spans the full width, sits at the bottom with no dim, and takes
 * getHeight() when positive.
 */
package com.selrelia.vphoto.widget;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanvozo.moudle_base.widget.BaseBottomDialog;
import com.selrelia.vphoto.R;

public class CameraChangeOriginalBackup extends BaseBottomDialog  {

    private ChangeListener changeListener;

    private ImageView ivSourceJpeg;
    private ImageView ivRaw;
    private ImageView ivSourceVideo;
    /**
     * Index 0 is source JPEG, 1 RAW, 2 source video; every entry starts at 0 for each new dialog
     * instance.
     */
    int[] type = new int[3];

    @Override
    public int getLayoutRes() {
        return R.layout.shoot_original_backup_change;
    }

    @Override
    public float getDimAmount() {
        // No dim behind the dialog. setDialogSizeWithLocation copies this value into the window.
        return 0f;
    }

    @Override
    public void bindView(View v) {

        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(changeListener != null){
                    // Hands over this same array, not a copy, so later changes to it are visible
                    // to the listener.
                    changeListener.change(type);
                }
                dismiss();
            }
        });

        ivSourceJpeg = v.findViewById(R.id.iv_source_jpeg_image);
        ivRaw = v.findViewById(R.id.iv_raw);
        ivSourceVideo = v.findViewById(R.id.iv_source_video);

        // Each tap flips the flag and swaps the icon: tapping twice goes 0 to 1 with check_red,
        // then back to 0 with upload_round_unselect.
        ivSourceJpeg.setOnClickListener(view -> {
            if(type[0] == 0) {
                type[0] = 1;
                ivSourceJpeg.setImageResource(R.mipmap.check_red);
            }else {
                type[0] = 0;
                ivSourceJpeg.setImageResource(R.mipmap.upload_round_unselect);
            }
        });
        ivRaw.setOnClickListener(view -> {
            if(type[1] == 0) {
                type[1] = 1;
                ivRaw.setImageResource(R.mipmap.check_red);
            }else {
                type[1] = 0;
                ivRaw.setImageResource(R.mipmap.upload_round_unselect);
            }
        });
        ivSourceVideo.setOnClickListener(view -> {
            if(type[2] == 0) {
                type[2] = 1;
                ivSourceVideo.setImageResource(R.mipmap.check_red);
            }else {
                type[2] = 0;
                ivSourceVideo.setImageResource(R.mipmap.upload_round_unselect);
            }
        });

    }

    @Override
    public void setDialogSizeWithLocation() {

        // Needs the dialog to exist already, since getDialog() is used without a null check.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount                = getDimAmount();
        lp.width                    = WindowManager.LayoutParams.MATCH_PARENT;
        // A height of 0 or less falls back to WRAP_CONTENT.
        if (getHeight() > 0)
        {
            lp.height               = getHeight();
        }
        else
        {
            lp.height               = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity                  = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public ChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the selection array, one 0 or 1 flag per option in the order JPEG, RAW, video.
     */
    public interface ChangeListener{
        void change(int[] type);
    }
}
