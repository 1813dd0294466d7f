/*
 * Declares the call that loads photos for an album and album type.
 */
package com.selrelia.vphoto.ui.uploadmain.choosephotos;

public interface ShootUploadPresenter {
    void getCloudCategoryList(long albumId, int photoAlbumType);

}
