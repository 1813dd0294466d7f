/*
 * Declares the mode, view and callback interfaces for an album's auditors: the mode performs the
 * four requests and reports to the callback, and the presenter implements that callback and
 * forwards each call to the view method of the same name.
 */
package com.selrelia.vphoto.activity.personal.auditor;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetAuditorResponse;

public class AuditorContract {
    interface AuditorMode extends IMode {
        void getAuditor(String albumCode, AuditorCallback callback);

        void addAuditor(String albumCode, String phone, AuditorCallback callback);

        void deleteAuditor(String albumCode, int userId, AuditorCallback callback);

        void setAuditType(String albumCode, boolean openAudit, AuditorCallback callback);
    }


    interface AuditorView extends BaseView {

        /**
         * Called only when both the response and its data are non-null; in any other case the mode
         * reports a failure instead.
         */
        void getAuditorSuccess(GetAuditorResponse data);

        void addAuditorSuccess();

        void deleteAuditorSuccess();

        void setAuditTypeSuccess();
    }

    interface AuditorCallback extends ICallBack {
        void getAuditorSuccess(GetAuditorResponse data);

        void addAuditorSuccess();

        void deleteAuditorSuccess();

        void setAuditTypeSuccess();
    }
}
