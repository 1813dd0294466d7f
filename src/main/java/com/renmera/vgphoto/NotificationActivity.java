package com.renmera.vgphoto;

import android.app.Activity;
import android.os.Bundle;

/**
 * Target of the upload notifications: a tap brings the app's task to the front. It shows nothing
 * itself and closes at once, so the screen the user left is what appears.
 */
public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
