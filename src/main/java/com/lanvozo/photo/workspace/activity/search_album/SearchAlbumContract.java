/*
 * Declares the three roles in an album search: the view receives a successful response, the mode
 * runs a search request, and the callback carries the mode's result back to the presenter.
 */
package com.lanvozo.photo.workspace.activity.search_album;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.photo.base.IMode;

public class SearchAlbumContract {

    interface SearchAlbumView extends BaseView{
        void  searchSuccess(ShowAlbumResponse response);
    }

    interface SearchAlbumMode extends IMode {
        void search(ShowAlbumRequest request, SearchCallback callback);
    }

    interface SearchCallback extends ICallBack {
        void  searchResult(ShowAlbumResponse response);
    }

}
