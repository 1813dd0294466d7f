/*
 * Groups the three interfaces that connect the guest and organizer screen to its work: the mode
 * runs the requests and the image decoding and reports each outcome to the callback, and the
 * presenter, acting as that callback, passes it on to the view. Failures and completion arrive
 * through the inherited ICallBack methods rather than through methods declared here.
 */
package com.selrelia.vphoto.activity.marketing.organizer.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;

import java.io.File;

public class EditOrganizerAndGuestContract {
    interface EditOrganizerAndGuestMode extends IMode {
        void editGuest(String albumCode, File file, String guestDetails, String guestKey, String guestProfile, int id, String name, String sponsorIndex, EditOrganizerAndGuestCallback callback);

        void addGuest(String albumCode, File file, String guestDetails, String guestProfile, String name, String sponsorIndex, EditOrganizerAndGuestCallback callback);

        void addOrganizer(String albumCode, String guestProfile, String name, String sponsorIndex, File guestImage, File qrcodeImage, EditOrganizerAndGuestCallback callback);

        /**
         * Takes the keys and id of the existing entry together with two separate image files, the
         * guest image and the QR code image, which are passed through to the API together.
         */
        void editOrganizer(String albumCode, String guestProfile, String name, String qrCodeKey, String sponsorKey, int id, String sponsorIndex, File guestImage, File qrcodeImage, EditOrganizerAndGuestCallback callback);

        void decodeUriAsBitmap(Uri uri, EditOrganizerAndGuestCallback callback);
    }


    interface EditOrganizerAndGuestView extends BaseView {

        /**
         * Receives the reduced bitmap for display and the file that the full-size original was
         * saved to.
         */
        void decodeUriAsBitmapSuccess(Bitmap bitmap, File mTemporaryFile);

        void addGuestSuccess();

        void addOrganizerSuccess();

        void editGuestSuccess();

        void editOrganizerSuccess();

        /**
         * Has no counterpart in the callback interface; the presenter calls it from its onFail
         * handler when the failure code is 2015.
         */
        void showStorageFullPop(String cleanAlbumTime);
    }

    interface EditOrganizerAndGuestCallback extends ICallBack {
        void addGuestSuccess();

        void addOrganizerSuccess();

        void editGuestSuccess();

        void editOrganizerSuccess();

        void decodeUriAsBitmapSuccess(Bitmap bitmap, File mTemporaryFile);
    }
}
