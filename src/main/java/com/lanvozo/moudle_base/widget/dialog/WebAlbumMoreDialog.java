/*
 * Bottom sheet of album actions. Which rows it shows depends on the owner, manager, album-type and
 * show-type flags, which come from the constructor or the setters. bindView finds the views, then
 * initData sets row visibility, the switch state and the hint texts, then initListener wires the
 * clicks. Each tap or toggle goes to the optional ItemChooseListener and then closes the sheet.
 * The static helpers open follow-up dialogs (share, QR, confirm, rename) so callers can use them
 * from those callbacks without holding an instance.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;
import com.lanvozo.moudle_base.widget.share.ShareDialog;
import com.lanvozo.moudle_base.widget.share.ShareEntity;
import com.lanvozo.moudle_base.widget.share.v.ShareVQRDialog;
import com.tamsiree.rxkit.RxDeviceTool;
import com.tamsiree.rxkit.RxPermissionsTool;

/**
 * Description : web相册-more点击dialog
 *
 */
public class WebAlbumMoreDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * layoutShareAlbum is wired for clicks but never shown or hidden in initData, so its
     * visibility is whatever the layout defines.
     */
    private View ivClose, layoutCollaboration, layoutInspectAlbum, layoutAlbumSwitch,
            layoutAlbumSettings, layoutEditAlbumName, layoutDeleteAlbum, layoutShareAlbum;
    private Switch albumSwitch;
    private TextView tvInspectAlbumHint, tvAlbumDes;

    /**
     * 相册种类
     */
    private int albumType;
    /**
     * 相册类型 1时不显示协作管理
     */
    private int albumShowType;
    /**
     * 1时开关为打开状态
     */
    private int directType;

    /**
     * 创建人
     */
    private boolean isOwen;
    /**
     * 管理员
     */
    private boolean isManager;


    /**
     * 是否咻图相册
     */
    private boolean isXiutuAlbum;

    /**
     * No-argument form used when the fragment is created without parameters. The flags then stay 0
     * and false until the setters are called.
     */
    public WebAlbumMoreDialog() { }

    /**
     * Only stores the flags. They are read once, when bindView runs initData.
     */
    @SuppressLint("ValidFragment")
    public WebAlbumMoreDialog(int albumType, int albumShowType, int directType, boolean isOwen, boolean isManager, boolean isXiutuAlbum) {
        this.albumType = albumType;
        this.albumShowType = albumShowType;
        this.directType = directType;
        this.isOwen = isOwen;
        this.isManager = isManager;
        this.isXiutuAlbum = isXiutuAlbum;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_choose_more;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void bindView(View v) {
        ivClose = v.findViewById(R.id.iv_close);

        layoutCollaboration = v.findViewById(R.id.layout_collaboration);
        layoutInspectAlbum = v.findViewById(R.id.layout_inspect_album);
        tvInspectAlbumHint = (TextView) v.findViewById(R.id.tv_inspect_album_hint);
        tvAlbumDes = (TextView) v.findViewById(R.id.tv_album_des);
        layoutAlbumSettings = v.findViewById(R.id.layout_album_settings);
        layoutAlbumSwitch = v.findViewById(R.id.layout_album_switch);
        albumSwitch = (Switch) v.findViewById(R.id.album_switch);
        layoutEditAlbumName = v.findViewById(R.id.layout_edit_album_name);
        layoutDeleteAlbum = v.findViewById(R.id.layout_delete_album);
        layoutShareAlbum = v.findViewById(R.id.layout_share_album);

        // initData runs before initListener so that setting the switch's initial checked state
        // does not fire onAlbumSwitchChange or dismiss the sheet.
        initData();
        initListener();

    }

    /**
     * Trace: an owner with albumType 1 and albumShowType 1 gets the delete, inspect, switch and
     * settings rows, while collaboration and rename are hidden. An owner with any other albumType
     * gets only rename and delete. A non-owner loses every row except settings, which stays only
     * when isManager is true.
     */
    public void initData() {
        if (isOwen) {
            layoutDeleteAlbum.setVisibility(View.VISIBLE);
            if (albumType != 1) {
                layoutCollaboration.setVisibility(View.GONE);
                layoutInspectAlbum.setVisibility(View.GONE);
                layoutAlbumSwitch.setVisibility(View.GONE);
                layoutAlbumSettings.setVisibility(View.GONE);
                layoutEditAlbumName.setVisibility(View.VISIBLE);
            } else {// 创建人
                layoutCollaboration.setVisibility(albumShowType == 1 ? View.GONE : View.VISIBLE);
                layoutInspectAlbum.setVisibility(View.VISIBLE);
                layoutAlbumSwitch.setVisibility(View.VISIBLE);
                layoutAlbumSettings.setVisibility(View.VISIBLE);
                layoutEditAlbumName.setVisibility(View.GONE);
            }
        } else {
            layoutCollaboration.setVisibility(View.GONE);
            layoutInspectAlbum.setVisibility(View.GONE);
            layoutDeleteAlbum.setVisibility(View.GONE);
            layoutAlbumSwitch.setVisibility(View.GONE);
            layoutEditAlbumName.setVisibility(View.GONE);
            if (isManager) {// 管理员
                layoutAlbumSettings.setVisibility(View.VISIBLE);
            } else {// 普通用户
                layoutAlbumSettings.setVisibility(View.GONE);
            }
        }

        // Only a directType of exactly 1 checks the switch; 0, 2 or any other value leaves it
        // unchecked.
        if (directType == 1) {
            albumSwitch.setChecked(true);
        } else {
            albumSwitch.setChecked(false);
        }

        // The same inspect row and description are reused, with their text switched by
        // isXiutuAlbum.
        if (isXiutuAlbum) {
            tvInspectAlbumHint.setText("查看直传相册");
            tvAlbumDes.setText("照相机直接拍摄和导入的照片记录流程\n中的图片相册");
        } else {
            tvInspectAlbumHint.setText("查看直播相册");
            tvAlbumDes.setText("用于在线交付与传播，进行影像资料（照片或视频）\n实时发布的相册");
        }
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        layoutCollaboration.setOnClickListener(this);
        layoutInspectAlbum.setOnClickListener(this);
        layoutAlbumSettings.setOnClickListener(this);
        layoutDeleteAlbum.setOnClickListener(this);
        layoutEditAlbumName.setOnClickListener(this);
        layoutShareAlbum.setOnClickListener(this);
        // Any toggle reports the new state and closes the sheet at once. The switch is not moved
        // back here, so undoing a change after a declined confirmation is up to the listener.
        albumSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (chooseListener != null) {
                    chooseListener.onAlbumSwitchChange(isChecked);
                }
                dismiss();
            }
        });
    }

    /**
     * The close icon is not in the chain, so tapping it only dismisses. With no listener, every
     * tap still dismisses.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (chooseListener != null) {
            if (id == R.id.layout_collaboration) {
                chooseListener.onCollaborationClick();
            } else if (id == R.id.layout_inspect_album) {
                chooseListener.onSwitchAlbumClick();
            } else if (id == R.id.layout_album_settings) {
                chooseListener.onAlbumSettingsClick();
            } else if (id == R.id.layout_edit_album_name) {
                chooseListener.onEditAlbumNameClick();
            } else if (id == R.id.layout_delete_album) {
                chooseListener.onDeleteAlbumClick();
            } else if (id == R.id.layout_share_album) {
                chooseListener.onShareAlbumClick();
            }
        }
        dismiss();
    }

    /**
     * Shows the QR dialog only when read-storage permission is already granted and url is
     * non-empty. Without the permission the call only requests it and shows nothing, so the caller
     * must call again once it is granted. An empty url with permission does nothing.
     */
    public static void showQRDialog(String url, Activity activity, FragmentManager fragmentManager) {
        if(RxDeviceTool.checkPermission(activity,"android.permission.READ_EXTERNAL_STORAGE")){
            if (!TextUtils.isEmpty( url)) {
                ShareVQRDialog shareVQRDialog = new ShareVQRDialog();
                shareVQRDialog.setUrl(url);
                shareVQRDialog.show(fragmentManager);
            }
        }else{
            RxPermissionsTool.with(activity)
                    .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .initPermission();
        }


    }
    /**
     * Builds a share entity holding only the album-type flag. The QR callback passes a non-empty
     * URL on to showQRDialog with the same activity and fragment manager.
     */
    public static void showShareDialog(boolean  albumType, String albumSn , Activity activity , FragmentManager fragmentManager) {
        ShareEntity shareEntity=new ShareEntity();

        shareEntity.setAlbumType(albumType);

        ShareDialog.show(activity, shareEntity,false, albumSn , new ShareDialog.OnShareQRDialogClickListener() {
            @Override
            public void onClick(String qrUrl) {
                if(!TextUtils.isEmpty(qrUrl)){
                    showQRDialog(qrUrl,activity,fragmentManager);
                }
            }
        },0);
    }
    /**
     * Thin wrapper that supplies the delete warning text to the shared confirm dialog.
     */
    public static void showDeleteAlbumDialog(FragmentManager fragmentManager, DoubleQuitDialog.RightListener onConfirmClickListener) {
        showCommonWebAlbumDialog("相册删除后将不能恢复，是否确定删除?", fragmentManager, onConfirmClickListener);
    }
    /**
     * Thin wrapper that supplies the close-album warning text to the shared confirm dialog.
     */
    public static void showAlbumSwitchDialog(FragmentManager fragmentManager, DoubleQuitDialog.RightListener onConfirmClickListener) {
        showCommonWebAlbumDialog("关闭后访问者将无法看到相册内容", fragmentManager, onConfirmClickListener);
    }
    /**
     * Confirm dialog with cancel and confirm buttons. Button labels, title and content are passed
     * as arguments under fixed keys. It is non-cancelable, so back or an outside tap will not
     * close it. The left button dismisses here, while the right button hands control to the
     * caller's listener.
     */
    public static void showCommonWebAlbumDialog(String content, FragmentManager fragmentManager, DoubleQuitDialog.RightListener onConfirmClickListener) {
        DoubleQuitDialog dialog = new DoubleQuitDialog();
        // Not cancelable, so the user must answer through a button.
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("left", "取消");
        bundle.putString("right", "确定");
        bundle.putString("title", "提示");
        bundle.putString("close", "提示");
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.setRightListener(onConfirmClickListener);
        dialog.setLeftListener(new DoubleQuitDialog.LeftListener() {
            @Override
            public void left() {
                dialog.dismiss();
            }
        });
        dialog.show(fragmentManager);
    }

    /**
     * Opens the rename dialog with the current name passed under the "name" argument key. It is
     * non-cancelable, and the result goes to the given callback.
     */
    public static void showEditAlbumNameDialog(String albumName, FragmentManager fragmentManager, BaseModifyAlbumNameDialog.onCreateAlbumClick onClickListener) {
        BaseModifyAlbumNameDialog dialog = new BaseModifyAlbumNameDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("name", albumName);
        dialog.setArguments(bundle);
        dialog.setOnCreateAlbumClick(onClickListener);
        dialog.show(fragmentManager);
    }

    /**
     * These setters change only the stored fields. They affect the layout only when set before
     * bindView runs initData; later calls do not refresh views already bound.
     */
    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public void setAlbumShowType(int albumShowType) {
        this.albumShowType = albumShowType;
    }

    public void setDirectType(int directType) {
        this.directType = directType;
    }

    public void setIsOwen(boolean owen) {
        isOwen = owen;
    }

    public void setIsManager(boolean manager) {
        isManager = manager;
    }

    public void setIsXiutuAlbum(boolean xiutuAlbum) {
        isXiutuAlbum = xiutuAlbum;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * Full-width window at the bottom edge, with the same height rule as the input dialog: a
     * positive getHeight() in pixels, otherwise WRAP_CONTENT.
     */
    @Override
    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //调整背景变暗的程度
        lp.dimAmount = getDimAmount();
        // Dialog 宽度充满整个屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (getHeight() > 0) {
            lp.height = getHeight();
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * May be null. Every callback path checks it before use, so the sheet still works as a plain
     * dismissable menu.
     */
    private ItemChooseListener chooseListener;

    public void setItemChooseListener(ItemChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public interface ItemChooseListener {
        void onAlbumSwitchChange(boolean isChecked);

        //协作管理
        void onCollaborationClick();

        //切换相册
        void onSwitchAlbumClick();

        //相册设置
        void onAlbumSettingsClick();

        //重命名
        void onEditAlbumNameClick();

        //删除相册
        void onDeleteAlbumClick();

        //分享
        void onShareAlbumClick();
    }
}
