/*
 * Turns OSS SDK progress callbacks into VOSS ProgressEvents that carry the bytes transferred so
 * far, and passes each one to the wrapped listener.
 */
package com.lanvozo.upload.voss.ali;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.lanvozo.upload.voss.model.ProgressEvent;
import com.lanvozo.upload.voss.model.ProgressEventType;
import com.lanvozo.upload.voss.model.ProgressListener;

public class AliProgressListener<T> implements OSSProgressCallback<T>{
    private ProgressListener progressListener;

    public AliProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onProgress(T request, long currentSize, long totalSize) {
        // A partial transfer reports TRANSFER_STARTED_EVENT. For example, 512 of 1024 gives
        // STARTED and 1024 of 1024 gives COMPLETED; a total of 0 reports COMPLETED at once.
        ProgressEventType eventType = ProgressEventType.TRANSFER_STARTED_EVENT;
        if(currentSize >= totalSize){
            eventType = ProgressEventType.TRANSFER_COMPLETED_EVENT;
        }
        ProgressEvent progressEvent = new ProgressEvent(eventType,currentSize);
        // The listener must be non-null, since it is called without a check.
        progressListener.progressChanged(progressEvent);
    }
}
