package com.lanvozo.moudle_base.bean;

import android.net.Uri;

import java.io.File;

/**
 * A phone file queued for upload from the local upload screens, with its progress and state.
 * It is never sent or parsed as JSON.
 */
public class LocalPhoto {

    /**
     * albumCode and fileType have getters only. No caller sets them, so they read null and 0.
     */
    private String albumCode;
    private File file;
    private int fileType;
    private String name;
    private int progress;
    private long size;
    private int state;
    private Uri uri;

    public LocalPhoto(File file) {
        this.file = file;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public File getFile() {
        return file;
    }

    public int getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
