/*
 * Holds the retouchers reply. list has one ListDTO per retoucher, and openRevision holds the AI
 * retouch switch. The row keys match GetAuditorResponse, but the row type is its own, so rows of
 * the two replies are not interchangeable.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Retouchers of an album and whether AI retouching is on.
 */
public class GetLiveCartographerResponse {

    @JSONField(name = "list")
    private List<ListDTO> list;
    /**
     * openRevision is a primitive, so a missing key reads false.
     */
    @JSONField(name = "openRevision")
    private boolean openRevision;

    public List<ListDTO> getList() {
        return list;
    }

    public boolean isOpenRevision() {
        return openRevision;
    }

    /**
     * Separate from GetAuditorResponse.ListDTO even though the JSON keys are the same.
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
