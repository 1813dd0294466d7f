/*
 * Groups the workspace view, model and callback interfaces. The model runs the album and
 * recycle-bin requests and reports each result through AlbumCallback. AlbumCallback's four success
 * methods match WorkspaceView's one to one, so a presenter can forward them directly.
 */
package com.lanvozo.photo.workspace;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;
import com.lanvozo.photo.base.IMode;

public class WorkspaceContract {
    interface WorkspaceView extends BaseView {

        void showAlbumSuccess(ShowAlbumResponse showAlbumResponse);

        void showRecycleBinSuccess(ShowRecycleBinResponse resultBean);

        void resumeAlbumSuccess();

        void deleteRecycleBinAlbumSuccess();
    }

    interface WorkspaceModeInterface extends IMode {
        void showAlbum(ShowAlbumRequest requestBody, AlbumCallback albumCallback);

        void showRecycleBin(int page, AlbumCallback albumCallback);

        void resumeAlbum(String code, AlbumCallback albumCallback);

        void deleteRecycleBinAlbum(String code, AlbumCallback albumCallback);
    }

    /**
     * Besides these success methods, WorkspaceMode calls the onFail and onComplete inherited from
     * ICallBack for errors and for the end of each request.
     */
    interface AlbumCallback extends ICallBack {
        void showAlbumSuccess(ShowAlbumResponse resultBean);

        void showRecycleBinSuccess(ShowRecycleBinResponse resultBean);

        void resumeAlbumSuccess();

        void deleteRecycleBinAlbumSuccess();
    }

}
