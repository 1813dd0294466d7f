/*
 * Plain holder for an album's photo and video counts; both stay 0 until set.
 */
package com.lanvozo.moudle_base.widget.web;

/**
 * album/getAlbumDetail: how many photos and videos an album holds.
 */
public class PhotoNumResultBean {
    private int photoCount;
    private int videoCount;

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
