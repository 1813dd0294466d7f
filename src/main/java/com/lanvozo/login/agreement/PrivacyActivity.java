package com.lanvozo.login.agreement;

import com.lanvozo.login.R;
import com.lanvozo.moudle_base.constants.constants.H5UrlConstants;

/**
 * Shows the privacy policy page; like the agreement page it returns result code 12301 with no
 * data.
 */
public class PrivacyActivity extends AgreementActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.privacy_policy);
    }

    @Override
    protected String getUrl() {
        return H5UrlConstants.URL_USER_PRIVACY_POLICY;
    }
}
