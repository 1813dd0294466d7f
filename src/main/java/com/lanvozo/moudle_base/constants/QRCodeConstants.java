/*
 * Declares one string constant whose Javadoc describes when it is used.
 */
package com.lanvozo.moudle_base.constants;

public class QRCodeConstants {

    /**
     * 二维码如果检测不到vbox，会打开的界面
     */
    public static final String QR_CAMERA_NO_CONNECT_INFO = "www.baidu.com";
}
