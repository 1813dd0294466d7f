/*
 * Bundles three lists, folders, general photo packets and phone photo beans, so one object can
 * carry all of them together. None of the lists is created here, so each stays null until its
 * setter runs.
 */
package com.lanvozo.moudle_base.bean;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.List;

public class PhotosAndFoldersPacket{

    /**
     * The fields are package-private, so code in this package can read or replace them without the
     * setters.
     */
    List<DirNameBean> folderList;
    List<GeneralPhotoPacket> generalPhotoList;
    List<PhonePhotoBean> photoBeanList;


    public List<DirNameBean> getFolderList() {
        return folderList;
    }

    public void setFolderList(List<DirNameBean> folderList) {
        this.folderList = folderList;
    }

    public List<GeneralPhotoPacket> getGeneralPhotoList() {
        return generalPhotoList;
    }

    public void setGeneralPhotoList(List<GeneralPhotoPacket> generalPhotoList) {
        this.generalPhotoList = generalPhotoList;
    }

    public List<PhonePhotoBean> getPhotoBeanList() {
        return photoBeanList;
    }

    public void setPhotoBeanList(List<PhonePhotoBean> photoBeanList) {
        this.photoBeanList = photoBeanList;
    }
}
