/*
 * Session activity that only logs when it is created, returns no camera and ignores any session
 * view passed to it.
 */
package com.selrelia.vphoto.ui.usb;

import android.os.Bundle;

import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.ui.usb.ptp.Camera;
import com.selrelia.vphoto.ui.usb.view.SessionActivity;
import com.selrelia.vphoto.ui.usb.view.SessionView;

public class MainActivity extends SessionActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogS.d("-----","Main");
    }

    @Override
    public Camera getCamera() {
        return null;
    }

    @Override
    public void setSessionView(SessionView view) {

    }
}
