/*
 * Declares the three interfaces of the storage-details MVP screen. The mode runs the two network
 * calls and reports to a callback. The presenter implements that callback and forwards results to
 * the view, which renders pages and delete outcomes.
 */
package com.lanvozo.photo.mine.storage;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.photo.base.IMode;

public class StorageDetailsContract {
    /*********************************MODE***********************************/
    interface StorageDetailsMode extends IMode {
        /**
         * Page size comes before page number; the presenter passes 10 and a 1-based page.
         */
        void getStorageDetails(int pageSize, int pageNum, StorageDetailsCallback storageDetailsCallback);

        /**
         * The activity passes false on the first attempt and true after the user confirms deleting
         * an album that is in a collection.
         */
        void deleteAlbum(String albumCode, boolean isDeleteCollection, StorageDetailsCallback storageDetailsCallback);
    }

    /*********************************VIEW***********************************/
    interface StorageDetailsView extends BaseView {
        void refreshView(GetStorageDetailsResponse getStorageDetailsResponse);

        void deleteSuccess(DeleteAlbumResponse deleteAlbumResponse);
    }

    /*********************************CALLBACK***********************************/
    interface StorageDetailsCallback extends ICallBack {
        void getStorageDetailsSuccess(GetStorageDetailsResponse getStorageDetailsResponse);

        void deleteSuccess(DeleteAlbumResponse deleteAlbumResponse);

    }
}
