/*
 * Groups an album code, a before-image URL and a nested editing block into one fastjson bean. The
 * nested block is written as a JSON object under the key editPhotoOutDTO. That block holds an int
 * currentSex, a list of EditPhotoDTO entries and a personalize flag. Nothing is validated here.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AiPhotoPreviewRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "beforeUrl")
    private String beforeUrl;
    @JSONField(name = "editPhotoOutDTO")
    private EditPhotoOutDTODTO editPhotoOutDTO;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public String getBeforeUrl() {
        return beforeUrl;
    }

    public void setBeforeUrl(String beforeUrl) {
        this.beforeUrl = beforeUrl;
    }

    public EditPhotoOutDTODTO getEditPhotoOutDTO() {
        return editPhotoOutDTO;
    }

    public void setEditPhotoOutDTO(EditPhotoOutDTODTO editPhotoOutDTO) {
        this.editPhotoOutDTO = editPhotoOutDTO;
    }

    /**
     * Static nested, so fastjson can create it while parsing without needing an enclosing
     * AiPhotoPreviewRequest instance.
     */
    public static class EditPhotoOutDTODTO {
        @JSONField(name = "currentSex")
        private int currentSex;
        @JSONField(name = "editPhoto")
        private List<EditPhotoDTO> editPhoto;
        @JSONField(name = "personalize")
        private boolean personalize;

        public int getCurrentSex() {
            return currentSex;
        }

        public void setCurrentSex(int currentSex) {
            this.currentSex = currentSex;
        }

        public List<EditPhotoDTO> getEditPhoto() {
            return editPhoto;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later edits to that list show up
         * when this bean is serialized; a null list stays null.
         */
        public void setEditPhoto(List<EditPhotoDTO> editPhoto) {
            this.editPhoto = editPhoto;
        }

        public boolean isPersonalize() {
            return personalize;
        }

        public void setPersonalize(boolean personalize) {
            this.personalize = personalize;
        }

    }
}
