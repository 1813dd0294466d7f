/*
 * Static helpers for photos and videos: orientation fixes, video size probing and thumbnail
 * extraction run as FFmpegKit command strings, while in-process JPEG downscaling uses
 * BitmapFactory with a Matrix. compressImage drives decodeSampledBitmapFromFile, which relies on
 * calculateInSampleSize for a cheap first decode, and getResizePath and getSize compute output
 * names and dimensions for files kept under JPEGBIG. No state is shared beyond the constant paths,
 * and FFmpegKit.execute and FFprobeKit.execute block until their command finishes.
 */
package com.renmera.vgphoto.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.FFprobeSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.LogS;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * Directory for resized images; getResizePath builds its output names under it.
     */
    public final static String JPEGBIG = AppPath.APP_PATH + "camera" + File.separator + "resize" + File.separator;
    public final static String VIDEO_BIG = AppPath.APP_USB_RESIZE_PATH;

    /**
     * Picks an ffmpeg filter for EXIF orientations 2 to 8 and rewrites the image in place, since
     * input and output are the same path and -y allows overwriting. Orientation 1, 0 or any other
     * value leaves the command null, so nothing runs.
     */
    public static void rotate(String imagePath, int exifOrientation) {
        String ffmpegCommand = "-i " + imagePath;

        switch (exifOrientation) {
            case 2: //ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                ffmpegCommand += " -vf hflip ";
                break;
            case 3: //ExifInterface.ORIENTATION_ROTATE_180:
                ffmpegCommand += " -vf transpose=2,transpose=2 ";
                break;
            case 4: //ExifInterface.ORIENTATION_FLIP_VERTICAL:
                ffmpegCommand += " -vf vflip ";
                break;
            case 5: //ExifInterface.ORIENTATION_TRANSPOSE:
                ffmpegCommand += " -vf transpose=1,hflip ";
                break;
            case 6: //ExifInterface.ORIENTATION_ROTATE_90:
                ffmpegCommand += " -vf transpose=1 ";
                break;
            case 7: //ExifInterface.ORIENTATION_TRANSVERSE:
                ffmpegCommand += " -vf transpose=3 ";
                break;
            case 8: //ExifInterface.ORIENTATION_ROTATE_270:
                ffmpegCommand += " -vf transpose=2 ";
                break;
            default:
                ffmpegCommand = null;
                break;
        }

        if (ffmpegCommand != null) {
            ffmpegCommand += " -y " + imagePath;

            FFmpegKit.execute(ffmpegCommand);
        }
    }

    /**
     * Example: fileName "IMG_01.JPG" with 1920.7 x 1080.0 gives JPEGBIG + "/IMG_01_1920x1080.JPG",
     * because the casts truncate the decimals; isTmp adds "_tmp" before the extension. A name
     * without a dot throws, since lastIndexOf returns -1.
     */
    public static String getResizePath(String fileName, double resultWidth, double resultHeight, boolean isTmp) {
        String baseName = fileName.substring(0, fileName.lastIndexOf("."));
        String extension = fileName.substring(fileName.lastIndexOf("."));
        return JPEGBIG + "/" + baseName + "_" + (int) resultWidth + "x" + (int) resultHeight + (isTmp ? "_tmp" : "") + extension;
    }

    /**
     * Reads width and height from the EXIF ImageWidth and ImageLength tags instead of decoding
     * pixels, using 1 when a tag is absent. A missing file returns options with those fields
     * untouched; on a read error a JPEG name rethrows with the message, while any other name
     * returns null, so callers must handle both outcomes.
     */
    public static BitmapFactory.Options getExifWHInfo(File jpgFile) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            if (jpgFile.exists()) {
                ExifInterface exifInterface = new ExifInterface(jpgFile.getPath());
                int exifImageLength = exifInterface.getAttributeInt("ImageLength", 1);
                int exifImageWidth = exifInterface.getAttributeInt("ImageWidth", 1);

                options.outWidth = exifImageWidth;
                options.outHeight = exifImageLength;
            }
        } catch (Exception e) {
            String errorMsg = "getExifWHInfo: 出错" + e.getMessage();
            LogS.e(TAG, errorMsg);
            if (CameraFileTypeUtils.isJpeg(jpgFile.getName())) throw new Exception(errorMsg);
            else {
                e.printStackTrace();
                return null;
            }
        }
        return options;
    }

    /**
     * Downscales imageFile to exactly reqWidth x reqHeight and writes it to destinationPath,
     * creating parent folders first; destinationPath must have a parent directory or getParentFile
     * returns null.
     */
    public static File compressImage(
            File imageFile,
            int reqWidth,
            int reqHeight,
            Bitmap.CompressFormat compressFormat,
            int quality,
            String destinationPath
    ) throws IOException {

        File parentFile = new File(destinationPath).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(destinationPath);
            decodeSampledBitmapFromFile(
                    imageFile,
                    reqWidth,
                    reqHeight).compress(compressFormat, quality, fileOutputStream);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }

        return new File(destinationPath);
    }

    /**
     * Two-pass decode: the bounds-only pass fills outWidth and outHeight without allocating
     * pixels, the sample size shrinks the real decode, and the Matrix then stretches to the exact
     * target size, so the aspect ratio is not kept. If decoding fails the bitmap is null and
     * getWidth throws.
     */
    static Bitmap decodeSampledBitmapFromFile(File imageFile, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        final Matrix matrix = new Matrix();
        final float scaleWidth = ((float) reqWidth / bitmap.getWidth());
        final float scaleHeight = ((float) reqHeight / bitmap.getHeight());
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    /**
     * Finds the largest power of two that keeps both decoded sides at or above the request.
     * Example: 4000x3000 to 1000x750 halves to 2000x1500; 2 passes (2000/1, 1500/1), 4 passes
     * (2000/2, 1500/2), 8 fails (250 < 1000), so the result is 4 and the decode is 1000x750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSampleSize = 1;

        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Asks ffprobe for the video streams and parses the key=value lines; a later width, height or
     * rotation line overwrites an earlier one, and a failed probe returns {0, 0}.
     */
    public static int[] getVideoWidthHeight(String videoPath) {
        int width = 0;
        int height = 0;
        int rotation = 0;

        FFprobeSession session = FFprobeKit.execute(" -v quiet -show_streams -select_streams v " + videoPath);

        if (ReturnCode.isSuccess(session.getReturnCode())) {
            // SUCCESS
            String strLogInfo = session.getOutput();
            if (strLogInfo != null) {
                String[] arrLogInfo = strLogInfo.split("\n");

                for (String lineInfo : arrLogInfo) {
                    if (lineInfo != null){
                        LogS.d("FFMPEG",lineInfo);


                        lineInfo = lineInfo.trim();
                        if (lineInfo != null && lineInfo.length() > 0 && lineInfo.startsWith("width=")) {
                            width = Integer.parseInt(lineInfo.split("=")[1].trim());
                            LogS.d("FFMPEG", " 11111 +  " + width);
                        } else if (lineInfo != null && lineInfo.length() > 0 && lineInfo.startsWith("height=")) {
                            height = Integer.parseInt(lineInfo.split("=")[1].trim());
                            LogS.d("FFMPEG", " 1111122 +  " + height);

                        } else if (lineInfo != null && lineInfo.length() > 0 && lineInfo.startsWith("rotation=")) {
                            rotation = Integer.parseInt(lineInfo.split("=")[1].trim());
                            LogS.d("FFMPEG", " 1111122 +  " + rotation);
                        } else if (lineInfo != null && lineInfo.length() > 0 && lineInfo.startsWith("TAG:rotate=")) {
                            rotation = Integer.parseInt(lineInfo.split("=")[1].trim());
                            LogS.d("FFMPEG", " 111113333 +  " + rotation);
                        }


                    }

                }
            }
        }
        // Quarter turns swap the sides: a 1920x1080 stream with rotation=-90 returns {1080, 1920},
        // the size as displayed.
        if (rotation == 90 || rotation == 270 || rotation == -270 || rotation == -90) {
            return new int[]{height, width};  // 90 270 旋转
        } else {
            return new int[]{width, height};
        }
    }

    /**
     * Grabs the first frame into dst as an image; scale is placed verbatim into the scale filter,
     * for example 320:-1 keeps the aspect ratio at width 320.
     */
    public static void vidoeSnapshot(String src, String dst, String scale) {
        String ffmpegCommand = " -i " + src + " -y -f image2 -t 0.001 -vf scale=" +
                scale + ":flags=fast_bilinear " +
                dst;

        FFmpegKit.execute(ffmpegCommand);
    }

    /**
     * The single quotes keep each path one argument even if it contains spaces; -s forces the
     * exact thumbnail size and -q:v 2 asks for high JPEG quality.
     */
    public static void imgThumb(String src, String dst, int thumbWidth, int thumbHeight) {
        String ffmpegCommand = " -i '" + src + "'  -s " +
                thumbWidth + "x" + thumbHeight + " -q:v 2 -f image2 -y '" +
                dst +
                "'";

        FFmpegKit.execute(ffmpegCommand);
    }

    // 按 1/2、1/4、1/8 缩小，结果太小或仍太大时取目标尺寸
    public static double getSize(int size, double srcSize) {
        if (srcSize <= (size + 600)) {
            return srcSize;
        } else {
            double tmp;
            tmp = srcSize/2;
            if( tmp > (size + 600) ){
                tmp = srcSize/4;
                if( tmp > (size + 600) ){
                    tmp = srcSize/8;
                }
            }

            if(tmp < (size - 100)) {
                return size*1.0;
            }

            if( tmp<= (size + 600) ){
                return tmp;
            }

            return size*1.0;
        }
    }


}
