/*
 * Decodes an encryption-settings reply into an int type, a password string and a list of
 * white-list entries. Each entry is a nested AlbumWhiteListDTO holding an id and a phone number,
 * and fastjson builds these entries from the albumWhiteList array.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetEncryptionResponse {

    /**
     * Left at 0 when the key is absent; this class does not interpret any value of it.
     */
    @JSONField(name = "encryptionType")
    private int encryptionType;
    @JSONField(name = "password")
    private String password;
    @JSONField(name = "albumWhiteList")
    private List<AlbumWhiteListDTO> albumWhiteList;

    public int getEncryptionType() {
        return encryptionType;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the stored list itself, not a copy, and null if the reply had no albumWhiteList key.
     */
    public List<AlbumWhiteListDTO> getAlbumWhiteList() {
        return albumWhiteList;
    }

    public void setAlbumWhiteList(List<AlbumWhiteListDTO> albumWhiteList) {
        this.albumWhiteList = albumWhiteList;
    }

    public static class AlbumWhiteListDTO {

        @JSONField(name = "whiteListId")
        private int whiteListId;
        @JSONField(name = "phoneNum")
        private String phoneNum;

        public int getWhiteListId() {
            return whiteListId;
        }

        public void setWhiteListId(int whiteListId) {
            this.whiteListId = whiteListId;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }
    }
}
