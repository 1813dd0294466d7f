/*
 * Runs a blocking camera event wait on a background thread and forwards each new file to a
 * WaitForEvent callback. startRunCameraEvent records the camera kind and then starts
 * waitForEventRunnable, which calls VGPhotoApi.waitForEvent with the timeout field. Each file
 * event arrives as a JSON string holding a folder and a name. For Sony cameras the CameraFile is
 * built locally; for other cameras its details come from VGPhotoApi.getFileInfo. Errors go to
 * waitForEventError, and stopCameraEvent interrupts the thread.
 */
package com.renmera.vgphoto;

import android.util.Log;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;
import com.renmera.vgphoto.dto.WaitForEvent;
import com.renmera.vgphoto.enums.ConnectionType;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraEventUtils {

    private static final String TAG = "CameraEventUtils";

    public static final String JSON_ERROR = "1";
    public static final String CONNECT_ERROR = "2";
    public static final String OTHER_ERROR = "3";
    public static final String SET_ERROR = "4";

    /**
     * Receives files and errors. It may be null, and every forward checks for that first.
     */
    WaitForEvent waitForEvent;
    Thread waitForEventThread;
    /**
     * Set by startRunCameraEvent before the thread starts, so the runnable sees the value chosen
     * for this run.
     */
    boolean isSony;

    int timeout;
    ConnectionType connectionType;

    public CameraEventUtils(WaitForEvent waitForEvent) {
        this.waitForEvent = waitForEvent;
    }

    /**
     * A single Runnable instance is shared by every thread this class starts, and it reads isSony
     * and timeout when it runs.
     */
    Runnable waitForEventRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Blocking call. Results arrive through this inner WaitForEventInfo, which turns
                // raw JSON strings into CameraFile objects for the outer callback.
                VGPhotoApi.waitForEvent(timeout, new WaitForEvent.WaitForEventInfo() {
                    @Override
                    public void addFile(String result) {
                        try {
                            // Expects a JSON object with string keys folder and name. If either
                            // key is missing, the JSONException is only printed and the event is
                            // dropped without reaching waitForEvent.
                            JSONObject jsonObject = new JSONObject(result);
                            String folder = jsonObject.getString("folder");
                            String filename = jsonObject.getString("name");


                            CameraFile file = null;

                            // Sony files skip the camera lookup, so their modify time is the
                            // phone's current time rather than the camera's.
                            if (isSony) {
                                file = new CameraFile(filename, folder);
                                file.setModifyTime(System.currentTimeMillis());
                                file.setSony(true);
                            } else {
                                try {
                                    file = VGPhotoApi.getFileInfo(folder, filename);
                                } catch (IllegalAccessException e) {
                                    if (waitForEvent != null) {
                                        waitForEvent.waitForEventError(e);
                                    }
                                    e.printStackTrace();
                                    return;
                                }
                            }
                            if (waitForEvent != null) {
                                waitForEvent.addFile(file);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void waitForEventError(Exception e) {
                        if (waitForEvent != null) {
                            waitForEvent.waitForEventError(e);
                        }
                    }
                });
            } catch (Exception e) {
                // Catches anything thrown by waitForEvent itself, so the thread ends by reporting
                // the error instead of dying with an uncaught exception.
                if (waitForEvent != null) {
                    waitForEvent.waitForEventError(e);
                }
            }
        }
    };

    /**
     * Throws IllegalArgumentException while the previous thread is still alive. A thread that has
     * finished, or one cleared by stopCameraEvent, allows a new start.
     */
    public void startRunCameraEvent(boolean isSony, ConnectionType connectionType) {
        this.isSony = isSony;
        this.connectionType = connectionType;
        if (waitForEventThread != null && waitForEventThread.isAlive()) {
            Log.w(TAG, "camera event listening service is already open");
            throw new IllegalArgumentException("请不要重复启动相机事件监听");
        } else {
            Log.d(TAG, "open the camera event listening service");
            waitForEventThread = new Thread(waitForEventRunnable);
            waitForEventThread.start();
        }
    }

    /**
     * Interrupts the thread and forgets it. Whether the blocking wait actually ends on interrupt
     * depends on VGPhotoApi.waitForEvent. Because the field is nulled, startRunCameraEvent can
     * start a new thread even while the old one is still running.
     */
    public void stopCameraEvent() {
        if (waitForEventThread != null && !waitForEventThread.isInterrupted()) {
            waitForEventThread.interrupt();
            waitForEventThread = null;
        }
    }

}
