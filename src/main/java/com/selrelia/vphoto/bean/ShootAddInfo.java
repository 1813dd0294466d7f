/*
 * Wraps one CameraFile in a BaseShootBean so it can be passed wherever that base type is expected;
 * the second constructor also sets the inherited isHistoricalData flag.
 */
package com.selrelia.vphoto.bean;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;

public class ShootAddInfo extends BaseShootBean {

    private CameraFile cameraFile;


    public ShootAddInfo(CameraFile cameraFile) {
        this.cameraFile = cameraFile;
    }

    /**
     * The one-argument constructor leaves isHistoricalData at the base class value.
     */
    public ShootAddInfo(CameraFile cameraFile, boolean isHistoricalData) {
        this.cameraFile = cameraFile;
        this.isHistoricalData = isHistoricalData;
    }

    public CameraFile getCameraFile() {
        return cameraFile;
    }

    public void setCameraFile(CameraFile cameraFile) {
        this.cameraFile = cameraFile;
    }
}
