/*
 * Groups the three roles of the launch-page screen. LauncherMode carries out the load, upload and
 * Uri-decode requests and reports through LauncherCallback. LauncherView mirrors those success
 * methods so a presenter can pass them on, and it also handles a storage-full notice.
 */
package com.selrelia.vphoto.activity.setting.launcher;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetLauncherPageResponse;

import java.io.File;

public class LauncherContract {

    interface LauncherMode extends IMode{
        void getLauncherPage(String albumCode ,LauncherCallback callback);

        /**
         * Carries everything the save button collects; imageFile may be null when no new picture
         * was chosen.
         */
        void setLauncherPage(String albumCode,File imageFile,String key,String copyWriting,
                             boolean launchPageStatus,int launchPageType,LauncherCallback callback);

        void decodeUriAsBitmap(Uri uri,LauncherCallback callback);
    }

    interface LauncherCallback extends ICallBack{
        void getLauncherSuccess(GetLauncherPageResponse response);

        void setLauncherSuccess();

        void decodeUriAsBitmapSuccess(Bitmap bitmap, File file);

    }

    interface LauncherView extends BaseView {
        void getLauncherSuccess(GetLauncherPageResponse response);

        void setLauncherSuccess();

        void decodeUriAsBitmapSuccess(Bitmap bitmap, File file);

        void showStorageFullPop(String data);
    }
}
