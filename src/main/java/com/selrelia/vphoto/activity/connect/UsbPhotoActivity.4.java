package com.selrelia.vphoto.activity.connect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.google.android.material.tabs.TabLayout;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.AlbumKindAdapter;
import com.selrelia.vphoto.activity.fragment.AllPicFragment;
import com.selrelia.vphoto.activity.fragment.BaseFragment;
import com.renmera.vgphoto.service.UploadService;
import java.util.ArrayList;
import java.util.List;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {

    /**
     * Static, so it keeps the last confirmed tag id across instances of this activity.
     */
    public static Integer tagId;

    private View btn_auto_uploadMode;
    private View btn_choose_uploadMode;
    private Button btn_left;
    private Button btn_right;
    private RadioButton btn_usb_upload_state;
    private GetTagResponse chooseKind;
    private TabLayout tabLayout;
    private TextView tv_kind;

    /**
     * The _tmp fields hold the choice made in the popup until closeUploadModePop commits it.
     */
    private int upload_mode = 0;//0自动上传 1 选择上传
    private int upload_mode_tmp = 0;
    private int uploadLoadAll = 0;
    private int uploadLoadAll_tmp = 0;

    private NewPopWindowManager uploadModePop;
    private NewPopWindowManager kindPop;//分类弹框
    private NewPopWindowManager exitInfoPop;//退出提示窗口
    private NewPopWindowManager addKindPop;//添加分类弹框
    private View popChooseUploadModeView;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<GetTagResponse> tagResponseList = new ArrayList<>();
    private String albumId="";
    /**
     * This is a position in the adapter's current data, reset to 0 whenever the search text
     * changes.
     */
    private int currentCheckedIndex=0;//当前选中项的position
    private AlbumKindAdapter kindAdapter;


    private void initKindPopView() {
        View kindView = getView(R.layout.pop_album_kind);
        kindPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(kindView)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        ImageView mImgClose = kindView.findViewById(R.id.img_close);
        LinearLayout ll_add_kind = kindView.findViewById(R.id.ll_add_kind);
        RecyclerView recycler_kind = kindView.findViewById(R.id.recycler_kind);
        recycler_kind.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        Button btn_sure = kindView.findViewById(R.id.btn_sure);
        EditText et_search_kind = kindView.findViewById(R.id.et_search_kind);
        et_search_kind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //搜索分类名称
                String tag_name=charSequence.toString();
                // Clearing the search restores the full list with its first tag checked, matching
                // currentCheckedIndex = 0.
                if ("".equals(tag_name)){
                    for (GetTagResponse bean:tagResponseList){
                        bean.setChecked(false);
                    }
                    if (tagResponseList!=null&&tagResponseList.size()>0){
                        currentCheckedIndex=0;
                        tagResponseList.get(currentCheckedIndex).setChecked(true);
                    }
                    kindAdapter.setNewData(tagResponseList);
                    kindAdapter.notifyDataSetChanged();
                } else {
                        // Every tag is unchecked, then only the first substring match is checked,
                        // so the selection always restarts at position 0 of the filtered list.
                        List<GetTagResponse> lists = new ArrayList<>();
                        for (GetTagResponse bean : tagResponseList) {
                            String bean_tag_name = bean.getName();
                            bean.setChecked(false);
                            if (bean_tag_name.contains(tag_name)) {
                                lists.add(bean);
                            }
                        }
                    if (lists.size()>0){
                        currentCheckedIndex=0;
                        lists.get(currentCheckedIndex).setChecked(true);
                    }
                    kindAdapter.setNewData(lists);
                    kindAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        preventRepeatedClick(mImgClose, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kindPop.dismiss();
            }
        });
        //添加分类
        preventRepeatedClick(ll_add_kind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category list is dismissed first, and the name input is cleared so each add
                // starts empty.
                kindPop.dismiss();
                if (addKindPop!=null) {
                    EditText et_url = (EditText) addKindPop.getView(R.id.et_input_url);
                    et_url.setText("");
                    addKindPop.showAtCenter();
                }
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPop.dismiss();
                List<GetTagResponse> dataList=kindAdapter.getData();
                if (dataList.size()>0){
                    // currentCheckedIndex indexes the adapter's current data, which may be the
                    // filtered search list rather than tagResponseList, so the chosen tag is read
                    // from kindAdapter.getData().
                    chooseKind=dataList.get(currentCheckedIndex);
                    tv_kind.setText(getResources().getString(R.string.connect_ui_tips13)+"："+chooseKind.getName());

                    // If setTagId throws, the preference write is skipped, but tagId below is
                    // still set. The stored value has the form "albumId,tagId,name", e.g. album
                    // "a1", tag 7 named "Wedding" gives "a1,7,Wedding".
                    try {
                        UploadService.getInstance().setTagId(chooseKind.getId());
                        SharedPreUtil.putString(getActivityContext(), SpConstants.SP_UPLOAD_KIND, albumId + "," + chooseKind.getId()+","+chooseKind.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tagId=chooseKind.getId();
                }
            }
        });

        //添加分类弹框
        View addKindView = getView(R.layout.pop_add_tag);
        EditText et_url = addKindView.findViewById(R.id.et_input_url);
        Button btn_left = addKindView.findViewById(R.id.btn_left);
        Button btn_right = addKindView.findViewById(R.id.btn_right);
        TextView tv_tag_name_counts=addKindView.findViewById(R.id.tv_tag_name_counts);
        kindAdapter = new AlbumKindAdapter(R.layout.item_album_kind, tagResponseList);
        kindAdapter.setEmptyView(R.layout.load_data_empty, recycler_kind);
        recycler_kind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already checked row does nothing. Otherwise exactly one row in the
                // current data ends up checked.
                if (currentCheckedIndex == position) {
                    return;
                }
                currentCheckedIndex = position;
                List<GetTagResponse> dataList = kindAdapter.getData();
                for (int i = 0; i < dataList.size(); i++) {
                    if (currentCheckedIndex == i) {
                        dataList.get(i).setChecked(true);
                    } else {
                        dataList.get(i).setChecked(false);
                    }
                }
                kindAdapter.notifyDataSetChanged();
            }
        });
        addKindPop=NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(addKindView)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        et_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 30, e.g. 12 characters gives "12/30".
                tv_tag_name_counts.setText(charSequence.length()+"/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addKindPop.dismiss();
            }
        });

        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag_name=et_url.getText().toString();
                int index_tag=0;//记录新的tag_index
                if (tagResponseList.size()>0){
                    // The new tag's index is one past the last tag's index, e.g. a last tagIndex
                    // of 4 gives 5; with no tags it stays 0.
                    index_tag=tagResponseList.get(tagResponseList.size()-1).getTagIndex()+1;
                }
                if (TextUtils.isEmpty(tag_name)){
                    showToast("分类名称不能为空");
                }else {
                    boolean isExist=false;
                    int size_tag=tagResponseList.size();
                    // The duplicate check is an exact, case-sensitive comparison against the full
                    // tag list, not the filtered one.
                    for (int i=0;i<size_tag;i++){
                        String bean_tag_name=tagResponseList.get(i).getName();
                        if (tag_name.equals(bean_tag_name)){
                            isExist=true;
                            break;
                        }
                    }
                    if (isExist){
                        showToast("分类名称已存在");
                    }else {
                        addKindPop.dismiss();
                        //响应添加接口
                        presenter.addTag(albumId,tag_name,index_tag);
                    }

                }

            }
        });


    }

    private void initExitPopView() {
        View pop_exit_view = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title=pop_exit_view.findViewById(R.id.tv_title);
        TextView tv_info=pop_exit_view.findViewById(R.id.tv_info);
        Button btn_left=pop_exit_view.findViewById(R.id.btn_left);
        Button btn_right=pop_exit_view.findViewById(R.id.btn_right);
        tv_title.setText(getResources().getString(R.string.pop_title_tips));
        tv_info.setText(getResources().getString(R.string.connect_ui_tips18)+"?");
        btn_right.setText(getResources().getString(R.string.album_ok));

        exitInfoPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_exit_view)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();

        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitInfoPop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure in clearUpload is only logged; the dialog still closes and the
                // activity still finishes.
                try {
                    UploadService.getInstance().clearUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                exitInfoPop.dismiss();
                finish();
            }
        });
    }

    private void closeUploadModePop() {
        //收起弹框前设置上传模式
        if (upload_mode_tmp != upload_mode || uploadLoadAll_tmp != uploadLoadAll) {
            upload_mode = upload_mode_tmp;
            // This assumes the first fragment is an AllPicFragment; the null check does not cover
            // an empty list, where get(0) throws.
            AllPicFragment frag=(AllPicFragment) fragments.get(0);
            if (frag!=null){
                frag.changeUploadMode(upload_mode);
            }
            SharedPreUtil.putInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_MODE, upload_mode);
            // In chosen-upload mode the first tab is selected.
            if (upload_mode == 1) {
                tabLayout.selectTab(tabLayout.getTabAt(0));
                btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips15));//选择上传
            } else {
                btn_usb_upload_state.setText(getResources().getString(R.string.connect_ui_tips14));//自动上传
            }
            // The load-all flag is persisted and its files added or removed only when that flag
            // itself changed, not when only the upload mode changed.
            if (uploadLoadAll_tmp != uploadLoadAll) {
                SharedPreUtil.putInt(getActivityContext(), SpConstants.SP_PIC_UPLOAD_LOAD_ALL, uploadLoadAll_tmp);
                if (uploadLoadAll_tmp==1){
                    addOtherAlbumCameraFile();
                }else {
                    removeOtherAlbumCameraFile();
                }

            }
            // uploadLoadAll is assigned only after this refresh, so during the refresh it still
            // holds the previous value while uploadLoadAll_tmp holds the new one.
            refreshBottomFunctionButtonOnAll();
            uploadLoadAll = uploadLoadAll_tmp;
        }
        uploadModePop.dismiss();
    }

    private CheckBox checkbox_loadall;
    private TextView tv_upload_mode_loadall;
    private void initChooseUploadModePopView() {
        uploadModePop = NewPopWindowManager.builder().context(getActivityContext()).params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_250))).outsideTouch(false).onDismissListener(new PopupWindow.OnDismissListener() {@Override public void onDismiss() { } }).build();
        popChooseUploadModeView = this.getLayoutInflater().inflate(R.layout.pop_choose_upload_mode, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseUploadModeView.setLayoutParams(lp);

        View closeBtn = popChooseUploadModeView.findViewById(R.id.btn_choose_upload_mode_close);
        View autoBtn = popChooseUploadModeView.findViewById(R.id.rl_choose_upload_mode_auto);
        View chooseBtn = popChooseUploadModeView.findViewById(R.id.rl_choose_upload_mode_choose);
        View confirmBtn = popChooseUploadModeView.findViewById(R.id.tv_choose_upload_mode_confirm);
        btn_auto_uploadMode = autoBtn;
        btn_choose_uploadMode = chooseBtn;

        RelativeLayout rlCheckloadAll = popChooseUploadModeView.findViewById(R.id.rl_upload_mode_loadall);
         checkbox_loadall = popChooseUploadModeView.findViewById(R.id.cb_upload_mode_loadall);
        // The checkbox starts from the committed value at the time the popup is built.
        checkbox_loadall.setChecked(uploadLoadAll==1);
        tv_upload_mode_loadall = popChooseUploadModeView.findViewById(R.id.tv_upload_mode_loadall);
        updateLoadAllTextViewBg(tv_upload_mode_loadall,uploadLoadAll);
        rlCheckloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only the pending value between 0 and 1; nothing is stored until confirm.
                uploadLoadAll_tmp = uploadLoadAll_tmp == 0 ? 1 : 0;
                checkbox_loadall.setChecked(uploadLoadAll_tmp == 1);
                updateLoadAllTextViewBg(tv_upload_mode_loadall,uploadLoadAll_tmp);
            }
        });

        // reSetChooseButtonBg takes 1 for automatic upload and 2 for chosen upload, mapped from
        // upload_mode 0 and 1.
        reSetChooseButtonBg(autoBtn, chooseBtn, upload_mode == 0 ? 1 : 2);

        // Closing dismisses without committing, so the stored mode stays as it was while the
        // pending _tmp values keep whatever was picked.
        preventRepeatedClick(closeBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadModePop.dismiss();
            }
        });
        preventRepeatedClick(autoBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload_mode_tmp = 0;
                reSetChooseButtonBg(autoBtn, chooseBtn, upload_mode_tmp == 0 ? 1 : 2);
            }
        });
        preventRepeatedClick(chooseBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload_mode_tmp = 1;
                reSetChooseButtonBg(autoBtn, chooseBtn, upload_mode_tmp == 0 ? 1 : 2);
            }
        });
        preventRepeatedClick(confirmBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               closeUploadModePop();
            }
        });

    }

}
