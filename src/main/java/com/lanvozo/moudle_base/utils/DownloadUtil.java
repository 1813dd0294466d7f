/*
 * Downloads a URL asynchronously with OkHttp and reports the outcome through OnDownloadListener.
 * Each call enqueues the request on a new OkHttpClient, so the callbacks run on an OkHttp worker
 * thread rather than the caller's. With a save path, the body is streamed to that file in
 * 2048-byte chunks with progress updates, followed by success or failure. Without a save path, the
 * raw body stream is handed to the listener. The listener must be non-null, because every branch
 * calls it.
 */
package com.lanvozo.moudle_base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    public static void download() {

    }

    public static void download(final String url, final String saveFile, final OnDownloadListener listener) {

        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 未指定保存路径时直接把流交给调用方，由调用方负责关闭
                if (saveFile == null) {
                    // No status check happens on this path, so the body of an error response is
                    // passed on as well.
                    listener.onDownLoadingStreamSuccess(getInputStream(response));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // Error statuses are closed and reported as "HTTP " plus the code before any
                    // file is created.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(saveFile);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when unknown, and then no progress is reported.
                        // Otherwise, for example, 512 of 2048 bytes gives 25.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file.getAbsolutePath());

                } catch (Exception e) {
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    // Each stream is closed in its own try, so a failure while closing one still
                    // lets the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * onDownLoadingStreamSuccess is used only when no save path was given; onDownloadSuccess and
     * onDownloading serve file downloads.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */

        void onDownloadSuccess(String savePath);

        void onDownLoadingStreamSuccess(InputStream stream);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String message);
    }

    private static InputStream getInputStream(Response response) {
        return response.body().byteStream();
    }
}
