/*
 * Callback contract for a view that receives a list of photo entries, a map of names to UsbFile
 * objects, and a notice that USB device setup succeeded.
 */
package com.renmera.vcloud.moudle_uploadpic.view;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

import java.util.HashMap;
import java.util.List;

import me.jahnen.libaums.core.fs.UsbFile;

public interface SystemPicView extends BaseView {


    void getUsbFile(List<PhonePhotoBean> usbPhotoBeans);

    void getUsbFileMap(HashMap<String, UsbFile> usbFiles);

    void getUsbDeviceInitSuc();
}
