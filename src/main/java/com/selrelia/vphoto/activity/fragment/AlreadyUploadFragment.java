/*
 * Fragment that shows uploaded photo packets newest-first in a three-column grid. The packets live
 * in one LinkedList handed to the adapter in initView, so any change to that list is what the grid
 * renders once the adapter is notified. Data arrives in bulk through initAlreadyUploadData or one
 * packet at a time through onUploadSuccess; both set isRefreshUI, and onResume then re-sorts and
 * redraws. onCreate must run before initView, since it sets the host activity and the empty-view
 * helper that initView uses.
 */
package com.selrelia.vphoto.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.bean.GeneralPhonePhotoPacket;
import com.lanvozo.moudle_base.utils.EmptyViewUtils;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.PicAlreadyUploadAdapter;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class AlreadyUploadFragment extends BaseFragment {
    public PicAlreadyUploadAdapter getAllPicRecyclerAdapter() {
        return allPicRecyclerAdapter;
    }

    private static final String TAG = "AllPicFragment";

    /**
     * Holds the instance most recently built by newInstance; isLocalFragment compares against it
     * by identity, so it returns false for every non-null fragment until newInstance has run.
     */
    private static AlreadyUploadFragment alreadyUploadFragment;
    private static final String IMAGE_ORIGIN_DSLR = "DSLR";

    private String imageOrigin = IMAGE_ORIGIN_DSLR;

    private RecyclerView ry_all_pic;
    private PicAlreadyUploadAdapter allPicRecyclerAdapter;
    private EmptyViewUtils emptyViewUtils;
    private View emptyView;


    /**
     * Serves as the adapter's backing list and is returned as-is by
     * getGeneralPhonePhotoPacketList, so its contents are replaced in place rather than the field
     * being reassigned.
     */
    private LinkedList<GeneralPhonePhotoPacket> photoPackets = new LinkedList<>() ;
    private UsbPhotoActivity usbPhotoActivity;
    /**
     * Set when the list changes without a full redraw; onResume sorts and redraws once, then
     * clears it.
     */
    private boolean isRefreshUI = false;
    public LinkedList<GeneralPhonePhotoPacket> getGeneralPhonePhotoPacketList() {
        return photoPackets;
    }

    /**
     * 1、2、空闲状态  拖动
     */
    private int currentScrollState;
    private int uploadNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_pic;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public AlreadyUploadFragment() {
    }
    public static AlreadyUploadFragment newInstance(String param1, String param2) {
        alreadyUploadFragment = new AlreadyUploadFragment();
        Bundle args = new Bundle();

        alreadyUploadFragment.setArguments(args);
        return alreadyUploadFragment;
    }

    public static boolean isLocalFragment(BaseFragment targetFragment) {
        return alreadyUploadFragment == targetFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Casts the host, so the cast throws ClassCastException if the fragment is attached to any
        // other activity.
        usbPhotoActivity = (UsbPhotoActivity) getActivity();
        refreshPhotoList();
        emptyViewUtils = EmptyViewUtils.getInstance(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return view;
    }


    public void refreshPhotoList(){
    }


    @Override
    protected void initData() {

    }

    @Override
    public void initView(View view) {
        ry_all_pic = view.findViewById(R.id.ry_all_pic);
        // With no item animator, inserts and full refreshes redraw without animation.
        ry_all_pic.setItemAnimator(null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(usbPhotoActivity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ry_all_pic.setLayoutManager(gridLayoutManager);
        ry_all_pic.addItemDecoration(new GridViewDecoration((int) getActivity().getResources().getDimension(R.dimen.dp_5)));
        allPicRecyclerAdapter = new PicAlreadyUploadAdapter(R.layout.item_pic_manager, usbPhotoActivity, 1, photoPackets);
        emptyView = emptyViewUtils.getEmptyViewForConnectFragment();
        usbPhotoActivity.initFTPConnectInfo(emptyView);
        allPicRecyclerAdapter.setEmptyView(emptyView);
        ry_all_pic.setAdapter(allPicRecyclerAdapter);
        allPicRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

            }
        });
        ry_all_pic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Keeps the latest state for getCurrentScrollState, then lets the activity decide
                // whether to load data for the new state.
                currentScrollState = newState;
                usbPhotoActivity.getNewDataAfterScrollStateChanged(recyclerView);
            }
        });
        currentScrollState = RecyclerView.SCROLL_STATE_IDLE;
    }

    public int getPicNumbers() {
        return allPicRecyclerAdapter.getItemCount();
    }

    public int getCurrentScrollState() {
        return currentScrollState;
    }

    @Override
    public void showEmpty(boolean setEmpty) {
        if (setEmpty) {
            if (allPicRecyclerAdapter != null && photoPackets != null) {
                photoPackets.clear();
                allPicRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Orders newest first by time and breaks ties by file name descending: times 200 and 100 put
     * 200 first, and equal times named a.jpg and b.jpg come out b.jpg then a.jpg.
     */
    private void sortGeneralPhotoPacket(){
        Collections.sort(photoPackets, (generalPhonePhotoPacket, t1) -> {
            if (generalPhonePhotoPacket.getPhonePhotoRealm().getTime()>t1.getPhonePhotoRealm().getTime()){
                return  -1;
            }else if (generalPhonePhotoPacket.getPhonePhotoRealm().getTime()==t1.getPhonePhotoRealm().getTime()){
                return t1.getPhonePhotoRealm().getFileName().compareTo(generalPhonePhotoPacket.getPhonePhotoRealm().getFileName());
            }else{
                return  1;
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshUI){
            sortGeneralPhotoPacket();
            allPicRecyclerAdapter.notifyDataSetChanged();
            isRefreshUI = false;
        }
    }


    /**
     * Maps each picId to itself for quick membership checks; duplicate picIds collapse to one
     * entry and an empty list gives an empty map.
     */
    public  synchronized Map<String,String> getGeneralPhonePhotoPacketKeyMap (){
        Map<String,String>  map = new HashMap<>();
        for (GeneralPhonePhotoPacket generalPhonePhotoPacket:photoPackets){
            map.put(generalPhonePhotoPacket.getPhonePhotoRealm().getPicId(), generalPhonePhotoPacket.getPhonePhotoRealm().getPicId());
        }
        return  map;
    }

    private synchronized void addGeneralPhonePhotoPacket (GeneralPhonePhotoPacket generalPhonePhotoPacket){
        photoPackets.addFirst(generalPhonePhotoPacket);
    }

    /**
     * Returns null when tab index 2 is showing, because the insert and the tab count refresh are
     * then posted to the UI thread; otherwise the packet is added at once and the new list size is
     * returned. Either way the next onResume re-sorts.
     */
    public Integer onUploadSuccess(GeneralPhonePhotoPacket generalPhonePhotoPacket) {

        Integer count = null;
        isRefreshUI = true;
        if (usbPhotoActivity != null && usbPhotoActivity.getCurrentTabIndex() == 2) {
            usbPhotoActivity.runOnUiThread(() -> {
                photoPackets.addFirst(generalPhonePhotoPacket);
                allPicRecyclerAdapter.notifyItemInserted(0); // 明确通知插入操作
                usbPhotoActivity.refreshTabNum(2, photoPackets.size());
            });
        }  else {
            addGeneralPhonePhotoPacket(generalPhonePhotoPacket);
            count = photoPackets.size();
        }
        return count;

    }
    /**
     * Replaces the list contents without notifying the adapter, leaving sort and redraw to
     * onResume; a null argument throws at addAll.
     */
    public void initAlreadyUploadData (LinkedList<GeneralPhonePhotoPacket> usbPhotoInfoRealms){
        photoPackets.clear();
        photoPackets.addAll(usbPhotoInfoRealms);
        LogS.d(TAG, "initAlreadyUploadData "+ usbPhotoInfoRealms.size());
        isRefreshUI = true;
    }
}
