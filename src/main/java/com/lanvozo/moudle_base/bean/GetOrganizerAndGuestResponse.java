/*
 * Decodes a reply with a show flag and lists of guests and sponsors; fastjson builds GuestListDTO
 * and SponsorListDTO objects from the guestList and sponsorList arrays by the key named on each
 * field. These nested types are separate from the identically named ones in
 * GetGuestAndOrganizerResponse, so objects of one cannot be passed where the other is expected,
 * even though the keys match.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetOrganizerAndGuestResponse {

    /**
     * An absent guestSponsorShow key leaves false, since the field is a primitive boolean.
     */
    @JSONField(name = "guestSponsorShow")
    private boolean guestSponsorShow;
    @JSONField(name = "guestList")
    private List<GuestListDTO> guestList;
    @JSONField(name = "sponsorList")
    private List<SponsorListDTO> sponsorList;

    public boolean isGuestSponsorShow() {
        return guestSponsorShow;
    }

    public void setGuestSponsorShow(boolean guestSponsorShow) {
        this.guestSponsorShow = guestSponsorShow;
    }

    /**
     * Hands back the stored list, not a copy, or null when the reply lacked guestList; callers
     * should check for null before iterating.
     */
    public List<GuestListDTO> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<GuestListDTO> guestList) {
        this.guestList = guestList;
    }

    /**
     * The same holds for sponsorList: it is null when the key is absent, and an empty JSON array
     * gives an empty list rather than null.
     */
    public List<SponsorListDTO> getSponsorList() {
        return sponsorList;
    }

    public void setSponsorList(List<SponsorListDTO> sponsorList) {
        this.sponsorList = sponsorList;
    }

    /**
     * A flat guest record; every String field stays null and every int stays 0 for any key the
     * reply omits.
     */
    public static class GuestListDTO {

        @JSONField(name = "guestDetails")
        private String guestDetails;
        /**
         * guestIndex is only stored; no code here sorts or renumbers guestList by it.
         */
        @JSONField(name = "guestIndex")
        private int guestIndex;
        @JSONField(name = "guestKey")
        private String guestKey;
        @JSONField(name = "guestProfile")
        private String guestProfile;
        @JSONField(name = "guestUrl")
        private String guestUrl;
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuestProfile() {
            return guestProfile;
        }

        public void setGuestProfile(String guestProfile) {
            this.guestProfile = guestProfile;
        }

        public String getGuestDetails() {
            return guestDetails;
        }

        public void setGuestDetails(String guestDetails) {
            this.guestDetails = guestDetails;
        }

        public String getGuestKey() {
            return guestKey;
        }

        public void setGuestKey(String guestKey) {
            this.guestKey = guestKey;
        }

        public String getGuestUrl() {
            return guestUrl;
        }

        public void setGuestUrl(String guestUrl) {
            this.guestUrl = guestUrl;
        }

        public int getGuestIndex() {
            return guestIndex;
        }

        public void setGuestIndex(int guestIndex) {
            this.guestIndex = guestIndex;
        }
    }

    /**
     * A flat sponsor record holding a name, an id, an index, and key/URL string pairs under
     * sponsor and qrCode, all mapped by their annotated keys.
     */
    public static class SponsorListDTO {

        @JSONField(name = "id")
        private int id;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "qrCodeKey")
        private String qrCodeKey;
        @JSONField(name = "qrCodeUrl")
        private String qrCodeUrl;
        /**
         * sponsorIndex is an int defaulting to 0, so entries without it tie at 0 if a caller
         * orders by it.
         */
        @JSONField(name = "sponsorIndex")
        private int sponsorIndex;
        @JSONField(name = "sponsorKey")
        private String sponsorKey;
        @JSONField(name = "sponsorProfile")
        private String sponsorProfile;
        @JSONField(name = "sponsorUrl")
        private String sponsorUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQrCodeKey() {
            return qrCodeKey;
        }

        public void setQrCodeKey(String qrCodeKey) {
            this.qrCodeKey = qrCodeKey;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public int getSponsorIndex() {
            return sponsorIndex;
        }

        public void setSponsorIndex(int sponsorIndex) {
            this.sponsorIndex = sponsorIndex;
        }

        /**
         * The accessors here run in a different order from the field list; fastjson maps by the
         * annotated names, so that order makes no difference.
         */
        public String getSponsorProfile() {
            return sponsorProfile;
        }

        public void setSponsorProfile(String sponsorProfile) {
            this.sponsorProfile = sponsorProfile;
        }

        public String getSponsorKey() {
            return sponsorKey;
        }

        public void setSponsorKey(String sponsorKey) {
            this.sponsorKey = sponsorKey;
        }

        public String getSponsorUrl() {
            return sponsorUrl;
        }

        public void setSponsorUrl(String sponsorUrl) {
            this.sponsorUrl = sponsorUrl;
        }
    }
}
