/*
 * Holds the headers parsed from one SSDP reply together with the camera details found for it.
 * Setting the location also derives the ip field from that URI's host, so ip follows location
 * unless setIp replaces it later. The brand checks read the model from cameraInfo, so
 * setCameraInfo must be called before them.
 */
package com.renmera.vgphoto.ssdp.ssdp2;

import com.renmera.vgphoto.dto.CameraInfo;
import com.renmera.vgphoto.utils.CameraBrandUtils;

import java.net.URI;

public class SSDPMessage {
    private String location;
    private String server;
    private String st;
    private String usn;
    private String ip;
    /**
     * Set by the finder from its remaining-attempt counter at the time the message was built.
     */
    private int findNumber;
    public static final String  NIKON_IP="192.168.1.1";
    @Override
    public String toString() {
        return "SSDPMessage{" +
                "location='" + location + '\'' +
                ", server='" + server + '\'' +
                ", st='" + st + '\'' +
                ", usn='" + usn + '\'' +
                ", ip='" + ip + '\'' +
                ", findNumber=" + findNumber +
                ", cameraInfo=" + cameraInfo +
                '}';
    }

    public int getFindNumber() {
        return findNumber;
    }

    public void setFindNumber(int findNumber) {
        this.findNumber = findNumber;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    CameraInfo cameraInfo;



    public String getLocation() {
        return location;
    }



    public String getIp() {
        return ip;

    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    private void setIp() {
        this.ip = checkUrl(location);
    }

    /**
     * Derives ip before storing location; a null or unparsable location gives the fallback host
     * from checkUrl.
     */
    public void setLocation(String location) {
        this.ip = checkUrl(location);
        this.location = location;
    }

    public String getServer() {
        return server;
    }

    public boolean isCanon(){
        return CameraBrandUtils. isCanon(getCameraInfo().getModel());
    }

    public boolean isNikon(){
        return CameraBrandUtils. isNikon(getCameraInfo().getModel());

    }

    public boolean isSony(){
        return CameraBrandUtils. isSony(getCameraInfo().getModel());

    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getUsn() {
        return usn;
    }

    public void setUsn(String usn) {
        this.usn = usn;
    }

    public String checkUrl(String location) {
        String host = "";
        try {
            URI uri = new URI(location);
            host=uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;

    }
}
