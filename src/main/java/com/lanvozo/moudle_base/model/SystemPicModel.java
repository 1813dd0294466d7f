/*
 * Contract for loading pictures from the device media store, a USB drive or lists already in
 * memory. Every method returns void and hands its results to the RxJava Observers it is given, so
 * callers get data through those Observers rather than through return values.
 */
package com.lanvozo.moudle_base.model;

import android.database.Cursor;

import com.lanvozo.moudle_base.bean.DirNameBean;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoTaskBean;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

public interface SystemPicModel {
    /**
     * Takes the image and video cursors with their selection strings. Photos and folder entries go
     * to separate observers.
     */
    public void getAllSysPic(int albumType, String selectionImage, String imageSelectionArgs, String selectionVideo, String selectionArgsVideo, int mCurrentNum, Cursor sysImgcursor, Cursor sysVideocursor, Observer<List<PhonePhotoBean>> photoObserver, Observer<List<DirNameBean>> dirObserver);
    
    public void getChoosePhotoBean(List<PhonePhotoBean> selectPhotoBeanList, int index, String sn, String albumName, String albumSn, String md5, String imageSize, String ext, int mediaType,  Observer<PhonePhotoTaskBean> photoTaskBeanObserver);
    
    /**
     * Reports the pictures found under usbRoot, and separately a map from string keys to UsbFile
     * entries.
     */
    public void getUsbPic(UsbFile usbRoot, Observer<List<PhonePhotoBean>> photoObserver, Observer<HashMap<String, UsbFile>> usbFileMapObserver);

    public void getItemFolderPic(String currFolder, List<PhonePhotoBean> localPhotoList, Observer<List<PhonePhotoBean>> folderPicsBeanObserver);

    public void getAllPicAddSystem(List<PhonePhotoBean> selectPhotoList, List<PhonePhotoBean> localPhotoList, Observer<List<PhonePhotoBean>> allPhotosObserver);
}
