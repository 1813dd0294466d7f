/*
 * Holds the auditors reply. list has one ListDTO per auditor with avatar, id, nickname and phone,
 * and openAudit holds the audit switch. All fields are read through getters only.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Auditors of an album and whether auditing is on.
 */
public class GetAuditorResponse {

    /**
     * list stays null when its key is absent from the reply, so check for null before iterating.
     */
    @JSONField(name = "list")
    private List<ListDTO> list;
    /**
     * openAudit is a primitive, so a missing key reads false.
     */
    @JSONField(name = "openAudit")
    private boolean openAudit;

    public List<ListDTO> getList() {
        return list;
    }

    public boolean isOpenAudit() {
        return openAudit;
    }

    /**
     * One auditor row. id is an int, so a missing id reads 0.
     */
    public static class ListDTO {

        @JSONField(name = "avatarUrl")
        private String avatarUrl;
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "nickname")
        private String nickname;
        @JSONField(name = "phone")
        private String phone;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }
    }
}
