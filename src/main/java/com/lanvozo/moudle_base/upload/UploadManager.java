/*
 * Uploads one file, or a map of files, as a POST carrying a token field, then parses the JSON
 * reply and reports through onUploadListener. A reply counts as success only when its code is 0
 * and its data array is non-empty. The single-file call passes on the first URL; the multi-file
 * call passes every URL in order. Every other outcome, including unparseable JSON and exceptions
 * thrown while the request is built, ends in onUploadError, which carries no detail.
 */
package com.lanvozo.moudle_base.upload;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    private static final String TAG = "UploadManager";

    public static void upload(String token, String fileName, File file, final onUploadListener onUploadListener) {
        // An exception raised before the request is handed off lands in the outer catch and is
        // reported as an error. One example is a null fileName failing on toLowerCase.
        try {
            // The check ignores case. Only the trailing "jpeg" of any case is swapped, so
            // "a.jpeg" or "a.JPEG" becomes "a.jpg".
            if (fileName.toLowerCase().endsWith("jpeg")) {
                fileName = fileName.substring(0, fileName.length() - 4) + "jpg";
            }
            OkHttpUtils.getInstance().getOkHttpClient().socketFactory();
            OkHttpUtils
                    .post()
                    .addParams("token", token)
                    .addFile("files", fileName, file)
                    .url("https://upload.example/upload/uploadFiles")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures arrive here. The exception is dropped, and the
                            // listener only learns that the upload failed.
                            if (onUploadListener != null) {
                                onUploadListener.onUploadError();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A missing code or data key throws JSONException and goes to the
                                // catch below, so it is reported the same way as a non-zero code.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    if (jsonArray.length() > 0) {
                                        // Only the first entry is used; any further URLs in data
                                        // are ignored.
                                        String url = (String) jsonArray.get(0);
                                        if (onUploadListener != null) {
                                            onUploadListener.onUploadSuc(url);
                                        }
                                    } else {
                                        if (onUploadListener != null) {
                                            onUploadListener.onUploadError();
                                        }
                                    }
                                } else if (onUploadListener != null) {
                                    onUploadListener.onUploadError();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (onUploadListener != null) {
                                    onUploadListener.onUploadError();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (onUploadListener != null) {
                onUploadListener.onUploadError();
            }
        }
    }

    /**
     * The caller's map is changed in place. Entries whose key ends in jpeg, in any case, are taken
     * out and put back under a new key: the file's absolute path with everything after its last
     * dot replaced by jpg. For example, key a.JPEG for file /sd/x/a.JPEG becomes key /sd/x/a.jpg.
     * The File objects themselves are unchanged.
     */
    public static void upload(String token, final Map<String, File> files, final onUploadListener onUploadListener) {

        try {
            // Renamed entries are gathered here and added only after the loop, because putting
            // into files while iterating it would break the iterator. Removal goes through
            // iterator.remove for the same reason.
            Map<String, File> map = new HashMap<>();
            for (Iterator<Map.Entry<String, File>> iterator = files.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, File> entry = iterator.next();
                String key = entry.getKey();
                File value = entry.getValue();
                String absolutePath = value.getAbsolutePath();
                if (key.toLowerCase().endsWith("jpeg")) {
                    iterator.remove();
                    absolutePath = absolutePath.substring(0, absolutePath.lastIndexOf('.') + 1) + "jpg";
                    map.put(absolutePath, value);
                }
            }
            if (map.size() > 0) {
                for (Map.Entry<String, File> entry2 : map.entrySet()) {
                    files.put(entry2.getKey(), entry2.getValue());
                }
            }

            OkHttpUtils
                    .post()
                    .addParams("token", token)
                    .files("files", files)
                    .url("https://upload.example/upload/uploadFiles")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (onUploadListener != null) {
                                onUploadListener.onUploadError();
                            }
                        }

                        // Progress goes to the base callback only and is never forwarded to the
                        // listener.
                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // On code 0, all entries of data are collected in order and handed
                                // over in one onUploadSuc(List) call. An empty array is treated as
                                // an error.
                                if (jsonObject.getInt("code") == 0) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    List<String> dataList = new ArrayList<>();
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String url = (String) jsonArray.get(i);
                                            dataList.add(url);
                                        }
                                        if (onUploadListener != null) {
                                            onUploadListener.onUploadSuc(dataList);
                                        }
                                    } else {
                                        if (onUploadListener != null) {
                                            onUploadListener.onUploadError();
                                        }
                                    }
                                } else if (onUploadListener != null) {
                                    onUploadListener.onUploadError();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (onUploadListener != null) {
                                    onUploadListener.onUploadError();
                                }
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (onUploadListener != null) {
                onUploadListener.onUploadError();
            }
        }

    }

    /**
     * Both onUploadSuc overloads must be implemented even when only one upload form is used. Which
     * one fires depends on which upload method was called.
     */
    public interface onUploadListener {
        void onUploadSuc(String url);

        void onUploadSuc(List<String> urlList);

        void onUploadError();
    }
}
