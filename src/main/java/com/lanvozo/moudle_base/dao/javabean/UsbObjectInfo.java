/*
 * Plain data holder for the metadata of one stored object: storage and parent ids, format and
 * protection codes, compressed sizes, image and thumbnail dimensions, association and sequence
 * values, a file name and two date strings. Every field is public and also has a getter and
 * setter, so callers may read or write either way and always see the same value. No method checks,
 * converts or limits any value. The copy constructor clones most fields under a new searchId, and
 * toString dumps every field for logging.
 */
package com.lanvozo.moudle_base.dao.javabean;

public class UsbObjectInfo {

    /**
     * searchId is the one value the copy constructor takes from its parameter instead of from the
     * source object, so several copies made from one source can each carry their own searchId.
     */
    public int searchId;
    public int storageId;
    public int objectFormat;
    public int protectionStatus;
    public int objectCompressedSize;
    public int thumbFormat;
    public int thumbCompressedSize;
    public int thumbPixWidth;
    public int thumbPixHeight;
    public int imagePixWidth;
    public int imagePixHeight;
    public int imageBitDepth;
    public int parentObject;
    public int associationType;
    public int associationDesc;
    public int sequenceNumber;
    /**
     * The three String fields default to null, and toString prints a null one as the text null
     * inside quotes, for example filename='null'.
     */
    public String filename;
    /**
     * Both dates are kept as raw strings, with no parsing or format check anywhere in this class.
     */
    public String captureDate;
    public String modificationDate;
    /**
     * keywords is an int, unlike the other text-like fields, and the copy constructor does not
     * carry it over, so every copy holds 0 here.
     */
    public int keywords;

    /**
     * The getters and setters read and write the same public fields that callers can also reach
     * directly, so a direct field write is visible through the getter and the reverse.
     */
    public int getSearchId() {
        return searchId;
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public int getStorageId() {
        return storageId;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }

    public int getObjectFormat() {
        return objectFormat;
    }

    public void setObjectFormat(int objectFormat) {
        this.objectFormat = objectFormat;
    }

    public int getProtectionStatus() {
        return protectionStatus;
    }

    public void setProtectionStatus(int protectionStatus) {
        this.protectionStatus = protectionStatus;
    }

    public int getObjectCompressedSize() {
        return objectCompressedSize;
    }

    public void setObjectCompressedSize(int objectCompressedSize) {
        this.objectCompressedSize = objectCompressedSize;
    }

    public int getThumbFormat() {
        return thumbFormat;
    }

    public void setThumbFormat(int thumbFormat) {
        this.thumbFormat = thumbFormat;
    }

    public int getThumbCompressedSize() {
        return thumbCompressedSize;
    }

    public void setThumbCompressedSize(int thumbCompressedSize) {
        this.thumbCompressedSize = thumbCompressedSize;
    }

    public int getThumbPixWidth() {
        return thumbPixWidth;
    }

    public void setThumbPixWidth(int thumbPixWidth) {
        this.thumbPixWidth = thumbPixWidth;
    }

    public int getThumbPixHeight() {
        return thumbPixHeight;
    }

    public void setThumbPixHeight(int thumbPixHeight) {
        this.thumbPixHeight = thumbPixHeight;
    }

    public int getImagePixWidth() {
        return imagePixWidth;
    }

    public void setImagePixWidth(int imagePixWidth) {
        this.imagePixWidth = imagePixWidth;
    }

    public int getImagePixHeight() {
        return imagePixHeight;
    }

    public void setImagePixHeight(int imagePixHeight) {
        this.imagePixHeight = imagePixHeight;
    }

    public int getImageBitDepth() {
        return imageBitDepth;
    }

    public void setImageBitDepth(int imageBitDepth) {
        this.imageBitDepth = imageBitDepth;
    }

    public int getParentObject() {
        return parentObject;
    }

    public void setParentObject(int parentObject) {
        this.parentObject = parentObject;
    }

    public int getAssociationType() {
        return associationType;
    }

    public void setAssociationType(int associationType) {
        this.associationType = associationType;
    }

    public int getAssociationDesc() {
        return associationDesc;
    }

    public void setAssociationDesc(int associationDesc) {
        this.associationDesc = associationDesc;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getCaptureDate() {
        return captureDate;
    }

    public void setCaptureDate(String captureDate) {
        this.captureDate = captureDate;
    }

    public String getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    public int getKeywords() {
        return keywords;
    }

    public void setKeywords(int keywords) {
        this.keywords = keywords;
    }

    /**
     * Leaves every int at 0 and every String at null until setters or direct field writes fill
     * them in.
     */
    public UsbObjectInfo(){
    }

    /**
     * Builds a copy of info under a new searchId. Only searchId plus 13 fields taken from info are
     * set. protectionStatus, parentObject, associationType, associationDesc, sequenceNumber and
     * keywords are not copied and stay 0. info must be non-null, or the first field read throws
     * NullPointerException.
     */
    public UsbObjectInfo(UsbObjectInfo info ,int searchId) {
        // The empty constructor sets nothing, so each field not assigned below keeps its Java
        // default value.
        this();
        this.searchId = searchId;
        this.storageId = info.storageId;
        this.objectFormat = info.objectFormat;
        this.objectCompressedSize = info.objectCompressedSize;
        this.imageBitDepth = info.imageBitDepth;
        // Assigning a String copies only the reference, so the copy and the source share the same
        // String objects. Strings are immutable, and later reassigning the field on one object
        // does not change the other.
        this.filename = info.filename;
        this.captureDate = info.captureDate;
        this.modificationDate = info.modificationDate;
        this.imagePixWidth = info.imagePixWidth;
        this.imagePixHeight = info.imagePixHeight;
        this.thumbFormat = info.thumbFormat;
        this.thumbCompressedSize = info.thumbCompressedSize;
        this.thumbPixWidth = info.thumbPixWidth;
        this.thumbPixHeight = info.thumbPixHeight;
    }

    @Override
    public String toString() {
        // Lists all 20 fields in declaration order and wraps the three strings in single quotes. A
        // fresh instance prints searchId=0, storageId=0 and so on, with filename='null'.
        return "UsbObjectInfo{" +
                "searchId=" + searchId +
                ", storageId=" + storageId +
                ", objectFormat=" + objectFormat +
                ", protectionStatus=" + protectionStatus +
                ", objectCompressedSize=" + objectCompressedSize +
                ", thumbFormat=" + thumbFormat +
                ", thumbCompressedSize=" + thumbCompressedSize +
                ", thumbPixWidth=" + thumbPixWidth +
                ", thumbPixHeight=" + thumbPixHeight +
                ", imagePixWidth=" + imagePixWidth +
                ", imagePixHeight=" + imagePixHeight +
                ", imageBitDepth=" + imageBitDepth +
                ", parentObject=" + parentObject +
                ", associationType=" + associationType +
                ", associationDesc=" + associationDesc +
                ", sequenceNumber=" + sequenceNumber +
                ", filename='" + filename + '\'' +
                ", captureDate='" + captureDate + '\'' +
                ", modificationDate='" + modificationDate + '\'' +
                ", keywords=" + keywords +
                '}';
    }
}
