/*
 * Holds an album's photo listing. At the top level it has the album id, totals and item list;
 * nested in it is a photographer block with its own totals and per-photographer entries. Unlike
 * AlbumDetail, none of these classes implement Serializable, so they can't go into a Bundle as
 * Serializable. All accessors are plain get/set pairs with no checks. The toString methods chain
 * through nested objects so the whole tree prints on one line.
 */
package com.selrelia.vphoto.bean;

import java.util.List;

public class AlbumPhoto {

    private long albumId;
    /**
     * Counts are primitive int and read as 0 when never set.
     */
    private int negativeTotal;
    /**
     * Null until set; it repeats albumId, total and negativeTotal at its own level.
     */
    private AdminAlbumPhotographerBean adminAlbumPhotographer;
    private int total;
    private List<AdminAlbumPhotoItemRespsBean> adminAlbumPhotoItemResps;//原始文件

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public List<AdminAlbumPhotoItemRespsBean> getAdminAlbumPhotoItemResps() {
        return adminAlbumPhotoItemResps;
    }

    public void setAdminAlbumPhotoItemResps(List<AdminAlbumPhotoItemRespsBean> adminAlbumPhotoItemResps) {
        this.adminAlbumPhotoItemResps = adminAlbumPhotoItemResps;
    }

    public int getNegativeTotal() {
        return negativeTotal;
    }

    public void setNegativeTotal(int negativeTotal) {
        this.negativeTotal = negativeTotal;
    }

    public AdminAlbumPhotographerBean getAdminAlbumPhotographer() {
        return adminAlbumPhotographer;
    }

    public void setAdminAlbumPhotographer(AdminAlbumPhotographerBean adminAlbumPhotographer) {
        this.adminAlbumPhotographer = adminAlbumPhotographer;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The item list and photographer block print through their own toString. A null list or object
     * prints as the word null.
     */
    @Override
    public String toString() {
        return "AlbumPhoto{" +
                "albumId=" + albumId +
                ", adminAlbumPhotoItemResps=" + adminAlbumPhotoItemResps +
                ", negativeTotal=" + negativeTotal +
                ", adminAlbumPhotographer=" + adminAlbumPhotographer +
                ", total=" + total +
                '}';
    }

    /**
     * One photo entry: name, several image URLs, flags and library references.
     */
    public static class AdminAlbumPhotoItemRespsBean {
        private String photoName;
        private String smallUrl;
        /**
         * These flags stay int, so code tests them against 1 rather than as booleans.
         */
        private int recommend;//推荐  0:否 1:是
        private int hasPostp;//后期 0：否 1：是
        private String photoTime;
        /**
         * Kept as a String even though it reads like an id.
         */
        private String photoId;
        private String thumbUrl;
        private String largeUrl;
        /**
         * Primitive int, 0 when unset.
         */
        private int photoAlbumType;
        private String libraryKey;//素材库key
        private String libraryPhotoId;//素材库缩略图id
        private int isTransferPhoto;//是否导入功能片0否1是

        /**
         * Returns the raw int flag, not a boolean, so callers compare it with 1.
         */
        public int isTransferPhoto() {
            return isTransferPhoto;

        }

        public void setIsTransferPhoto(int isTransferPhoto) {
            this.isTransferPhoto = isTransferPhoto;
        }

        public String getLibraryPhotoId() {
            return libraryPhotoId;
        }

        public void setLibraryPhotoId(String libraryPhotoId) {
            this.libraryPhotoId = libraryPhotoId;
        }

        public String getLibraryKey() {
            return libraryKey;
        }

        public void setLibraryKey(String libraryKey) {
            this.libraryKey = libraryKey;
        }

        public String getPhotoName() {
            return photoName;
        }

        public void setPhotoName(String photoName) {
            this.photoName = photoName;
        }

        public String getSmallUrl() {
            return smallUrl;
        }

        public void setSmallUrl(String smallUrl) {
            this.smallUrl = smallUrl;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public int getHasPostp() {
            return hasPostp;
        }

        public void setHasPostp(int hasPostp) {
            this.hasPostp = hasPostp;
        }

        public String getPhotoTime() {
            return photoTime;
        }

        public void setPhotoTime(String photoTime) {
            this.photoTime = photoTime;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getLargeUrl() {
            return largeUrl;
        }

        public void setLargeUrl(String largeUrl) {
            this.largeUrl = largeUrl;
        }

        public int getPhotoAlbumType() {
            return photoAlbumType;
        }

        public void setPhotoAlbumType(int photoAlbumType) {
            this.photoAlbumType = photoAlbumType;
        }

        @Override
        public String toString() {
            // Note that photoId is printed without quotes, while the other String fields are
            // quoted.
            return "AdminAlbumPhotoItemRespsBean{" +
                    "photoName='" + photoName + '\'' +
                    ", smallUrl='" + smallUrl + '\'' +
                    ", recommend=" + recommend +
                    ", hasPostp=" + hasPostp +
                    ", photoTime='" + photoTime + '\'' +
                    ", photoId=" + photoId +
                    ", thumbUrl='" + thumbUrl + '\'' +
                    ", largeUrl='" + largeUrl + '\'' +
                    ", photoAlbumType=" + photoAlbumType +
                    '}';
        }
    }

    /**
     * Photographer-level summary with its own totals, album id and one ListBean per photographer.
     */
    public static class AdminAlbumPhotographerBean {

        private int negativeTotal;
        private int total;
        private long albumId;
        /**
         * Null until set; each entry is a ListBean.
         */
        private List<ListBean> list;

        public int getNegativeTotal() {
            return negativeTotal;
        }

        public void setNegativeTotal(int negativeTotal) {
            this.negativeTotal = negativeTotal;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public long getAlbumId() {
            return albumId;
        }

        public void setAlbumId(long albumId) {
            this.albumId = albumId;
        }

        @Override
        public String toString() {
            // The list prints through ListBean.toString, so each photographer appears inline.
            return "AdminAlbumPhotographerBean{" +
                    "negativeTotal=" + negativeTotal +
                    ", total=" + total +
                    ", list=" + list +
                    ", albumId=" + albumId +
                    '}';
        }

        /**
         * Per-photographer totals, id, name and a list of vboxCodes strings.
         */
        public static class ListBean {

            private int total;
            private long photographerId;
            private String photographerName;
            private int negativeTotal;
            /**
             * May be null; it is printed first in toString.
             */
            private  List<String> vboxCodes;

            public List<String> getVboxCodes() {
                return vboxCodes;
            }

            public void setVboxCodes(List<String> vboxCodes) {
                this.vboxCodes = vboxCodes;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public long getPhotographerId() {
                return photographerId;
            }

            public void setPhotographerId(long photographerId) {
                this.photographerId = photographerId;
            }

            public String getPhotographerName() {
                return photographerName;
            }

            public void setPhotographerName(String photographerName) {
                this.photographerName = photographerName;
            }

            public int getNegativeTotal() {
                return negativeTotal;
            }

            public void setNegativeTotal(int negativeTotal) {
                this.negativeTotal = negativeTotal;
            }

            @Override
            public String toString() {
                return "ListBean{" +
                        "vboxCodes=" + vboxCodes +
                        ", total=" + total +
                        ", photographerId=" + photographerId +
                        ", photographerName='" + photographerName + '\'' +
                        ", negativeTotal=" + negativeTotal +
                        '}';
            }
        }
    }
}
