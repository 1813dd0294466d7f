/*
 * Holds a count, kept as a string, together with the index of the tab it belongs to; both fields
 * can be read and replaced.
 */
package com.selrelia.vphoto.ui.uploadmain.choosephotos;

public class ImageCountEvent {
    private String count;

    private int tab;

    public ImageCountEvent(String count, int tab) {
        this.count = count;
        this.tab = tab;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
