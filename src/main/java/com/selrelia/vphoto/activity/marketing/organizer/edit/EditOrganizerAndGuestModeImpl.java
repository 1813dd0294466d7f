/*
 * Runs the guest and organizer requests through the shared API and turns an image URI into a
 * displayable bitmap plus a saved file. Each request subscribes with a BaseObserver and reports to
 * the given callback, with the success or failure call first and onComplete last, so the result
 * reaches the presenter before progress is dismissed. The image work runs as two chained steps:
 * decodeUriAsBitmap decodes and shrinks the image, then saveHeadView2File writes the original and
 * delivers both results. No state is kept between calls.
 */
package com.selrelia.vphoto.activity.marketing.organizer.edit;

import android.graphics.Bitmap;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.BitmapUtils;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditOrganizerAndGuestModeImpl extends BaseMode implements EditOrganizerAndGuestContract.EditOrganizerAndGuestMode {


    @Override
    public void editGuest(String albumCode, File file, String guestDetails, String guestKey, String guestProfile, int id, String name, String sponsorIndex, EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback callback) {
        // The API takes these arguments in a different order from this method: guestKey comes
        // right after albumCode, and id and file go last, so keep both lists in step when either
        // one changes.
        getApi().editGuest(albumCode, guestKey, guestDetails, guestProfile, name, sponsorIndex, id, file)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                // The base handling runs first, then the callback receives the error and after it
                // onComplete; each request method below follows the same order.
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                // The response body is not read, so any success only triggers the signal.
                callback.editGuestSuccess();
                callback.onComplete();
            }
        });
    }

    @Override
    public void addGuest(String albumCode, File file, String guestDetails, String guestProfile, String name, String sponsorIndex, EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback callback) {
        getApi().addGuest(albumCode, guestDetails, guestProfile, name, sponsorIndex, file)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callback.addGuestSuccess();
                callback.onComplete();

            }
        });
    }

    @Override
    public void addOrganizer(String albumCode, String guestProfile, String name, String sponsorIndex, File guestImage, File qrcodeImage, EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback callback) {
        getApi().addOrganizer(albumCode, guestProfile, name, sponsorIndex, guestImage, qrcodeImage)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callback.addOrganizerSuccess();
                callback.onComplete();

            }
        });
    }


    @Override
    public void editOrganizer(String albumCode, String guestProfile, String name, String qrCodeKey, String sponsorKey, int id, String sponsorIndex, File guestImage, File qrcodeImage, EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback callback) {
        // Unlike editGuest, the argument order here matches the method's own, with both image
        // files last.
        getApi().editOrganizer(albumCode, guestProfile, name, qrCodeKey, sponsorKey, id, sponsorIndex, guestImage, qrcodeImage)
                .compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<String>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);
                callback.onFail(code, errorMsg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<String> responseBean) {
                callback.editOrganizerSuccess();
                callback.onComplete();
            }
        });
    }

    /**
     * Decoding and reducing run off the main thread, then the original is saved to a file in a
     * second step. The view receives both results on the main thread, and onComplete is called
     * once the file is saved, or once either step fails.
     */
    @Override
    public void decodeUriAsBitmap(Uri imageUri, EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback callback) {
        // The emitter sends a single map and never completes; the keys "decode" and "ori" must
        // match the keys read in the subscriber below.
        Observable.create(emitter -> {
            HashMap<String, Bitmap> map = new HashMap<>();
            Bitmap bitmap = BitmapUtils.decodeBitmapByUri(imageUri);
            // The reduced copy is made from the decoded original, which is also kept so that the
            // full-size image can be saved.
            Bitmap bitmapDecode = BitmapUtils.smallBitmap(bitmap);
            map.put("decode", bitmapDecode);
            map.put("ori", bitmap);
            emitter.onNext(map);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(bitmaps -> {
                    // The emitted item has no generic type here, so the map is cast back before
                    // both bitmaps are read; the error handler only calls onComplete, so a decode
                    // failure dismisses progress without reporting an error.
                    saveHeadView2File(((Map<String, Bitmap>) bitmaps).get("decode"), ((Map<String, Bitmap>) bitmaps).get("ori"), callback);
                }, throwable -> callback.onComplete());
    }

    /**
     * Writes the original bitmap to a file on a new thread, then on the main thread sends the
     * reduced bitmap and that file to the callback. A failure here also triggers only onComplete,
     * so the view gets neither a success call nor an error message.
     */
    private void saveHeadView2File(Bitmap bitmapDecode, Bitmap bitmapOri, EditOrganizerAndGuestContract.EditOrganizerAndGuestCallback callback) {
        Observable.create(emitter -> {
            File headFile = FileUtil.saveFile(bitmapOri, "edit");
            emitter.onNext(headFile);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(file -> {
                    callback.decodeUriAsBitmapSuccess(bitmapDecode, (File) file);
                    callback.onComplete();
                }, throwable -> callback.onComplete());
    }
}
