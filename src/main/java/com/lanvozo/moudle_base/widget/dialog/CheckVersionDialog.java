/*
 * Shows an app-update prompt built from fragment arguments, downloads the APK when the user
 * confirms, and then hands the file to the system package installer. bindView reads the version
 * text, content, date, download URL and update state, and decides whether the user may dismiss the
 * dialog. onClick swaps the text panel for a progress panel and calls downloadApk. The
 * FileDownloader callbacks update the progress bar and swap the panels back. On completion,
 * installApkByPath launches the installer; if that throws, gotoRate opens the app's store page
 * instead.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;
import com.lanvozo.moudle_base.widget.datepick.DateUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tamsiree.rxkit.RxFileTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.text.ParseException;

public class CheckVersionDialog extends BaseBottomDialog implements View.OnClickListener {
    private static final String TAG = "checkUpdate";
    /**
     * State values read from the "state" argument in bindView. "1" lets the user close the dialog.
     * "3" hides close and cancel and blocks dismissal by back press or outside touch.
     */
    public static final String UPDATE_TYPE_OPTIONAL = "1";
    public static final String UPDATE_TYPE_COMPULSORY = "3";
    private TextView tvUpdateConfirm;
    private View tvClose;
    private TextView tvCancel;
    private View layoutUpdateContent;
    private View layoutUpdateProgress;
    private TextView tvCreateDate;
    private TextView versionTv;
    /**
     * Download URL taken from the "appPath" argument; downloadApk starts no task when it is empty.
     */
    private String appPath;
    private TextView versionContentTv;
    private ProgressBar updateProgressBar;
    private TextView tvProgress;
    /**
     * Notified from onClick when the user confirms; set through setOnConfirmClickListener.
     */
    private CheckVersionConfirmListener mListener;

    @Override
    public int getLayoutRes() {
        return R.layout.user_dialog_check_version;
    }

    /**
     * Sizes the window to its content and applies the dim value from getDimAmount; nothing is
     * changed while no Dialog exists yet.
     */
    @Override
    public void setDialogSizeWithLocation() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = getDimAmount();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void bindView(View view) {
        layoutUpdateContent = view.findViewById(R.id.layout_update_content);
        layoutUpdateProgress = view.findViewById(R.id.layout_update_progress);
        tvUpdateConfirm = (TextView) view.findViewById(R.id.tv_update_confirm);
        tvClose = view.findViewById(R.id.iv_close);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCreateDate = (TextView) view.findViewById(R.id.tv_create_date);
        versionTv = (TextView) view.findViewById(R.id.version);
        updateProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        versionContentTv = (TextView) view.findViewById(R.id.content);
        tvProgress = (TextView) view.findViewById(R.id.tv_progress);
        // All display data comes from the arguments. Without them, or without a "state" value, the
        // dialog dismisses itself before any click listener is attached.
        if (getArguments() != null) {
            String version = getArguments().getString("versionText");
            String content = getArguments().getString("versionContent");
            appPath = getArguments().getString("appPath");
            String state = getArguments().getString("state");
            if (state == null) {
                dismiss();
                return;
            }
            String createDate = getArguments().getString("createDate");
            // The "createDate" string is parsed and reformatted with an update suffix; if parsing
            // throws ParseException, the date row is hidden instead.
            try {
                tvCreateDate.setVisibility(View.VISIBLE);
                tvCreateDate.setText(DateUtil.getDate(DateUtils.parse(createDate)).concat("更新"));
            } catch (ParseException e) {
                tvCreateDate.setVisibility(View.GONE);
                e.printStackTrace();
            }
            versionTv.setText(version);
            versionContentTv.setText(content);
            // A state other than the two constants leaves close and cancel as the layout defines
            // them and keeps the dialog cancelable.
            if (UPDATE_TYPE_OPTIONAL.equals(state)) {
                tvClose.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
            } else if (UPDATE_TYPE_COMPULSORY.equals(state)) {
                tvClose.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                // Both calls are needed: setCancelable blocks the back press and
                // setCanceledOnTouchOutside blocks outside taps, so neither closes a compulsory
                // update prompt.
                setCancelable(false);
                Dialog dialog = getDialog();
                if (dialog != null)
                    dialog.setCanceledOnTouchOutside(false);
            }
            tvUpdateConfirm.setOnClickListener(this);
            tvClose.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        } else {
            dismiss();
        }
    }

    /**
     * Confirm notifies the listener with 1, swaps the text panel for the progress panel, then
     * starts the download; the download callbacks swap the panels back.
     */
    @Override
    public void onClick(View v) {
        if (v == tvUpdateConfirm) {
            mListener.checkVersionConfirm(1);
            layoutUpdateContent.setVisibility(View.GONE);
            layoutUpdateProgress.setVisibility(View.VISIBLE);
            downloadApk();
        } else if (v == tvClose) {
            dismiss();
        } else if (v == tvCancel) {
            dismiss();
        }
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        // The target folder is "download" under the app-specific external files directory; mkdir
        // creates just that last level beneath it.
        File dir = new File(BaseApplication.mContext.getExternalFilesDir("").getAbsolutePath() + "/download");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The file name is fixed, so every download goes to the same path.
        String savePath = dir.getAbsolutePath() + "/vphoto_app.apk";
        if (!TextUtils.isEmpty(appPath)) {
            File apkFile = new File(savePath);
            // Removes an APK left by an earlier download so the new one is written to an empty
            // path.
            if (apkFile.exists()) {
                apkFile.delete(); // 如果本地已有旧版本，删除
            }
            LogS.d(TAG, "appPath:" + appPath + ", savePath:" + savePath);
            // Automatic retries are set to zero, so a failed transfer reports through error
            // without further attempts; each callback below touches this dialog's views.
            FileDownloader.getImpl().create(appPath).setPath(savePath)
                    .setAutoRetryTimes(0)
                    .setListener(new FileDownloadListener() {

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogS.d(TAG, "pending");
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            LogS.d(TAG, "download connected");
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // Float division keeps the fraction before scaling: 512 of 2048 bytes
                            // gives 0.25, times 100, cast to 25, shown as "25%".
                            int progress = (int) (((float) soFarBytes / totalBytes) * 100);
                            LogS.d(TAG, "download progress:" + soFarBytes + "-" + totalBytes + "------" + progress);
                            tvProgress.setText(String.valueOf(progress).concat("%"));
                            updateProgressBar.setProgress(progress);
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {
                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                            LogS.d(TAG, "retry");
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            LogS.d(TAG, "----下载成功--：" + task.getPath());
                            layoutUpdateContent.setVisibility(View.VISIBLE);
                            layoutUpdateProgress.setVisibility(View.GONE);
                            installApkByPath(savePath);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            ToastUtil.show(getContext(), "下载失败，请检查网络");
                            layoutUpdateContent.setVisibility(View.VISIBLE);
                            layoutUpdateProgress.setVisibility(View.GONE);
                            LogS.e(TAG, "download error:" + e.getMessage());
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            ToastUtil.show(getContext(), "下载失败，请检查网络");
                            layoutUpdateContent.setVisibility(View.VISIBLE);
                            layoutUpdateProgress.setVisibility(View.GONE);
                            LogS.w(TAG, "download warn:" + task.getErrorCause());
                        }
                    }).start();

        }
    }

    /**
     * 安装应用
     */
    public void installApkByPath(String apkPath) {
        // NEW_TASK lets the installer activity start in its own task.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(apkPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = RxFileTool.getUriForFile(requireContext(), file);// 安装App需要intent的URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the install intent falls back to the store
            // page.
            RxToast.warning("安装失败，请前往应用市场更新");
            gotoRate();
        }
    }
    /**
     * 跳转至应用市场的App详情
     */
    private void gotoRate() {
        try {
            Uri uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RxToast.warning("更新失败");
        }
    }

    public void setOnConfirmClickListener(CheckVersionConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * Implemented by the caller; this dialog calls it once per confirm tap, always passing 1.
     */
    public interface CheckVersionConfirmListener {
        void checkVersionConfirm(int state);
    }

}
