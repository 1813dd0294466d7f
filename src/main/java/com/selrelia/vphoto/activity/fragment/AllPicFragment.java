/*
 * Shows the connected device's photo packets in a three-column grid and lets the user pick several
 * to upload in one batch. The `photoPackets` list is handed to `PicRecyclerAdapter` in `initView`
 * and only ever changed in place, so every change is followed by an adapter notify and by a
 * matching notify to the activity's full-screen pager. The fragment hears about new, updated,
 * uploaded, downloaded or removed files through callbacks. When the activity's current tab is 0, a
 * callback updates the list and views on the UI thread and returns null. On any other tab it
 * changes the list, sets `isRefreshUI` and returns the new size, and the next `onResume` redraws
 * once. `onCreate` must run before `initView`, and `initView` before any method that touches the
 * adapter, the grid or the bottom buttons.
 */
package com.selrelia.vphoto.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.utils.EmptyViewUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.PicRecyclerAdapter;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.service.PhoneGalleryService;
import com.selrelia.vphoto.ui.uploadmain.photolist.ShootImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AllPicFragment extends BaseFragment implements ShootImageView {

    private RecyclerView ry_all_pic;
    private GridLayoutManager gridLayoutManager;
    private LinearLayout ll_bottom_btn;
    private Button btn_cancel, btn_sure;
    /**
     * Holds the instance last made by `newInstance`; `isLocalFragment` compares by identity, so
     * only that most recent instance matches.
     */
    private static AllPicFragment allPicFragment;
    private static final String TAG = "AllPicFragment";
    //相机图片来源 相机
    private static final String IMAGE_ORIGIN_DSLR = "DSLR";
    private String imageOrigin = IMAGE_ORIGIN_DSLR;
    private PicRecyclerAdapter allPicRecyclerAdapter;
    private int uploadNumber;
    private boolean isSelectMode;
    /**
     * The one backing list shared with the adapter. The field is never reassigned, so the adapter
     * and the fragment always see the same elements.
     */
    private LinkedList<GeneralPhotoPacket> photoPackets = new LinkedList<>();
    private UsbPhotoActivity usbPhotoActivity;
    /**
     * Last state reported by the scroll listener; reset to idle in `initView` and read by the
     * activity through `getCurrentScrollState`.
     */
    private int currentScrollState;
    private View emptyView;
    private EmptyViewUtils emptyViewUtils;
    private AllPicFragmentPresenter presenter;

    protected AllPicFragmentPresenter createPresenter() {
        return new AllPicFragmentPresenter();
    }

    public PicRecyclerAdapter getAllPicRecyclerAdapter() {
        return allPicRecyclerAdapter;
    }

    /**
     * Factory method creating a new instance of this fragment.
     * The parameters are not used.
     *
     * @return A new instance of fragment AllPicFragment.
     */
    public static AllPicFragment newInstance(String param1, String param2) {
        // The instance is also kept in the static field before returning, replacing any earlier
        // one; the attached `Bundle` carries no entries.
        allPicFragment = new AllPicFragment();
        Bundle args = new Bundle();
        allPicFragment.setArguments(args);
        return allPicFragment;
    }

    public static boolean isLocalFragment(BaseFragment fragment) {
        return allPicFragment == fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These steps run before `super.onCreate`. The cast throws `ClassCastException` if the
        // host activity is not a `UsbPhotoActivity`, and `emptyViewUtils` must exist before
        // `initView` builds the empty view.
        presenter = createPresenter();
        presenter.attachView(this);
        usbPhotoActivity = (UsbPhotoActivity) getActivity();

        refreshPhotoList();
        emptyViewUtils = EmptyViewUtils.getInstance(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(){

    }

    public void refreshPhotoList(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_pic;
    }

    public LinkedList<GeneralPhotoPacket> getGeneralPhotoPacket(){
        return photoPackets;
    }

    public View getEmptyView(){
        return emptyView;
    }

    @Override
    public void initView(View view) {
        ry_all_pic = (RecyclerView) view.findViewById(R.id.ry_all_pic);
        // With no item animator, the frequent `notifyItemChanged`/`notifyItemInserted` calls below
        // redraw cells without animation.
        ry_all_pic.setItemAnimator(null);
        gridLayoutManager = new GridLayoutManager(usbPhotoActivity, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ry_all_pic.setLayoutManager(gridLayoutManager);
        // Cell spacing comes from the `dp_5` dimension, truncated to whole pixels by the int cast.
        ry_all_pic.addItemDecoration(new GridViewDecoration((int) getActivity().getResources().getDimension(R.dimen.dp_5)));
        // The adapter receives the same `photoPackets` reference, so in-place edits followed by a
        // notify are enough to refresh it.
        allPicRecyclerAdapter = new PicRecyclerAdapter(R.layout.item_pic_manager, usbPhotoActivity,0, photoPackets);
        ry_all_pic.setAdapter(allPicRecyclerAdapter);
        emptyView = emptyViewUtils.getEmptyView(R.layout.loading_data_empty_for_connect);
        // The activity fills in the empty view before it is attached to the adapter.
        usbPhotoActivity.initFTPConnectInfo(emptyView);
        allPicRecyclerAdapter.setEmptyView(emptyView);
        allPicRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // In batch mode (choose mode with upload mode 1) a tap toggles selection. Every other
            // tap goes to the activity.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // upload mode 1: batch selection
                if (allPicRecyclerAdapter.isChooseNow() && allPicRecyclerAdapter.getUploadMode() == 1) {
                    // The adapter position is used directly as an index into `photoPackets`; null
                    // entries are ignored.
                    GeneralPhotoPacket photoPacket = photoPackets.get(position);
                    if (photoPacket == null){
                        return;
                    }
                    updateSelectGeneralPhotoPacket(photoPacket, position);
                } else {
                    // Taps outside batch selection, including every tap when choose mode is off,
                    // are passed to the activity with the position.
                    usbPhotoActivity.onClickAllPic(position);
                }
            }
        });

        ry_all_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The stored state is what `getCurrentScrollState` returns; the activity then
                // decides from the recycler whether to fetch more data.
                currentScrollState = newState;
                usbPhotoActivity.getNewDataAfterScrollStateChanged(recyclerView);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // End-of-list test, used only when `connectWay` is 3. For example, 9 visible cells
                // starting at 21 with 30 items gives 9+21 >= 30, so more gallery images load.
                // `firstVisibleItem >= 0` excludes the -1 returned when nothing is laid out, and
                // lists under 10 items never trigger it. The check runs on each `onScrolled`
                // callback while the condition holds.
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                if (usbPhotoActivity.connectWay == 3) {
                    //滑到底部时加载更多数据
                    if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 10) {
                        PhoneGalleryService.getInstance().loadGalleryImages(usbPhotoActivity, true, false);
                    }
                }
            }
        });

        // Starts idle until the listener reports a real scroll state.
        currentScrollState = RecyclerView.SCROLL_STATE_IDLE;
        ll_bottom_btn = (LinearLayout) view.findViewById(R.id.ll_bottom_btn);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        // Cancel hides the bar, leaves choose mode, clears every selection flag and the counter,
        // then lets the activity refresh its own bottom buttons.
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomButton(false);
                setIsChooseNow(false);
                clearSelected();
                usbPhotoActivity.refreshBottomFunctionButtonOnAll();
            }
        });
        // `send2Upload` must come first because it reads the selection flags that `clearSelected`
        // wipes; swapping them would send an empty list. The activity's bottom container is then
        // made visible again.
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send2Upload();
                showBottomButton(false);
                setIsChooseNow(false);
                clearSelected();
                usbPhotoActivity.refreshBottomFunctionButtonOnAll();
                usbPhotoActivity.cl_bottom_btn_container.setVisibility(View.VISIBLE);
            }
        });
        // The bar starts hidden; `changeUploadMode(1)` shows it.
        showBottomButton(false);
    }



    private boolean currentSelect;
    private float startX,startY;
    private long startTouchTime;

    /**
     * Number of packets currently selected, shown in the confirm button label. Taps and upload
     * success change it; `showBottomButton` and `clearSelected` reset it to 0.
     */
    private int chooseNum = 0;

    /**
     * Toggles one packet's selection and keeps `chooseNum` in step. For example, with 2 chosen,
     * tapping an unselected packet makes it 3 and relabels the button with 3. Both the grid cell
     * and the pager page at that position are refreshed.
     */
    private void updateSelectGeneralPhotoPacket(GeneralPhotoPacket bean, int position){
        //已经上传的
        if (bean.getCameraFileInfoRealm().getPhotoUploadState() != 0) {
            return;
        }
        boolean select = bean.isSelect();
        bean.setSelect(!select);
        if (!select) {
            chooseNum++;
        } else {
            chooseNum--;
        }
        btn_sure.setText("上传("+ chooseNum+")");
        allPicRecyclerAdapter.notifyItemChanged(position);
		notifyfullPagerItemChanged(position);
    }

    /**
     * Resets the flag on every packet and zeroes the counter. It does not notify the adapter;
     * `setIsChooseNow`, which callers pair it with, does the full refresh.
     */
    public void clearSelected() {
        for (int i = 0; i < photoPackets.size(); i++) {
            photoPackets.get(i).setSelect(false);
        }
        chooseNum = 0;
        btn_sure.setText("上传("+ chooseNum+")");
    }

    /**
     * Collects phone photo beans by their own select flag, not the packet's flag, in list order.
     * Packets without camera info or a phone bean are skipped.
     */
    public List<PhonePhotoBean> getSelectedPic(){
        List<PhonePhotoBean> selectedList = new ArrayList<>();
        for (int i = 0; i < photoPackets.size(); i++) {
            if (photoPackets.get(i).getCameraFileInfoRealm()== null
                || photoPackets.get(i).getCameraFileInfoRealm().getPhonePhotoBean() == null){
                continue;
            }
            PhonePhotoBean phonePhotoBean = photoPackets.get(i).getCameraFileInfoRealm().getPhonePhotoBean();
            if (phonePhotoBean.isSelect()){
                selectedList.add(phonePhotoBean);
            }
        }
        return selectedList;
    }

    @Override
    public void getSelectPhotoBean(List<PhonePhotoBean> photoLibrarys) {
    }

    /**
     * Entering or leaving choose mode can change every cell, so both the grid and the whole pager
     * are refreshed.
     */
    public void setIsChooseNow(boolean isChooseNow){
        allPicRecyclerAdapter.setChooseNow(isChooseNow);
        allPicRecyclerAdapter.notifyDataSetChanged();
		notifyfullPagerItemChanged(null);
    }

    /**
     * Only sets the adapter's mode; `changeUploadMode` pairs it with the bar and choose-mode
     * changes.
     */
    public void setUploadMode(int uploadMode){
        allPicRecyclerAdapter.setUploadMode(uploadMode);
    }

    /**
     * Collects the packets that can be sent, sets their upload mode to 0 and hands the list to the
     * activity, even when the list is empty.
     */
    private void send2Upload(){
        List<GeneralPhotoPacket> uploadPhotos = new ArrayList<>();
        for (GeneralPhotoPacket photoPacket : photoPackets) {
            // A packet qualifies if it is selected, has upload state 0, and has a non-empty thumb
            // path, a non-empty original path or source type 5. For example, selected with no
            // thumb, original "a.jpg" and state 0 is included; selected with source type 5 but
            // state 1 is excluded.
            if (photoPacket.isSelect() &&
                (photoPacket.getCameraFileInfoRealm().getThumbPath() != null && photoPacket.getCameraFileInfoRealm().getThumbPath().length() > 0  ||
                     photoPacket.getCameraFileInfoRealm().getOriginalPath() != null && photoPacket.getCameraFileInfoRealm().getOriginalPath().length() > 0  ||
                     photoPacket.getCameraFileInfoRealm().getSourceType() == 5) &&
                    photoPacket.getCameraFileInfoRealm().getPhotoUploadState() == 0) {
                photoPacket.getCameraFileInfoRealm().setUploadMode(0);
                uploadPhotos.add(photoPacket);
            }
        }
        usbPhotoActivity.notifyUpload(uploadPhotos);
    }

    /**
     * 显示或隐藏底部按钮
     *
     * @param isShow true 显示 false 隐藏
     */
    public void showBottomButton(boolean isShow) {
        // Both branches zero `chooseNum`, but neither updates the button label; callers that need
        // the label refreshed call `clearSelected`.
        if (isShow) {
            ll_bottom_btn.setVisibility(View.VISIBLE);
            chooseNum = 0;
        } else {
            chooseNum = 0;
            ll_bottom_btn.setVisibility(View.GONE);
        }
    }

    public boolean isShowBtn() {
        // Returns false before `initView` has found the bar.
        return ll_bottom_btn != null && ll_bottom_btn.getVisibility() == View.VISIBLE;
    }

    /**
     * Mode 1 shows the bar, turns choose mode on and clears old selections so the label starts at
     * 0. Any other mode hides the bar and turns choose mode off, leaving the packet flags
     * untouched.
     */
    public void changeUploadMode(int newUploadMode){
        showBottomButton(newUploadMode == 1);
        setUploadMode(newUploadMode);
        setIsChooseNow(newUploadMode == 1);
        if (newUploadMode == 1){
            clearSelected();
        }
    }

    public int getPicNumbers(){
        // Counts the adapter's items rather than reading `photoPackets` directly.
        return allPicRecyclerAdapter.getItemCount();
    }

    public int getCurrentScrollState(){
        return currentScrollState;
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // Only a true value with a built adapter has any effect: the shared list is emptied and
        // both views redrawn. A false value is ignored.
        if(isEmpty&&allPicRecyclerAdapter!=null)
        {
            if(photoPackets!=null)
            {
                photoPackets.clear();
                allPicRecyclerAdapter.notifyDataSetChanged();
				notifyfullPagerItemChanged(null);
            }
        }
    }

    //是否需要刷新ui
    private boolean isRefreshUI = false;

    @Override
    public void onResume() {
        super.onResume();
        // Performs one full redraw for all changes made while hidden, including the label, because
        // `chooseNum` may have dropped in `updatePhotoUploadState`.
        if (isRefreshUI) {
            allPicRecyclerAdapter.notifyDataSetChanged();
			notifyfullPagerItemInsert(null);
            isRefreshUI = false;
            btn_sure.setText("上传("+ chooseNum+")");
        }
        LogS.d(TAG,"AllPicFragment onResume =================");

    }

    @Override
    public void onPause() {
        LogS.d(TAG,"AllPicFragment onPause =================");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogS.d(TAG,"AllPicFragment onStop =================");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogS.d(TAG,"AllPicFragment onDestroyView =================");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogS.d(TAG,"AllPicFragment onDestroy =================");
        super.onDestroy();
    }

    @Override
    public void onStart() {
        LogS.d(TAG,"AllPicFragment onStart =================");
        super.onStart();
    }

    @Override
    public void uploadAdapter(int... position) {
    }

    /**
     * Does nothing in upload mode 1. Otherwise it sends the single photo at `position` to the
     * activity, then marks its phone bean with upload state 1 and redraws that cell and page.
     */
    private void sendData2Upload(int position){
        if (usbPhotoActivity.getUpload_mode() == 1) {
            return;
        }
        List<PhonePhotoBean> uploadList = new ArrayList<>();
        PhonePhotoBean photoBean = photoPackets.get(position).getCameraFileInfoRealm().getPhonePhotoBean();
        uploadList.add(photoBean);
        usbPhotoActivity.allSend(uploadList);
        photoBean.setUploadState(1);
        allPicRecyclerAdapter.notifyItemChanged(position);
		notifyfullPagerItemChanged(position);
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void setUploadType(int upload_type){
        super.setUploadType(upload_type);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showProgress(String content) {
    }

    @Override
    public void showProgress(String msg, int delayTime) {
    }

    @Override
    public void showProgressDelay(String content, int dismissTime) {
    }

    @Override
    public void showLoadingDialogSpec(String msg, int delay) {
    }

    /**
     * Removes, in place through the iterator, every packet whose resource id matches any packet in
     * `removeList`, comparing each pair.
     */
    public Integer removeGeneralPhotoPacket(List<GeneralPhotoPacket> removeList){
        Iterator<GeneralPhotoPacket> it = photoPackets.iterator();
        while (it.hasNext()){
            GeneralPhotoPacket pItem = it.next();
            for (GeneralPhotoPacket dItem:removeList){
                if (pItem.getCameraFileInfoRealm().getResId().equals(dItem.getCameraFileInfoRealm().getResId())){
                    it.remove();
                    break;
                }
            }
        }
        // On tab 0 the removal has already happened on the caller's thread; only the redraw, tab
        // count update and scroll to top are posted to the UI thread, and null is returned.
        if (usbPhotoActivity!=null && usbPhotoActivity.getCurrentTabIndex() == 0){
            usbPhotoActivity.runOnUiThread(()->{
                allPicRecyclerAdapter.notifyDataSetChanged();
				notifyfullPagerItemChanged(null);
				usbPhotoActivity.refreshTabNum(0,photoPackets.size());
				ry_all_pic.scrollToPosition(0);
                LogS.d(TAG," AllPicFragment removeGeneralPhotoPacket "+photoPackets.size()+"   ------  "+allPicRecyclerAdapter.getData().size());
            });
            return null;
        }
        // Off tab 0, the redraw waits for `onResume` and the caller gets the new size.
        isRefreshUI = true;
        return photoPackets.size();
    }

    /**
     * 获得所有usbfragment的bean
     */
    public void getAllUsbPhotoInfo(LinkedList<GeneralPhotoPacket> usbPhotoInfoRealms,boolean isClear) {
        // With `isClear` the list is replaced by the given packets. Otherwise they are merged by
        // resource id and re-sorted.
        if(isClear){
            photoPackets.clear();
            if(usbPhotoInfoRealms.size()!=0){
                photoPackets.addAll(usbPhotoInfoRealms);
            }
        }else{
            addBatchGeneralPhotoPacket(usbPhotoInfoRealms);
        }
        // Before `initView` there is no adapter, so only the list changes; the adapter built later
        // shows it.
        if (allPicRecyclerAdapter!=null){
			usbPhotoActivity.refreshTabNum(0,photoPackets.size());
            allPicRecyclerAdapter.notifyDataSetChanged();
			notifyfullPagerItemChanged(null);
        }
    }

    /**
     * Prepends without checking for an existing resource id.
     */
    private synchronized void addGeneralPhotoPacket(GeneralPhotoPacket photoPacket){
        photoPackets.addFirst(photoPacket);
    }

    /**
     * Merges a batch by resource id: matching packets are replaced in place, unknown ones are
     * prepended, and the list is then re-sorted.
     */
    private synchronized void addBatchGeneralPhotoPacket(List<GeneralPhotoPacket> newPackets){
        // Indexes are taken before any insertion. The replace pass must run before the prepend
        // pass, because prepending shifts every index.
        Map<String,Integer> indexByResId = new HashMap<>();
        for (int i = 0;i < photoPackets.size();i++){
            indexByResId.put(photoPackets.get(i).getCameraFileInfoRealm().getResId(),i);
        }
        /**
         * 更新已有文件
         */
        for (GeneralPhotoPacket packet:newPackets){
            Integer index = indexByResId.get(packet.getCameraFileInfoRealm().getResId());
            if (index != null){
                // The replacement keeps the old packet's selection flag, so a refresh of metadata
                // does not drop a choice the user made.
                packet.setSelect(photoPackets.get(index).isSelect());
                photoPackets.set(index,packet);
            }
        }
        /**
         * 添加新文件
         */
        for (GeneralPhotoPacket packet:newPackets){
            // The map is not updated here, so a resource id that appears twice in `newPackets` and
            // not in the list is prepended twice. For example, with list [A(sel), B] and batch
            // [B', C], B' takes index 1 with B's flag and C is prepended to give [C, A, B'] before
            // sorting.
            if (!indexByResId.containsKey(packet.getCameraFileInfoRealm().getResId())){
                photoPackets.addFirst(packet);
            }
        }
        sortGeneralPhotoPacket();
    }

    /**
     * 大到小排序
     */
    private void sortGeneralPhotoPacket(){
        // Orders by capture date, newest first; equal dates fall back to descending file name. For
        // example, dates 9 "b", 9 "a", 5 come out in that order.
        Collections.sort(photoPackets,(photoInfoPacket1,photoInfoPacket2)->{
            if (photoInfoPacket1.getCameraFileInfoRealm().getCaptureDate() >  photoInfoPacket2.getCameraFileInfoRealm().getCaptureDate()){
                return -1;
            }else if (photoInfoPacket1.getCameraFileInfoRealm().getCaptureDate() ==  photoInfoPacket2.getCameraFileInfoRealm().getCaptureDate()){
                return (photoInfoPacket2.getCameraFileInfoRealm().getFilename().compareTo(photoInfoPacket1.getCameraFileInfoRealm().getFilename()));
            }else{
                return 1;
            }
        });
    }

    /**
     * Adds one new file at the top with no duplicate check.
     */
    public Integer onCameraFileMeta(GeneralPhotoPacket photoPacket) {
        LogS.d(TAG,"onCameraFileMeta  "+photoPacket.getCameraFileInfoRealm().getFilename());
        if (usbPhotoActivity!=null && usbPhotoActivity.getCurrentTabIndex() == 0){
            usbPhotoActivity.runOnUiThread(()->{
                photoPackets.addFirst(photoPacket);
                // When this is the first packet, a full refresh replaces the adapter's empty view.
                // Otherwise a single insertion at 0 is enough.
                if (photoPackets.size() == 1){
                    allPicRecyclerAdapter.notifyDataSetChanged();
					notifyfullPagerItemChanged(null);
                }else{
                    allPicRecyclerAdapter.notifyItemInserted(0);
					notifyfullPagerItemInsert(0);
                }
				usbPhotoActivity.refreshTabNum(0,photoPackets.size());
                // The grid scrolls to the top only when the file info asks for it.
                if (photoPacket.getCameraFileInfoRealm().isScrollTop()){
                    ry_all_pic.scrollToPosition(0);
                }
            });
            return null;
        }
        // Off tab 0 the add is synchronized on the fragment, and the caller receives the new size.
        addGeneralPhotoPacket(photoPacket);
        isRefreshUI = true;
        return photoPackets.size();
    }

    @Override
    public void showNetError(String string) {
    }

    @Override
    public void onGetCloudPhotosSuccess(List<GeneralPhotoPacket> cloudPhotoList) {

    }

    @Override
    public void onGetCloudPhotosFail() {
    }

    /**
     * Merges a batch through `addBatchGeneralPhotoPacket`, redrawing everything on tab 0 or
     * deferring to `onResume` otherwise.
     */
    public Integer onBatchCameraFileMeta(List<GeneralPhotoPacket> newPackets) {
        if (usbPhotoActivity!=null && usbPhotoActivity.getCurrentTabIndex() == 0){
            usbPhotoActivity.runOnUiThread(()->{
                int oldSize = photoPackets.size();
                addBatchGeneralPhotoPacket(newPackets);
                allPicRecyclerAdapter.notifyDataSetChanged();
				notifyfullPagerItemChanged(null);
				usbPhotoActivity.refreshTabNum(0,photoPackets.size());
                // The grid scrolls to the top only when the size grew, that is when some packet
                // was new. Pure replacements leave the scroll position alone; for example, 10
                // items plus 2 new and 1 replaced gives 12, so the grid scrolls.
                if (oldSize != photoPackets.size()){
                    ry_all_pic.scrollToPosition(0);
                }

                LogS.d(TAG," AllPicFragment onBatchCameraFileMeta "+photoPackets.size()+"   ------  "+allPicRecyclerAdapter.getData().size());
            });
            return null;
        }
        addBatchGeneralPhotoPacket(newPackets);
        isRefreshUI = true;
        return photoPackets.size();
    }

    /**
     * Adds a packet or, if its resource id is already listed, treats the call as an update to that
     * entry.
     */
    public Integer onAddGeneralPhotoPacket(GeneralPhotoPacket photoPacket) {
        if (usbPhotoActivity!=null && usbPhotoActivity.getCurrentTabIndex() == 0){
            usbPhotoActivity.runOnUiThread(()->{
                int position = -1;
                for (int i = 0; i < photoPackets.size();i++){
                    if (photoPackets.get(i).getCameraFileInfoRealm().getResId().equals(photoPacket.getCameraFileInfoRealm().getResId())){
                        position = i;
                        break;
                    }
                }
                // A known packet only has its cell and page redrawn, since the list entry is not
                // replaced. A new one is prepended as in `onCameraFileMeta`.
                if (position >= 0){
                    allPicRecyclerAdapter.notifyItemChanged(position);
					notifyfullPagerItemChanged(position);
                }else{
                    photoPackets.addFirst(photoPacket);
                    if (photoPackets.size() == 1){
                        allPicRecyclerAdapter.notifyDataSetChanged();
						notifyfullPagerItemChanged(null);
                    }else{
                        allPicRecyclerAdapter.notifyItemInserted(0);
						notifyfullPagerItemInsert(0);
                    }

					usbPhotoActivity.refreshTabNum(0,photoPackets.size());
                }
                LogS.d(TAG," AllPicFragment  "+photoPackets.size()+"   ------  "+allPicRecyclerAdapter.getData().size());

            });
            return null;
        }
        LogS.d(TAG," +================================ "+usbPhotoActivity.getCurrentTabIndex());
        // The refresh flag is set even when the packet turns out to be a duplicate, in which case
        // null is returned and nothing is added.
        isRefreshUI = true;
        for (GeneralPhotoPacket packet:photoPackets){
            if (packet.getCameraFileInfoRealm().getResId().equals(photoPacket.getCameraFileInfoRealm().getResId())){
                return null;
            }
        }
        addGeneralPhotoPacket(photoPacket);
        return photoPackets.size();
    }

    public void onDeviceConnected() {

    }

    /**
     * Marks the packet whose resource id equals the phone photo's pic id with upload state 2. It
     * deselects that packet and decrements `chooseNum`, stopping at the first match.
     */
    private synchronized void updatePhotoUploadState(GeneralPhonePhotoPacket phonePhotoPacket){
        for (int i = 0;i < photoPackets.size(); i++){
            GeneralPhotoPacket packet = photoPackets.get(i);
            if (packet.getCameraFileInfoRealm().getResId().equals(phonePhotoPacket.getPhonePhotoRealm().getPicId())){
                packet.getCameraFileInfoRealm().setPhotoUploadState(2);
                if (packet.isSelect()){
                    chooseNum--;
                    packet.setSelect(false);
                }
                break;
            }
        }
    }

    public void onStartUpload(GeneralPhonePhotoPacket phonePhotoPacket) {
    }

    /**
     * On tab 0 it applies the same change as `updatePhotoUploadState` on the UI thread, and also
     * updates the label and redraws the cell. Otherwise it defers to `onResume`.
     */
    public void onUploadSuccess(GeneralPhonePhotoPacket phonePhotoPacket) {
        if (usbPhotoActivity!=null && usbPhotoActivity.getCurrentTabIndex() == 0){
            usbPhotoActivity.runOnUiThread(()->{
                for (int i = 0;i < photoPackets.size(); i++){
                    GeneralPhotoPacket packet = photoPackets.get(i);
                    if (!packet.getCameraFileInfoRealm().getResId().equals(phonePhotoPacket.getPhonePhotoRealm().getPicId())){
                        continue;
                    }
                    LogS.d(TAG,"AllPicFragment onUploadSuccess "+i+"  "+photoPackets.size());
                    packet.getCameraFileInfoRealm().setPhotoUploadState(2);
                    if (packet.isSelect()){
                        chooseNum--;
                        packet.setSelect(false);
                        btn_sure.setText("上传("+ chooseNum+")");
                    }
                    allPicRecyclerAdapter.notifyItemChanged(i);
					notifyfullPagerItemChanged(i);
                    break;
                }
            });
            return;
        }
        updatePhotoUploadState(phonePhotoPacket);
        isRefreshUI = true;
    }

    /**
     * Redraws the packet whose download finished, matched by resource id; the list entry itself is
     * not replaced.
     */
    public void onDownloadComplete(GeneralPhotoPacket photoPacket) {

        if (usbPhotoActivity!=null && usbPhotoActivity.getCurrentTabIndex() == 0){
            usbPhotoActivity.runOnUiThread(()->{
                int position = -1;
                for (int i = 0;i < photoPackets.size(); i++){
                    GeneralPhotoPacket pItem = photoPackets.get(i);
                    if (!pItem.getCameraFileInfoRealm().getResId().equals(photoPacket.getCameraFileInfoRealm().getResId())){
                        continue;
                    }
                    LogS.d(TAG,"AllPicFragment onDownloadOriginalComplete "+i+"  "+photoPackets.size());
                    position = i;
                    break;
                }
                if (position >= 0){
                    if (gridLayoutManager != null){
                        int first = gridLayoutManager.findFirstVisibleItemPosition();
                        int last = gridLayoutManager.findLastVisibleItemPosition();
                        // Only a cell inside the visible range is redrawn; off-screen cells bind
                        // fresh data when scrolled into view. Without a layout manager the cell is
                        // redrawn regardless.
                        if(position >= first && position <= last){
                            allPicRecyclerAdapter.notifyItemChanged(position);
                        }
                    }else{
                        allPicRecyclerAdapter.notifyItemChanged(position);
                    }
					// The pager page is notified whether or not the grid cell was visible.
					notifyfullPagerItemChanged(position);
                }
            });
            return;
        }
        // Off tab 0 nothing is changed here; only a full redraw is requested for `onResume`.
        isRefreshUI = true;
    }

    /**
     * Forwards to the activity's full-screen pager; a null position stands for the whole data set.
     */
    private void notifyfullPagerItemChanged(@Nullable Integer position){
        usbPhotoActivity.notifyfullPagerItemChanged(position);
    }

	/**
	 * Insertion counterpart of the helper above. Null is passed from `onResume` after changes made
	 * while off tab 0.
	 */
	private void notifyfullPagerItemInsert(@Nullable Integer position){
		usbPhotoActivity.notifyfullPagerItemInsert(position);
	}
}
