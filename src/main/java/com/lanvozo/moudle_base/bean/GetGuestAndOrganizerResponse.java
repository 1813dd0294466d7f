/*
 * Decodes a reply listing an album's guests and sponsors: fastjson maps guestList and sponsorList
 * into the nested GuestListDTO and SponsorListDTO types, and guestSponsorShow into a flag. Each
 * nested object is a flat holder of strings and ints, filled the same way by the key named on each
 * field. GetOrganizerAndGuestResponse declares the same layout again, field for field, so a change
 * to the reply format has to be made in both where both are used.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetGuestAndOrganizerResponse {

    @JSONField(name = "guestList")
    private List<GuestListDTO> guestList;
    /**
     * A primitive boolean, so an absent key reads as false; nothing in this class ties it to
     * whether the lists are empty.
     */
    @JSONField(name = "guestSponsorShow")
    private boolean guestSponsorShow;
    @JSONField(name = "sponsorList")
    private List<SponsorListDTO> sponsorList;

    /**
     * Returns the stored list reference, so changes a caller makes to it show up in this object;
     * null when the reply had no guestList key.
     */
    public List<GuestListDTO> getGuestList() {
        return guestList;
    }

    public void setGuestList(List<GuestListDTO> guestList) {
        this.guestList = guestList;
    }

    public boolean isGuestSponsorShow() {
        return guestSponsorShow;
    }

    public void setGuestSponsorShow(boolean guestSponsorShow) {
        this.guestSponsorShow = guestSponsorShow;
    }

    public List<SponsorListDTO> getSponsorList() {
        return sponsorList;
    }

    public void setSponsorList(List<SponsorListDTO> sponsorList) {
        this.sponsorList = sponsorList;
    }

    /**
     * One guest entry; its fields are declared in a different order from its accessors, which has
     * no effect on fastjson's key mapping.
     */
    public static class GuestListDTO {

        @JSONField(name = "guestDetails")
        private String guestDetails;
        /**
         * guestIndex is an int that stays 0 when absent, and this class does not sort guestList by
         * it; any ordering comes from the reply or from the caller.
         */
        @JSONField(name = "guestIndex")
        private int guestIndex;
        /**
         * guestKey and guestUrl are independent strings; this class does not derive either one
         * from the other.
         */
        @JSONField(name = "guestKey")
        private String guestKey;
        @JSONField(name = "guestProfile")
        private String guestProfile;
        @JSONField(name = "guestUrl")
        private String guestUrl;
        /**
         * The id is a primitive int, so an entry without an id key reads as 0 rather than null.
         */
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
     * One sponsor entry, filled by fastjson in the same way as GuestListDTO; it carries two
     * key/URL string pairs, one under sponsor and one under qrCode.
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
         * sponsorIndex defaults to 0 when absent, and nothing here orders sponsorList by it.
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

        public String getSponsorKey() {
            return sponsorKey;
        }

        public void setSponsorKey(String sponsorKey) {
            this.sponsorKey = sponsorKey;
        }

        public String getSponsorProfile() {
            return sponsorProfile;
        }

        public void setSponsorProfile(String sponsorProfile) {
            this.sponsorProfile = sponsorProfile;
        }

        public String getSponsorUrl() {
            return sponsorUrl;
        }

        public void setSponsorUrl(String sponsorUrl) {
            this.sponsorUrl = sponsorUrl;
        }
    }
}
