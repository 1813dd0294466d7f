package com.selrelia.vphoto.activity.connect;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.LogTrackUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.PicViewPagerAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.AlreadyUploadFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.selrelia.vphoto.activity.fragment.NotUploadFragment;
import com.selrelia.vphoto.activity.fragment.UploadPicFragment;
import com.selrelia.vphoto.activity.scan.ScanActivity;
import com.selrelia.vphoto.service.CameraDCPhotoService;
import com.selrelia.vphoto.service.FTPService;
import com.renmera.vgphoto.enums.ConnectionType;
import com.renmera.vgphoto.service.UploadService;
import java.util.ArrayList;
import java.util.List;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {
    private View popNoCameraConnectView;
    private TextView tv_usb_connect_state1;
    private TextView tv_usb_connect_state2;
    private LinearLayout layout_usb_connect_state;
    private RadioButton btn_usb_specs;
    private RadioButton btn_usb_upload_mode;
    private RadioButton btn_usb_upload_state;
    private RadioGroup rg_top_connect_fun;
    private TabLayout tabLayout;
    private ViewPager2 vp2_pic;
    private NewPopWindowManager exitInfoPop;
    private PicViewPagerAdapter picViewPagerAdapter;
    /*  **************************************Connect Info********************************************/
    public NewPopWindowManager connectPop;
    private TextView tv_phone_space;
    private TextView tv_kind;
    /*   *****************************************Upload words*****************************************/
    public static Integer tagId =null;
    private String upload_size = "3200px";
    private String video_upload_size = "540P";
    private int upload_mode = 0;
    /* ****************************************Connect Info***********************************************/
    private ImageView img_scan;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> tabItems = new ArrayList<>();
    private SparseArray<Integer> sparseArray = new SparseArray<>();
    private BaseFragment currentFragment;
    private int currentTabIndex = 0;
    public int connectWay = 0;
    private int uploadType = 0;
    private String albumId ="";
    private String albumName ="";

    /**
     * Null is accepted and ignored, because a fragment's empty view may not exist yet.
     */
    public void initFTPConnectInfo(View view) {
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_photo_tips_connect);

        // Only the FTP mode (connectWay 2) writes into the empty view. Other modes leave the text
        // the layout already has.
        if (connectWay == 2) {
            // If the FTP service failed to start, show the restart advice in place of the address,
            // port, user name and password.
            if (FTPService.getInstance().isError()) {
                textView.setText("FTP服务启动失败\n建议重启手机和App");
            } else {
                String content = FTPService.getLocalIpAddress();
                // The fallback text replaces the address only when the phone is off Wi-Fi and no
                // local address was found.
                if (!isConnectedToWifi(this)) {
                    if (content == null) {
                        content = getResources().getString(R.string.connect_ftp_tips5);
                    }
                }
                textView.setText(getResources().getString(R.string.connect_ftp_tips6) + content + getResources().getString(R.string.connect_ftp_tips7) + FTPService.getInstance().getPort()
                        + getResources().getString(R.string.connect_ftp_tips8) + FTPService.getInstance().getName() + getResources().getString(R.string.connect_ftp_tips9)
                        + FTPService.getInstance().getPwd());
            }
        }


    }

    /**
     * Each cast assumes fragments holds AllPicFragment, UploadPicFragment, AlreadyUploadFragment
     * and NotUploadFragment at positions 0 to 3. A different order throws ClassCastException.
     */
    private void refreshFragmentFtpConnectStatus() {
        if (currentTabIndex == 0) {
            AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
            if (allPicFragment != null) {
                initFTPConnectInfo(allPicFragment.getEmptyView());
            }
        }
        if (currentTabIndex == 1) {
            UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
            if (uploadPicFragment != null) {
                initFTPConnectInfo(uploadPicFragment.getEmptyView());
            }
        }
        if (currentTabIndex == 2) {
            AlreadyUploadFragment alreadyUploadPicFragment = (AlreadyUploadFragment) fragments.get(2);
            if (alreadyUploadPicFragment != null) {
                initFTPConnectInfo(alreadyUploadPicFragment.getEmptyView());
            }
        }
        if (currentTabIndex == 3) {
            NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
            if (notUploadFragment != null) {
                initFTPConnectInfo(notUploadFragment.getEmptyView());
            }
        }
    }

    /**
     * popNoCameraConnectView must already be inflated by initNoCameraConnectPopView. Otherwise the
     * findViewById below fails when connectWay is 2.
     */
    private void refreshFtpConnectStatus() {
        if (connectWay == 2) {
            TextView tv_pop_no_camera_connected_content = popNoCameraConnectView.findViewById(R.id.tv_pop_no_camera_connected_content);
            String content = FTPService.getLocalIpAddress();
            if (!isConnectedToWifi(this)) {
                if (content == null) {
                    content = getResources().getString(R.string.connect_ftp_tips5);
                }
            }
            tv_pop_no_camera_connected_content.setText(getResources().getString(R.string.connect_ftp_tips1) + content + getResources().getString(R.string.connect_ftp_tips2) + FTPService.getInstance().getPort()
                    + getResources().getString(R.string.connect_ftp_tips3) + FTPService.getInstance().getName() + getResources().getString(R.string.connect_ftp_tips4)
                    + FTPService.getInstance().getPwd());
        }


    }

    /**
     * The message and button label are chosen from connectWay when the popup is built. Changing
     * connectWay later does not rewrite them; only refreshFtpConnectStatus rewrites the FTP text.
     */
    private void initNoCameraConnectPopView() {
        connectPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .build();

        popNoCameraConnectView = getLayoutInflater().inflate(R.layout.pop_no_camera_connected, null);
        TextView pop_no_camera_connected_content = popNoCameraConnectView.findViewById(R.id.tv_pop_no_camera_connected_content);
        Button btn_camera_no_connect_confirm = popNoCameraConnectView.findViewById(R.id.btn_camera_no_connect_confirm);
        if (connectWay == 1) {
            pop_no_camera_connected_content.setText("1、请检查相机是否连接到手机热点\n2、或者相机与手机是否处于同一个WI-FI\n3、请检查相机是否处于休眠状态\n4、仍未连接成功扫码联系客服");
            btn_camera_no_connect_confirm.setText("开始WIFI连接");
        } else if (connectWay == 2) {
            pop_no_camera_connected_content.setText("1、请检查相机是否连接到手机热点\n2、或者相机与手机是否处于同一个WI-FI\n3、FTP服务器地址:" + FTPService.getLocalIpAddress() + "\n4、FTP端口号:" + FTPService.getInstance().getPort() + "\n5、FTP用户名:" + FTPService.getInstance().getName() + " \n6、FTP密码: " + FTPService.getInstance().getPwd());
        } else if (connectWay == 0) {
            pop_no_camera_connected_content.setText("1、请检查相机与手机连线是否正常，可重新连接\n2、请检查相机是否处于休眠状态\n3、安卓手机连接时授权框，请拒绝图库和\n其他App的授权，接受图涌的授权\n4、仍未连接成功扫码联系客服");
        }
        popNoCameraConnectView.findViewById(R.id.btn_camera_no_connect_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectPop.dismiss();

                // Only Wi-Fi mode (connectWay 1) starts a camera search on confirm. The other
                // modes just close the popup.
                if (connectWay == 1) {
                    CameraDCPhotoService.getInstance().startSearchCameraByWifi();
                }

            }
        });
        connectPop.setContentView(popNoCameraConnectView);
    }

    private void initPhoneInfo() {
        tv_phone_space = findViewById(R.id.tv_phone_space);
        tv_kind= findViewById(R.id.tv_kind);
        img_scan= findViewById(R.id.img_scan);
        refreshAvailableStorage();
        LogS.d("UsbPhotoConnectActivity", "initView tv_phone_space");

        preventRepeatedClick(tv_kind, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               presenter.getTag(albumId);
            }
        });

        // The scan entry is hidden, but its click handler is still wired with request code 1.
        img_scan.setVisibility(View.GONE);
        preventRepeatedClick(img_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UsbPhotoActivity.this , ScanActivity.class);
                startActivityForResult(intent,1);
            }
        });
        // tagId is static, so it is cleared first. This stops a tag from a previous album from
        // carrying over when the saved one doesn't match.
        try {
            tagId=null;
            // The tag is pushed only to an UploadService instance that already exists.
            if(UploadService.instance!=null)
                UploadService.getInstance().setTagId(null);
            // The stored value is "albumId,tagId,name". For example, "a1,7,Portrait" with albumId
            // "a1" sets tagId to 7 and shows the label followed by "：Portrait". Values with fewer
            // than three parts, or saved for another album, are ignored.
            String temp=SharedPreUtil.getString(getActivityContext(), SpConstants.SP_UPLOAD_KIND,"");
            if(temp.length()>0){
                String parts[]= temp.split(",");
                if(parts.length>=3){
                    if (parts[0].equals(albumId)){
                        tv_kind.setText(getResources().getString(R.string.connect_ui_tips13)+"："+parts[2]);
                        // A non-numeric middle part throws here, and the exception is caught
                        // below. tagId then stays null, even though the label was already set.
                        tagId=Integer.parseInt(parts[1]);
                        if(UploadService.instance!=null)
                            UploadService.getInstance().setTagId(tagId);
                    }
                }

            }
        }catch (Exception e){
            LogTrackUtil.trackException(LogTrackUtil.UI_ERROR,e);
        }

    }




    /**
     * Back shows the exit popup instead of closing at once. exitInfoPop must be built before the
     * first back press.
     */
    @Override
    public void onBackClick() {
        exitInfoPop.showAtCenter();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        setToolbar(R.color.white, albumName, R.color.black,
                R.drawable.icon_toolbar_back);
        View toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        TextView tv_picture_title = toolbar.findViewById(R.id.toolbar_title);
        tv_picture_title.setTextColor(getResources().getColor(R.color.black));
    }

    private void initTopButtons() {
        rg_top_connect_fun = findViewById(R.id.rg_top_connect_fun);
        // Every check change resets all three buttons to the unselected look, whichever one was
        // checked.
        rg_top_connect_fun.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                initGroupButton(R.id.btn_usb_specs);
                initGroupButton(R.id.btn_usb_upload_mode);
                initGroupButton(R.id.btn_usb_upload_state);
            }
        });
        tv_usb_connect_state1 = findViewById(R.id.tv_usb_connect_state1);
        tv_usb_connect_state2 = findViewById(R.id.tv_usb_connect_state2);
        layout_usb_connect_state = findViewById(R.id.layout_usb_connect_state);
        setMultiLineText();
        btn_usb_upload_state = findViewById(R.id.btn_usb_upload_state);
        // upload_mode 0 gets one label; any other value gets the second one.
        if (upload_mode == 0)
            btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips14));
        else
            btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips15));
        btn_usb_specs = findViewById(R.id.btn_usb_specs);
        btn_usb_specs.setText(upload_size);
        // uploadType 1 shows video_upload_size in place of upload_size.
        if (uploadType==1)
            btn_usb_specs.setText(video_upload_size);
        btn_usb_upload_mode = findViewById(R.id.btn_usb_upload_mode);
        if (uploadType==0)
            btn_usb_upload_mode.setText(getResources().getString(R.string.connect_ui_tips16));
        else if (uploadType==1)
            btn_usb_upload_mode.setText(getResources().getString(R.string.connect_ui_tips17));
        else if (uploadType==2){
            btn_usb_upload_mode.setText(getResources().getString(R.string.connect_ui_tips16)+"/"+getResources().getString(R.string.connect_ui_tips17));
        }

        preventRepeatedClick(layout_usb_connect_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection popup appears when no camera is connected. It also appears when
                // the connected camera's type disagrees with the chosen mode: USB while connectWay
                // is 1, or Wi-Fi while it is 0.
                if (!CameraDCPhotoService.getInstance().isCameraConnected()) {
                    // The FTP text is refreshed before showing, so the address reflects the
                    // current network.
                    refreshFtpConnectStatus();
                    connectPop.showAtCenter();
                    CameraDCPhotoService.getInstance().tryConnectCameraByUsbIfNotConnected();
                } else if (presenter.getCameraDeviceInfo() != null && ((presenter.getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_USB) && connectWay == 1) || (presenter.getCameraDeviceInfo().getConnectionType().equals(ConnectionType.Connection_WIFI) && connectWay == 0))) {
                    refreshFtpConnectStatus();
                    connectPop.showAtCenter();
                    CameraDCPhotoService.getInstance().tryConnectCameraByUsbIfNotConnected();
                }

            }
        });
        preventRepeatedClick(btn_usb_upload_state, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetConfigPop(R.id.btn_usb_upload_state);
            }
        });
        preventRepeatedClick(btn_usb_specs, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetConfigPop(R.id.btn_usb_specs);
            }
        });
        preventRepeatedClick(btn_usb_upload_mode, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetConfigPop(R.id.btn_usb_upload_mode);
            }
        });
    }

    /**
     * This gives the unselected look: a grey outline, and a right padding of dp_10 to make room
     * for the grey arrow.
     */
    private void initGroupButton(int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        radioButton.setBackground(getResources().getDrawable(R.drawable.btn_grey_strock_white_solide));
        radioButton.setTextColor(getResources().getColor(R.color.black));
        radioButton.setPadding(0, 0, (int) getResources().getDimension(R.dimen.dp_10), 0);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_delta_down_grey);
        // setCompoundDrawables draws nothing unless bounds are set, so they are set to the
        // drawable's own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * This gives the selected look: blue fill, white text and a white arrow. The padding is reset
     * to zero.
     */
    private void setCheckedGroupButton(int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        radioButton.setBackground(getResources().getDrawable(R.drawable.btn_blue_strock_blue_solide));
        radioButton.setTextColor(getResources().getColor(R.color.white));
        radioButton.setPadding(0, 0, 0, 0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_drop_down_white_24dp);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }


    private void initTabLayout() {

        tabLayout = (TabLayout) findViewById(R.id.tab_pic);
        vp2_pic = (ViewPager2) findViewById(R.id.vp2_pic);
        picViewPagerAdapter = new PicViewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        vp2_pic.setAdapter(picViewPagerAdapter);
        // Swiping is off, so pages change only through the tabs and onPageSelected below.
        vp2_pic.setUserInputEnabled(false);

        // With autoRefresh true, this runs again for every tab when the adapter's data changes.
        // That keeps the "name(count)" titles current from sparseArray.
        new TabLayoutMediator(tabLayout, vp2_pic, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabItems.get(position) + "(" + sparseArray.get(position) + ")");
                // Configuring any tab resets currentFragment to the first page.
                currentFragment = fragments.get(0);
                // No camera device info, or a blank device name, shows the empty state.
                if (presenter.getCameraDeviceInfo() == null || presenter.getCameraDeviceInfo().getDeviceName() == null || TextUtils.isEmpty(presenter.getCameraDeviceInfo().getDeviceName())) {
                    showEmpty(true);
                }

            }
        }).attach();
        vp2_pic.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {


            @Override
            public void onPageSelected(final int position) {

                // This must be checked before currentTabIndex is updated. Leaving the first tab
                // clears its selection mode so picks don't follow into the upload lists.
                if (currentTabIndex == 0) {
                    if (position != 0) {
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        allPicFragment.changeUploadMode(0);//从相册走到上传list，一律清空选择
                    }
                }
                currentTabIndex = position;
                currentFragment = fragments.get(position);
                super.onPageSelected(position);

                LogS.d("UsbPhotoConnectActivity", " onPageSelected " + position);
                refreshBottomFunctionButton();

                // In FTP mode, a page with no items gets the FTP connection details in its empty
                // view. Pages that have items are left untouched.
                if (connectWay == 2 && currentFragment != null) {

                    if (position == 0) {
                        AllPicFragment allPicFragment = (AllPicFragment) fragments.get(0);
                        if (allPicFragment.getGeneralPhotoPacket().size() == 0) {
                            initFTPConnectInfo(allPicFragment.getEmptyView());
                        }
                    } else if (position == 1) {
                        UploadPicFragment uploadPicFragment = (UploadPicFragment) fragments.get(1);
                        if (uploadPicFragment.getGeneralPhonePhotoPacketList().size() == 0) {
                            initFTPConnectInfo(uploadPicFragment.getEmptyView());
                        }
                    } else if (position == 2) {
                        AlreadyUploadFragment alreadyUploadPicFragment = (AlreadyUploadFragment) fragments.get(2);
                        if (alreadyUploadPicFragment.getGeneralPhonePhotoPacketList().size() == 0) {
                            initFTPConnectInfo(alreadyUploadPicFragment.getEmptyView());
                        }
                    } else if (position == 3) {
                        NotUploadFragment notUploadFragment = (NotUploadFragment) fragments.get(3);
                        if (notUploadFragment.getData().size() == 0) {
                            initFTPConnectInfo(notUploadFragment.getEmptyView());
                        }
                    }

                }
            }
        });
    }



}
