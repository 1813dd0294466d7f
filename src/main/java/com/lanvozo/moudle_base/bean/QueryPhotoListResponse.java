/*
 * Holds one page of photo entries. Each entry nests three parts: the original photo (before), the
 * processed copy (after) and the output record, whose image URL object holds three sizes. All
 * values map from the JSON keys named by @JSONField. checked and play are the only fields with
 * setters, so the list screen can flip them on entries it has already parsed while the rest stays
 * read-only.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of album photos. Each entry holds the original (before), the retouched copy (after)
 * and the output record. checked and play are list UI state.
 */
public class QueryPhotoListResponse {

    /**
     * The page's entries in server order; null if the data key is missing.
     */
    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * One photo entry; any of its nested parts can be null when its key is absent.
     */
    public static class DataDTO {

        /**
         * after and before have the same shape, except that before also carries a logicId.
         */
        @JSONField(name = "after")
        private AfterDTO after;
        @JSONField(name = "before")
        private BeforeDTO before;
        /**
         * The JSON key can set this, and setChecked can also change it; it starts false when the
         * key is missing.
         */
        @JSONField(name = "checked")
        private boolean checked;
        @JSONField(name = "photoOutDTO")
        private PhotoOutDTODTO photoOutDTO;
        /**
         * Like checked, this holds UI state and can be changed after parsing; it defaults to
         * false.
         */
        @JSONField(name = "play")
        private boolean play;

        public AfterDTO getAfter() {
            return after;
        }

        public BeforeDTO getBefore() {
            return before;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this entry; nothing here clears the flag on other entries.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public PhotoOutDTODTO getPhotoOutDTO() {
            return photoOutDTO;
        }

        public boolean isPlay() {
            return play;
        }

        /**
         * Sets this entry's play flag alone; keeping a single entry playing is up to the caller.
         */
        public void setPlay(boolean play) {
            this.play = play;
        }

        /**
         * The processed copy: its size in bytes, its pixel size, its name, its time text and a
         * small image reference.
         */
        public static class AfterDTO {

            /**
             * A long, so files larger than 2 GB (2,147,483,647 bytes) do not overflow.
             */
            @JSONField(name = "fileSize")
            private long fileSize;
            @JSONField(name = "height")
            private int height;
            @JSONField(name = "photoName")
            private String photoName;
            @JSONField(name = "photoTime")
            private String photoTime;
            /**
             * small is a String reference to a reduced image, not the image data itself.
             */
            @JSONField(name = "small")
            private String small;
            @JSONField(name = "width")
            private int width;

            public long getFileSize() {
                return fileSize;
            }

            public int getHeight() {
                return height;
            }

            public String getPhotoName() {
                return photoName;
            }

            public String getPhotoTime() {
                return photoTime;
            }

            public String getSmall() {
                return small;
            }

            public int getWidth() {
                return width;
            }
        }

        /**
         * The original photo. It matches AfterDTO field for field, plus logicId.
         */
        public static class BeforeDTO {

            @JSONField(name = "fileSize")
            private long fileSize;
            @JSONField(name = "height")
            private int height;
            /**
             * A String id that PhotoOutDTODTO also carries, so the two records can be matched by
             * comparing the strings.
             */
            @JSONField(name = "logicId")
            private String logicId;
            @JSONField(name = "photoName")
            private String photoName;
            @JSONField(name = "photoTime")
            private String photoTime;
            @JSONField(name = "small")
            private String small;
            @JSONField(name = "width")
            private int width;

            public long getFileSize() {
                return fileSize;
            }

            public int getHeight() {
                return height;
            }

            public String getLogicId() {
                return logicId;
            }

            public String getPhotoName() {
                return photoName;
            }

            public String getPhotoTime() {
                return photoTime;
            }

            public String getSmall() {
                return small;
            }

            public int getWidth() {
                return width;
            }
        }

        /**
         * The output record; its id is a String, unlike the numeric ids in other beans.
         */
        public static class PhotoOutDTODTO {

            @JSONField(name = "id")
            private String id;
            @JSONField(name = "logicId")
            private String logicId;
            /**
             * A nested object holding three image sizes, not a single URL.
             */
            @JSONField(name = "photoImageUrl")
            private PhotoImageUrlDTO photoImageUrl;
            @JSONField(name = "photoName")
            private String photoName;
            @JSONField(name = "titleName")
            private String titleName;

            public String getId() {
                return id;
            }

            public String getLogicId() {
                return logicId;
            }

            public PhotoImageUrlDTO getPhotoImageUrl() {
                return photoImageUrl;
            }

            public String getPhotoName() {
                return photoName;
            }

            public String getTitleName() {
                return titleName;
            }

            /**
             * Holds large, small and thumb image references, each a String that may be null.
             */
            public static class PhotoImageUrlDTO {

                @JSONField(name = "large")
                private String large;
                @JSONField(name = "small")
                private String small;
                @JSONField(name = "thumb")
                private String thumb;

                public String getLarge() {
                    return large;
                }

                public String getSmall() {
                    return small;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
