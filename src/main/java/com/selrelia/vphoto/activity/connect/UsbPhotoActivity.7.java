package com.selrelia.vphoto.activity.connect;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.dao.realmbean.PhonePhotoRealm;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.google.android.material.tabs.TabLayout;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.AlbumKindAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.AlreadyUploadFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.NotUploadFragment;
import com.selrelia.vphoto.activity.fragment.UploadPicFragment;
import com.selrelia.vphoto.bean.AlbumDetail;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import com.renmera.vgphoto.enums.ConnectionType;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {
    /**
     * Static, so the value is shared by all instances and outlives a single activity.
     */
    public static Integer tagId;
    private final Handler handler = new Handler();
    private String upload_size = "3200px";
    private String upload_size_tmp = "3200px";
    private String video_upload_size = "540P";
    private String video_upload_size_tmp = "540P";
    private int upload_mode = 0;//上传模式  0 = 自动上传模式，1=指定上传模式
    private int upload_mode_tmp = 0;
    private int uploadType = 0;//上传类型选择 图片,0表示照片，1表示视频
    private int uploadTypeTemp = 0;
    private int uploadLoadAll = 0;//是否全部上传:0=不是，1=等于
    private int uploadLoadAll_tmp = 0;
    private View popChooseUploadTypeView;
    private View popChooseUploadSizeView;
    private View popChooseUploadModeView;
    private TabLayout tabLayout;
    private View btn_uploadType_pic;
    private View btn_uploadType_video;
    private View btn_auto_uploadMode;
    private View btn_choose_uploadMode;
    private CheckBox checkbox_loadall;
    private TextView tv_upload_mode_loadall;
    //清晰度选择按钮
    private RelativeLayout btn_size_video_1;
    private RelativeLayout btn_size_video_2;
    private RelativeLayout btn_size_2000;
    private RelativeLayout btn_size_3000;
    private RelativeLayout btn_size_4000;
    private RelativeLayout btn_size_ori;
    private LinearLayout layout_usb_connect_state;
    private TextView tv_usb_connect_state1;
    private TextView tv_usb_connect_state2;
    //清晰度选择文本
    private TextView tv_video_1_1;
    private TextView tv_video_1_2;
    private TextView tv_video_1_3;
    private TextView tv_video_2_1;
    private TextView tv_video_2_2;
    private TextView tv_video_2_3;
    private TextView tv_size_2000_1;
    private TextView tv_size_2000_2;
    private TextView tv_size_2000_3;
    private TextView tv_size_3000_1;
    private TextView tv_size_3000_2;
    private TextView tv_size_3000_3;
    private TextView tv_size_4000_1;
    private TextView tv_size_4000_2;
    private TextView tv_size_4000_3;
    private TextView tv_size_ori_1;
    private TextView tv_size_ori_2;
    private TextView tv_size_ori_3;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabItems = new ArrayList<>();
    private SparseArray<Integer> sparseArray = new SparseArray<>();//不同状态照片的数量

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    private int currentTabIndex = 0;
    private List<GetTagResponse> tagResponseList = new ArrayList<>();//接口中拉取下来的Tag数据
    private int currentCheckedIndex = 0;//当前选中的index
    private BaseFragment currentFragment;
    private boolean afterAddKind;//是否是添加Kind后操作的改变
    private GetTagResponse chooseKind;//选择的分类
    private NewPopWindowManager uploadTypePop;
    private NewPopWindowManager uploadModePop;
    private NewPopWindowManager uploadSizePop;
    public NewPopWindowManager connectPop;
    private NewPopWindowManager kindPop;
    private AlbumKindAdapter kindAdapter;
    private String lastDeviceName;//最后一次连接的相机名称。
    private AlbumDetail mAlbumDetail;
    //USB -> 0，Wifi -> 1，FTP -> 2,Local -> 3
    public int connectWay = 0;

    //按点击的按钮显示对应的设置弹窗，并用当前设置初始化临时值
    private void showSetConfigPop(int checkedId) {
        // Each popup first copies the committed setting into its _tmp field, so choices in the
        // popup start from the current values.
        if (checkedId == R.id.btn_usb_upload_state) {
            upload_mode_tmp = upload_mode;
            uploadLoadAll_tmp = uploadLoadAll;
            checkbox_loadall.setChecked(uploadLoadAll == 1);
            tv_upload_mode_loadall = (TextView) popChooseUploadModeView.findViewById(R.id.tv_upload_mode_loadall);
            updateLoadAllTextViewBg(tv_upload_mode_loadall, uploadLoadAll);
            // Upload mode 0 highlights the auto button (1). Any other mode highlights the choose
            // button (2).
            reSetChooseButtonBg(btn_auto_uploadMode, btn_choose_uploadMode, upload_mode != 0 ? 2 : 1);
            uploadModePop.showAtBottom(popChooseUploadModeView);
        } else if (checkedId == R.id.btn_usb_specs) {
            video_upload_size_tmp = video_upload_size;
            upload_size_tmp = upload_size;
            // Each option is highlighted only on an exact string match. A size outside these
            // values highlights nothing.
            setUploadSizeSelected(video_upload_size.equals("540P"), tv_video_1_1, tv_video_1_2, tv_video_1_3, btn_size_video_1);
            setUploadSizeSelected(video_upload_size.equals("1080P"), tv_video_2_1, tv_video_2_2, tv_video_2_3, btn_size_video_2);
            setUploadSizeSelected(upload_size.equals("3200px"), tv_size_2000_1, tv_size_2000_2, tv_size_2000_3, btn_size_2000);
            setUploadSizeSelected(upload_size.equals("3840px"), tv_size_3000_1, tv_size_3000_2, tv_size_3000_3, btn_size_3000);
            setUploadSizeSelected(upload_size.equals("4800px"), tv_size_4000_1, tv_size_4000_2, tv_size_4000_3, btn_size_4000);
            setUploadSizeSelected(upload_size.equals("原图"), tv_size_ori_1, tv_size_ori_2, tv_size_ori_3, btn_size_ori);
            uploadSizePop.showAtBottom(popChooseUploadSizeView);
            // Runs after the popup is shown.
            updateUploadSizePopVisible();
        } else if (checkedId == R.id.btn_usb_upload_mode) {
            uploadTypeTemp = uploadType;
            reSetUploadTypeChooseButtonBg(btn_uploadType_pic, btn_uploadType_video, uploadType);
            uploadTypePop.showAtBottom(popChooseUploadTypeView);
        }
    }

    /**
     * List order is fixed: 0 all, 1 uploading, 2 uploaded, 3 not uploaded. Tab titles and count
     * keys use the same indices, and the casts in getAllPicFragmentData and checkDeviceLinkStatus
     * depend on this order.
     */
    private void initFragments() {
        fragments.add(AllPicFragment.newInstance(getResources().getString(R.string.connect_ui_tips5), "1"));
        fragments.add(UploadPicFragment.newInstance());
        fragments.add(AlreadyUploadFragment.newInstance(getResources().getString(R.string.connect_ui_tips6), "3"));
        fragments.add(NotUploadFragment.newInstance(getResources().getString(R.string.connect_ui_tips7), "4"));
        tabItems.add(getResources().getString(R.string.connect_ui_tips1));
        tabItems.add(getResources().getString(R.string.connect_ui_tips2));
        tabItems.add(getResources().getString(R.string.connect_ui_tips3));
        tabItems.add(getResources().getString(R.string.connect_ui_tips4));
        sparseArray.put(0, 0);
        sparseArray.put(1, 0);
        sparseArray.put(2, 0);
        sparseArray.put(3, 0);
    }

    /**
     * position must be 0 to 3. For example, a tab named A with 5 photos shows "A(5)".
     */
    public void refreshTabNum(int position, int numbers) {
        String title = tabItems.get(position) + "(" + numbers + ")";
        tabLayout.getTabAt(position).setText(title);
    }

    public int getUploadCount() {
        return uploadCount;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 14sp
     * at scaledDensity 2.0 gives 28.5, which becomes 28.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    @Override
    protected UsbPhotoPresenter createPresenter() {
        return new UsbPhotoPresenter();
    }

    public void showEmpty(boolean show) {
        currentFragment.showEmpty(show);
    }


    public void notifyUpload(GeneralPhonePhotoPacket phonePhotoPacket) {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD.getValue(), phonePhotoPacket));
    }

    @Override
    public void allSend(List<PhonePhotoBean> usbPhotoInfoRealms) {
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.ADD_USB_TO_LIST.getValue(), usbPhotoInfoRealms));
        // The uploading tab shows the size of the list just sent.
        refreshTabNum(1, usbPhotoInfoRealms.size());
    }



    /**
     * Tab 1 is the uploading tab.
     */
    private void onUploadingTasksCountChange(int tasksCount) {
        refreshTabNum(1, tasksCount);
    }

    public LinkedList<GeneralPhotoPacket> getAllPicFragmentData(){

        return ((AllPicFragment) fragments.get(0)).getGeneralPhotoPacket();
    }

    public void checkDeviceLinkStatus() {

        ((AllPicFragment) fragments.get(0)).getGeneralPhotoPacket().clear();
        ((NotUploadFragment) fragments.get(3)).getData().clear();
        // The two lists are cleared at once. Rebuilding is posted to run later on the handler's
        // thread, and only when device info exists.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (getPresenter().getCameraDeviceInfo() != null) {
                    UploadPicFragment uploadFragment = (UploadPicFragment) fragments.get(1);
                    AlreadyUploadFragment alreadyUploadFragment = (AlreadyUploadFragment) fragments.get(2);
                    // Collects the records of every photo in the uploading and uploaded tabs, in
                    // that order, for the presenter together with the current upload type.
                    List<PhonePhotoRealm> list = new ArrayList<>();

                    for (GeneralPhonePhotoPacket packet : uploadFragment.getGeneralPhonePhotoPacketList()) {
                        list.add(packet.getPhonePhotoRealm());
                    }
                    for (GeneralPhonePhotoPacket packet : alreadyUploadFragment.getGeneralPhonePhotoPacketList()) {
                        list.add(packet.getPhonePhotoRealm());
                    }

                    getPresenter().initNotUploadAndCameraFile(list, uploadType);
                }
            }
        });
    }

    /**
     * 设置传输信息
     */
    public void setPtpInfo(){

        if(getPresenter().getPtpTaskInfo() == null){
            return;
        }

        if (mAlbumDetail != null && mAlbumDetail.getTaskResps() != null){
            mAlbumDetail.getTaskResps().isEmpty();
        }
    }


    private void setMultiLineText() {
        // Connected state requires device info with a non-empty name.
        setCameraStatusView(getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getDeviceName() != null && !TextUtils.isEmpty(getPresenter().getCameraDeviceInfo().getDeviceName()));

        // Camera data is refreshed only for a live USB connection, from the SD card when the
        // device reports one, otherwise from the camera.
        if(getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().isConnection() && getPresenter().getCameraDeviceInfo().getConnectionType() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_USB)){
            if(getPresenter().getCameraDeviceInfo().isSdcard()){
                CameraDownLoadCenter.getInstance().startRefreshSdcard();
            }else{
                CameraDownLoadCenter.getInstance().startRefreshCameraData();
            }
        }

    }

    private void setConnectStateUI(String textviewTitle) {
        tv_usb_connect_state1.setText(textviewTitle);
        // Local mode shows a fixed label and never reads device info. Every other way reads the
        // device name, so device info must be non-null here.
        if(connectWay == 3){
            tv_usb_connect_state2.setText("手机相册");
        }else{
            if(getPresenter().getCameraDeviceInfo().getDeviceName() != null){
                tv_usb_connect_state2.setText(getPresenter().getCameraDeviceInfo().getDeviceName());
            }else{
                tv_usb_connect_state2.setText("");
            }
        }
        layout_usb_connect_state.setBackground(getResources().getDrawable(R.drawable.btn_blue_strock_blue_solide));
        tv_usb_connect_state1.setTextColor(getResources().getColor(R.color.white));
        tv_usb_connect_state2.setTextColor(getResources().getColor(R.color.white));
    }

    private void setDisConnectStateUI(String textviewTitle) {
        tv_usb_connect_state1.setText(textviewTitle);
        tv_usb_connect_state2.setText(getResources().getString(R.string.connect_ui_tips8));
        layout_usb_connect_state.setBackground(getResources().getDrawable(R.drawable.btn_grey_strock_white_solide));
        tv_usb_connect_state1.setTextColor(getResources().getColor(R.color.black));
        tv_usb_connect_state2.setTextColor(getResources().getColor(R.color.black));
    }

    private void setCameraStatusView(boolean isConnectCamera) {
        // A remote way counts as connected only when the device's connection type matches it. For
        // example, a USB device while connectWay is 2 shows as disconnected. Any value other than
        // 0, 2 or 3 is treated as WiFi.
        if(connectWay == 0){//USB连接
            if (isConnectCamera && getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_USB)) {
                setConnectStateUI(getResources().getString(R.string.connect_ui_tips10));
            }else{
                setDisConnectStateUI(getResources().getString(R.string.connect_ui_tips9));
            }
        }else if(connectWay == 2){//FTP连接
            if (isConnectCamera && getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_FTP)) {
                setConnectStateUI(getResources().getString(R.string.connect_ui_tips10));
            }else{
                setDisConnectStateUI(getResources().getString(R.string.connect_ui_tips9));
            }
        }else if(connectWay == 3){//本地连接
            setConnectStateUI("本机");
        }else{//Wifi
            if (isConnectCamera && getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_WIFI)) {
                setConnectStateUI("WIFI");
            }else{
                setDisConnectStateUI("WIFI");
            }
        }
    }

    @Override
    public void getTagSuccess(List<GetTagResponse> kinds) {

        tagResponseList.clear();
        for(GetTagResponse getTagResponse : kinds){
            if(getTagResponse.getId() >= 0){
                tagResponseList.add(getTagResponse);
            }
        }

        if(tagResponseList.size() > 0){
            // Only a positive tagId preselects, and only while nothing is chosen yet, so a later
            // reload keeps the user's choice.
            if(tagId != null && tagId > 0 && chooseKind == null){//一旦选择过后，就不需要再次选择。
                for(int i = 0 ; i<tagResponseList.size();i++){
                    if(tagResponseList.get(i).getId() == tagId){
                        chooseKind = tagResponseList.get(i);
                        break;
                    }
                }
            }
        }

        boolean isHaveChoosed = false;
        if(chooseKind != null){
            for (GetTagResponse g : tagResponseList) {
                if (chooseKind.getId() == g.getId()) {
                    g.setChecked(true);
                    isHaveChoosed = true;
                    break;
                }
            }

        }
        // Also covers a chosen kind that is missing from the new list, so a non-empty list always
        // ends with exactly one item checked here.
        if(!isHaveChoosed && tagResponseList.size() > 0){
            if(afterAddKind){//如果是添加页面跳转过来则显示最后一个item
                currentCheckedIndex = tagResponseList.size() - 1;
            }else{
                currentCheckedIndex = 0;
            }
            tagResponseList.get(currentCheckedIndex).setChecked(true);
        }
        kindAdapter.notifyDataSetChanged();

        if (kindPop != null) {
            kindPop.showAtCenter();
        }
    }

    @Override
    public void addTagSuccess() {
        showToast(getResources().getString(R.string.connect_ui_tips11));
        // Set before reloading so the reply checks the last item of the list.
        afterAddKind = true;
        getPresenter().getTag(albumId);
    }

    //未连接时尝试通过USB连接相机
    private void tryToGetConnectState(){
        try{
            // Any exception from the attempt is caught and dropped, so this method never throws.
            CameraDCPhotoService.getInstance().tryConnectCameraByUsbIfNotConnected();
        }catch (Exception e){

        }
    }



    public void clearUploadingData() {
        getPresenter().clearUploadingData(albumId);
    }



    private int uploadCount = 0;
    /**
     * Empty until an album is set. Tag and clear requests use it as-is.
     */
    private String albumId = "";

    /**
     * Sticky subscription on the main thread, so a connection message posted before this screen
     * registered is still delivered once it registers. Only the started event is removed below,
     * and only when the camera reports a connection, so an unconnected start can be delivered
     * again later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
        if (eventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_CAMERA_STARTED.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到设备连接成功消息");
            if(CameraDCPhotoService.getInstance().getCameraDeviceInfo().isConnection()){
                setCameraStatusView(true);
                setPtpInfo();
                // Removed after handling so that registering again does not replay the same
                // connection.
                EventBus.getDefault().removeStickyEvent(eventBusMessage);
                if(connectPop != null && connectPop.isShowing()){
                    connectPop.dismiss();
                }

                if(getPresenter().getCameraDeviceInfo() != null && getPresenter().getCameraDeviceInfo().getDeviceName() != null){
                    lastDeviceName = getPresenter().getCameraDeviceInfo().getDeviceName();
                }
            }
        } else if (eventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_CAMERA_STOP.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到USB已断开消息");
            dismissProgress();
            setCameraStatusView(false);
            // FTP (connectWay 2) never reopens the connect popup on disconnect. USB, WiFi and
            // local do.
            if(connectWay != 2){//FTP
                connectPop.showAtCenter();
            }

        } else if (eventBusMessage.getType() == EventBusMessage.MessageType.DEVICE_IFNO_CHANGE.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到添加USB数据到列表消息");
        } else if (eventBusMessage.getType() == EventBusMessage.MessageType.START_SEARCH_CAMERA.getValue()) {
            Log.d("UsbPhotoConnectActivity","EventBus:收到相机搜索中消息");
            if(getPresenter().getCameraDeviceInfo() != null){
                getPresenter().getCameraDeviceInfo().isConnection();
            }
        } else if(eventBusMessage.getType() == EventBusMessage.MessageType.CAMERA_SEARCH_COMPLETE.getValue()){
            Log.d("UsbPhotoConnectActivity","EventBus:收到相机搜索完成消息");
            if(getPresenter().getCameraDeviceInfo() != null){
                getPresenter().getCameraDeviceInfo().isConnection();
            }
        } else if(eventBusMessage.getType() == EventBusMessage.MessageType.UPLOADING_TASKS_COUNT_CHANGE.getValue()) {
            LogS.d("UsbPhotoConnectActivity","EventBus:收到上传数量发生变化的消息");
            if (eventBusMessage.getMessage() != null) {
                // The payload must be an Integer count. Any other type throws on this cast. A null
                // payload leaves the tab count unchanged.
                onUploadingTasksCountChange((int) eventBusMessage.getMessage());
            }
        } else if(eventBusMessage.getType() != EventBusMessage.MessageType.FAILED_TASKS_EXIST.getValue() && eventBusMessage.getType() != EventBusMessage.MessageType.FAILED_TASKS_ABSENCE.getValue()) {
            if(eventBusMessage.getType() == EventBusMessage.MessageType.SELECTED_LOCAL_IMAGES_CHANGED.getValue()){
                ((Integer) eventBusMessage.getMessage()).intValue();
            }
        }
    }
}
