// Stand-in for RxFileTool (com.tamsiree:RxKit, not served here): content Uri for a file through the
// app's FileProvider (authority <package>.fileprovider, the one UpdateManager also uses).
package com.tamsiree.rxkit;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class RxFileTool {

    /**
     * content:// Uri from the FileProvider declared as "<package>.fileprovider"; when no such
     * provider is declared (or it does not cover the file) a file:// Uri is returned instead.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (file == null) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }
}
