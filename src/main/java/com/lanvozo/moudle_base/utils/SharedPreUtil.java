/*
 * Stores app flags and values in Android SharedPreferences, mostly in the "vPhotos" file, with the
 * gallery ordering flag kept apart in "app_settings". Every read and write goes through getSp,
 * which keeps one cached SharedPreferences for "vPhotos" in a static field and opens other files
 * each time. Writes use apply(), which updates the in-memory values at once and saves to disk in
 * the background. The guide and splash helpers take no Context and use BaseApplication.mContext,
 * and the generic put/get methods use the same key space as those flags.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvozo.moudle_base.base.BaseApplication;

public class SharedPreUtil {
    private static final String SHARE_PREFS_NAME = "vPhotos";
    private static final String SHARE_PREFS_APP_SETTINGS = "app_settings";
    private static final String KEY_TASK_INFO = "SP_TASK_INFO";
    /**
     * Filled on the first request for "vPhotos" and reused for the life of the process; once it is
     * set, the Context passed to later calls for that file is not used.
     */
    private static SharedPreferences mSp;

    /**
     * Opens name in MODE_PRIVATE; any name other than SHARE_PREFS_NAME is fetched again on every
     * call.
     */
    private static SharedPreferences getSp(Context context, String name) {
        // only the default preferences file is cached
        if (!SHARE_PREFS_NAME.equals(name)) return context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Lazily filled: the first caller's Context opens the file and later callers reuse the
        // result.
        if (mSp == null) mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return mSp;
    }

    /**
     * Read from app_settings, not vPhotos, so remove() and the generic accessors never touch this
     * flag; an absent key means false, i.e. normal order.
     */
    public static boolean isGalleryOrderReversed(Context context) {
        return getSp(context, SHARE_PREFS_APP_SETTINGS).getBoolean(INTERNAL_GALLERY_REVERSE_ORDER, false);
    }
    public static void setGalleryOrderReversed(Context context, boolean reversed){
        getSp(context, SHARE_PREFS_APP_SETTINGS).edit().putBoolean(INTERNAL_GALLERY_REVERSE_ORDER, reversed).apply();
    }

    /**
     * Task info is an opaque string under SP_TASK_INFO; defaultValue is returned until setTaskInfo
     * has run or after the key is removed.
     */
    public static String getTaskInfo(Context context, String defaultValue) {
        return getSp(context, SHARE_PREFS_NAME).getString(KEY_TASK_INFO, defaultValue);
    }

    public static void setTaskInfo(Context context, String taskInfo) {
        getSp(context, SHARE_PREFS_NAME).edit().putString(KEY_TASK_INFO, taskInfo).apply();
    }

    /**
     * The generic accessors all target vPhotos, so writing a key such as is_show_app_splash here
     * changes the matching flag below.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context, SHARE_PREFS_NAME).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSp(context, SHARE_PREFS_NAME).getBoolean(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context, SHARE_PREFS_NAME).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSp(context, SHARE_PREFS_NAME).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context, SHARE_PREFS_NAME).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue){
        return getSp(context,SHARE_PREFS_NAME).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context, SHARE_PREFS_NAME).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue){
        return getSp(context, SHARE_PREFS_NAME).getLong(key, defaultValue);
    }

    /**
     * After removal the next read returns the caller's default again; only vPhotos is affected.
     */
    public static void remove(Context context, String key){
        getSp(context, SHARE_PREFS_NAME).edit().remove(key).apply();
    }

    /**
     * The no-Context helpers need BaseApplication.mContext only while mSp is still empty, because
     * after any vPhotos access the cached instance is used. This flag defaults to false and
     * setAppSplashShown sets it to true for good.
     */
    public static boolean isShowAppSplash() {
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(IS_SHOW_APP_SPLASH, false);
    }

    public static void setAppSplashShown() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(IS_SHOW_APP_SPLASH, true).apply();
    }

    /**
     * Opposite default to the splash flag: true, so a fresh install shows the home guide until
     * disableHomeGuideView writes false.
     */
    public static boolean isHomeGuideViewEnable() {
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(IS_SHOW_HOME_GUIDE_VIEW, true);
    }

    public static void disableHomeGuideView() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(IS_SHOW_HOME_GUIDE_VIEW, false).apply();
    }

    public static boolean isCreateAlbumStep1GuideShown() {
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(IS_CREATE_ALBUM_STEP1_GUIDE_SHOWN, false);
    }

    public static void setCreateAlbumStep1GuideShown(){
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(IS_CREATE_ALBUM_STEP1_GUIDE_SHOWN, true).apply();
    }

    /**
     * The four shoot-upload guide flags are separate keys, each false until its own setter runs;
     * marking guide 1 says nothing about guides 2 to 4.
     */
    public static boolean isShootUploadGuide1Checked(){
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOOT_UPLOAD_GUIDE_1, false);
    }

    public static void setShootUploadGuide1Checked() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOOT_UPLOAD_GUIDE_1, true).apply();
    }

    public static boolean isShootUploadGuide2Checked(){
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOOT_UPLOAD_GUIDE_2, false);
    }

    public static void setShootUploadGuide2Checked() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOOT_UPLOAD_GUIDE_2, true).apply();
    }

    public static boolean isShootUploadGuide3Checked(){
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOOT_UPLOAD_GUIDE_3, false);
    }

    public static void setShootUploadGuide3Checked() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOOT_UPLOAD_GUIDE_3, true).apply();
    }

    public static boolean isShootUploadGuide4Checked(){
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOOT_UPLOAD_GUIDE_4, false);
    }

    public static void setShootUploadGuide4Checked() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOOT_UPLOAD_GUIDE_4, true).apply();
    }

    /**
     * Defaults to true; hideShowTakePhotoGuide stores false, and after that this returns false
     * until the key is removed.
     */
    public static boolean isShowTakePhotoGuide() {
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOW_TAKE_PHOTO_GUIDE, true);
    }

    public static void hideShowTakePhotoGuide() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOW_TAKE_PHOTO_GUIDE, false).apply();
    }

    /**
     * Same shown-by-default pattern as the take-photo guide: true until its setter stores false.
     */
    public static boolean isShowCollaborationGuide(){
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOW_COLLABORATION_GUIDE, true);
    }

    public static void setCollaborationGuideShown(){
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOW_COLLABORATION_GUIDE, false).apply();
    }

    public static boolean isShowEditServiceGuide() {
        SharedPreferences preferences = getSp(BaseApplication.mContext, SHARE_PREFS_NAME);
        return preferences.getBoolean(PREFS_SHOW_EDIT_SERVICE_GUIDE, true);
    }

    public static void setEditServiceGuideShown() {
        getSp(BaseApplication.mContext, SHARE_PREFS_NAME).edit().putBoolean(PREFS_SHOW_EDIT_SERVICE_GUIDE, false).apply();
    }

    /**
     * These key names are what is saved on disk; renaming one leaves the stored value under the
     * old name, so existing installs would read the default again.
     */
    private static final String PREFS_SHOW_EDIT_SERVICE_GUIDE = "is_show_edit_service_guide";
    private static final String PREFS_SHOW_COLLABORATION_GUIDE = "is_show_collaboration_guide";
    private static final String PREFS_SHOW_TAKE_PHOTO_GUIDE = "is_show_take_photo_guide";
    private static final String PREFS_SHOOT_UPLOAD_GUIDE_4 = "is_shoot_upload_guide4_checked";
    private static final String PREFS_SHOOT_UPLOAD_GUIDE_3 = "is_shoot_upload_guide3_checked";
    private static final String PREFS_SHOOT_UPLOAD_GUIDE_2 = "is_shoot_upload_guide2_checked";
    private static final String PREFS_SHOOT_UPLOAD_GUIDE_1 = "is_shoot_upload_guide1_checked";
    private static final String IS_CREATE_ALBUM_STEP1_GUIDE_SHOWN = "is_create_album_step1_guide_shown";
    private static final String IS_SHOW_HOME_GUIDE_VIEW = "is_show_home_guide_view";
    private static final String IS_SHOW_APP_SPLASH = "is_show_app_splash";
    /**
     * The only key kept in app_settings rather than vPhotos.
     */
    private static final String INTERNAL_GALLERY_REVERSE_ORDER="internal.gallery.reverse_order";
}
