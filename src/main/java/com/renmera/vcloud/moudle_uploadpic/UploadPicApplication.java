/*
 * Application class for this module; it adds nothing to BaseApplication.
 */
package com.renmera.vcloud.moudle_uploadpic;

import com.lanvozo.moudle_base.base.BaseApplication;

public class UploadPicApplication extends BaseApplication {

}
