package com.selrelia.vphoto.activity.connect;
import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.PermissionUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.AlreadyUploadFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.NotUploadFragment;
import com.selrelia.vphoto.activity.fragment.UploadPicFragment;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.service.FTPService;
import com.selrelia.vphoto.util.CameraBeanUtils;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import com.tencent.android.tpns.mqtt.MqttClient;
import com.renmera.vgphoto.service.UploadService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode,
        UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView{

    private int currentTabIndex = 0;
    private int upload_mode = 0;
    private static MqttClient mqttClient;
    private LinearLayout ll_choose_upload;
    private List<BaseFragment> fragments = new ArrayList<>();
    private String albumId ="";
    private NewPopWindowManager msgPop;

    public ConstraintLayout cl_bottom_btn_container;
    private Button btn_left;
    private Button btn_right;
    public static UsbPhotoActivity instace;

    public int connectWay = 0;


    private ExoPlayer player;

    /**
     * 将相机照片加入上传列表
     *
     * @param packetList 照片信息
     */
    public  void notifyUpload(final List<GeneralPhotoPacket> packetList){
        // Fragment positions match the tab indices: 0 all, 1 uploading, 2 uploaded, 3 not
        // uploaded. The casts below depend on this order.
        UploadPicFragment uploadPicFragment = (UploadPicFragment)fragments.get(1);
        List<GeneralPhonePhotoPacket> generalPhonePhotoPacketList = uploadPicFragment.getGeneralPhonePhotoPacketList();
        Map<String,GeneralPhotoPacket> map = new HashMap<>();
        List<GeneralPhonePhotoPacket> notifyUploadList = new ArrayList<>();
        LinkedList<GeneralPhonePhotoPacket> addList = new LinkedList<>();
        List<CameraFileInfoRealm> downloadList = new ArrayList<>();
        // A camera photo is skipped when its resId already appears as a picId in the uploading
        // list. The check scans the whole list for each packet, so cost grows with both list
        // sizes.
        for(GeneralPhotoPacket packet : packetList){
            //排除重复照片
            boolean disRe = false;
            for(GeneralPhonePhotoPacket phonePhotoPacket : generalPhonePhotoPacketList){
                if(phonePhotoPacket.getPhonePhotoRealm().getPicId().equals(packet.getCameraFileInfoRealm().getResId())){
                    disRe = true;
                    break;
                }
            }
            if(disRe){//重复的
                continue;
            }

            // The map is keyed by resId. If the same resId appears twice in packetList, the later
            // packet replaces the earlier one in the map.
            map.put(packet.getCameraFileInfoRealm().getResId(),packet);
            PhonePhotoRealm ppm = CameraBeanUtils.createPhonePhotoRealm(CameraDCPhotoService.getInstance().getPtpTaskInfo(),packet.getCameraFileInfoRealm());
            refreshPhotoTagId(packet.getCameraFileInfoRealm(),ppm);
            ppm.setAlbumId(albumId);
            GeneralPhonePhotoPacket phonePhotoPacket = new GeneralPhonePhotoPacket(ppm);
            phonePhotoPacket.setTime(ppm.getTime());
            notifyUploadList.add(phonePhotoPacket);
            // Only photos whose original is already on the phone go straight into the upload
            // batch. The rest are queued for download first.
            if(packet.getCameraFileInfoRealm().isOriginalFileExists()){//Android原图文件
                addList.add(phonePhotoPacket);
            }else{
                downloadList.add(packet.getCameraFileInfoRealm());
            }
        }
        //提前列表显示
        Integer newNumsOrigin = uploadPicFragment.onBatchGeneralPhotoPacket( notifyUploadList,false,false);
        LogS.d("UsbPhotoConnectActivity", "clearData end ---------------  notifyUploadList "+addList.size());
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD_BATCH.getValue(),addList));
        //不支持直接读取的下载原图
        for(CameraFileInfoRealm realm:downloadList){
            CameraDownLoadCenter.getInstance().downloadOrig(realm);
        }
        NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
        Integer newNumsUnUpload = notUploadFragment.onStartUpload(map);
        // Tab counts change only when the uploading fragment reports a number. The not-uploaded
        // count is nested inside, so it never refreshes on its own. Both updates go through
        // runOnUiThread because this method is also called from an io-scheduler thread.
        if(newNumsOrigin != null){
            runOnUiThread(() -> refreshTabNum(1,newNumsOrigin));
            if(newNumsUnUpload != null){
                runOnUiThread(() -> refreshTabNum(3,newNumsUnUpload));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The client is static, so it may have been created by an earlier instance. Disconnecting
        // can block, so it runs on the io scheduler, and its errors are only printed.
        if(mqttClient != null){
            Observable.create(new ObservableOnSubscribe<Void>() {//mqtt关闭耗时
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        mqttClient.disconnect();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
        CameraDCPhotoService.getInstance().setCameraUploadDataMonitor(null);
        // Upload errors are caught here so the rest of the teardown still runs.
        try {
            UploadService.getInstance().clearUpload();
            UploadService.getInstance().setUploadListener(null);
        }catch (Exception e){
            e.printStackTrace();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Each fragment's onDestroy is called directly before the list is cleared, so the fragment
        // indices are invalid after this.
        if(fragments != null && fragments.size() > 0){
            for(BaseFragment fragment : fragments){
                fragment.onDestroy();
            }
            fragments.clear();
        }
        stopService();

        // The network receiver and FTP server are torn down only for connectWay 2.
        if(connectWay == 2) {
            unregisterReceiver(networkReceiver);
            FTPService.getInstance().stopServer();
            LogS.d("UsbPhotoConnectActivity","stop FTPService ");
        }
        if(null != player){
            player.release();
        }

        LogS.d("UsbPhotoConnectActivity","onDestroy");
    }
    @Override
    protected void initView() {
        super.initView();
        LogS.d("UsbPhotoConnectActivity","initView");
        initTopButtons();
        initPhoneInfo();
        initTabLayout();
        initPopView();
        initBottomView();
        initBottomButtonView();
        initCamera(true);

        // The permission check waits until the content view is attached, so the top popup has a
        // window to show in.
        findViewById(android.R.id.content).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if(!PermissionUtil.hasPermission(getActivityContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                    msgPop.showAtTop();
                    PermissionUtil.detectionSdPermission(instace);
                }
            }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    private void initBottomButtonView() {
        cl_bottom_btn_container = findViewById(R.id.cl_bottom_btn_container);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBottomLeft();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBottomRight();
            }
        });
        // All bottom buttons start hidden. The refresh methods decide when they appear.
        cl_bottom_btn_container.setVisibility(View.GONE);
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    /**
     * 显示按钮
     * @param value 显示类型 : 0 只显示左边 ，1 只显示右边 ,2 显示左边和右边
     * @param isVisody  显示或隐藏
     */
    private void showBottomFunctionButton(int value,boolean isVisody){
        // The right button's left margin depends on whether the left button is beside it: 0 when
        // it is alone, dp_10 when both show. The params are set back so the change takes effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) btn_right.getLayoutParams();
        if(isVisody){
            cl_bottom_btn_container.setVisibility(View.VISIBLE);
            if(value == 0){
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.GONE);
            }else if(value == 1){
                btn_left.setVisibility(View.GONE);
                btn_right.setVisibility(View.VISIBLE);
                layoutParams.leftMargin = 0;
            }else {
                btn_left.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                layoutParams.leftMargin = getDim(R.dimen.dp_10);
            }
            btn_right.setLayoutParams(layoutParams);
        }else{
            // Hiding only hides the container and leaves each button's own visibility as it was.
            cl_bottom_btn_container.setVisibility(View.GONE);
        }
    }
    /**
     * 刷新全部页面按钮
     */
    public void refreshBottomFunctionButtonOnAll(){
        // Each refresh method returns unless its tab is current. So refreshBottomFunctionButton,
        // which calls all four, only changes the buttons for the visible tab.
        if(currentTabIndex != 0)return;
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        cl_bottom_btn_container.setVisibility(View.GONE);
        if(upload_mode == 1){
            AllPicFragment fragment = (AllPicFragment) fragments.get(0);
            // In upload_mode 1 the left button shows only while the all-photos fragment is not
            // showing its own button.
            if(!fragment.isShowBtn()){
                btn_left.setText(getResources().getString(R.string.connect_ui_tips15));
                btn_left.setVisibility(View.VISIBLE);
                cl_bottom_btn_container.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 刷新正在上传页面按钮
     */
    private void refreshBottomFunctionButtonOnUpload(){
        if(currentTabIndex != 1)return;
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        cl_bottom_btn_container.setVisibility(View.GONE);
        btn_left.setText("全部取消");
        btn_right.setText("全部重传");
        UploadPicFragment fragment = (UploadPicFragment) fragments.get(1);
        // Nothing shows for an empty list. Retry appears only when the last packet has a nonzero
        // code or upload state 3.
        if( fragment != null && fragment.getData().size()>0){
            btn_left.setVisibility(View.VISIBLE);
            GeneralPhonePhotoPacket packet = fragment.getData().getLast();
            if(packet.getCode() != 0 || packet.getPhonePhotoRealm().getUploadState() == 3){
                btn_right.setVisibility(View.VISIBLE);
            }
            cl_bottom_btn_container.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 刷新未上传页面按钮
     */
    private void refreshBottomFunctionButtonOnNotUpload(){
        if(currentTabIndex != 3)return;
        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        cl_bottom_btn_container.setVisibility(View.GONE);
        btn_left.setText("全部上传");
        NotUploadFragment fragment = (NotUploadFragment) fragments.get(3);
        if(fragment.getData().size()>0){
            btn_left.setVisibility(View.VISIBLE);
            cl_bottom_btn_container.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 刷新已经上传页面按钮
     */
    private void refreshBottomFunctionButtonOnAlreadyUpload(){
        if(currentTabIndex != 2)return;

        btn_left.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    /**
     * 刷新按钮
     */
    private void refreshBottomFunctionButton(){
        // Calling order does not matter, because at most one of these methods gets past its tab
        // check.
        refreshBottomFunctionButtonOnAll();
        refreshBottomFunctionButtonOnUpload();
        refreshBottomFunctionButtonOnNotUpload();
        refreshBottomFunctionButtonOnAlreadyUpload();
    }
    /**
    *  设置底部按钮的文本
    * */
    private void setBottomFunctionButtonText(String text1,String text2){
        if(currentTabIndex == 0 && upload_mode == 1){
            btn_left.setText(getResources().getString(R.string.connect_ui_tips15));
        }
        // Null or empty text falls back to the default labels.
        if(TextUtils.isEmpty(text1)){
            text1 = "全部开始";
        }
        if(TextUtils.isEmpty(text2)){
            text2  = "全部重传";
        }
        btn_left.setText(text1);
        btn_right.setText(text2);
    }
    private void clickBottomLeft(){
        if(currentTabIndex == 0){
            // On the all-photos tab the left button hands the current upload_mode to the fragment.
            cl_bottom_btn_container.setVisibility(View.GONE);
            AllPicFragment fragment = (AllPicFragment) fragments.get(0);
            fragment.changeUploadMode(upload_mode);
        }else if(currentTabIndex == 3){
            showProgress();
            Observable.create(new ObservableOnSubscribe<Void>() {//耗时操作放到后台线程
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        List<GeneralPhotoPacket> notifyData = new ArrayList<>();
                        NotUploadFragment fragment = (NotUploadFragment) fragments.get(3);
                        // The iterator is used so packets can be removed during the loop without a
                        // ConcurrentModificationException.
                        Iterator<GeneralPhotoPacket> it = fragment.getData().iterator();
                        while (it.hasNext()){
                            GeneralPhotoPacket packet = it.next();
                            // A packet is sent only if it has a non-empty thumb or original path
                            // and photo upload state 0. Its upload mode is reset to 0 first.
                            if(((packet.getCameraFileInfoRealm().getThumbPath() != null && packet.getCameraFileInfoRealm().getThumbPath().length() > 0) || (packet.getCameraFileInfoRealm().getOriginalPath() != null && packet.getCameraFileInfoRealm().getOriginalPath().length() > 0)) && packet.getCameraFileInfoRealm().getPhotoUploadState() == 0){
                                packet.getCameraFileInfoRealm().setUploadMode(0);
                                notifyData.add(packet);
                            }else{
                                // Packets in state 2 are dropped from the not-uploaded list. Other
                                // ineligible packets stay.
                                if(packet.getCameraFileInfoRealm().getPhotoUploadState() == 2){
                                    it.remove();
                                }

                            }
                        }
                        notifyUpload(notifyData);
                    }catch (Exception e){
                        LogS.d("UsbPhotoConnectActivity","all upload error "+e.getMessage());
                        e.printStackTrace();
                    }finally {
                        // The progress dialog is dismissed in finally, so it closes even when the
                        // batch fails.
                        dismissProgress();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }else if(currentTabIndex == 1){
            showProgress();
            Observable.create(new ObservableOnSubscribe<Void>() {//耗时操作放到后台线程
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        List<GeneralPhonePhotoPacket> packets = new ArrayList<>();
                        // Pending downloads and uploads are cleared before the list, so nothing
                        // queued keeps running for rows that are gone.
                        CameraDownLoadCenter.getInstance().clearDownloadOrig();
                        UploadService.getInstance().clearUpload();
                        UploadPicFragment fragment = (UploadPicFragment) fragments.get(1);
                        // The list is copied before clearData, so cancelDownload and the logs
                        // still see the cancelled packets.
                        packets.addAll(fragment.getData());
                        CameraDownLoadCenter.getInstance().cancelDownload(packets);
                        fragment.clearData();
                        LogS.d("UsbPhotoConnectActivity","clearData 1 "+packets.size());
                        runOnUiThread(()->{
                            fragment.notifyDataSetChanged();
                            refreshTabNum(1,0);
                        });
                        clearUploadingData();
                        LogS.d("UsbPhotoConnectActivity","clearData 2 "+packets.size());
                        //将已经取消的同步到未上传页面
                        if(packets.size() >0){
                            AllPicFragment allFragment = (AllPicFragment) fragments.get(0);
                            List<GeneralPhotoPacket> allList = allFragment.getGeneralPhotoPacket();
                            List<GeneralPhotoPacket> notUpdateList = new ArrayList<>();
                            Map<String,String> alreadyUploadMap = ((AlreadyUploadFragment)fragments.get(2)).getGeneralPhonePhotoPacketKeyMap();
                            for(GeneralPhotoPacket packet : allList){
                                boolean isUpdate = true;
                                if(alreadyUploadMap.containsKey(packet.getCameraFileInfoRealm().getResId())){
                                    isUpdate = false;
                                }
                                if(isUpdate){
                                    notUpdateList.add(packet);
                                }
                            }
                            LogS.d("UsbPhotoConnectActivity","clearData 3 "+notUpdateList.size());
                            NotUploadFragment notUpdateFragment = (NotUploadFragment) fragments.get(3);
                            Integer newNotUpdateNum = notUpdateFragment.addNotUploadDataBatch(notUpdateList);
                            LogS.d("UsbPhotoConnectActivity","clearData 4 "+newNotUpdateNum);
                            runOnUiThread(()->{
                                refreshTabNum(3,newNotUpdateNum);
                            });
                        }
                    }catch (Exception e){
                        LogS.d("UsbPhotoConnectActivity","cancel upload error "+e.getMessage());
                        e.printStackTrace();
                    }finally {
                        dismissProgress();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public boolean isExists(String path) {
        // Null gives false instead of building a File.
        if(path != null){
            return new File(path).exists();
        }
        return false;
    }
    private void clickBottomRight(){
        if(currentTabIndex == 1){
            UploadPicFragment fragment = (UploadPicFragment) fragments.get(1);
            LinkedList<GeneralPhonePhotoPacket> reUploadList = new LinkedList<>();
            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            Map<String,CameraFileInfoRealm> map = new HashMap<>();
            // This maps resId to camera file info, so uploading rows can be matched back by picId.
            for(GeneralPhotoPacket packet : allPicFragment.getGeneralPhotoPacket()){
                map.put(packet.getCameraFileInfoRealm().getResId(),packet.getCameraFileInfoRealm());
            }
            for(GeneralPhonePhotoPacket packet : fragment.getData()){
                //检测文件存在开始上传数据
                if(packet.getCode() != GeneralPhonePhotoPacket.CODE_CAMERA_DOWNLOAD_ERROR && packet.getPhonePhotoRealm().getFilePath() != null && isExists(packet.getPhonePhotoRealm().getFilePath())){
                    if(packet.getPhonePhotoRealm().getUploadState() == 3){
                        reUploadList.add(packet);
                    }
                    continue;
                }
                //文件下载错误,开始重新下载数据
                CameraFileInfoRealm realm = map.get(packet.getPhonePhotoRealm().getPicId());
                // Rows with no match on the all tab are left untouched. Matched rows get their
                // error cleared, state reset to 0, and are downloaded again with redo set.
                if(realm != null){
                    packet.setCode(0);
                    packet.setErrorMsg(null);
                    packet.getPhonePhotoRealm().setUploadState(0);
                    realm.setRedo(true);
                    CameraDownLoadCenter.getInstance().downloadOrig(realm);
                }
            }
            fragment.notifyDataSetChanged();
            // The batch event is posted only when there is something to re-upload.
            if(reUploadList.size()>0){
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD_BATCH.getValue(),reUploadList));
            }

        }

    }

    private void initBottomView(){
        ll_choose_upload = findViewById(R.id.ll_choose_upload);
        View frameLayout = findViewById(R.id.choose_pic_cancel);
        View tv_sure = findViewById(R.id.choose_pic_sure);
        preventRepeatedClick(frameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_choose_upload.setVisibility(View.GONE);
            }
        });
        preventRepeatedClick(tv_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    private void initPopView(){
        initNoCameraConnectPopView();
        initChooseUploadModePopView();
        initChooseUploadSizePopView();
        initChooseUploadSpecPopView();
        initExitPopView();
        initKindPopView();
        initFullWindowPop();
        initPermissionPop();
    }
}
