/*
 * Checks whether a set of runtime permissions is granted, and hands fixed permission lists to
 * RxPermissionsTool for the location, Wi-Fi and network state, storage, camera and audio groups.
 */
package com.lanvozo.moudle_base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.tamsiree.rxkit.RxPermissionsTool;

public class PermissionUtil {
    /**
     * Returns false at the first permission whose check result is not 0 (PERMISSION_GRANTED); an
     * empty array yields true.
     */
    public static boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(context, permission);
            if (checkSelfPermission != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测应用权限
     *
     * @param ac 上下文
     */
    public static void detectionPermission(Activity ac) {
        // Builds one list of ten permissions and passes it to the tool in a single initPermission
        // call.
        RxPermissionsTool.with(ac)
            .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
            .addPermission(Manifest.permission.CHANGE_WIFI_STATE)
            .addPermission(Manifest.permission.CHANGE_NETWORK_STATE)
            .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.CAMERA)
            .addPermission(Manifest.permission.RECORD_AUDIO)
            .initPermission();

    }

    /**
     * Only the three storage-related permissions; detectionCameraPermission below asks for the
     * camera alone.
     */
    public static void detectionSdPermission(Activity ac) {

        RxPermissionsTool.with(ac)
            .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .addPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
            .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .initPermission();
    }

    public static void detectionCameraPermission(Activity ac) {

        RxPermissionsTool.with(ac)
            .addPermission(Manifest.permission.CAMERA)
            .initPermission();
    }

}
