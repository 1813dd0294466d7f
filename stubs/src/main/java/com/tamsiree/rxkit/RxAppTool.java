// Stand-in for RxAppTool (com.tamsiree:RxKit, not served here): app information from PackageManager.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RxAppTool {

    /** versionName of this app's package, or null when the package can't be read. */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info == null ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
