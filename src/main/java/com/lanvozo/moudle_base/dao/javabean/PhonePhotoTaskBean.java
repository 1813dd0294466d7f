/*
 * Groups a list of PhonePhotoBean rows with a list of selected entries kept as strings, plus flags
 * that mark the batch as clipped video or as video. The setters store the given list references as
 * they are.
 */
package com.lanvozo.moudle_base.dao.javabean;

import java.util.List;

public class PhonePhotoTaskBean {
    /**
     * Package-private, so code in the same package can read or replace these lists without the
     * accessors.
     */
    List<PhonePhotoBean> phonePhotoBean;
    List<String> selectedPhonePhotoBean;

    public List<String> getSelectedPhonePhotoBean() {
        return selectedPhonePhotoBean;
    }

    public void setSelectedPhonePhotoBean(List<String> selectedPhonePhotoBean) {
        this.selectedPhonePhotoBean = selectedPhonePhotoBean;
    }

    public List<PhonePhotoBean> getPhonePhotoBean() {
        return phonePhotoBean;
    }

    public void setPhonePhotoBean(List<PhonePhotoBean> phonePhotoBean) {
        this.phonePhotoBean = phonePhotoBean;
    }

    private boolean isCutVideoType;
    private boolean isVideo;

    public boolean isCutVideoType() {
        return isCutVideoType;
    }

    public void setCutVideoType(boolean cutVideoType) {
        isCutVideoType = cutVideoType;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

}
