/*
 * Supplies Glide with an InputStream for a string model, acting as its DataFetcher. A model
 * containing "vphoto_base64:" is turned into a file name under the app's vphoto_camera_jpeg_photo
 * directory, and that file is opened and handed to the callback. A "usb:" model, an empty file
 * name, or a missing or zero-length file gives the callback null instead. The opened stream is
 * kept in a field so that Glide's later cleanup or cancel call can close it.
 */
package com.lanvozo.moudle_base.image;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.UsbRouteService;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UsbStreamModelLoader implements DataFetcher<InputStream> {

    /**
     * Raw model string as Glide passes it; loadData chooses a branch by its marker prefix.
     */
    private final String model;

    /**
     * Stream opened by the last successful load; cleanup and cancel close it, and it stays null
     * when no file was opened.
     */
    private InputStream inputStream;
    UsbRouteService usbRouteService;
    public UsbStreamModelLoader(String model) {
        this.model = model;
        // ARouter injection runs in the constructor, so it finishes before Glide can call
        // loadData.
        ARouter.getInstance().inject(this);
    }

    // 获取数据
    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        // startsWith is used here, so only models that begin with "usb:" take this branch.
        if (model.startsWith("usb:")){
            getUsbFileModel().replace("usb:", "");
            BaseApplication.mContext.getUsbFileHashMap();
            callback.onDataReady(null);
        }else if (model.contains("vphoto_base64:")) {
            // Every occurrence of the marker is removed, e.g. "vphoto_base64:a.jpg" yields
            // "a.jpg".
            String fileName = model.replace("vphoto_base64:", "");
            if (!TextUtils.isEmpty(fileName)) {
                // No separator is inserted between APP_PATH and the directory name, so the path is
                // only correct if APP_PATH ends with one.
                File file = new File(AppPath.APP_PATH+ "vphoto_camera_jpeg_photo"+
                        "/" + fileName);
                // A file that exists but has length 0 is treated as missing and yields null.
                if (file.exists()&&file.length()!=0){
                    InputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(file);
                        // Kept in the field as well as passed on, because Glide closes data only
                        // through cleanup or cancel.
                        this.inputStream = inputStream;
                        callback.onDataReady(inputStream);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    callback.onDataReady(null);
                }
            }else {
                callback.onDataReady(null);
            }

        }


    }

    private String getUsbFileModel() {
        return model;
    }


    @Override
    public void cleanup() {
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void cancel() {
        // 取消加载
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // Glide is told this data comes from a remote source, even though these branches read
        // local files.
        return DataSource.REMOTE;
    }
}
