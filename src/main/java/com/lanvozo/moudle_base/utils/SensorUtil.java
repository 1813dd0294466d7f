/*
 * Static helpers that turn screen, device-setup, upload and album details into an org.json
 * JSONObject with fixed vcapp_/vp_ property names, plus a helper that measures a video's length.
 * Each helper that fills an object creates it fresh inside the method and shares nothing with
 * other calls. The exception from put is caught and its stack trace printed, so callers never see
 * a failure. The video-upload builders call getVideoTime, which opens the file with MediaPlayer,
 * so they do file I/O on the caller's thread.
 */
package com.lanvozo.moudle_base.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class has no fields, so nothing has to be set up before a call
 * and one call never affects another.
 */
public class SensorUtil {

    public static void sendAppLaunch(JSONObject obj) {
    }

    public static void sendTrack(JSONObject obj) {
    }

    //=================================添加GOTOMain页==================================================================================================================================================================
    public static void addJumpToMonitorPoint() {
    }

    public static void loginSensors(String v_user_id) {
    }

    //===================================页面浏览==========================================================================================================================================================================
    public static void addViewScreenProperties(String appViewName){
        try {
            // org.json's put removes the name when the value is null instead of storing null, so a
            // null appViewName yields an empty object; the name is a literal, so put has nothing
            // in it to reject.
            new JSONObject().put("vp_app_view_name", appViewName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //===================================点击属性==========================================================================================================================================================================
    public static void addClickProperties(View view, String appViewName){
    }

    //===================================HomeFragment===========================================================================================================================================================================
    public static void addHomePageViewClickSu(View view,String appElement){
    }

    public static void addAddVboxViewClickSu(View view,String appElement){
    }

    public static void addMyVboxViewClickSu(View view,String appElement){
    }

    //===================================VBOX联机处理成功=========================================================================================================================================================================
    public static void addVboxAutoConnect(String process) {
        // Builds a one-key object; with process null the key is left out, because put drops a name
        // whose value is null.
        JSONObject obj = new JSONObject();
        try {
            obj.put("vcapp_vbox_process",process);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //===================================VBOX绑定成功===========================================================================================================================================================================
    public static void addVboxBindType(String type,String process) {
        // Two independent keys, so the order of the two puts does not matter, and a null type or
        // process leaves only that key out.
        JSONObject obj = new JSONObject();
        try {
            obj.put("vcapp_vbox_process",process);
            obj.put("vcapp_vbox_mode",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //===================================VBOX重置链接===========================================================================================================================================================================
    public static void addVboxResetWifi(String process) {
        // Same single vcapp_vbox_process entry as addVboxAutoConnect, so equal arguments give
        // equal objects.
        JSONObject obj = new JSONObject();
        try {
            obj.put("vcapp_vbox_process",process);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //===================================VBOX设置链接方式===========================================================================================================================================================================
    public static void addVboxConnectType(String type,String process) {
        // Builds exactly the same two keys as addVboxBindType from the same two arguments.
        JSONObject obj = new JSONObject();
        try {
            obj.put("vcapp_vbox_process",process);
            obj.put("vcapp_vbox_mode",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //===================================EquipmentFragment===========================================================================================================================================================================
    public static void addEquipmentViewClickSu(View view,String appViewName){
    }

    //===================================Vbox设置页面==========================================================================================================================================================================
    public static void addVboxSettingWifiResultClickSu(View view,String appElement,boolean isBind){
    }

    //===================================打开蓝牙BLE详情页面=========================================================================================================================================================================
    public static void addOpenPhoneBleClickSu(View view,String appViewName,boolean isBind){
    }

    //===================================判断是否开热点网络=========================================================================================================================================================================
    public static void addOpenHotClickSu(View view,String appViewName){
    }

    //===================================点击开启热点页面=========================================================================================================================================================================
    public static void addHotOpenClickSu(View view,String appViewName){
    }

    //===================================点击配队页面=========================================================================================================================================================================
    public static void addPeiduiClickSu(View view,String appViewName){
    }

    //===================================一键搜索wifi页面=========================================================================================================================================================================
    public static void addWifiSettingClickSu(View view,String appViewName){
    }

    //===================================设置wifi成功===========================================================================================================================================================================
    public static void addSetVboxWifiSucClickSu(View view,String type,boolean isBind) {
    }

    //===================================搜索到Vbox列表=========================================================================================================================================================================
    public static void addVboxBleSearchClickSu(View view,String appViewName){
    }

    //===================================VBOX设置结果页面=========================================================================================================================================================================
    public static void addVboxSetResultClickSu(View view,String appViewName){
    }

    //===================================VBOX设置失败页==========================================================================================================================================================================
    public static void addVboxSetWifiClickSu(View view,String appViewName){
    }

    //===================================VBOX设置Wifi页面==========================================================================================================================================================================
    public static void addVboxChangeWifiClickSu(View view,String appViewName,boolean isBind){
    }

    //===================================确认是否关闭wifi热点或者连接==========================================================================================================================================================================
    public static void addSureVboxWifiStateClickSu(View view,String appViewName){
    }

    //===================================检查Vbox是否绑定==========================================================================================================================================================================
    public static void addCheckVboxViewClickSu(View view,String appViewName){
    }

    //===================================修改手机验证页面==========================================================================================================================================================================
    public static void addValidationPhoneViewClickSu(View view,String appViewName){
    }

    //===================================确认蓝牙信息==========================================================================================================================================================================
    public static void addSureOpenBluetoothClickSu(View view,String appViewName){
    }

    //===================================蓝牙快速连接==========================================================================================================================================================================
    public static void addBluetoothConnectClickSu(View view,String appViewName){
    }

    //===================================通用点击==========================================================================================================================================================================
    public static void addViewClickSu(View view,String appViewName,String vcapp_element,String screen_name){
        // Both checks must pass before anything is built: TextUtils.isEmpty is true for null and
        // for "", so a null view or an element of "" makes the call do nothing; appViewName is not
        // checked and, if null, simply leaves vp_app_view_name out.
        if(view!=null&&!TextUtils.isEmpty(vcapp_element))
        {
            JSONObject info = new JSONObject();
            try {
                    info.put("vp_app_view_name", appViewName);
                    info.put("vp_app_element", vcapp_element);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //==================================首页广告跳转监测===================================================================================================================================================================
    public static void addJumpBtnClick(){
    }

    public static void addCameraConnectedTrack(final String v_box_id, final String fileCopyright, final String album_id,
                                               final String album_name, final long orderTaskId, final String shootTaskName){
    }

    public static void addPreviewImageUploadedTrack(final String v_box_id, final String fileCopyright,final String fileName,
                                                  final String filePath,final long fileSize, final String innerType){
        // An image has no playback length, so duration is fixed at 0 and the same fileSize is
        // written twice; for example, fileSize 2048 stores the long 2048 under both
        // vcapp_upload_fileSize and vcapp_upload_originSize.
        try {
            JSONObject obj = new JSONObject();
            obj.put("vcapp_upload_vbox",v_box_id);
            obj.put("vcapp_upload_copyright",fileCopyright);
            obj.put("vcapp_upload_fileName", fileName);
            obj.put("vcapp_upload_filePath", filePath);
            obj.put("vcapp_upload_fileSize", fileSize);
            obj.put("vcapp_upload_source", innerType);
            obj.put("vcapp_upload_duration", 0);
            obj.put("vcapp_upload_originSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the same keys and values as addPreviewImageUploadedTrack for the same arguments.
     */
    public static void addSourceJpegImageUploadedTrack(final String v_box_id, final String fileCopyright, final String fileName,
                                                          final String filePath, final long fileSize, final String innerType){
        try {
            JSONObject obj = new JSONObject();
            obj.put("vcapp_upload_vbox",v_box_id);
            obj.put("vcapp_upload_copyright",fileCopyright);
            obj.put("vcapp_upload_fileName", fileName);
            obj.put("vcapp_upload_filePath", filePath);
            obj.put("vcapp_upload_fileSize", fileSize);
            obj.put("vcapp_upload_source", innerType);
            obj.put("vcapp_upload_duration", 0);
            obj.put("vcapp_upload_originSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //==================================添加RAW信息参数===================================================================================================================================================================
    public static void addRAWImageUploadedTrack(final String v_box_id, final String fileCopyright,final String fileName,
                                                  final String filePath,final long fileSize, final String innerType){
        // Same as the JPEG variant except that the second copy of fileSize goes under
        // vcapp_upload_rawSize instead of vcapp_upload_originSize, so the two kinds differ by
        // which size key is present.
        try {
            JSONObject obj = new JSONObject();
            obj.put("vcapp_upload_vbox",v_box_id);
            obj.put("vcapp_upload_copyright",fileCopyright);
            obj.put("vcapp_upload_fileName", fileName);
            obj.put("vcapp_upload_filePath", filePath);
            obj.put("vcapp_upload_fileSize", fileSize);
            obj.put("vcapp_upload_source", innerType);
            obj.put("vcapp_upload_duration", 0);
            obj.put("vcapp_upload_rawSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //==================================添加视频信息参数===================================================================================================================================================================
    public static void addLiftVideoUploadedTrack(final String v_box_id, final String fileCopyright,final String fileName,
                                                     final String filePath,final long fileSize, final String innerType, final int duration,
                                                     final int sliceName, final int sliceSize, final int sliceIndex, final int sliceStart, final int sliceEnd){
        try {
            JSONObject obj = new JSONObject();
            obj.put("vcapp_upload_vbox",v_box_id);
            obj.put("vcapp_upload_copyright",fileCopyright);
            obj.put("vcapp_upload_fileName", fileName);
            obj.put("vcapp_upload_filePath", filePath);
            obj.put("vcapp_upload_fileSize", fileSize);
            obj.put("vcapp_upload_source", innerType);
            // The duration stored is measured from the file by getVideoTime in milliseconds, or 0
            // when the file can't be read, and the call blocks while MediaPlayer prepares the
            // file.
            obj.put("vcapp_upload_duration", getVideoTime(filePath));
            // Slice values are stored as ints exactly as passed, so sliceName serialises as a
            // number, not a string.
            obj.put("vcapp_upload_sliceName", sliceName);
            obj.put("vcapp_upload_sliceSize", sliceSize);
            obj.put("vcapp_upload_sliceIndex", sliceIndex);
            obj.put("vcapp_upload_sliceStart", sliceStart);
            obj.put("vcapp_upload_sliceEnd", sliceEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //==================================添加视频信息参数===================================================================================================================================================================
    public static void addPreviewVideoUploadedTrack(final String v_box_id, final String fileCopyright,final String fileName,
                                             final String filePath,final long fileSize, final String innerType, final int duration){
    }

    //==================================添加视频信息参数===================================================================================================================================================================
    public static void addSourceVideoUploadedTrack(final String v_box_id, final String fileCopyright,final String fileName,
                                             final String filePath,final long fileSize, final String innerType, final int duration){
        try {
            JSONObject obj = new JSONObject();
            obj.put("vcapp_upload_vbox",v_box_id);
            obj.put("vcapp_upload_copyright",fileCopyright);
            obj.put("vcapp_upload_fileName", fileName);
            obj.put("vcapp_upload_filePath", filePath);
            obj.put("vcapp_upload_fileSize", fileSize);
            obj.put("vcapp_upload_source", innerType);
            // Same file-measured duration as the slice variant, without slice fields, and with
            // fileSize repeated under vcapp_upload_originSize as for images.
            obj.put("vcapp_upload_duration", getVideoTime(filePath));
            obj.put("vcapp_upload_originSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the length that MediaPlayer.getDuration reports, in milliseconds, or 0 if any step
     * throws (missing file, unsupported format, bad path); getDuration can itself report -1 when
     * no length is known, and that value is passed through unchanged.
     */
    public static int getVideoTime(final String filePath){
        int duration;
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            mp.setDataSource(filePath);
            // prepare() is synchronous, so this line blocks the calling thread until the file
            // header has been parsed.
            mp.prepare();
            mp.getVideoWidth();
            duration = mp.getDuration();
        } catch (Exception e) {
            // The failure is logged as a warning and then turned into 0, so callers cannot tell an
            // unreadable file from a zero-length one.
            LogS.w("mumu","SensorUtil getVideoTime error");
            e.printStackTrace();
            duration = 0;
        } finally {
            // mp is null only if the constructor itself failed; otherwise release frees the
            // player's native resources on both the success and the failure path, so no player is
            // left open per call.
            if (mp != null) {
                mp.release();
            }
        }
        return duration;
    }

    //=====================================创建项目====================================================================================================================================================================
    public static void addAlbumCreatedTrack(final String album_id,final String album_name, final String live_type){
        // Three album fields stored as strings; a null album_id, album_name or live_type leaves
        // that key out.
        try {
            JSONObject obj = new JSONObject();
            obj.put("vcapp_album_albumID",album_id);
            obj.put("vcapp_album_albumName",album_name);
            obj.put("vcapp_album_livingType",live_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
