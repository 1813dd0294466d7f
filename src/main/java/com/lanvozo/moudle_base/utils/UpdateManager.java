/*
 * Downloads an APK update on a background thread while a full-screen popup shows progress, then
 * opens the system installer. showDownloadDialog builds the popup and starts the download at once,
 * so setApkUrl must be called first, and the context must be an Activity because it is cast to
 * one. The download thread posts progress and completion to a static Handler, which updates the
 * bar or dismisses the popup and installs. Cancelling or dismissing the popup sets intercept,
 * which stops the read loop and deletes the partial file. Context, paths, progress bar and popup
 * are static, so the latest instance owns them.
 */
package com.lanvozo.moudle_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用升级管理
 * 提供apk下载更新
 */
public class UpdateManager {

	private static Context mContext;
	static NewPopWindowManager update;

	private static final int DOWN_UPDATE = 1;
	private static final int DOWN_OVER= 2;

	private static int progress = 0;
	private boolean isNew = false;
	private boolean intercept = false;

	private static String savePath;
	private static String saveFileName;
	private Thread downLoadThread;
	private OnUpdateListener onUpdateListener;

	private static ProgressBar mProgress;
	TextView text;

	private String apkUrl = "";

	/**
	 * DOWN_UPDATE copies the shared progress value into the bar. DOWN_OVER dismisses the popup and
	 * starts installation.
	 */
	private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWN_UPDATE:
					mProgress.setProgress(progress);
					break;
				case DOWN_OVER:
					if (update!=null){
						update.dismiss();
					}
					installAPK();
					break;
				default:
					break;
			}
		}
	};

	public UpdateManager(Context context) {
		this.mContext = context;
		// The trailing slash lets a file name be appended directly to the app's external Documents
		// folder.
		savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/";
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void showDownloadDialog(OnUpdateListener onUpdateListener, boolean isForce) {
		this.onUpdateListener = onUpdateListener;
		//设置进度条view
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_progress, null, false);
		update = NewPopWindowManager.builder()
				.contentView(view)
				.context((Activity) mContext)
				.params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
				.outsideTouch(false)
				.onDismissListener(new PopupWindow.OnDismissListener() {
					// Every dismissal sets intercept, including the one after a finished download;
					// by then the read loop has already exited.
					@Override
					public void onDismiss() {
						intercept = true;
					}
				})
				.build();

		TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);
		//根据是否强制更新，显示隐藏取消按钮
		if (isForce) {
			// Forced updates hide the cancel button.
			tvCancle.setVisibility(View.GONE);
		} else {
			tvCancle.setVisibility(View.VISIBLE);
		}
		update.showAtCenter();
		mProgress = (ProgressBar) view.findViewById(R.id.progress_updating);
		mProgress.setProgress(0);
		tvCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				intercept = true;
				update.dismiss();
			}
		});
		// The download starts right away on its own thread, after the progress bar has been reset.
		downloadApk();
	}

	public void dismissDownloadDialog() {
		if (null != update) {
			intercept = true;
			update.dismiss();
		}
	}

	/**
	 * 下载apk文件
	 */
	private void downloadApk() {
		downLoadThread = new Thread(mdownApkRunnable);
		downLoadThread.start();
	}

	private  static void installAPK() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		File apkfile = new File(saveFileName);
		Uri apkUri;
		if (Build.VERSION.SDK_INT >= 24) {
			// From API 24 the installer gets a content URI from the FileProvider at packageName +
			// ".fileprovider", with read permission granted. Older versions use a plain file URI.
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkfile);//"授权"+"."+"fileprovider"
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			apkUri = Uri.parse("file://" + apkfile.toString());
		}

		intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

		mContext.startActivity(intent);
	}

	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			// Reset here so an earlier cancel does not stop a new download.
			intercept = false;
			try {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					URL url = new URL(apkUrl);
					HttpURLConnection conn = (HttpURLConnection) url
							.openConnection();
					conn.setConnectTimeout(5000);
					conn.connect();
					// -1 when the server sends no length, which keeps progress at 0.
					int length = conn.getContentLength();
					InputStream is = null;
					FileOutputStream fos = null;
					boolean finished = false;
					try {
					is = conn.getInputStream();

					File file = new File(savePath);
					if (!file.exists()) {
						file.mkdir();
					}
					long cuttentTime = System.currentTimeMillis();
					// The millisecond timestamp prefix gives each download its own file name.
					saveFileName = savePath
							+ cuttentTime +"_"+ "ARKUpdate.apk";
					File apkFile = new File(saveFileName);
					fos = new FileOutputStream(apkFile);
					int count = 0;
					byte[] buf = new byte[1024];

					// Reads 1 KB at a time until the stream ends or a cancel or dismissal sets
					// intercept.
					while (!intercept) {
						int numread = is.read(buf);

						count += Math.max(numread, 0);
						// Percentage of bytes received: 512000 of 1024000 gives 50.
						progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
						// 更新进度
						mHandler.sendEmptyMessage(DOWN_UPDATE);
						// A read of zero or less counts as the end of the stream. DOWN_OVER is
						// posted before the loop breaks.
						if (numread <= 0) {

							// 下载完成通知安装
							finished = true;
							mHandler.sendEmptyMessage(DOWN_OVER);
							break;
						}
						fos.write(buf, 0, numread);
					}
					} finally {
						// The streams and connection are closed on every path, including
						// exceptions.
						if (fos != null) {
							fos.close();
						}
						if (is != null) {
							is.close();
						}
						conn.disconnect();
					}
					// An interrupted download deletes the partial file and returns without
					// notifying the listener.
					if (!finished) {
						new File(saveFileName).delete();
						return;
					}
					// Listener callbacks run on the download thread, so the listener must be
					// non-null, and any UI work it does must move to the main thread.
					onUpdateListener.updateSuccess();

				} else {
					onUpdateListener.updateError("SD卡不可用");
				}

			} catch (Exception e) {
				e.printStackTrace();
				// An exception whose text contains "failed to connect to" is reported as an
				// invalid connection. Any other exception, including an empty or malformed URL, is
				// reported as a generic download failure.
				if (e.toString().contains("failed to connect to")) {
					onUpdateListener.updateError("无效的连接");
				} else {
					onUpdateListener.updateError("下载APP失败");
				}

			}

		}
	};

	public interface OnUpdateListener {
		void updateSuccess();

		void updateError(String errMsg);
	}

}
