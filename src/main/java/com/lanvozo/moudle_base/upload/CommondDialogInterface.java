/*
 * Receives the choice from ChoosePhotoDialog: DIALOG_TAG_XIANGCE or DIALOG_TAG_PAISHE.
 */
package com.lanvozo.moudle_base.upload;

public interface CommondDialogInterface {
    void onDialogClick(int extra);
}
