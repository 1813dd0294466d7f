/*
 * Groups file extensions into upper-case lists for raw, video, image, uploadable original image
 * and Android album upload, plus integer category codes. The lists overlap: JPG is in three of
 * them, and MOV and MP4 are in both the video and album upload lists. Because every entry is upper
 * case, a comparison with String.equals needs the extension upper-cased first. The raw list also
 * ends with GIF, TIF and TIFF.
 */
package com.lanvozo.moudle_base;

public class FileType {
    /**
     * 此顺序不可轻易更改
     */
    public final static String[] FILETYPE_RAW = new String[]{
            "3FR",
            "ARI",
            "ARW",
            "SRF",
            "SR2",
            "BAY",
            "CRW",
            "CR2",
            "CAP",
            "IIQ",
            "EIP",
            "DCS",
            "DCR",
            "DRF",
            "K25",
            "KDC",
            "DNG",
            "ERF",
            "FFF",
            "MEF",
            "MOS",
            "MRW",
            "NEF",
            "NRW",
            "ORF",
            "PEF",
            "PTX",
            "PXN",
            "R3D",
            "RAF",
            "RAW",
            "RW2",
            "RWL",
            "RWZ",
            "SRW",
            // 以下为特殊文件
            "GIF",
            "TIF",
            "TIFF",
    };
    /**
     * 视频
     */
    public final static String[] FILETYPE_VIDEO = new String[]{
            "MOV",
            "MP4",
            "AVI",
    };
    /**
     * 图片
     */
    public final static String[] FILETYPE_IMAGE = new String[]{
            "JPG",
            "JPEG",
            "PNG",
            "WEBP"
    };
    /**
     * 上传相册（图片）
     */
    public final static String[] FILETYPE_ORIGIN_IMAGE = new String[]{
            "JPG",
            "JPEG",
            "PNG",
            "WEBP"
    };

    /**
     * 安卓端上传相册支持的文件类型
     */
    public final static String[] ALBUM_UPLOAD_TYPE = new String[]{
            "JPG",
            "HEIC",
            "HEIF",
            "MOV",
            "MP4"
    };

    /**
     * These codes do not follow list order: IMAGE is 1, RAW is 2 and VIDEO is 3. RAW also shares
     * the value 2 with ImageType.RAW.
     */
    public final static int RAW = 2;
    public final static int IMAGE = 1;
    public final static int VIDEO = 3;

}
