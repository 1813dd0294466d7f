/*
 * Declares the three interfaces that connect this share settings screen's view, its data layer and
 * the result callback. ShareSettingMode operations take a ShareSettingCallback and report through
 * it. ShareSettingView receives the same results, plus the storage-check answer and the
 * storage-full notice.
 */
package com.selrelia.vphoto.activity.setting.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumShareResponse;

import java.io.File;

public class ShareSettingContract {

    interface ShareSettingView extends BaseView{
        void getAlbumShareSuccess(GetAlbumShareResponse data);

        void saveAlbumShareSuccess(SaveAlbumShareResponse data);

        void decodeUriAsBitmapSuccess(Bitmap bitmapDecode, File file);

        void judgeStorageSuccess(boolean hasEnoughSpace);

        void showStorageFullPop(String content);

    }

    interface ShareSettingMode extends IMode{
        void getAlbumShare(String code,ShareSettingContract.ShareSettingCallback callback);
        void saveAlbumShare(String code,File img,String key,String content,String title,ShareSettingContract.ShareSettingCallback callback);

        void decodeUriAsBitmap(Uri uri,ShareSettingContract.ShareSettingCallback callback);
    }

    /**
     * ModeImpl also reports errors through onFail and ends each operation with onComplete, both
     * reached through ICallBack.
     */
    interface ShareSettingCallback extends ICallBack {
        void getAlbumShareSuccess(GetAlbumShareResponse data);
        void saveAlbumShareSuccess(SaveAlbumShareResponse data);
        void decodeUriAsBitmapSuccess(Bitmap bitmapDecode, File file);
    }
}
