/*
 * Holds an auditor's name, phone and head image URL. The constructor sets all three together, and
 * setters can change each one later.
 */
package com.selrelia.vphoto.bean;

public class AuditorEntry {
    private String name;
    private String phone;
    private String headUrl;

    /**
     * Stores the values as given, with no null or format checks.
     */
    public AuditorEntry(String name, String phone, String headUrl) {
        this.name = name;
        this.phone = phone;
        this.headUrl = headUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The parameter is named head but is stored in headUrl.
     */
    public void setHeadUrl(String head) {
        this.headUrl = head;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
