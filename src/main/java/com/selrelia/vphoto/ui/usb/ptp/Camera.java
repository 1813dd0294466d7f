package com.selrelia.vphoto.ui.usb.ptp;

import android.graphics.Bitmap;

import com.selrelia.vphoto.ui.usb.ptp.model.LiveViewData;
import com.selrelia.vphoto.ui.usb.ptp.model.ObjectInfo;

/**
 * A camera whose pictures are read over PTP. Requests run on the camera's own thread; the
 * answers come back through the listeners on that thread.
 */
public interface Camera {

    /** Lists the storages of the camera (onStorageFound for each, then onAllStoragesFound). */
    void retrieveStorages(StorageInfoListener listener);

    /** Lists the object handles of one storage with the given object format (0x3801 = JPEG). */
    void retrieveImageHandles(StorageInfoListener listener, int storageId, int objectFormat);

    /** Reads the object info and the thumbnail of one object. */
    void retrieveImageInfo(RetrieveImageInfoListener listener, int objectHandle);

    interface CameraListener {
        void onCameraStarted(Camera camera);

        void onCameraStopped(Camera camera);

        void onNoCameraFound();

        void onError(String message);

        void onPropertyChanged(int property, int value);

        void onPropertyStateChanged(int property, boolean enabled);

        void onPropertyDescChanged(int property, int[] values);

        void onLiveViewStarted();

        void onLiveViewData(LiveViewData data);

        void onLiveViewStopped();

        void onCapturedPictureReceived(int objectHandle, String filename, Bitmap thumbnail, Bitmap bitmap);

        void onBulbStarted();

        void onBulbExposureTime(int seconds);

        void onBulbStopped();

        void onFocusStarted();

        void onFocusEnded(boolean hasFocused);

        void onFocusPointsChanged();

        void onObjectAdded(int handle, int format);

        void onShutterEvent();
    }

    interface StorageInfoListener {
        void onStorageFound(int handle, String label);

        void onAllStoragesFound();

        void onImageHandlesRetrieved(int[] handles);
    }

    interface RetrieveImageInfoListener {
        void onImageInfoRetrieved(int objectHandle, ObjectInfo objectInfo, Bitmap thumbnail);

        void onImageInfoRetrievedError(int objectHandle, String message);
    }
}
