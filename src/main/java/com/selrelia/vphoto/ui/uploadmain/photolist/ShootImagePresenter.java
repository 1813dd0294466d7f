/*
 * Contract for a presenter that loads USB photo information and sends photo packets onward.
 */
package com.selrelia.vphoto.ui.uploadmain.photolist;

import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;

import java.util.List;

public interface ShootImagePresenter {

    void getAllUsbPhotoInfo();

    void sendData(List<GeneralPhotoPacket> generalPhotoPackets);

}
