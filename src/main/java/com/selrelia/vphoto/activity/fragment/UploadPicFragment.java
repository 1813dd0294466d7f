/*
 * Keeps the list of phone photo packets waiting to be uploaded and shows it in a RecyclerView.
 * Camera download and upload callbacks arrive from other threads, and each one inserts, moves,
 * updates or removes a packet in the shared phonePhotoBeans list while holding uilock. When the
 * host activity's tab 1 is showing, the change runs on the UI thread and triggers a notify call
 * for only the affected rows. Otherwise the list is changed on the calling thread and isRefreshUI
 * is set, and onResume later does one full rebind. Pending packets are kept ahead of packets that
 * have failed or have upload state 3. Failed packets are moved to the tail, and a user tap can
 * move a packet to the head.
 */
package com.selrelia.vphoto.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.dao.PhonePhotoRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.EmptyViewUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.PicUploadingAdapter;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.util.CameraDownLoadCenter;
import com.renmera.vgphoto.service.UploadService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class UploadPicFragment extends BaseFragment {
    private static final String TAG = "UploadPicFragment";

    /**
     * Backing list for the adapter, which is built over this same object in initView. Changes to
     * it must be announced with notify calls. Row positions in the adapter equal indexes in this
     * list.
     */
    private LinkedList<GeneralPhonePhotoPacket> phonePhotoBeans = new LinkedList<>();
    private EmptyViewUtils emptyViewUtils;
    private PicUploadingAdapter picUploadingAdapter;
    /**
     * Cached in onCreate and dereferenced in initView, so the fragment only works when hosted by
     * UsbPhotoActivity. Callbacks treat null here as "no UI to update".
     */
    private UsbPhotoActivity usbPhotoActivity;

    private boolean isHandlingData = false;
    private long lastFinishUploadTime = -1;

    /**
     * Fetched again on every onStart.
     */
    private UploadService uploadService;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload_pic;
    }

    /**
     * Copies the list under uilock and returns the copy. The caller can then iterate it while
     * callbacks keep changing the live list.
     */
    public List<GeneralPhonePhotoPacket> getGeneralPhonePhotoPacketList(){
        uilock.lock();
        try {
            List<GeneralPhonePhotoPacket> ret = new ArrayList<>();
            ret.addAll(phonePhotoBeans);
            return ret;
        }finally {
            uilock.unlock();
        }
    }

    /**
     * The Bundle is empty, so the instance carries no arguments.
     */
    public static BaseFragment newInstance() {
        UploadPicFragment uploadPicFragment = new UploadPicFragment();
        Bundle bundle = new Bundle();
        uploadPicFragment.setArguments(bundle);
        return uploadPicFragment;
    }

    /**
     * Applies a deferred refresh. If any callback changed the list while tab 1 was hidden, the
     * whole adapter is rebound once and scrolled to the top, then the flag is cleared. This needs
     * initView to have run, because picUploadingAdapter is used without a null check.
     */
    @Override
    public void onResume() {
        if(isRefreshUI){
            uilock.lock();
            try {
                picUploadingAdapter.notifyDataSetChanged();
                recycler_uploading.scrollToPosition(0);
                isRefreshUI = false;
            }finally {
                uilock.unlock();
            }
        }
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * The cast fails with ClassCastException for any other host activity. Both fields are set
     * before super.onCreate, so they are ready for initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        usbPhotoActivity = (UsbPhotoActivity) this.getActivity();
        emptyViewUtils = EmptyViewUtils.getInstance(getLayoutInflater());

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getInstance or setUploadMode may throw. The exception is printed and start continues,
        // and uploadService keeps its previous value.
        try {
            uploadService = UploadService.getInstance();
            uploadService.setUploadMode(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RecyclerView recycler_uploading;
    private View emptyView;

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // Passing phonePhotoBeans itself, not a copy, means every list change in this class must
        // be followed by a matching adapter notification.
        picUploadingAdapter = new PicUploadingAdapter(R.layout.item_pic_uploading, phonePhotoBeans);
        picUploadingAdapter.setWeakReference(usbPhotoActivity);
        recycler_uploading = rootView.findViewById(R.id.recycler_uploading);

        // Turning off the item animator makes the frequent notifyItemChanged calls from progress
        // updates redraw rows in place, without change animations.
        recycler_uploading.setItemAnimator(null);
        recycler_uploading.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_uploading.setAdapter(picUploadingAdapter);
        // The activity fills the empty view with its FTP connection info before the adapter shows
        // it for an empty list.
        emptyView = emptyViewUtils.getEmptyViewForConnectFragment();
        usbPhotoActivity.initFTPConnectInfo(emptyView);
        picUploadingAdapter.setEmptyView(emptyView);
        View footerView = LayoutInflater.from(usbPhotoActivity).inflate(R.layout.item_recycler_simple_footer, null);
        picUploadingAdapter.setFooterView(footerView);
        // Only taps on btn_first are acted on. They hand the tapped row's position to
        // downloadFirst.
        picUploadingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.btn_first){
                    downloadFirst(position);
                }
            }
        });
        // Passes every scroll-state change to the adapter.
        recycler_uploading.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                picUploadingAdapter.setScrollState(newState);

            }
        });
    }

    /**
     * Moves a tapped packet to the head and starts the step it needs next. A packet with a camera
     * download error or a null file path is downloaded again from the camera. A packet with upload
     * state 3 is resubmitted through an UPLOAD_BATCH event. Any other packet is either fetched
     * from the camera first or uploaded first.
     */
    private void downloadFirst(int position){
        // Logs whether the tap handler runs on the main thread.
        LogS.d(TAG, "downloadFirst "+(Looper.getMainLooper().getThread() == Thread.currentThread()));
        GeneralPhonePhotoPacket packet = phonePhotoBeans.get(position);
        // Both conditions mean no usable local file, so the original must be fetched from the
        // camera again.
        if(packet.getCode() == GeneralPhonePhotoPacket.CODE_CAMERA_DOWNLOAD_ERROR || packet.getPhonePhotoRealm().getFilePath() == null) {
            if(CameraDCPhotoService.getInstance().isCameraConnected()){
                CameraFileInfoRealm cameraFileInfoRealm = null;
                // Finds the camera-side record by matching its resId against the packet's picId,
                // stopping at the first match.
                for(GeneralPhotoPacket gp : usbPhotoActivity.getAllPicFragmentData()){
                    if(gp.getCameraFileInfoRealm().getResId().equals(packet.getPhonePhotoRealm().getPicId())){
                        cameraFileInfoRealm = gp.getCameraFileInfoRealm();
                        break;
                    }
                }
                if(cameraFileInfoRealm != null){
                    // Clears the error and resets upload state to 0 before the move. After this,
                    // the packet no longer counts as failed when insertion points are computed.
                    packet.setCode(0);
                    packet.setErrorMsg(null);
                    packet.getPhonePhotoRealm().setUploadState(0);

                    moveFirst(position, packet);
                    // The redo flag is set on the camera record just before downloadOrig is given
                    // it.
                    cameraFileInfoRealm.setRedo(true);
                    CameraDownLoadCenter.getInstance().downloadOrig(cameraFileInfoRealm);
                }else{
                    // The packet stays where it is, with only its message changed. No adapter
                    // notification is made here.
                    packet.setErrorMsg("相机中无此文件");
                }
            }else{
                // With no camera connected, the user is shown the connection popup instead.
                usbPhotoActivity.connectPop.showAtCenter();
            }
            return;
        }

        if(packet.getPhonePhotoRealm().getUploadState() == 3){
            // Row 0 is already at the head, so moving it would only remove it and re-insert it at
            // 0.
            if(position > 0) {
                moveFirst(position, packet);
            }
            // The event carries a one-element list, so only this packet is resubmitted.
            LinkedList<GeneralPhonePhotoPacket> list = new LinkedList<>();
            list.add(packet);
            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD_BATCH.getValue(), list));
        }else {
            moveFirst(position, packet);
            // Null paths were handled in the first branch, so only an empty path reaches this
            // download request.
            if(packet.getPhonePhotoRealm().getFilePath() == null || packet.getPhonePhotoRealm().getFilePath().length() == 0){
                // The first-download request runs on the io scheduler, so the tap handler returns
                // at once.
                Observable.create(new ObservableOnSubscribe<Void>() {
                    @Override
                    public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                        CameraDownLoadCenter.getInstance().firstDownload(packet.getPhonePhotoRealm().getPicId());
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }else {
                try {
                    // A thrown exception is printed and ignored. The row has already been moved to
                    // the head.
                    UploadService.getInstance().firstUpload(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes the packet at position and re-adds it at index 0, notifying the removal and the
     * insertion separately. For example, moving position 3 removes row 3, then inserts the packet
     * at 0, which shifts the old rows 0 to 2 down to 1 to 3. Scrolling to 0 keeps the moved row in
     * view. The caller must pass the packet that is currently at position.
     */
    private void moveFirst(int position, GeneralPhonePhotoPacket packet){
        uilock.lock();
        try {
            phonePhotoBeans.remove(position);
            picUploadingAdapter.notifyItemRemoved(position);
            phonePhotoBeans.addFirst(packet);
            picUploadingAdapter.notifyItemInserted(0);
            recycler_uploading.scrollToPosition(0);
        }finally {
            uilock.unlock();
        }
    }

    /**
     * Full rebind without taking uilock.
     */
    public void notifyDataSetChanged() {
        picUploadingAdapter.notifyDataSetChanged();
    }


    /**
     * Only logs the current list size when connected. It does not change the view.
     */
    @Override
    public void showEmpty(boolean isConnected){
        if(isConnected && phonePhotoBeans != null && picUploadingAdapter != null){
            LogS.d(TAG, "showEmpty "+phonePhotoBeans.size());
        }
    }

    /**
     * Replaces the whole list with the given packets under the lock. A non-empty input is also
     * posted as one UPLOAD_BATCH event so the upload side receives the same batch. A null or empty
     * input just empties the list. The adapter may not exist yet if this is called before
     * initView, hence the null check.
     */
    public void initUploadingData(LinkedList<GeneralPhonePhotoPacket> uploadingPhoto) {
        LogS.d(TAG, "initUploadingData "+(uploadingPhoto == null ? 0 : uploadingPhoto.size()));
        uilock.lock();
        try {
            phonePhotoBeans.clear();
            if (uploadingPhoto != null && uploadingPhoto.size() > 0) {
                phonePhotoBeans.addAll(uploadingPhoto);
                EventBus.getDefault().post(new EventBusMessage(EventBusMessage.MessageType.UPLOAD_BATCH.getValue(), uploadingPhoto));
            }
            if (picUploadingAdapter != null) {
                picUploadingAdapter.notifyDataSetChanged();
            }
        }finally {
            uilock.unlock();
        }
    }

    /**
     * These helpers change phonePhotoBeans without locking or notifying. Callers hold uilock and
     * send the adapter notification. isSave decides whether the packet is also written to the
     * database.
     */
    private void addLast(GeneralPhonePhotoPacket gp){
        addLast(gp, true);
    }
    private void addLast(GeneralPhonePhotoPacket gp, boolean isSave){
        phonePhotoBeans.addLast(gp);
        if(isSave){
            insertPhonePhotoRealm(gp);
        }
    }
    private void add(int idx, GeneralPhonePhotoPacket gp){
        add(idx, gp, true);
    }
    private void add(int idx, GeneralPhonePhotoPacket gp, boolean isSave){
        phonePhotoBeans.add(idx, gp);
        if(isSave){
            insertPhonePhotoRealm(gp);
        }
    }
    /**
     * Replaces in place and always writes to the database.
     */
    private void set(int idx, GeneralPhonePhotoPacket gp){
        phonePhotoBeans.set(idx, gp);
        insertPhonePhotoRealm(gp);
    }

    /**
     * Writes the packet's realm object on the io scheduler. This returns before the write is done,
     * and the emitter is never completed.
     */
    private void insertPhonePhotoRealm(GeneralPhonePhotoPacket gp){
        Observable.create(emitter -> PhonePhotoRealmDao.insert(gp.getPhonePhotoRealm())).subscribeOn(Schedulers.io()).subscribe();
    }
    /**
     * Adds each packet from phones whose photoBeanId is not already listed. The new packets go
     * just before the first packet that has a non-zero code or upload state 3, or at the end if
     * there is none. The input is walked backwards and every insert goes to the same index, so the
     * new packets keep their input order. For example, with [A, B, E] where E has failed and
     * phones [X, Y], the index is 2. Y goes in first, giving [A, B, Y, E], then X, giving [A, B,
     * X, Y, E].
     */
    private void addBatchGeneralPhotoPacket(List<GeneralPhonePhotoPacket> phones, boolean isSave){
        uilock.lock();
        try {
            int waitUploadIdx = -1;
            for (int n = 0; n < phonePhotoBeans.size(); n++) {
                GeneralPhonePhotoPacket photoPacket = phonePhotoBeans.get(n);
                //第一个出错或已上传的位置
                if (photoPacket.getCode() != 0 || photoPacket.getPhonePhotoRealm().getUploadState() == 3) {
                    waitUploadIdx = n;
                    break;
                }
            }
            // Only the keys are used here. The map holds the ids present before this batch.
            Map<Object, GeneralPhonePhotoPacket> checkRepeat = new HashMap<>();
            for(GeneralPhonePhotoPacket p : phonePhotoBeans){
                checkRepeat.put(p.getPhonePhotoRealm().getPhotoBeanId(), p);
            }
            if(waitUploadIdx == -1){
                for(GeneralPhonePhotoPacket p : phones){
                    if(!checkRepeat.containsKey(p.getPhonePhotoRealm().getPhotoBeanId())){
                        addLast(p, isSave);
                    }
                }
            }else {
                for(int n=phones.size()-1; n>= 0;n--){
                    GeneralPhonePhotoPacket p = phones.get(n);
                    if(!checkRepeat.containsKey(p.getPhonePhotoRealm().getPhotoBeanId())) {
                        add(waitUploadIdx, p, isSave);
                    }
                }
            }
        }finally {
            uilock.unlock();
        }
    }

    /**
     * One pass both looks for an existing packet with the same photoBeanId and records the first
     * failed or state-3 position before it. The caller must hold uilock. A new packet is placed
     * like in addBatchGeneralPhotoPacket, and its index is returned. A duplicate returns -1.
     */
    private int addGeneralPhotoPacketIfNotExist(GeneralPhonePhotoPacket phone){
        int waitUploadIdx = -1;
        boolean isRepeat = false;
        int n=0;
        for(; n<phonePhotoBeans.size();n++) {
            GeneralPhonePhotoPacket gp = phonePhotoBeans.get(n);
            if(gp.getPhonePhotoRealm().getPhotoBeanId().equals(phone.getPhonePhotoRealm().getPhotoBeanId())){
                isRepeat = true;
                break;
            }
            //查找第一个出错或已上传的位置
            if(waitUploadIdx == -1)
                if (gp.getCode() != 0 || gp.getPhonePhotoRealm().getUploadState() == 3) {
                    waitUploadIdx = n;
                }
        }
        // A duplicate found after index 0 is replaced by the incoming packet and saved. A
        // duplicate at index 0 is left as it is.
        if(isRepeat){
            //如果更新实时状态
            if(n > 0){
                set(n, phone);
            }
            return -1;
        }else{
            if(waitUploadIdx == -1){
                addLast(phone);
                // The packet was appended, so its index is the last one.
                return phonePhotoBeans.size() - 1;
            }else {
                add(waitUploadIdx, phone);
                return waitUploadIdx;
            }
        }
    }

    /**
     * When tab 1 is showing, the batch is merged and the adapter rebound on the UI thread, and
     * null is returned because the count is pushed with refreshTabNum. Otherwise the merge happens
     * on the calling thread, a rebind is posted if an activity exists, the deferred flag is set,
     * and the new size is returned. With reverse set, the caller's own list is reversed in place
     * before merging.
     */
    public Integer onBatchGeneralPhotoPacket(List<GeneralPhonePhotoPacket> photos, boolean reverse, boolean isSave) {
        LogS.d(TAG, "onBatchGeneralPhotoPacket "+photos.size());
        if(reverse){
            Collections.reverse(photos);
        }
        if(usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == 1) {
            usbPhotoActivity.runOnUiThread(()->{
                addBatchGeneralPhotoPacket(photos, isSave);
                picUploadingAdapter.notifyDataSetChanged();
                usbPhotoActivity.refreshTabNum(1, phonePhotoBeans.size());
            });
        }else {
            addBatchGeneralPhotoPacket(photos, isSave);
            isRefreshUI = true;
            refreshUI();
            return phonePhotoBeans.size();
        }
        return null;
    }

    /**
     * Adds one downloaded packet unless its id is already listed. Without an activity the work
     * runs on the calling thread and the size is returned. refreshUI then does nothing, so the
     * display waits for onResume. With an activity, the work and the notification run on the UI
     * thread and null is returned.
     */
    public Integer onDownloadCameraFileSuccess(GeneralPhonePhotoPacket gp) {
        LogS.d(TAG, "onAddGeneralPhotoPacket "+gp.getPhonePhotoRealm().getFileName());
        if(usbPhotoActivity == null){
            uilock.lock();
            try {
                addGeneralPhotoPacketIfNotExist(gp);
                    isRefreshUI = true;
                    refreshUI();
            }finally {
                uilock.unlock();
            }
            return phonePhotoBeans.size();
        }else {
            usbPhotoActivity.runOnUiThread(() -> {
                uilock.lock();
                try {
                    int idx = addGeneralPhotoPacketIfNotExist(gp);
                    // A replaced duplicate returns -1, so no notification or tab-count update
                    // happens for it here.
                    if (idx >= 0) {
                        // When this is the first row, a full rebind replaces the empty-view state
                        // instead of a single insert.
                        if(phonePhotoBeans.size() == 1){
                            picUploadingAdapter.notifyDataSetChanged();
                        }else {
                            picUploadingAdapter.notifyItemInserted(idx);
                        }
                        usbPhotoActivity.refreshTabNum(1, phonePhotoBeans.size());
                    }
                }catch (Exception e){
                    LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                }finally {
                    uilock.unlock();
                }
            });
        }
        return null;
    }

    /**
     * Sets upload phase 2 on the listed packet with the same photoBeanId. When tab 1 is hidden, or
     * there is no activity, the packet is changed under the lock on the calling thread and only
     * the deferred flag is set. When tab 1 is showing, it is changed on the UI thread and just
     * that row is redrawn.
     */
    public void onResizeEnd(GeneralPhonePhotoPacket photoPacket){

        if(usbPhotoActivity == null || usbPhotoActivity.getCurrentTabIndex() != 1){
            if(photoPacket != null) {
                uilock.lock();
                try {
                    for (GeneralPhonePhotoPacket p : phonePhotoBeans) {
                        if(p.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())){
                            p.setUploadPhase(2);
                            break;
                        }
                    }
                }finally {
                    uilock.unlock();
                }
            }
            isRefreshUI = true;
        }else{
            usbPhotoActivity.runOnUiThread(()->{
                if(photoPacket != null && phonePhotoBeans != null) {
                    uilock.lock();
                    try {
                        int idx = -1;
                        for (int i = 0; i < phonePhotoBeans.size(); i++) {
                            GeneralPhonePhotoPacket p = phonePhotoBeans.get(i);
                            if(p.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())){
                                p.setUploadPhase(2);
                                idx = i;
                                break;
                            }
                        }
                        if(idx > -1) {
                            picUploadingAdapter.notifyItemChanged(idx);
                        }
                    }catch (Exception e){
                        LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                    }finally {
                        uilock.unlock();
                    }
                }
            });
        }
    }
    /**
     * When there is no activity, only the deferred flag is set, and the listed packet's phase is
     * left unchanged. Otherwise, on the UI thread, the matching packet gets upload phase 1. A row
     * below UploadService.MAX_POOL_SIZE is just redrawn. A row at that index or later is moved to
     * the head and the adapter fully rebound.
     */
    public void onStartUpload(GeneralPhonePhotoPacket photoPacket){
        LogS.d(TAG, "onStartUpload "+photoPacket.getPhonePhotoRealm().getFileName());

        if(usbPhotoActivity == null){
            isRefreshUI = true;
        }else{
            usbPhotoActivity.runOnUiThread(()->{
                if(photoPacket != null) {
                    uilock.lock();
                    try {
                        int idx = -1;
                        GeneralPhonePhotoPacket uploadBean = null;
                        for (int i = 0; i < phonePhotoBeans.size(); i++) {
                            GeneralPhonePhotoPacket gp = phonePhotoBeans.get(i);
                            if(gp.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())){
                                uploadBean = gp;
                                if(i < UploadService.MAX_POOL_SIZE) {//低于并行最大线程数 刷新状态为正在上传
                                    // notifyItemChanged only schedules a rebind, so setting the
                                    // phase a few lines later in the same UI-thread pass is still
                                    // shown.
                                    picUploadingAdapter.notifyItemChanged(i);
                                    idx = -1;
                                }else{//超出 移动到队列第一个
                                    idx = i;
                                }
                                gp.setUploadPhase(1);
                                break;
                            }
                        }
                        if(idx != -1){
                            uploadBean = phonePhotoBeans.remove(idx);
                            LogS.d(TAG, "move first " + uploadBean.getPhonePhotoRealm().getFileName());
                            phonePhotoBeans.addFirst(uploadBean);
                            picUploadingAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                    }finally {
                        uilock.unlock();
                    }
                }
            });
        }
    }

    /**
     * Delegates to updateGeneralPhonePhotoPacketUI, which swaps in the updated packet.
     */
    public void onDownloadOriginalComplete(GeneralPhonePhotoPacket photoPacket) {
        LogS.d(TAG, "onDownloadOriginalComplete "+photoPacket.getPhonePhotoRealm().getFileName());
        updateGeneralPhonePhotoPacketUI(photoPacket);
    }

    /**
     * Replaces the listed packet that has the same photoBeanId with the incoming object itself.
     * Fields are not copied. Only the first match is replaced. When tab 1 is hidden, this happens
     * under the lock on the calling thread and is shown later through the deferred flag. When tab
     * 1 is showing, the matching row is redrawn at once.
     */
    private void updateGeneralPhonePhotoPacketUI(GeneralPhonePhotoPacket photoPacket) {
        if(usbPhotoActivity == null ||usbPhotoActivity.getCurrentTabIndex() != 1){
            if(phonePhotoBeans != null) {
                if(photoPacket != null) {
                    uilock.lock();
                    try {
                        for (int i = 0; i < phonePhotoBeans.size(); i++) {
                            if (phonePhotoBeans.get(i).getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())) {
                                phonePhotoBeans.set(i, photoPacket);
                                break;
                            }
                        }
                    }finally {
                        uilock.unlock();
                    }
                }
                isRefreshUI = true;
            }
        }else {
            usbPhotoActivity.runOnUiThread(()->{
                if(photoPacket != null && phonePhotoBeans != null) {
                    uilock.lock();
                    try {
                        for (int i = 0; i < phonePhotoBeans.size(); i++) {
                            GeneralPhonePhotoPacket gp = phonePhotoBeans.get(i);
                            if (gp.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())) {
                                phonePhotoBeans.set(i, photoPacket);
                                picUploadingAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }catch (Exception e){
                        LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                    }finally {
                        uilock.unlock();
                    }
                }
            });
        }
    }

    /**
     * Packets are matched here by picId against the camera record's resId, not by photoBeanId. The
     * first match is removed, marked with CODE_CAMERA_DOWNLOAD_ERROR, and appended to the tail.
     * Its non-zero code then keeps later inserts ahead of it. Code 1 also sets the
     * camera-missing-file message. The change is not written to the database here.
     */
    private void reAddOnDownloadOriginalFail(CameraFileInfoRealm cameraFileInfoRealm, int code){
        uilock.lock();
        try {
            GeneralPhonePhotoPacket g = null;
            Iterator<GeneralPhonePhotoPacket> iterator = phonePhotoBeans.iterator();
            while (iterator.hasNext()){
                GeneralPhonePhotoPacket gp = iterator.next();
                if(gp.getPhonePhotoRealm().getPicId().equals(cameraFileInfoRealm.getResId())){
                    if(code == 1){
                        gp.setErrorMsg("相机中无此文件");
                    }
                    iterator.remove();
                    g=gp;
                    break;
                }
            }
            if(g != null){
                g.setCode(GeneralPhonePhotoPacket.CODE_CAMERA_DOWNLOAD_ERROR);
                phonePhotoBeans.addLast(g);
            }
        }catch (Exception e){
            LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
        }finally {
            uilock.unlock();
        }
    }

    /**
     * Both paths run reAddOnDownloadOriginalFail. The hidden-tab path runs it on the calling
     * thread and also posts a rebind when an activity exists.
     */
    public void onDownloadOriginalFail(CameraFileInfoRealm cameraFileInfoRealm, int code) {
        LogS.d(TAG, "onDownloadOriginalFail "+cameraFileInfoRealm.getFilename());
        if(usbPhotoActivity == null ||usbPhotoActivity.getCurrentTabIndex() != 1){
            reAddOnDownloadOriginalFail(cameraFileInfoRealm, code);
            isRefreshUI = true;
            refreshUI();
        }else {
            usbPhotoActivity.runOnUiThread(()->{
                reAddOnDownloadOriginalFail(cameraFileInfoRealm, code);
                picUploadingAdapter.notifyDataSetChanged();
            });
        }
    }




    /**
     * Copies the code and error message from the incoming packet onto the listed one, so the
     * listed object is kept. The index is set to -1 if no match was found.
     */
    public void onRefreshUploading(GeneralPhonePhotoPacket phonePhotoPacket) {
        int i=0;
        uilock.lock();
        try {
            for(;i<phonePhotoBeans.size();i++){
                GeneralPhonePhotoPacket gp = phonePhotoBeans.get(i);
                if(gp.getPhonePhotoRealm().getPhotoBeanId().equals(phonePhotoPacket.getPhonePhotoRealm().getPhotoBeanId())){
                    gp.setCode(phonePhotoPacket.getCode());
                    gp.setErrorMsg(phonePhotoPacket.getErrorMsg());
                    break;
                }
            }
            if(i >= phonePhotoBeans.size()){
                i = -1;
            }
        }finally {
            uilock.unlock();
        }
        if(usbPhotoActivity == null ||usbPhotoActivity.getCurrentTabIndex() != 1){
            isRefreshUI = true;
        }else {
            // The UI runnable looks up the row again instead of reusing idx, because the list can
            // shift between releasing the lock and the runnable running. idx only tells it whether
            // a match existed. Exceptions inside it are dropped without logging.
            final int idx = i;
            usbPhotoActivity.runOnUiThread(()->{
                if(idx >= 0) {
                    uilock.lock();
                    try {
                        for (int n = 0; n < phonePhotoBeans.size(); n++) {
                            if (phonePhotoBeans.get(n).getPhonePhotoRealm().getPhotoBeanId().equals(phonePhotoPacket.getPhonePhotoRealm().getPhotoBeanId())) {
                                picUploadingAdapter.notifyItemChanged(n);
                                break;
                            }
                        }
                    }catch (Exception e){
                    }finally {
                        uilock.unlock();
                    }
                }

            });
        }
    }

    /**
     * Progress is written onto the listed packet's realm object only when tab 1 is showing. When
     * it is hidden, only the deferred flag is set.
     */
    public void onUploadProgress(int progress, GeneralPhonePhotoPacket photoPacket) {
        if(usbPhotoActivity == null ||usbPhotoActivity.getCurrentTabIndex() != 1){
            isRefreshUI = true;
        }else {
            usbPhotoActivity.runOnUiThread(()->{
                uilock.lock();
                try {
                    for (int i = 0; i < phonePhotoBeans.size(); i++) {
                        GeneralPhonePhotoPacket gp = phonePhotoBeans.get(i);
                        if (gp.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())) {
                            gp.getPhonePhotoRealm().setUploadProgress(progress);
                            picUploadingAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }catch (Exception e){
                    LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                }finally {
                    uilock.unlock();
                }
            });
        }
    }

    /**
     * Returns a snapshot of the packets that have both upload state 3 and code 20. The list is
     * built under the lock, so the caller can use it freely.
     */
    public List<GeneralPhonePhotoPacket> getUploadNetworkFailList() {
        uilock.lock();
        List<GeneralPhonePhotoPacket> retList = new ArrayList<>();
        try {
            for(GeneralPhonePhotoPacket photoPacket : phonePhotoBeans){
                if(photoPacket.getPhonePhotoRealm().getUploadState() == 3
                        && photoPacket.getCode() == 20){
                    retList.add(photoPacket);
                }
            }
        }finally {
            uilock.unlock();
        }
        return retList;
    }


    /**
     * Removes the first packet with the same photoBeanId. The iterator is used so that removing
     * during the loop does not throw ConcurrentModificationException. Returns whether anything was
     * removed. Both the object monitor and uilock are held.
     */
    private synchronized boolean removeGeneralPhotoPacket(GeneralPhonePhotoPacket photoPacket){
        uilock.lock();
        try {
            Iterator<GeneralPhonePhotoPacket> i = phonePhotoBeans.iterator();
            while (i.hasNext()) {
                GeneralPhonePhotoPacket g = i.next();
                if (g.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())) {
                    i.remove();  // must use iterator to remove
                    return true;
                }
            }
        }finally {
            uilock.unlock();
        }
        return false;
    }

    /**
     * Empties the shared list in place. No adapter notification is made here.
     */
    public synchronized void clearData(){
        phonePhotoBeans.clear();
    }


    /**
     * Without an activity, removes the packet on the calling thread and returns the new size. The
     * display waits for onResume. With an activity, it removes the row and refreshes the tab count
     * on the UI thread, and returns null.
     */
    public Integer onUploadSuccess(GeneralPhonePhotoPacket photoPacket) {
        if(usbPhotoActivity == null ){
            removeGeneralPhotoPacket(photoPacket);
            isRefreshUI = true;
            refreshUI();
            return phonePhotoBeans.size();
        }else {
            usbPhotoActivity.runOnUiThread(()->{
                uilock.lock();
                try {
                    int idx = 0;
                    GeneralPhonePhotoPacket g = null;
                    for(GeneralPhonePhotoPacket p : phonePhotoBeans){
                        if(p.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())){
                            g = p;
                            break;
                        }
                        // idx counts the rows passed before the match, so after the loop it is the
                        // matched row's position.
                        idx++;
                    }
                    if(g != null){
                        phonePhotoBeans.remove(idx);
                        picUploadingAdapter.notifyItemRemoved(idx);
                        // After a removal, rows shift up by one. Rebinding positions 0 to 4
                        // redraws the rows now at the head.
                        picUploadingAdapter.notifyItemRangeChanged(0, 5);
                    }
                    usbPhotoActivity.refreshTabNum(1, phonePhotoBeans.size());

                }catch (Exception e){
                    LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                }finally {
                    uilock.unlock();
                }
            });
        }
        return null;
    }

    /**
     * Moves the packet to the tail only if it was listed. The incoming object is appended in place
     * of the one removed. Both methods are synchronized on this fragment, and re-entering the
     * monitor is allowed.
     */
    private synchronized void reAddGeneralPhotoPacket(GeneralPhonePhotoPacket photoPacket) {
        if(removeGeneralPhotoPacket(photoPacket)){
            phonePhotoBeans.addLast(photoPacket);
        }
    }

    /**
     * Posts a full rebind to the UI thread. It does nothing when there is no activity, so those
     * callers depend on isRefreshUI and onResume.
     */
    private void refreshUI(){
        if(usbPhotoActivity != null){
            usbPhotoActivity.runOnUiThread(()->{
                picUploadingAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Moves a failed upload to the tail. The incoming packet object replaces the listed one, so
     * its state is what will be shown. Without an activity, this runs on the calling thread.
     * Otherwise it runs on the UI thread, notifies the removal and the insert at the new last
     * index, then rebinds the first five rows.
     */
    public void onUploadFail(int code, String errMsg, GeneralPhonePhotoPacket photoPacket){
        if(usbPhotoActivity == null){
            reAddGeneralPhotoPacket(photoPacket);
            isRefreshUI = true;
            refreshUI();
        }else {

            usbPhotoActivity.runOnUiThread(()->{
                uilock.lock();
                try {
                    int idx = -1;
                    GeneralPhonePhotoPacket t = null;
                    for(int i=0;i<phonePhotoBeans.size(); i++){
                        GeneralPhonePhotoPacket g = phonePhotoBeans.get(i);
                        LogS.d(TAG, g.getPhonePhotoRealm().getPhotoBeanId()+" ----- "+photoPacket.getPhonePhotoRealm().getPhotoBeanId());
                        if(g.getPhonePhotoRealm().getPhotoBeanId().equals(photoPacket.getPhonePhotoRealm().getPhotoBeanId())){
                            t = photoPacket;
                            idx = i;
                            break;
                        }
                    }
                    if(idx != -1){
                        phonePhotoBeans.remove(idx);
                        picUploadingAdapter.notifyItemRemoved(idx);
                        phonePhotoBeans.addLast(photoPacket);
                        picUploadingAdapter.notifyItemInserted(phonePhotoBeans.size() - 1);
                        picUploadingAdapter.notifyItemRangeChanged(0, 5);
                    }
                }catch (Exception e){
                    LogTrackUtil.trackException(LogTrackUtil.UI_ERROR, e);
                }finally {
                    uilock.unlock();
                }
            });
        }

    }


    /**
     * Unlike getGeneralPhonePhotoPacketList, this returns the live list itself rather than a
     * snapshot, and takes no lock.
     */
    public LinkedList<GeneralPhonePhotoPacket> getData() {
        return phonePhotoBeans;
    }

    /**
     * Set whenever the list changes without row-level notifications. onResume reads it, rebinds,
     * and clears it.
     */
    private boolean isRefreshUI = false;

    /**
     * Guards phonePhotoBeans between callback threads and the UI thread. Being reentrant, it lets
     * code that already holds it take it again without deadlocking.
     */
    private Lock uilock = new ReentrantLock();
}
