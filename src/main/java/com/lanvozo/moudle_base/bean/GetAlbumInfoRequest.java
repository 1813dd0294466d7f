/*
 * Holds the request body for fetching an album: an album code, an optional list of photo entries
 * that name a photo by logical id and name, and an access type. Callers fill it through the
 * setters and pass it on as a BaseBean, and nothing here validates or defaults any value.
 */
package com.lanvozo.moudle_base.bean;

import com.lanvozo.moudle_base.base.BaseBean;

import java.util.List;

public class GetAlbumInfoRequest implements BaseBean {


    /**
     * albumCode :
     * photoMsgList : [{"photoLogicId":"","photoName":""}]
     * accessType : 0
     */

    private String albumCode;
    private List<PhotoMsgListDTO> photoMsgList;
    /**
     * A boxed Integer, unlike the primitives in the response beans, so an access type that is
     * never set stays null rather than becoming 0.
     */
    private Integer accessType;


    public Integer getAccessType() {
        return accessType;
    }

    public void setAccessType(Integer accessType) {
        this.accessType = accessType;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public List<PhotoMsgListDTO> getPhotoMsgList() {
        return photoMsgList;
    }

    public void setPhotoMsgList(List<PhotoMsgListDTO> photoMsgList) {
        this.photoMsgList = photoMsgList;
    }

    public static class PhotoMsgListDTO {
        /**
         * photoLogicId :
         * photoName :
         */

        private String photoLogicId;
        private String photoName;

        public String getPhotoLogicId() {
            return photoLogicId;
        }

        public void setPhotoLogicId(String photoLogicId) {
            this.photoLogicId = photoLogicId;
        }

        public String getPhotoName() {
            return photoName;
        }

        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }
    }
}
