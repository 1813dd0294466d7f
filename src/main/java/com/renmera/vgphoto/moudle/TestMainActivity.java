/*
 * Test screen with one button that asks VGPhotoApi for all camera files and logs how many came
 * back. It also declares a native Sony file-listing call, with a wrapper that supplies the values
 * of VGPhotoApi.getFd() and VGPhotoApi.getLibpath().
 */
package com.renmera.vgphoto.moudle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanvozo.moudle_base.utils.LogS;
import com.renmera.vgphoto.R;
import com.renmera.vgphoto.VGPhotoApi;

public class TestMainActivity extends Activity {

    private static final String TAG = "TestMainActivity";

    private Button searchDeviceBtn;

    //native
    private static native String[] listAllFileSonys(int id, String libPath, String filetype, long ts) ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because findViewById searches this layout and returns null
        // before a layout is set.
        setContentView(R.layout.activity_main3);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns whatever the native call returns for the given filetype and ts. The checked
     * IllegalAccessException is declared here, so callers must handle it.
     */
    public String[] listAllFileSonys(String filetype, long ts) throws IllegalAccessException {
        return listAllFileSonys(VGPhotoApi.getFd(), VGPhotoApi.getLibpath(), filetype, ts);
    }

    private void initView() {

        searchDeviceBtn = (Button) findViewById(R.id.search_device_btn);
        searchDeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes "" as the file type and 0L as the timestamp. Any exception is caught and
                // logged, so a failed listing does not crash the activity.
                try {
                    LogS.d(TAG, "onClick: --" + VGPhotoApi.listAllFiles("", 0L).size());
                } catch (Exception e) {
                    LogS.d(TAG, "onClick-----:" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }
}
