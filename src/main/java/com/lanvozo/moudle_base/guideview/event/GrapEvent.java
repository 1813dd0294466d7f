/*
 * Event value that carries either a string payload or a close flag; each constructor sets only one
 * of the two, so the other stays null or false until its setter is called.
 */
package com.lanvozo.moudle_base.guideview.event;

public class GrapEvent {
    private String grapData;
    private boolean doClose;

    public GrapEvent(String grapData) {
        this.grapData = grapData;
    }

    public GrapEvent(boolean doClose) {
        this.doClose = doClose;
    }

    public String getGrapData() {
        return grapData;
    }

    public void setGrapData(String grapData) {
        this.grapData = grapData;
    }

    public boolean isDoClose() {
        return doClose;
    }

    public void setDoClose(boolean doClose) {
        this.doClose = doClose;
    }
}
