package com.selrelia.vphoto;

import com.lanvozo.moudle_base.http.BaseResultBean;
import com.selrelia.vphoto.bean.AlbumPhoto;
import com.selrelia.vphoto.bean.UsbTaskBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Requests of the camera-upload screens about the album's photos (form posts; list values go as
 * JSON array text).
 */
public interface UsbPhotoApi {

    /** One page of the album's photos (albumId, photographerId, pageSize, pageNumber). */
    @FormUrlEncoded
    @POST("union-photog/albumPhoto/getAlbumPhoto")
    Observable<BaseResultBean<AlbumPhoto>> getAlbumPhoto(@FieldMap Map<String, Object> map);

    /** Publishes photos to the live album (albumId, libraryKeys). */
    @FormUrlEncoded
    @POST("union-photog/albumPhoto/sendToLiveAlbum")
    Observable<BaseResultBean<Result>> sendToLiveALbum(@FieldMap Map<String, Object> map);

    /** Takes photos out of the live album (albumId, photoIds, photoAlbumType). */
    @FormUrlEncoded
    @POST("union-photog/albumPhoto/deleteFromLiveAlbum")
    Observable<BaseResultBean<Result>> deleteFromLiveALbum(@FieldMap Map<String, Object> map);

    /** The activity (task) of a shoot order (shootOrderId). */
    @FormUrlEncoded
    @POST("union-photog/shootOrder/findActivityByShootOrderId")
    Observable<BaseResultBean<UsbTaskBean>> getfindActivityByShootOrderId(@FieldMap Map<String, String> map);

    /** Whether the server did what was asked. */
    class Result {
        private boolean result;

        public boolean getResult() {
            return result;
        }
    }
}
