/*
 * Routes a "type###target" string: "h5" opens the target in WebActivity, "app" passes it to
 * goNative, and toBillWeb also accepts "system" to start an ACTION_VIEW intent for a result. Type
 * matching ignores case, and each routing method returns a short tag for the branch taken.
 */
package com.lanvozo.moudle_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanvozo.moudle_base.widget.web.WebActivity;

public class SkipHelperUtil {
    // path format: "<type>###<target>"
    public static String skip(Context context, String path) {
        // split never returns null, so only the length check matters: a path without ### gives one
        // element and returns "" without navigating, and a null path throws NullPointerException
        // here.
        String[] str = path.split("###");
        if (str != null && str.length >= 2) {
            if ("h5".equals(str[0].toLowerCase())) {
                goH5(context,str[1]);
                return "h5";
            } else if ("app".equals(str[0].toLowerCase())) {
                goNative(context, str[1]);
                // Returns the native target itself, e.g. "app###settings" returns "settings".
                return str[1];
            }
        } else {
            return "";
        }
        return "";
    }

    private static void goNative(Context context, String type) {
    }

    public static String toBillWeb(Context context, String path, int requestCode) {
        String[] str = path.split("###");
        if (str != null && str.length >= 2) {
            if ("h5".equals(str[0].toLowerCase())) {
                goH5(context,str[1], requestCode);
                return "h5";
            } else if ("app".equals(str[0].toLowerCase())) {
                goNative(context, str[1]);
                return str[1];
            } else if ("system".equals(str[0].toLowerCase())) {
                // context must be an Activity for the cast below; after the intent starts, this
                // branch falls through and returns "".
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str[1]));
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        } else {
            return "";
        }
        return "";
    }

    private static void goH5(Context context, String url) {
        WebActivity.goH5(context,url);
    }


    public static void goH5(Context context, String url, int requestCode) {

        WebActivity.goH5(context, url, requestCode);


    }
}
