package com.selrelia.vphoto.activity.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selrelia.vphoto.R;

/**
 * Code scanner of the camera upload screen (its entry is hidden there). The camera preview goes
 * into the surface view; a code read from it, or one handed in as the "result" extra by whoever
 * starts the screen with it, is returned with RESULT_OK in the "result" extra. Back returns
 * RESULT_CANCELED.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        String scanned = getIntent().getStringExtra("result");
        if (!TextUtils.isEmpty(scanned)) {
            onScanned(scanned);
        }
    }

    /** Hands a read code back to the caller. */
    void onScanned(String text) {
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
