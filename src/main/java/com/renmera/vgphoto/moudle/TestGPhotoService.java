/*
 * Test subclass of GPhotoService. Its init starts device discovery, and all of its camera
 * callbacks are empty, so no connection, download or batch event triggers any action. An RxJava
 * observer logs each SSDP discovery message's find number and its subscribe, error and complete
 * events.
 */
package com.renmera.vgphoto.moudle;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.lanvozo.moudle_base.utils.LogS;
import com.renmera.vgphoto.GPhotoService;
import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.ssdp.ssdp2.SSDPMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import me.jahnen.libaums.core.fs.UsbFile;

public class TestGPhotoService extends GPhotoService {

    private static final String TAG = "TestGPhotoService";

    /**
     * Public, so outside code can subscribe it to an SSDP message stream. It only logs and never
     * rethrows, so an error ends the stream without further handling.
     */
    public Observer<SSDPMessage> dfObserver = new Observer<SSDPMessage>() {
        @Override
        public void onSubscribe(Disposable d) {
            LogS.d(TAG, "onSubscribe 33: ");
        }

        @Override
        public void onNext(SSDPMessage ssdpMessage) {
            LogS.d(TAG, "onNext 33: " + ssdpMessage.getFindNumber());
        }

        @Override
        public void onError(Throwable e) {
            LogS.d(TAG, "onError 33: " + e.getMessage());
        }

        @Override
        public void onComplete() {
            LogS.d(TAG, "onComplete 33: ");
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void init() {

        findDevice();
    }


    @Override
    public void connectCameraError(String errorMessage) {

    }

    @Override
    public void disConnectCamera() {

    }

    @Override
    public void disConnectCamera(boolean resetCameraInfo, boolean isSearchDevice) {

    }

    /**
     * Answers false for every file name.
     */
    @Override
    public boolean isDownloadFile(String fileName) {
        return false;
    }


    @Override
    public void shutterEventMonitoring(CameraFile cameraFile) {

    }


    @Override
    public void onBatchSDCardFile(List<CameraFile> fileList, Map<String, UsbFile> fileMap) {

    }

    @Override
    public void onCameraSuccessfullyConnected(CameraInfo gphotoCamera, ConnectionType connType, boolean usbSDCard) {

    }
}
