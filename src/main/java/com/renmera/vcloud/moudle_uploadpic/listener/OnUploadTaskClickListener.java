/*
 * Callbacks for the stop-all, start-all and delete-all actions; each receives the Dialog involved.
 */
package com.renmera.vcloud.moudle_uploadpic.listener;

import android.app.Dialog;

public interface OnUploadTaskClickListener {

    void onStopAllClickListener(Dialog dialog);

    void onStartAllClickListener(Dialog dialog);

    void onDelAllClickListener(Dialog dialog);

}
