/*
 * Links the view to EditOrganizerAndGuestModeImpl: each public action shows progress and hands the
 * work to the mode with this presenter as the callback, and each success callback is forwarded
 * unchanged to the view. onFail sorts failures by code, and onComplete closes the progress
 * indicator; the mode calls onComplete after every outcome.
 */
package com.selrelia.vphoto.activity.marketing.organizer.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.NewBasePresenter;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class EditOrganizerAndGuestPresenter extends NewBasePresenter<EditOrganizerAndGuestContract.EditOrganizerAndGuestView, EditOrganizerAndGuestModeImpl> implements EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback {


    @Override
    protected EditOrganizerAndGuestModeImpl createMode() {
        return new EditOrganizerAndGuestModeImpl();
    }

    @Override
    public void addGuestSuccess() {
        getView().addGuestSuccess();
    }

    @Override
    public void addOrganizerSuccess() {
        getView().addOrganizerSuccess();
    }

    @Override
    public void editGuestSuccess() {
        getView().editGuestSuccess();
    }

    @Override
    public void editOrganizerSuccess() {
        getView().editOrganizerSuccess();
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File mTemporaryFile) {
        getView().decodeUriAsBitmapSuccess(bitmap, mTemporaryFile);
    }

    public void addGuest(String albumCode, File file, String guestDetails, String guestProfile, String name, String sponsorIndex) {
        showProgress();
        getMode().addGuest(albumCode, file, guestDetails, guestProfile, name, sponsorIndex, this);
    }

    public void addOrganizer(String albumCode, String guestProfile, String name, String sponsorIndex, File guestImage, File qrcodeImage) {
        showProgress();
        getMode().addOrganizer(albumCode, guestProfile, name, sponsorIndex, guestImage, qrcodeImage, this);
    }

    public void editGuest(String albumCode, File file, String guestDetails, String guestKey, String guestProfile, int id, String name, String sponsorIndex) {
        showProgress();
        getMode().editGuest(albumCode, file, guestDetails, guestKey, guestProfile, id, name, sponsorIndex, this);
    }

    public void editOrganizer(String albumCode, String guestProfile, String name, String qrCodeKey, String sponsorKey, int id, String sponsorIndex, File guestImage, File qrcodeImage) {
        showProgress();
        getMode().editOrganizer(albumCode, guestProfile, name, qrCodeKey, sponsorKey, id, sponsorIndex, guestImage, qrcodeImage, this);
    }

    public void decodeUriAsBitmap(Uri imageUri) {
        // Shows progress with a fixed message instead of the default one; it is dismissed when the
        // mode calls onComplete after the file is saved or after either step fails.
        showProgress("处理中,请稍候");
        getMode().decodeUriAsBitmap(imageUri, this);
    }

    @Override
    public void onFail(Object... params) {
        // params[0] holds the int code the mode passed to onFail and params[1] holds its message;
        // code 2015 gets its own popup instead of the network error view.
        if ((int) params[0] == 2015) {
            String cleanAlbumTime;
            try {

                // For this code the message is parsed as JSON, so a message such as
                // {"cleanAlbumTime":"X"} yields the string "X".
                JSONObject jsonObject = new JSONObject(params[1].toString());
                cleanAlbumTime = jsonObject.getString("cleanAlbumTime");
            } catch (JSONException e) {
                // If the message is not valid JSON or lacks the key, getString throws and the
                // current time in milliseconds is passed instead, so the popup is still shown.
                cleanAlbumTime = System.currentTimeMillis() + "";
                e.printStackTrace();
            }

            getView().showStorageFullPop(cleanAlbumTime);


        } else {
            getView().showNetError(params[1].toString());
        }
    }

    @Override
    public void onComplete(Object... params) {
        dismissProgress();
    }
}
