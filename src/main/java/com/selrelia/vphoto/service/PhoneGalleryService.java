/*
 * Scans the phone's MediaStore for images, videos or both, depending on a stored upload-type
 * preference. It skips items whose _ID is already stored as a resId in the local DAO. For each new
 * item it saves a JPEG thumbnail, inserts a record and notifies the upload monitor, and in upload
 * mode 0 it queues each new item for download. loadGalleryImages is the entry point and does its
 * work on an RxJava io thread. The isLoading, uploadType and loadMoreEnd fields carry state
 * between calls so that overlapping loads exit and paging stops at the end of the gallery.
 * downloadFromPhone and downloadFromPhoneByUri copy a whole media file into the app's internal
 * "images" directory.
 */
package com.selrelia.vphoto.service;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.dao.CameraFileInfoRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.FilePath.FileUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.util.CameraDownLoadCenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机相册服务
 */
public class PhoneGalleryService {

    /**
     * Created on the first getInstance call and reused afterwards, so isLoading, uploadType and
     * loadMoreEnd are shared by every caller.
     */
    private static PhoneGalleryService instance;
    /**
     * Used both to read every existing record at the start of a load and to insert each newly
     * found gallery item.
     */
    private CameraFileInfoRealmDao cameraFileInfoRealmDao = new CameraFileInfoRealmDao();
    /**
     * Volatile because the io thread sets and clears it while the calling thread reads it in the
     * load-more early return.
     */
    private volatile boolean isLoading = false;

    /**
     * Copy of the upload-type preference taken by the last load: 0 loads images only
     * (media_type=1), 1 loads videos only (media_type=3), and any other value loads both. It is
     * compared with the current preference at the start of the next call.
     */
    private int uploadType = 0;

    /**
     * Set once a load-more pass reaches the last cursor row without having added anything. After
     * that, loadMore calls return early until isNew is passed or the upload type changes.
     */
    private boolean loadMoreEnd = false;

    public static PhoneGalleryService getInstance() {
        if (instance == null) {
            instance = new PhoneGalleryService();
        }
        return instance;
    }

    /**
     * Returns at once and does the work asynchronously on Schedulers.io(). loadMore asks for up to
     * 30 further items beyond what is already stored, and isNew clears the end-of-gallery flag
     * before anything else is checked.
     */
    public void loadGalleryImages(Activity context,boolean loadMore,boolean isNew) {


        LogS.d("PhoneGalleryService", "loadGalleryImages 1 - " + loadMore+" -- "+isNew);

        // 上传类型改变时重置结束标志


        if(SharedPreUtil.getInt(context,SpConstants.SP_PIC_UPLOAD_TYPE,0)!=uploadType){
            // A gallery that was exhausted for one media type may still have items of another, so
            // paging is allowed again.
            loadMoreEnd=false;

        }

        if(isNew){
            loadMoreEnd=false;
        }

        // Only load-more requests are dropped here. Any other call still subscribes, and the
        // synchronized check inside then exits if a load is already running.
        if (loadMore&&(loadMoreEnd||isLoading)){
            return;
        }

        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                LogS.d("PhoneGalleryService", "loadGalleryImages - " + loadMore+" -- "+isNew);
                // The check and the set happen under one lock, so two overlapping subscriptions
                // cannot both pass. The finally block below clears the flag again.
                synchronized (PhoneGalleryService.this) {
                    if (isLoading ) return;
                    isLoading = true;
                }
                try {
                    // Refreshed here so the next call's comparison sees the type this load
                    // actually used.
                    uploadType = SharedPreUtil.getInt(context, SpConstants.SP_PIC_UPLOAD_TYPE, 0);

                    // The loop below builds the skip map from every record. loadedIndex counts
                    // matching records in the current task album only, while needLoad counts
                    // matching records in all albums.
                    List<CameraFileInfoRealm> allData = cameraFileInfoRealmDao.queryAll();
                    Map<String, CameraFileInfoRealm> photos = new HashMap<>();
                    int needLoad = 0;
                    int loadedIndex = 0;
                    // Holds the capture date of the first matching record in queryAll's order. It
                    // stays -1 when no record matches, which turns off newFilter below.
                    long maxTime = -1;
                    if (allData != null && allData.size() > 0) {
                        for (CameraFileInfoRealm cameraFileInfoRealm : allData) {
                            // Keyed by resId over all records of every album and type. A
                            // MediaStore row whose _ID string is already a key is skipped.
                            photos.put(cameraFileInfoRealm.getResId(), cameraFileInfoRealm);

                            // 只统计和计算符合当前上传类型的
                            if (CameraDownLoadCenter.getInstance().getPtpTaskInfo().getAlbumId().equals(cameraFileInfoRealm.getAlbumCode())) {
                                if((uploadType == 0 && cameraFileInfoRealm.isJpeg()) ||
                                        (uploadType == 1 && cameraFileInfoRealm.isVideo()) ||
                                        uploadType == 2){
                                    loadedIndex++;
                                }
                            }

                            // needLoad 只统计符合当前上传类型的文件
                            if ((uploadType == 0 && cameraFileInfoRealm.isJpeg()) ||
                                    (uploadType == 1 && cameraFileInfoRealm.isVideo()) ||
                                    uploadType == 2) {
                                needLoad++;
                            }

                            // 获取最新的文件时间（根据媒体类型）
                            if (uploadType == 0 && cameraFileInfoRealm.isJpeg() && maxTime == -1) {
                                maxTime = cameraFileInfoRealm.getCaptureDate();
                            }
                            if (uploadType == 1 && cameraFileInfoRealm.isVideo() && maxTime == -1) {
                                maxTime = cameraFileInfoRealm.getCaptureDate();
                            }
                            if (uploadType == 2 && maxTime == -1) {
                                maxTime = cameraFileInfoRealm.getCaptureDate();
                            }
                        }
                    }

                    // 查询手机相册
                    String[] projection = {
                            MediaStore.Files.FileColumns._ID,
                            MediaStore.Files.FileColumns.DISPLAY_NAME,
                            MediaStore.Files.FileColumns.MEDIA_TYPE,
                            MediaStore.Files.FileColumns.DATE_ADDED
                    };

                    String selection;
                    // The selection mirrors the uploadType rules, so the cursor only returns media
                    // types 1 and 3.
                    if (uploadType == 0) {
                        selection = "media_type=1";
                    } else if (uploadType == 1) {
                        selection = "media_type=3";
                    } else {
                        selection = "media_type=1 OR media_type=3";
                    }

                    // 加载全部模式下，已加载数取所有符合当前上传类型的本地记录数
                    boolean loadAll = SharedPreUtil.getInt(context,SpConstants.SP_PIC_UPLOAD_LOAD_ALL,0) == 1;
                    // In load-all mode the starting count covers matching records of every album,
                    // not just the current one. For example, 10 in this album plus 25 elsewhere
                    // gives 35, which already exceeds the 30 limit.
                    if (loadAll ) {
                        loadedIndex = needLoad;
                    }

                    List<CameraFileInfoRealm> downData = new ArrayList<>();

                        // Rows come newest first because of the DATE_ADDED DESC order. The loop's
                        // early exit relies on this order.
                        try (Cursor cursor = context.getContentResolver().query(
                                MediaStore.Files.getContentUri("external"),
                                projection,
                                selection,
                                null,
                                MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
                            if (cursor != null) {
                                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                                int mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
                                // counter starts at the number already stored and rises by one per
                                // inserted row, so counter minus loadedIndex is the number added
                                // in this pass. Skipped rows do not advance it.
                                int counter = loadedIndex;
                                while (cursor.moveToNext()) {

                                    // 设置结束标志位
                                    if(cursor.isLast()&&counter==loadedIndex&&loadMore){
                                        // The test runs before the row is checked or added. On a
                                        // load-more pass whose last row is new, the flag is still
                                        // set even though that row is inserted below.
                                        loadMoreEnd=true;
                                    }

                                    long long_id = cursor.getLong(idColumn);

                                    // 已有记录的文件跳过
                                    if (photos.containsKey(String.valueOf(long_id))) {
                                        // Already-recorded rows neither count toward the 30 limit
                                        // nor stop the loop.
                                        continue;
                                    }

                                    // 计算文件时间
                                    int date_added_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                                    long dateTaken = System.currentTimeMillis();
                                    if (date_added_index != -1) {
                                        // DATE_ADDED is in seconds, so it is scaled to
                                        // milliseconds to match captureDate and isSameDay. If the
                                        // column cannot be found, the current time is used
                                        // instead, which makes the row count as today's.
                                        dateTaken = cursor.getLong(date_added_index) * 1000L;
                                    }

                                    // 筛选条件
                                    boolean isTodayFile = isSameDay(dateTaken);
                                    // True until the total stored plus added reaches 30. For
                                    // example, with loadedIndex 25 an initial load adds at most 5
                                    // rows through this condition.
                                    boolean before30Count = counter < 30 ;

                                    // Takes any row added at or after the reference capture date,
                                    // however many there are.
                                    boolean newFilter = maxTime != -1 && dateTaken >= maxTime;


                                    // 判断loadMore的情况 只加载前30个
                                    // 计算实际的加载范围：counter（总已加载） - loadedIndex（之前已加载） < 30 表示本次加载的还未超过30个
                                    boolean loadMoreFilter = false;
                                    // Limits each load-more pass to 30 new rows. With loadedIndex
                                    // 30, counter values 30 to 59 pass, and the row seen at
                                    // counter 60 fails this test.
                                    if (loadMore ) {
                                        // 计算本次新加载的项数（相对于初始加载点）
                                        int newLoadedCount = counter - loadedIndex;
                                        // 只在本次新加载的项数小于30时才处理，否则停止处理
                                        if (newLoadedCount < 30) {
                                            loadMoreFilter = true;
                                        }
                                    }


                                    LogS.d("PhoneGalleryService", "cond - " + newFilter+" - " + loadMoreFilter+" - " + isTodayFile+" - " + before30Count);

                                    // 组合条件：满足任一即加载，都不满足则停止遍历
                                    if (newFilter || loadMoreFilter || isTodayFile || before30Count) {

                                        String fileType = CameraFileTypeUtils.cameraJpeg;
                                        int mediaType = cursor.getInt(mediaTypeColumn);
                                        Uri contentUri = null;
                                        // Any type other than image is treated as video. The
                                        // selection above only returns types 1 and 3, so this
                                        // covers both.
                                        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                                            contentUri = ContentUris.withAppendedId(
                                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, long_id);
                                        } else {
                                            fileType = CameraFileTypeUtils.cameraVideo;
                                            contentUri = ContentUris.withAppendedId(
                                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, long_id);
                                        }

                                        int nameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                                        // A row is recorded and counted only when the name column
                                        // index is found.
                                        if (nameIndex != -1) {
                                            String fileName = cursor.getString(nameIndex);
                                            LogS.d("PhoneGalleryService", "PhoneGalleryService fileName - " + fileName+" -- "+long_id);
                                            LogS.d("PhoneGalleryService", "PhoneGalleryService - " + contentUri.toString());
                                            // Can return null when no thumbnail can be produced.
                                            // The record is still created with a null thumbPath.
                                            String thumbPath = loadAndSaveThumbnail(contentUri, context, mediaType, long_id, fileName);
                                            LogS.d("PhoneGalleryService", "thumbPath - " + thumbPath);

                                            CameraFileInfoRealm cameraFileInfoRealm = new CameraFileInfoRealm();
                                            cameraFileInfoRealm.setFilename(fileName);
                                            cameraFileInfoRealm.setDispName(fileName);
                                            cameraFileInfoRealm.setCaptureDate(dateTaken);
                                            // The MediaStore _ID stored as a string becomes the
                                            // key that later loads use to skip this item.
                                            cameraFileInfoRealm.setResId(String.valueOf(long_id));
                                            cameraFileInfoRealm.setTagId(UsbPhotoActivity.tagId);
                                            cameraFileInfoRealm.setAlbumCode(CameraDownLoadCenter.getInstance().getPtpTaskInfo().getAlbumId());
                                            cameraFileInfoRealm.setDeviceName("Phone");
                                            cameraFileInfoRealm.setSourceType(6);
                                            cameraFileInfoRealm.setFileType(fileType);
                                            cameraFileInfoRealm.setThumbPath(thumbPath);
                                            cameraFileInfoRealm.setUploadMode(SharedPreUtil.getInt(BaseApplication.getContext(),SpConstants.SP_PIC_UPLOAD_MODE,0));

                                            // Only records created by a load-more pass get
                                            // scrollTop false; other records keep the bean's
                                            // default value.
                                            if(loadMore){
                                                cameraFileInfoRealm.setScrollTop(false);
                                            }

                                            // 保存到Realm
                                            cameraFileInfoRealmDao.insert(cameraFileInfoRealm);

                                            downData.add(cameraFileInfoRealm);
                                            counter++;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading the cursor only ends the scan. The records
                            // collected so far are still announced and downloaded below.
                            LogTrackUtil.trackException(LogTrackUtil.PHONE_DOWNLOAD_PHOTO3,e);
                            e.printStackTrace();
                        }

                    // 通知新增文件及缩略图
                    CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onBatchCameraFileMeta(downData, false);
                    for (CameraFileInfoRealm fileInfoRealm : downData) {
                        CameraDCPhotoService.getInstance().getCameraUploadDataMonitor().onDownloadThumbComplete(fileInfoRealm);
                    }

                    // 模式一：自动下载所有
                    if (SharedPreUtil.getInt(BaseApplication.getContext(),SpConstants.SP_PIC_UPLOAD_MODE,0) == 0) {
                        for (CameraFileInfoRealm fileInfoRealm : downData) {
                            CameraDownLoadCenter.getInstance().downloadByPhoneMode(fileInfoRealm);
                        }
                    }

                } catch (Exception e) {
                    LogTrackUtil.trackException(LogTrackUtil.PHONE_DOWNLOAD_PHOTO3,e);
                    e.printStackTrace();
                } finally {
                    // Cleared on every exit path, so an exception does not block later loads.
                    isLoading = false;
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 从手机下载图片到指定路径
     */
    public String downloadFromPhone(Context context, long long_id, CameraFileInfoRealm fileInfoRealm) {

        Uri contentUri = null;
        // The Uri is rebuilt from the row id. Anything that is not a JPEG is read through the
        // video collection.
        if (fileInfoRealm.isJpeg()) {
            contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, long_id);
        } else {
            contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, long_id);
        }

        // 默认保存到内部存储
        return downloadFromPhoneByUri(context, contentUri,fileInfoRealm);

    }



    /**
     * 通过 Uri 下载图片
     */
    public  String downloadFromPhoneByUri(Context context, Uri contentUri, CameraFileInfoRealm fileInfoRealm) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // 创建原图目录
            FileUtils.creatSDDir(AppPath.APP_USB_PIC_ORIGINAL_PATH);

            // 输出文件名
            String fileName = fileInfoRealm.getResId()+"_"+fileInfoRealm.getFilename();

            // 打开输入流 - 使用 ContentResolver
            inputStream = context.getContentResolver().openInputStream(contentUri);

            if (inputStream == null) {
                LogS.e("ImageUtils", "Failed to open input stream from Uri");
                return null;
            }


            File imagesDir = new File(context.getFilesDir(), "images");
            if (!imagesDir.exists()) {
                boolean created = imagesDir.mkdirs();
                if (!created) {
                    LogS.d("ImageUtils", "Failed to create images directory");
                    return null;
                }
            }

            // FileOutputStream replaces any existing file with this name, so a repeat download
            // overwrites the earlier copy.
            File destFile = new File(imagesDir, fileName);

            // 打开输出流
            outputStream = new FileOutputStream(destFile);

            // 复制数据
            byte[] buffer = new byte[4096];
            int length;
            // The file is copied in 4096-byte chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            // 确保所有数据写入
            outputStream.flush();

            // The absolute path is returned only after the whole stream has been written and
            // flushed. Every failure path returns null instead.
            return destFile.getAbsolutePath();

        } catch (Exception e) {

            LogTrackUtil.trackException(LogTrackUtil.PHONE_DOWNLOAD_PHOTO,e);
            LogS.e("ImageUtils", "Error saving image: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            // 关闭流
            try {
                // Both streams are closed here whichever path the method returned by, including
                // the early null returns.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogS.e("ImageUtils", "Error closing streams: " + e.getMessage());
            }
        }
    }


    // 从相册加载缩略图并保存到缩略图目录
    private String loadAndSaveThumbnail(Uri contentUri, Activity context, int mediaType, long imageId, String filename) {
        // Returns the saved thumbnail path, or null on any failure. Callers store this value as
        // the record's thumbPath.
        try {
            Bitmap thumbnail = null;

            // 高版本使用 loadThumbnail，失败或低版本时使用旧方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 使用新方法
                Bitmap thumb = null;
                try {
                    ContentResolver resolver = context.getContentResolver();
                    Size thumbnailSize = new Size(400, 400);
                    thumb = resolver.loadThumbnail(contentUri, thumbnailSize, null);
                }catch (Exception e){
                    if (mediaType== MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE){
                        thumb = getImageThumbnail(imageId, context);
                    }else {
                        thumb = getVideoThumbnail(imageId, context);
                    }
                }
                thumbnail = thumb;
            }else {
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE){
                    thumbnail = getImageThumbnail(imageId, context);
                }else {
                    thumbnail = getVideoThumbnail(imageId, context);
                }
            }

            String thumbnailDir = AppPath.APP_USB_PIC_THUMBNAIL_PATH;
            FileUtils.creatSDDir(thumbnailDir);
            // Names use the imageId_filename form with a .JPG extension, since the bitmap is
            // always written as JPEG. For example, 57_clip.mp4 becomes 57_clip.JPG, a name already
            // ending in .jpg in any case is kept, and a name with no dot is left unchanged.
            String thumbnailName = imageId+"_"+filename;
            if (!thumbnailName.toLowerCase().endsWith(".jpg")) {
                int lastDot = thumbnailName.lastIndexOf(".");
                if (lastDot != -1) {
                    thumbnailName = thumbnailName.substring(0, lastDot) + ".JPG";
                }
            }
            File destFile = new File(thumbnailDir, thumbnailName);

            // An existing thumbnail file is reused without decoding or writing a new bitmap.
            if (!destFile.exists()) {
                try (FileOutputStream outputStream = new FileOutputStream(destFile)) {
                    // A null bitmap throws here. That exception is not an IOException, so the
                    // outer catch handles it and the method returns null.
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    return destFile.getPath();
                } catch (IOException e) {
                    LogS.d("PhoneGalleryService", e.getMessage());
                    e.printStackTrace();
                    LogS.e("Thumbnail", "Failed to load thumbnail", e);
                    return null;
                }
            } else {
                LogS.d("PhoneGalleryService", destFile.getPath());
                return destFile.getPath();
            }
        } catch (Exception e) {
            LogS.d("PhoneGalleryService", e.getMessage());
            e.printStackTrace();
            LogS.e("Thumbnail", "Failed to load thumbnail", e);
        }
        return null;
    }

    // 获取图片缩略图
    public Bitmap getImageThumbnail(long imageId, Activity context) {
        // Uses the legacy MediaStore thumbnail API at MINI_KIND size. It is called directly below
        // Android Q and as the fallback when loadThumbnail throws.
        return MediaStore.Images.Thumbnails.getThumbnail(
                context.getContentResolver(),
                imageId,
                MediaStore.Images.Thumbnails.MINI_KIND,
                null
        );
    }

    // 获取视频缩略图
    public Bitmap getVideoThumbnail(long videoId, Activity context) {
        // The video counterpart of getImageThumbnail. It is chosen for every media type other than
        // image.
        return MediaStore.Video.Thumbnails.getThumbnail(
                context.getContentResolver(),
                videoId,
                MediaStore.Video.Thumbnails.MINI_KIND,
                null
        );
    }

    /**
     * Compares year and day-of-year in the default time zone. A file added at 23:59 yesterday
     * therefore does not count as today's, even when it was added one minute ago.
     */
    private static boolean isSameDay(long timeInMillis) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTimeInMillis(timeInMillis);
        calendar2.setTimeInMillis(System.currentTimeMillis());

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

}
