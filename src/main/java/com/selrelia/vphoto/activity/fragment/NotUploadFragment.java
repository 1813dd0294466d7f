/*
 * Keeps the list of camera photo packets not yet uploaded and shows it in a three-column grid for
 * the host UsbPhotoActivity. Packets come in through initNotUploadData, addNotUploadDataBatch and
 * onAddGeneralPhotoPacket, and leave through onStartUpload, removePhotoPacket and onUploadSuccess,
 * always matched by the resId of their camera file info. When the activity's current tab is IDX, a
 * change is posted to the UI thread with adapter notifications and a tab-count refresh, and null
 * is returned. Otherwise the list is changed on the calling thread and its new size is returned so
 * the caller can show the count. The adapter and these methods share the one photoPackets list.
 */
package com.selrelia.vphoto.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;
import com.lanvozo.moudle_base.utils.EmptyViewUtils;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.PicRecyclerAdapter;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.activity.connect.UsbPhotoContract;
import com.selrelia.vphoto.ui.uploadmain.photolist.ShootImageView;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 远控界面未上传图片
 */
public class NotUploadFragment extends BaseFragment implements ShootImageView {

    /**
     * Tab index checked against getCurrentTabIndex to decide whether this list is on screen, and
     * passed to refreshTabNum as the tab whose count changes.
     */
    public static final int IDX = 3;
    /**
     * Static reference replaced by each newInstance call, so isLocalFragment only recognizes the
     * most recently created instance.
     */
    private static NotUploadFragment notUploadFragment;

    //region 成员变量

    private UsbPhotoActivity usbPhotoActivity;
    private static final String TAG = "AllPicFragment";
    private PicRecyclerAdapter allPicRecyclerAdapter;

    /**
     * Set by the add, start-upload and upload-success entry points; onResume reads it to decide
     * whether to re-sort and redraw.
     */
    private boolean isRefreshUI = false;
    private AllPicFragmentPresenter presenter;
    private RecyclerView ry_all_pic;

    private int uploadNumber;
    private static final String IMAGE_ORIGIN_DSLR = "DSLR";
    private String imageOrigin = IMAGE_ORIGIN_DSLR;
    private EmptyViewUtils emptyViewUtils;
    private View emptyView;

    /**
     * Handed by reference to the adapter in initView, so every mutation here is what the grid
     * shows once a notify call runs; getData exposes this same list.
     */
    private LinkedList<GeneralPhotoPacket> photoPackets = new LinkedList<>();
    /**
     * Mirrors the last RecyclerView scroll state; initView resets it to 0, which is RecyclerView's
     * idle state.
     */
    private int currentScrollState;

    //endregion

    //region 生命周期
    public static NotUploadFragment newInstance(String param1, String param2) {
        // The two parameters are not read and the bundle is empty, so every instance starts with
        // no arguments.
        notUploadFragment = new NotUploadFragment();
        /*参数传递*/
        Bundle bundle = new Bundle();
        notUploadFragment.setArguments(bundle);
        return notUploadFragment;
    }

    /**
     * 是不是本地fragment
     *
     * @param baseFragment
     * @return
     */
    public static boolean isLocalFragment(BaseFragment baseFragment) {
        // Identity comparison against the static instance, not an equals check.
        return notUploadFragment == baseFragment;
    }


    protected AllPicFragmentPresenter createPresenter() {
        return new AllPicFragmentPresenter();
    }


    public PicRecyclerAdapter getAllPicRecyclerAdapter() {
        return allPicRecyclerAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Presenter and activity are set up before super.onCreate; the cast fails with
        // ClassCastException if the host is not a UsbPhotoActivity, and emptyViewUtils must exist
        // before initView asks it for the empty view.
        presenter = createPresenter();
        presenter.attachView(this);
        usbPhotoActivity = (UsbPhotoActivity) getActivity();
        refreshPhotoList();
        emptyViewUtils = EmptyViewUtils.getInstance(getLayoutInflater());
        super.onCreate(savedInstanceState);
        usbPhotoActivity.setAppScreenBrightness();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_pic;
    }

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void initView(View view) {
        ry_all_pic = view.findViewById(R.id.ry_all_pic);
        ry_all_pic.setItemAnimator(null);
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(usbPhotoActivity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ry_all_pic.setLayoutManager(gridLayoutManager);
        ry_all_pic.addItemDecoration(new GridViewDecoration((int) getActivity().getResources().getDimension(R.dimen.dp_5)));
        // The adapter receives photoPackets itself rather than a copy, which is why later code
        // only needs notify calls.
        allPicRecyclerAdapter = new PicRecyclerAdapter(R.layout.item_pic_manager, usbPhotoActivity, 2, photoPackets);
        //创建空页面
        View empty = emptyViewUtils.getEmptyViewForConnectFragment();
        emptyView = empty;
        // The same empty view is given to the activity for its connection info before being
        // installed as the adapter's empty view.
        usbPhotoActivity.initFTPConnectInfo(empty);
        allPicRecyclerAdapter.setEmptyView(empty);
        ry_all_pic.setAdapter(allPicRecyclerAdapter);
        allPicRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Each scroll state change is recorded for getCurrentScrollState and then the activity is
        // asked to fetch more data for the visible range.
        ry_all_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrollState = newState;
                usbPhotoActivity.getNewDataAfterScrollStateChanged(recyclerView);
            }
        });
        currentScrollState = 0;
    }

    /**
     * Returns the adapter's count, which the adapter computes itself and may differ from
     * photoPackets.size().
     */
    public int getPicNumbers() {
        return allPicRecyclerAdapter.getItemCount();
    }

    public int getCurrentScrollState() {
        return currentScrollState;
    }


    @Override
    protected void initData() {


    }


    @Override
    public void showNetError(String message) {

    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // Only a true flag clears; false leaves the list as it is, and nothing happens before
        // initView has created the adapter.
        if (isEmpty && allPicRecyclerAdapter != null && photoPackets != null) {
            photoPackets.clear();
            allPicRecyclerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getSelectPhotoBean(List<PhonePhotoBean> phonePhotoRealmList) {

    }

    @Override
    public void setUploadType(int type) {
        super.setUploadType(type);

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showLoadingDialogSpec(String msg, int delayTime) {

    }

    @Override
    public void showProgressDelay(String msg, int delayTime) {

    }

    @Override
    public void showProgress(String msg, int delayTime) {
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void uploadAdapter(int... args) {

    }

    public void onDeviceConnected() {

    }

    @Override
    public void onGetCloudPhotosSuccess(List<GeneralPhotoPacket> packets) {

    }

    @Override
    public void onGetCloudPhotosFail() {

    }

    public void refreshPhotoList() {
    }

    /**
     * With replace the list is cleared and refilled from list; otherwise list is merged without
     * duplicates. The result is then sorted, and the tab count and grid are refreshed only if the
     * activity and adapter already exist.
     */
    public void initNotUploadData(LinkedList<GeneralPhotoPacket> list, boolean replace) {
        if (replace) {
            photoPackets.clear();
            if (list.size() != 0) {
                photoPackets.addAll(list);
            }
        } else {
            addGeneralPhotoPacketBatch(list);
        }
        sortGeneralPhotoPacket();
        if (usbPhotoActivity != null) {
            usbPhotoActivity.refreshTabNum(NotUploadFragment.IDX, photoPackets.size());
        }
        if (allPicRecyclerAdapter != null) {
            allPicRecyclerAdapter.notifyDataSetChanged();
        }
    }


    // 按拍摄时间倒序，时间相同按文件名倒序
    private void sortGeneralPhotoPacket() {
        // Newest capture date first; on equal dates, filename in reverse order. Example: dates 100
        // and 200 put the 200 packet first; two packets both dated 100 named "a.jpg" and "b.jpg"
        // come out "b.jpg", then "a.jpg".
        Collections.sort(photoPackets, (o1, o2) -> {
            if (o1.getCameraFileInfoRealm().getCaptureDate() > o2.getCameraFileInfoRealm().getCaptureDate()) {
                return -1;
            } else if (o1.getCameraFileInfoRealm().getCaptureDate() == o2.getCameraFileInfoRealm().getCaptureDate()) {
                return o2.getCameraFileInfoRealm().getFilename().compareTo(o1.getCameraFileInfoRealm().getFilename());
            } else {
                return 1;
            }
        });
    }

    /**
     * For each incoming packet, scans the whole list by resId and adds it at the front only if
     * absent, so adding [A, B] to an empty list gives [B, A]. A resId repeated inside the incoming
     * list is kept once, because the first copy is found on the second scan. No sorting happens
     * here.
     */
    private void addGeneralPhotoPacketBatch(List<GeneralPhotoPacket> list) {
        for (GeneralPhotoPacket generalPhotoPacket : list) {
            boolean isContain = false;
            for (GeneralPhotoPacket item : photoPackets) {
                if (item.getCameraFileInfoRealm().getResId().equals(generalPhotoPacket
                        .getCameraFileInfoRealm().getResId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                photoPackets.addFirst(generalPhotoPacket);
            }
        }
    }

    //优化: 一次性addFirst
    public synchronized @Nullable Integer addNotUploadDataBatch(List<GeneralPhotoPacket> packets) {
        // When visible, the merge runs later on the UI thread under the fragment's monitor, and
        // the notify and count refresh run after the lock is released; null tells the caller the
        // UI is handled. When hidden, the merge runs at once and the size is returned for the
        // caller to display.
        isRefreshUI = true;
        if (usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == NotUploadFragment.IDX) {
            usbPhotoActivity.runOnUiThread(() -> {
                synchronized (NotUploadFragment.this) {
                    addGeneralPhotoPacketBatch(packets);
                }
                allPicRecyclerAdapter.notifyDataSetChanged();
                usbPhotoActivity.refreshTabNum(NotUploadFragment.IDX, photoPackets.size());
            });
            return null;
        } else {
            addGeneralPhotoPacketBatch(packets);
            return photoPackets.size();
        }
    }


    /**
     * Adds the packet at the front unless its resId is already present. With refreshNow, the UI
     * update goes from 0 to 1 item with a full refresh so the empty view is replaced; for larger
     * lists it inserts at position 0 and scrolls to the top. The size is read when the posted task
     * runs, not when it is posted.
     */
    private synchronized void addGeneralPhotoPacket(GeneralPhotoPacket generalPhotoPacket, boolean refreshNow) {
        boolean isContain = false;
        for (GeneralPhotoPacket item : photoPackets) {
            if (item.getCameraFileInfoRealm().getResId().equals(generalPhotoPacket
                    .getCameraFileInfoRealm().getResId())) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            photoPackets.addFirst(generalPhotoPacket);
            if (refreshNow) {
                usbPhotoActivity.runOnUiThread(() -> {
                    if (photoPackets.size() == 1) {
                        allPicRecyclerAdapter.notifyDataSetChanged();
                    } else {
                        allPicRecyclerAdapter.notifyItemInserted(0);
                    }
                    usbPhotoActivity.refreshTabNum(NotUploadFragment.IDX, photoPackets.size());
                    ry_all_pic.scrollToPosition(0);
                });
            }
        }
    }

    /**
     * The grid is only refreshed when this tab is current; otherwise the caller gets the new size.
     */
    public @Nullable Integer onAddGeneralPhotoPacket(GeneralPhotoPacket packet) {
        isRefreshUI = true;
        if (usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == NotUploadFragment.IDX) {
            addGeneralPhotoPacket(packet, true);
            return null;
        } else {
            addGeneralPhotoPacket(packet, false);
            return photoPackets.size();
        }
    }

    /**
     * Removes every packet whose resId is a key of packetMap, so the map must be keyed by resId.
     */
    public @Nullable Integer onStartUpload(Map<String, GeneralPhotoPacket> packetMap) {
        isRefreshUI = true;
        if (usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == NotUploadFragment.IDX) {
            usbPhotoActivity.runOnUiThread(() -> {
                removeGeneralPhotoPacket(packetMap);
                allPicRecyclerAdapter.notifyDataSetChanged();
                usbPhotoActivity.refreshTabNum(NotUploadFragment.IDX, photoPackets.size());
            });
            return null;
        } else {
            removeGeneralPhotoPacket(packetMap);
            return photoPackets.size();
        }
    }

    /**
     * On screen, each packet's first match is removed and notifyItemRemoved is sent with its
     * current index, so later indices already reflect the earlier removals. Off screen, the first
     * match per packet is removed through an iterator. Unlike the other entry points, this one
     * leaves isRefreshUI unchanged.
     */
    public @Nullable Integer removePhotoPacket(List<GeneralPhotoPacket> list) {
        if (usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == NotUploadFragment.IDX) {
            usbPhotoActivity.runOnUiThread(() -> {
                for (GeneralPhotoPacket packet : list) {
                    int index = 0;
                    GeneralPhotoPacket item = null;
                    for (int i = 0; i < photoPackets.size(); i++) {
                        GeneralPhotoPacket candidate = photoPackets.get(i);
                        if (candidate.getCameraFileInfoRealm().getResId().equals(packet.getCameraFileInfoRealm().getResId())) {
                            index = i;
                            item = candidate;
                            break;
                        }
                    }
                    if (item != null) {
                        photoPackets.remove(index);
                        allPicRecyclerAdapter.notifyItemRemoved(index);
                    }
                }
                usbPhotoActivity.refreshTabNum(NotUploadFragment.IDX, photoPackets.size());
            });
            return null;
        } else {
            for (GeneralPhotoPacket packet : list) {
                Iterator<GeneralPhotoPacket> iterator = photoPackets.iterator();
                while (iterator.hasNext()) {
                    GeneralPhotoPacket item = iterator.next();
                    if (item.getCameraFileInfoRealm().getResId().equals(packet.getCameraFileInfoRealm().getResId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            return photoPackets.size();
        }
    }


    /**
     * The uploaded phone photo's picId is compared with each camera file resId; only the first
     * match is removed in either branch.
     */
    public @Nullable Integer onUploadSuccess(GeneralPhonePhotoPacket packet) {
        isRefreshUI = true;
        if (usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == NotUploadFragment.IDX) {
            usbPhotoActivity.runOnUiThread(() -> {
                int index = 0;
                GeneralPhotoPacket item = null;
                for (int i = 0; i < photoPackets.size(); i++) {
                    GeneralPhotoPacket candidate = photoPackets.get(i);
                    if (candidate.getCameraFileInfoRealm().getResId().equals(packet.getPhonePhotoRealm().getPicId())) {
                        index = i;
                        item = candidate;
                        break;
                    }
                }
                if (item != null) {
                    photoPackets.remove(index);
                    allPicRecyclerAdapter.notifyItemRemoved(index);
                }
                usbPhotoActivity.refreshTabNum(NotUploadFragment.IDX, photoPackets.size());
            });
            return null;
        } else {
            removeGeneralPhotoPacket(packet);
            return photoPackets.size();
        }
    }


    /**
     * Removes all matches, not only the first.
     */
    private synchronized void removeGeneralPhotoPacket(Map<String, GeneralPhotoPacket> packetMap) {
        Iterator<GeneralPhotoPacket> iterator = photoPackets.iterator();
        while (iterator.hasNext()) {
            GeneralPhotoPacket item = iterator.next();
            if (packetMap.containsKey(item.getCameraFileInfoRealm().getResId())) {
                iterator.remove();
            }
        }
    }


    /**
     * Stops after the first packet whose resId equals the phone photo's picId.
     */
    private synchronized void removeGeneralPhotoPacket(GeneralPhonePhotoPacket packet) {
        Iterator<GeneralPhotoPacket> iterator = photoPackets.iterator();
        while (iterator.hasNext()) {
            GeneralPhotoPacket item = iterator.next();
            if (item.getCameraFileInfoRealm().getResId().equals(packet.getPhonePhotoRealm().getPicId())) {
                iterator.remove();
                break;
            }
        }
    }


    /**
     * Removes the first match only and sends no adapter notification or tab count, so the caller
     * must refresh the grid.
     */
    public synchronized void removePhotoPacket(GeneralPhotoPacket packet) {
        Iterator<GeneralPhotoPacket> iterator = photoPackets.iterator();
        while (iterator.hasNext()) {
            GeneralPhotoPacket item = iterator.next();
            if (item.getCameraFileInfoRealm().getResId().equals(packet.getCameraFileInfoRealm().getResId())) {
                iterator.remove();
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Packets added through the add paths are placed at the front without sorting, so
        // re-sorting here restores the date order before a full redraw.
        if (isRefreshUI) {
            sortGeneralPhotoPacket();
            allPicRecyclerAdapter.notifyDataSetChanged();
            isRefreshUI = true;
        }
    }

    public void refreshAdapter(UsbPhotoContract.DownFormCameraResultEnum downFormCameraResultEnum) {
    }

    /**
     * Returns the live list shared with the adapter; changes made through it are shown only after
     * a notify call.
     */
    public LinkedList<GeneralPhotoPacket> getData() {
        return photoPackets;
    }
}
