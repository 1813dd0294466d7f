package com.selrelia.vphoto.ui.usb.view;

import androidx.appcompat.app.AppCompatActivity;

import com.selrelia.vphoto.ui.usb.ptp.Camera;

/**
 * An activity that runs a camera session and hands its camera to the session views it shows.
 */
public abstract class SessionActivity extends AppCompatActivity {

    public abstract Camera getCamera();

    public abstract void setSessionView(SessionView view);
}
