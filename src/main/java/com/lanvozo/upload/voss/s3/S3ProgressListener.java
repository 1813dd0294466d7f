/*
 * Forwards AWS SDK progress callbacks to a VOSS progress listener, translating each SDK event code
 * into a VOSS event type. Lifecycle codes (started, preparing, completed, failed, canceled, part
 * started, completed and failed) map one to one. Reset events are dropped. Any other code is
 * reported as a byte-transfer event carrying the SDK's transferred-byte count.
 */
package com.lanvozo.upload.voss.s3;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.lanvozo.upload.voss.model.ProgressEventType;

public class S3ProgressListener implements ProgressListener {
    private com.lanvozo.upload.voss.model.ProgressListener progressListener;

    public S3ProgressListener(com.lanvozo.upload.voss.model.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void progressChanged(ProgressEvent progressEvent) {
        // Codes are compared in sequence against the SDK constants; the first match decides the
        // VOSS type.
        int eventCode = progressEvent.getEventCode();
        ProgressEventType progressEventType = null;
        if (eventCode == ProgressEvent.CANCELED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_CANCELED_EVENT;
        } else if (eventCode == ProgressEvent.COMPLETED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_COMPLETED_EVENT;
        } else if (eventCode == ProgressEvent.FAILED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_FAILED_EVENT;
        } else if (eventCode == ProgressEvent.PART_COMPLETED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_PART_COMPLETED_EVENT;
        } else if (eventCode == ProgressEvent.PART_FAILED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_PART_FAILED_EVENT;
        } else if (eventCode == ProgressEvent.PART_STARTED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_PART_STARTED_EVENT;
        } else if (eventCode == ProgressEvent.PREPARING_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_PREPARING_EVENT;
        } else if (eventCode == ProgressEvent.RESET_EVENT_CODE) {
            // reset events are not forwarded
        } else if (eventCode == ProgressEvent.STARTED_EVENT_CODE) {
            progressEventType = ProgressEventType.TRANSFER_STARTED_EVENT;
        } else {
            // Any code not listed above, such as ordinary byte-count updates, falls through to
            // this byte-transfer type.
            progressEventType = ProgressEventType.REQUEST_BYTE_TRANSFER_EVENT;
        }
        // Only a reset leaves the type null, so only reset events are not forwarded; every other
        // event reaches the VOSS listener with `getBytesTransferred()`.
        if (progressEventType != null) {
            progressListener.progressChanged(new com.lanvozo.upload.voss.model.ProgressEvent(progressEventType, progressEvent.getBytesTransferred()));
        }
    }
}
