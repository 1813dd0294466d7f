/*
 * Describes one file found on a camera: its name, folder, type, modification time, size and a flag
 * marking files from a Sony camera. Two files count as the same when name, folder and size match.
 * Whether the file can be backed up, and its file type, are worked out by CameraFileTypeUtils from
 * the stored type and name.
 */
package com.lanvozo.moudle_base.dao.javabean;

import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;

import java.util.Objects;

public class CameraFile {
    private String name;
    private String folder;
    private String type;
    private long modifyTime;
    private long size;
    /**
     * Never set by either constructor; only setSony changes it.
     */
    private boolean isSony = false; // 是否是索尼相机的文件

    /**
     * Leaves type null and modifyTime and size at 0, so such an object equals another only if that
     * one also has size 0.
     */
    public CameraFile(String name, String folder) {
        this.name = name;
        this.folder = folder;
    }

    public CameraFile(String name, String folder, String type, long modifyTime, long size) {
        this.name = name;
        this.folder = folder;
        this.type = type;
        this.modifyTime = modifyTime;
        this.size = size;
    }

    public boolean isSony() {
        return isSony;
    }

    public void setSony(boolean sony) {
        isSony = sony;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Ignores type, modifyTime and isSony: two files with the same name, folder and size of 100
     * but different modify times are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CameraFile that = (CameraFile) o;
        return size == that.size &&
                Objects.equals(name, that.name) &&
                Objects.equals(folder, that.folder);
    }

    /**
     * Hashes the same three fields equals compares, so equal files land in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, folder, size);
    }

    /**
     * The result depends on both the stored type and the name; a file built with the two-argument
     * constructor passes a null type.
     */
    public boolean isSupportBackup() {
        return CameraFileTypeUtils.isFileTypeSupportBackup(getType(), getName());
    }

    /**
     * Derived from the name alone, unlike isSupportBackup, which also uses the stored type.
     */
    public String getFileType() {
        return CameraFileTypeUtils.getFileType(getName());
    }

    @Override
    public String toString() {

        return "CameraFile{" +
                "name='" + name + '\'' +
                ", folder='" + folder + '\'' +
                ", type='" + type + '\'' +
                ", modifyTime=" + modifyTime +
                ", size=" + size + "," +
                " isSony=" + isSony +
                '}';
    }
}
