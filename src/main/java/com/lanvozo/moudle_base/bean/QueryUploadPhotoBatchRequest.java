/*
 * Queries a batch of files in one album by sending the album code, a list of file names, a
 * showLogo flag and a file type, which fastjson writes under keys equal to the field names.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class QueryUploadPhotoBatchRequest extends BaseBean {
    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "fileNameList")
    private List<String> fileNameList;
    @JSONField(name = "showLogo")
    private boolean showLogo;
    /**
     * fileType here is a String, so it is written as JSON text, and fastjson's defaults leave it
     * out while it is null.
     */
    @JSONField(name = "fileType")
    private String fileType;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public List<String> getFileNameList() {
        return fileNameList;
    }

    public void setFileNameList(List<String> fileNameList) {
        this.fileNameList = fileNameList;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
