/*
 * Holds one detected camera's model, port, display name, gphoto2 support flag and ipWg value, and
 * sorts it by brand by passing the model to CameraBrandUtils. Brand checks are not pure: isSony
 * may rewrite the model, so calling it changes what getModel and equals return afterwards.
 */
package com.renmera.vgphoto.dto;

import com.renmera.vgphoto.utils.CameraBrandUtils;

import java.util.Objects;

public class CameraInfo {

    private String model;

    private String port;

    private String modelName;

    /**
     * Starts false, so a camera counts as lacking gphoto2 support until a caller sets it.
     */
    private boolean gphoto2Support = false;

    /**
     * Package-private, so other classes in the dto package can read or write it without the
     * accessors.
     */
    String ipWg;

    public CameraInfo() {
    }

    public CameraInfo(String model, String port) {
        this.model = model;
        this.port = port;
    }

    public String getIpWg() {
        return ipWg;
    }

    public void setIpWg(String ipWg) {
        this.ipWg = ipWg;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public boolean isCanon() {
        return CameraBrandUtils.isCanon(getModel());
    }

    public boolean isNikon() {
        return CameraBrandUtils.isNikon(getModel());
    }

    /**
     * Treats every camera that is neither Canon nor Nikon as Sony and returns true for it. When
     * CameraBrandUtils does not already see Sony in the model, it prepends "Sony ", so a model
     * "A7" becomes "Sony A7".
     */
    public boolean isSony() {
        if (!isCanon() && !isNikon()) {
            if (!CameraBrandUtils.isSony(getModel())) {
                setModel("Sony " + getModel());
            }
            return true;
        } else {
            return false;
        }
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public boolean isGphoto2Support() {
        return gphoto2Support;
    }

    public void setGphoto2Support(boolean gphoto2Support) {
        this.gphoto2Support = gphoto2Support;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CameraInfo that = (CameraInfo) o;
        // modelName and ipWg are left out, so two infos that differ only in those are equal and
        // hash alike.
        return gphoto2Support == that.gphoto2Support &&
                Objects.equals(model, that.model) &&
                Objects.equals(port, that.port);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, port, gphoto2Support);
    }

    @Override
    public String toString() {
        return "CameraInfo{" +
                "model='" + model + '\'' +
                ", port='" + port + '\'' +
                ", modelName='" + modelName + '\'' +
                ", gphoto2Support=" + gphoto2Support +
                ", ipWg='" + ipWg + '\'' +
                '}';
    }
}
