/*
 * Drives an AI photo-retouch screen for one album. It loads the album's retouch settings and
 * sample photos through the presenter, then copies the per-sex settings from editData (entry 0
 * female, entry 1 male) into paired W/M fields. The switches and seek bars edit those fields, and
 * before any preview, preset save or confirm request the values are copied back into editData.
 * Fetched preset lists feed two shared popups, and flags decide whether a list opens the chooser
 * or the manager, or quietly selects a preset. A photo picked from the gallery is uploaded,
 * pre-scanned with default settings and inserted at the head of the photo strip. The bottom button
 * starts a retouch, opens the purchase page or submits the adjusted settings, depending on
 * revisionType.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.AiPreviewPhotoResponse;
import com.lanvozo.moudle_base.bean.EditPhotoDTO;
import com.lanvozo.moudle_base.bean.GetAiEditSettingResponse;
import com.lanvozo.moudle_base.bean.GetDefaultAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetPresetListResponse;
import com.lanvozo.moudle_base.bean.UploadAiPhotoResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AIRetouchActivity extends NewBaseMvpActivity<AiRetouchContract.AiRetouchView, AiRetouchModeImpl, AiRetouchPresenter> implements AiRetouchContract.AiRetouchView {
    /**
     * Request code given to startActivityForResult for the gallery picker; onActivityResult only
     * passes a picked image on to the upload when the result carries this code.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * Set once a runtime permission request has been issued. After that askPermission returns
     * false without checking again, so the next gallery tap opens the picker whatever the user
     * answered.
     */
    private boolean permissionAsked = false;
    private TextView tv_personalization_switcher, tv_part_switcher, tv_skin_switcher, tv_face_switcher;
    private RadioGroup rg_sex;
    private ImageView img_ai, img_add_img;
    private RecyclerView recycler_pic;
    private Button btn_before, btn_after;
    /**
     * Read by setLoadTopImage and by the photo-strip click to choose between beforeUrl and
     * afterUrl, and by setChooseTopButtonBg to style the two toggle buttons.
     */
    private boolean showBefore = true;//是原图还是效果图
    private SeekBar progress_lips, progress_bright_eye, progress_teeth;
    private TextView tv_lips, tv_bright_eye, tv_teeth;
    //私人定制
    private boolean personalization = false;
    //皮肤
    private boolean skinM = false, skinW = false;
    private SeekBar progress_removal, progress_dermabrasion, progress_whitening;
    private TextView tv_removal, tv_dermabrasion, tv_whitening;
    /**
     * Each adjustment is kept twice: W for sex 1 and M for sex 2. Slider listeners write only the
     * member of the pair for the currently selected sex, and resetUi shows only that member, so
     * switching sex swaps the sliders between two independent sets of values.
     */
    private int removalW = 0, removalM = 0;
    private int dermabrasionW = 0, dermabrasionM = 0;
    private int whiteningW = 0, whiteningM = 0;
    //脸型
    private boolean faceM = false, faceW = false;//是否开启脸型调整
    private SeekBar progress_thin_face, progress_thin_chin, progress_v_face, progress_s_face, progress_big_eye;
    private TextView tv_thin_face, tv_thin_chin, tv_v_face, tv_s_face, tv_big_eye;
    private int thinFaceM = 0, thinFaceW = 0;//瘦脸
    private int thinChinM = 0, thinChinW = 0;//瘦下巴
    private int vFaceM = 0, vFaceW = 0;//v脸
    private int sFaceM = 0, sFaceW = 0;//小脸
    private int bigEyeW = 0, bigEyeM = 0;//大眼
    //局部
    private boolean partM = false, partW = false;//是否开启局部调整
    private int lipsM = 0, lipsW = 0;//润唇
    private int brightEyeM = 0, brightEyeW = 0;//亮眼
    private int teethM = 0, teethW = 0;//牙齿
    /**
     * Bottom buttons wired in initBottomButton: pre-scan of the current photo, preset save, and
     * the main action that depends on revisionType.
     */
    Button btn_prescan, btn_save_preset, btn_start_ai;
    // 获取场景预设在保存预设完成之后
    private boolean getPresetListAfterAdd = false;
    // 预设列表的设置是设置还是展示
    private boolean managerPresetSetting = false;
    // 当前选择的性别 1女 2男
    private int sex = 1;
    // 本次数据
    private GetAiEditSettingResponse editData = null;
    // 当前所选图片
    private int currentImage = 0;
    // 图片列表
    private List<GetDefaultAiRevisionResponse> revisionResponseList = new ArrayList<>();
    // ai修图图片列表适配器
    private AiRetouchAdapter adapter;
    // 保存预设名称
    private TextView tv_preset_name, tv_manager_preset;
    //当前选中的预设id
    private int presetId = -1;
    //当前选中的预设名
    private String presetName = "";
    //是否添加新照片
    private boolean addNewPhoto = false;
    //是否是由于选择照片造成得onStart
    private boolean backFromChoosePhoto = false;
    //预设相关的弹窗
    private NewPopWindowManager savePresetPop, editPresetPop, confirmDeletePop, presetChoosePop, presetManagerPop, chooseResetPop;
    //编辑预设的id和名称
    private int editPresetId = -1;
    /**
     * Updated by the rename dialog's text watcher while the user types, but that dialog's confirm
     * button reads the EditText content directly.
     */
    private String editPresetName = "";
    //重置预设时所选得类别 0新增预设 1编辑当前预设
    private int chooseResetType = 0;
    //上一次保存的预设名
    private String savePresetName = "";
    /**
     * A single list shared by both preset adapters. Clearing and refilling it in
     * getPresetListSuccess refreshes the chooser and the manager together, and its checked flags
     * drive the single selection in the chooser.
     */
    private List<GetPresetListResponse> presetListResponses = new ArrayList<>();
    PresetChooseAdapter presetChooseAdapter;
    PresetManagerAdapter presetManagerAdapter;
    //修图类型 0开始修图 1购买次数 其他为确认调整
    private int revisionType = 0;
    /**
     * Album code from the launching intent, sent with the settings, preset-list, preview, save,
     * start and confirm requests.
     */
    private String albumCode = "";
    //上一次使用的预设id
    private int lastPresetId = 0;
    /**
     * True only until the first preset list arrives. getPresetListSuccess clears it before
     * searching, so the restore runs at most once, even when lastPresetId is not in the list.
     */
    private boolean firstFormResetPreset = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_retoucher;
    }

    //接口请求失败
    @Override
    public void showNetError(String message) {
        super.showNetError(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for storage access when the screen opens. If a request is issued here,
        // permissionAsked is set and the gallery button later skips asking.
        askPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With revisionType 2 the preset list is fetched once, to restore the last used preset.
        if (revisionType == 2 && firstFormResetPreset) {
            // The answer takes the firstFormResetPreset branch of getPresetListSuccess, so no
            // popup opens for this fetch.
            presenter.getPresetList(albumCode);
        }
        // Runs on every onStart, so coming back to this screen refetches settings and photos. The
        // exception is the first start after the gallery picker, where getData consumes
        // backFromChoosePhoto instead.
        getData();
    }

    /**
     * Requests the album's edit settings and the default sample photos; the answers arrive in
     * getAiEditSettingSuccess and getDefaultAiRevisionSuccess. The early return stops a picker
     * round trip from replacing the strip and the slider values while the picked image is
     * uploaded.
     */
    public void getData() {
        if (backFromChoosePhoto) {
            backFromChoosePhoto = false;
            return;
        }
        presenter.getAiEditSetting(albumCode);
        presenter.getDefaultAiRevision();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "AI修图", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
        revisionType = getIntentIntExtra("revisionType", 0);
        lastPresetId = getIntentIntExtra("lastPresetId", 0);
        // Read together with lastPresetId; onStart only runs the preset restore when revisionType
        // is also 2.
        firstFormResetPreset = getIntentBooleanExtra("firstFormResetPreset", false);
    }

    @Override
    protected void initView() {
        // Binds views and listeners only. Nothing is shown until the presenter answers the
        // requests made in onStart.
        super.initView();
        initTopBgImage();//上方背景图片
        initTopImageList();//图片列表
        initPresetSetting();//预设管理
        initPersonalization();//私人定制
        initSkin();//皮肤
        initFace();//脸型
        initPart();//局部
        // Builds all six popups once; later code reuses them and refills their text fields before
        // each showing.
        initPop();
        // Needs revisionType from initIntent already set, because the main button's label is
        // chosen only here.
        initBottomButton();//底部按钮
    }

    //根据性别选择框
    private void resetCheckBox(int sex) {
        // Any value other than 1 selects the man button. When the checked button actually changes,
        // the radio listener sets sex again and reruns resetUi.
        if (sex == 1) {
            rg_sex.check(R.id.rb_woman);
        } else {
            rg_sex.check(R.id.rb_man);
        }
    }

    //根据数据重置信息，下标0为女，1为男
    private void resetInfo() {
        // Copies every toggle and slider value out of editData into the paired fields: entry 1
        // into the M fields, entry 0 into the W fields. This is the exact inverse of
        // makeAIEditSetting, and it needs editData loaded with at least two edit-photo entries.
        personalization = editData.isPersonalize();
        skinM = editData.getEditPhoto().get(1).isSkin();
        skinW = editData.getEditPhoto().get(0).isSkin();
        removalM = editData.getEditPhoto().get(1).getFaceQb();
        removalW = editData.getEditPhoto().get(0).getFaceQb();
        dermabrasionM = editData.getEditPhoto().get(1).getFaceBuffing();
        dermabrasionW = editData.getEditPhoto().get(0).getFaceBuffing();
        whiteningM = editData.getEditPhoto().get(1).getFaceWhite();
        whiteningW = editData.getEditPhoto().get(0).getFaceWhite();
        faceM = editData.getEditPhoto().get(1).isFaceShape();
        faceW = editData.getEditPhoto().get(0).isFaceShape();
        thinFaceM = editData.getEditPhoto().get(1).getFace();
        thinFaceW = editData.getEditPhoto().get(0).getFace();
        thinChinM = editData.getEditPhoto().get(1).getJaw();
        thinChinW = editData.getEditPhoto().get(0).getJaw();
        vFaceM = editData.getEditPhoto().get(1).getVface();
        vFaceW = editData.getEditPhoto().get(0).getVface();
        sFaceM = editData.getEditPhoto().get(1).getSmallFace();
        sFaceW = editData.getEditPhoto().get(0).getSmallFace();
        bigEyeM = editData.getEditPhoto().get(1).getBigeye();
        bigEyeW = editData.getEditPhoto().get(0).getBigeye();
        partM = editData.getEditPhoto().get(1).isLocal();
        partW = editData.getEditPhoto().get(0).isLocal();
        lipsM = editData.getEditPhoto().get(1).getRedmouth();
        lipsW = editData.getEditPhoto().get(0).getRedmouth();
        brightEyeM = editData.getEditPhoto().get(1).getLighteye();
        brightEyeW = editData.getEditPhoto().get(0).getLighteye();
        teethM = editData.getEditPhoto().get(1).getToothwhite();
        teethW = editData.getEditPhoto().get(0).getToothwhite();
    }

    /**
     * Redraws the personalization switch, the three section switches and the eleven sliders from
     * the fields of the given sex (1 picks W, anything else picks M). When a slider's progress
     * changes, its listener updates the number label and writes the same value into the current
     * sex's field. Callers therefore set sex to the same value first, or the displayed values
     * would land in the other sex's fields.
     */
    private void resetUi(int sex) {
        if (personalization) {
            tv_personalization_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
        } else {
            tv_personalization_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
        }

        if (sex == 1 ? skinW : skinM) {
            tv_skin_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
        } else {
            tv_skin_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
        }
        int i = sex == 1 ? removalW : removalM;
        setProgress(progress_removal, i);

        i = sex == 1 ? dermabrasionW : dermabrasionM;
        setProgress(progress_dermabrasion, i);

        i = sex == 1 ? whiteningW : whiteningM;
        setProgress(progress_whitening, i);

        if (sex == 1 ? faceW : faceM) {
            tv_face_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
        } else {
            tv_face_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
        }

        i = sex == 1 ? thinFaceW : thinFaceM;
        setProgress(progress_thin_face, i);

        i = sex == 1 ? thinChinW : thinChinM;
        setProgress(progress_thin_chin, i);

        i = sex == 1 ? vFaceW : vFaceM;
        setProgress(progress_v_face, i);

        i = sex == 1 ? sFaceW : sFaceM;
        setProgress(progress_s_face, i);

        i = sex == 1 ? bigEyeW : bigEyeM;
        setProgress(progress_big_eye, i);

        if (sex == 1 ? partW : partM) {
            tv_part_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
        } else {
            tv_part_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
        }

        i = sex == 1 ? lipsW : lipsM;
        setProgress(progress_lips, i);

        i = sex == 1 ? brightEyeW : brightEyeM;
        setProgress(progress_bright_eye, i);

        i = sex == 1 ? teethW : teethM;
        setProgress(progress_teeth, i);
    }

    private void setProgress(SeekBar seekBar, int i) {
        seekBar.setProgress(i);
    }

    private void initPop() {
        initSavePreset();
        initEditPreset();
        initPresetManager();
        initPresetChoose();
        initConfirmDelete();
        initChoosePreset();
    }

    //根据类别选择重置预设
    private void initChoosePreset() {
        // Builds the bottom popup that appears when saving while a preset is selected. The two
        // containers act as a two-way choice stored in chooseResetType. Its sure button either
        // opens the blank save-as-new dialog (0) or overwrites the selected preset with the
        // current values (1).
        View pop_choose_add_kind = getView(R.layout.pop_choose_add_kind);
        chooseResetPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_choose_add_kind)
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_360), getDim(R.dimen.dp_230)))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        LinearLayout btn_close = pop_choose_add_kind.findViewById(R.id.btn_close);
        Button btn_sure = pop_choose_add_kind.findViewById(R.id.btn_sure);
        LinearLayout ll_new_container = pop_choose_add_kind.findViewById(R.id.ll_new_container);
        LinearLayout ll_edit_container = pop_choose_add_kind.findViewById(R.id.ll_edit_container);
        ImageView img_edit_checked = pop_choose_add_kind.findViewById(R.id.img_edit_checked);
        ImageView img_add_checked = pop_choose_add_kind.findViewById(R.id.img_add_checked);
        preventRepeatedClick(ll_new_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chooseResetType survives dismissal, so the next opening starts with the previous
                // choice still highlighted.
                chooseResetType = 0;
                resetChoosePresetUI(ll_edit_container, ll_new_container, img_edit_checked, img_add_checked);
            }
        });
        preventRepeatedClick(ll_edit_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseResetType = 1;
                resetChoosePresetUI(ll_edit_container, ll_new_container, img_edit_checked, img_add_checked);
            }
        });
        preventRepeatedClick(btn_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseResetPop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseResetPop.dismiss();
                if (chooseResetType == 0) {
                    if (savePresetPop != null) {
                        // The dialog is reused, so the name is cleared before showing it; clearing
                        // the text also fires its watcher, which resets the counter to 0/30.
                        EditText epc_et_preset_name = (EditText) savePresetPop.getView(R.id.et_invite_input_phone);
                        epc_et_preset_name.setText("");
                        savePresetPop.showAtCenter();
                    }
                } else {
                    // Overwrites the selected preset: presetId and presetName are sent unchanged,
                    // and the success callback then refetches the list.
                    savePresetSetting(presetId, presetName, albumCode);
                }
            }
        });
    }

    //修改选择状态
    private void resetChoosePresetUI(LinearLayout ll_edit_container, LinearLayout ll_new_container, ImageView img_edit_checked, ImageView img_add_checked) {
        // The chosen container gets the blue stroke and its check mark; the other gets the grey
        // stroke and its mark is hidden.
        if (chooseResetType == 0) {
            img_edit_checked.setVisibility(View.GONE);
            img_add_checked.setVisibility(View.VISIBLE);
            ll_new_container.setBackgroundResource(R.drawable.bg_radius4_stroke_007aff);
            ll_edit_container.setBackgroundResource(R.drawable.bg_radius4_stroke_eeeeee);
        } else {
            img_edit_checked.setVisibility(View.VISIBLE);
            img_add_checked.setVisibility(View.GONE);
            ll_new_container.setBackgroundResource(R.drawable.bg_radius4_stroke_eeeeee);
            ll_edit_container.setBackgroundResource(R.drawable.bg_radius4_stroke_007aff);
        }
    }

    //确认窗口
    private void initConfirmDelete() {
        // Confirmation dialog for deleting a preset. It depends on editPresetId having been set by
        // the manager-list click that opened it.
        View pop_confirm_delete_preset = getView(R.layout.pop_confirm_delete_preset);
        confirmDeletePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_confirm_delete_preset)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        Button btn_cancel = pop_confirm_delete_preset.findViewById(R.id.btn_cancel);
        Button btn_sure = pop_confirm_delete_preset.findViewById(R.id.btn_sure);
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeletePop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeletePop.dismiss();
                // deletePresetSuccess later removes the entry from the local list instead of
                // refetching it.
                presenter.deletePreset(editPresetId);
            }
        });
    }

    /**
     * Builds the preset chooser popup, a single-selection list over presetListResponses. Tapping a
     * row moves the checked flag and stores presetId and presetName right away. The sure button
     * then requests that preset's values, which arrive in getPresetAiEditPhoto and reset every
     * slider, and puts the name on the label.
     */
    private void initPresetChoose() {
        View pop_choose_preset = getView(R.layout.pop_choose_preset);
        presetChoosePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_choose_preset)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        ImageView img_close = pop_choose_preset.findViewById(R.id.img_close);
        RecyclerView recycler_preset = pop_choose_preset.findViewById(R.id.recycler_preset);
        recycler_preset.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        Button btn_sure = pop_choose_preset.findViewById(R.id.btn_sure);
        preventRepeatedClick(img_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presetChoosePop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presetChoosePop.dismiss();
                // Loads whichever preset the last row tap or earlier selection left in presetId
                // and presetName.
                presenter.getPresetAiEditPhoto(presetId, presetName);
                tv_preset_name.setText(presetName);
            }
        });

        recycler_preset.setAdapter(presetChooseAdapter = new PresetChooseAdapter(R.layout.item_album_kind, presetListResponses));
        presetChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping the row that is already checked does nothing. Otherwise only the first
                // checked entry is cleared, so single selection relies on the fetched list having
                // at most one checked row.
                if (presetListResponses.get(i).isChecked()) {
                    return;
                }
                for (int j = 0; j < presetListResponses.size(); j++) {
                    if (presetListResponses.get(j).isChecked()) {
                        presetListResponses.get(j).setChecked(false);
                        break;
                    }
                }
                presetListResponses.get(i).setChecked(true);
                presetChooseAdapter.notifyDataSetChanged();
                presetId = presetListResponses.get(i).getId();
                presetName = presetListResponses.get(i).getName();
            }
        });
    }

    /**
     * Builds the preset manager popup over the same shared list. Its edit and delete child views
     * first store the row's id and name in editPresetId and editPresetName. Edit then opens the
     * rename dialog filled with that name, and delete opens the confirmation. The sure button only
     * closes the popup, because changes are sent from those dialogs.
     */
    private void initPresetManager() {
        View pop_manager_preset = getView(R.layout.pop_manager_preset);
        presetManagerPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(pop_manager_preset)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        ImageView img_close = pop_manager_preset.findViewById(R.id.img_close);
        RecyclerView recycler_preset = pop_manager_preset.findViewById(R.id.recycler_preset);
        recycler_preset.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        Button btn_sure = pop_manager_preset.findViewById(R.id.btn_sure);
        preventRepeatedClick(img_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presetManagerPop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presetManagerPop.dismiss();
            }
        });
        recycler_preset.setAdapter(presetManagerAdapter = new PresetManagerAdapter(R.layout.item_preset_manager, presetListResponses));
        presetManagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                GetPresetListResponse getPresetListResponse = presetListResponses.get(i);
                editPresetId = getPresetListResponse.getId();
                editPresetName = getPresetListResponse.getName();
                if (id == R.id.tv_edit) {
                    if (editPresetPop != null) {
                        EditText epc_et_preset_name = (EditText) editPresetPop.getView(R.id.et_invite_input_phone);
                        TextView epc_tv_preset_count = (TextView) editPresetPop.getView(R.id.tv_preset_count);
                        epc_et_preset_name.setText(editPresetName);
                        // Setting the name above already fires the rename dialog's watcher; this
                        // line writes the same count, e.g. a six-character name shows 6/20.
                        epc_tv_preset_count.setText(editPresetName.length() + "/20");
                        editPresetPop.showAtCenter();
                    }
                } else if (id == R.id.tv_delete) {
                    if (confirmDeletePop != null) {
                        confirmDeletePop.showAtCenter();
                    }
                }
            }
        });
    }

    //编辑预设信息
    private void initEditPreset() {
        // Rename dialog for a preset from the manager list. Its counter shows the typed length
        // over 20, and its sure button sends editPresetId with the typed text; the answer comes
        // back in updatePresetNameSuccess.
        View pop_edit_preset = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_edit_preset, null);
        editPresetPop = NewPopWindowManager.builder()
                .contentView(pop_edit_preset)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .context(getActivityContext())
                .build();
        EditText et_invite_input_phone = pop_edit_preset.findViewById(R.id.et_invite_input_phone);
        TextView tv_preset_count = pop_edit_preset.findViewById(R.id.tv_preset_count);
        Button btn_cancel = pop_edit_preset.findViewById(R.id.btn_cancel);
        Button btn_sure = pop_edit_preset.findViewById(R.id.btn_sure);
        et_invite_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tv_preset_count.setText(length + "/20");
                editPresetName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPresetPop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPresetPop.dismiss();
                String presetName = et_invite_input_phone.getText().toString();
                presenter.updatePresetName(editPresetId, presetName);
            }
        });
    }

    //保存预设信息
    private void initSavePreset() {
        // Dialog for saving the current values as a new preset, with a counter showing the typed
        // length over 30. The typed name is kept in savePresetName because the save callback
        // receives no arguments. After the list is refetched, getPresetListSuccess selects the
        // entry whose name matches it.
        View pop_dialog_save_preset = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_save_preset, null);
        savePresetPop = NewPopWindowManager.builder()
                .contentView(pop_dialog_save_preset)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .context(getActivityContext())
                .build();
        EditText et_invite_input_phone = pop_dialog_save_preset.findViewById(R.id.et_invite_input_phone);
        TextView tv_preset_count = pop_dialog_save_preset.findViewById(R.id.tv_preset_count);
        Button btn_cancel = pop_dialog_save_preset.findViewById(R.id.btn_cancel);
        Button btn_sure = pop_dialog_save_preset.findViewById(R.id.btn_sure);
        et_invite_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tv_preset_count.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePresetPop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePresetPop.dismiss();
                savePresetName = et_invite_input_phone.getText().toString();
                // Passes -1, the same value that marks no selection, where the overwrite path
                // passes the selected preset's id.
                savePresetSetting(-1, savePresetName, albumCode);
            }
        });
    }

    /**
     * Wires the three bottom buttons. Every path that sends settings first runs makeAIEditSetting
     * so that editData matches the sliders.
     */
    private void initBottomButton() {
        btn_prescan = findViewById(R.id.btn_prescan);
        btn_save_preset = findViewById(R.id.btn_save_preset);
        btn_start_ai = findViewById(R.id.btn_start_ai);
        if (revisionType == 1) {
            btn_start_ai.setText("购买次数");
        } else if (revisionType == 0) {
            btn_start_ai.setText("开始修图");
        } else {
            btn_start_ai.setText("确认调整");
        }
        preventRepeatedClick(btn_prescan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预扫
                GetDefaultAiRevisionResponse getDefaultAiRevisionResponse = revisionResponseList.get(currentImage);
                // Pre-scan always sends the highlighted photo's original beforeUrl together with
                // the current values, so repeated pre-scans never stack on an earlier result.
                String imageUrl = getDefaultAiRevisionResponse.getBeforeUrl();
                // Nothing is sent until getAiEditSetting has answered, because makeAIEditSetting
                // writes into editData.
                if (editData != null && editData.getEditPhoto() != null) {
                    makeAIEditSetting();
                    presenter.aiPhotoPreview(albumCode, imageUrl, sex, personalization, editData.getEditPhoto());
                }
            }
        });
        //保存预设
        preventRepeatedClick(btn_save_preset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no preset selected, the only choice is saving a new one; otherwise the
                // bottom popup asks whether to add a new preset or overwrite the current one.
                if (presetId == -1) {
                    if (savePresetPop != null) {
                        EditText epc_et_preset_name = (EditText) savePresetPop.getView(R.id.et_invite_input_phone);
                        epc_et_preset_name.setText("");
                        savePresetPop.showAtCenter();
                    }
                } else {
                    chooseResetPop.showAtBottom();
                }
            }
        });
        //开始修图
        preventRepeatedClick(btn_start_ai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks no selection locally, but 0 is what gets sent, e.g. with no preset
                // chosen startRevision receives (albumCode, 0).
                int choosePresetId = presetId == -1 ? 0 : presetId;
                if (revisionType == 0) {//开始修图
                    presenter.startRevision(albumCode, choosePresetId);
                } else if (revisionType == 1) {//去购买次数
                    // Opens the purchase route with buyType 2; this screen is not finished here,
                    // so it is still there on return and onStart refetches its data.
                    ARouter.getInstance().build("/purchase/PurchaseCenterActivity")
                            .withInt("buyType", 2)
                            .navigation(getActivityContext());
                    //确认调整
                } else {
                    // Copies the sliders into editData before submitting; updateAiEditPhotoSuccess
                    // then closes the screen.
                    makeAIEditSetting();
                    presenter.updateAiEditPhoto(editData.getEditPhoto(), sex, personalization, albumCode, choosePresetId);
                }
            }
        });
    }

    /**
     * Writes every W field into the first edit-photo entry and every M field into the second, also
     * stamping sex 1 and 2 on them, so the list in editData matches the UI before it is sent.
     * Personalization is not part of these entries: it goes as its own argument and is set on
     * editData by its switch.
     */
    private void makeAIEditSetting() {
        EditPhotoDTO woman_edit = editData.getEditPhoto().get(0);
        woman_edit.setBigeye(bigEyeW);
        woman_edit.setFace(thinFaceW);
        woman_edit.setFaceBuffing(dermabrasionW);
        woman_edit.setFaceQb(removalW);
        woman_edit.setFaceShape(faceW);
        woman_edit.setFaceWhite(whiteningW);
        woman_edit.setJaw(thinChinW);
        woman_edit.setLighteye(brightEyeW);
        woman_edit.setLocal(partW);
        woman_edit.setRedmouth(lipsW);
        woman_edit.setSex(1);
        woman_edit.setSkin(skinW);
        woman_edit.setSmallFace(sFaceW);
        woman_edit.setToothwhite(teethW);
        woman_edit.setVface(vFaceW);
        EditPhotoDTO man_edit = editData.getEditPhoto().get(1);
        man_edit.setBigeye(bigEyeM);
        man_edit.setFace(thinFaceM);
        man_edit.setFaceBuffing(dermabrasionM);
        man_edit.setFaceQb(removalM);
        man_edit.setFaceShape(faceM);
        man_edit.setFaceWhite(whiteningM);
        man_edit.setJaw(thinChinM);
        man_edit.setLighteye(brightEyeM);
        man_edit.setLocal(partM);
        man_edit.setRedmouth(lipsM);
        man_edit.setSex(2);
        man_edit.setSkin(skinM);
        man_edit.setSmallFace(sFaceM);
        man_edit.setToothwhite(teethM);
        man_edit.setVface(vFaceM);
    }

    /**
     * Shared by both save paths: -1 with a typed name for a new preset, or the selected id and
     * name to overwrite it. The current sex and personalization are sent along with the two
     * entries.
     */
    private void savePresetSetting(int presetId, String presetName, String albumCode) {
        makeAIEditSetting();
        presenter.saveAiEditSetting(editData.getEditPhoto(), sex, personalization, presetId, presetName, albumCode);
    }

    /**
     * Binds the local-adjustment section. The switch flips only the current sex's flag and redraws
     * itself, and each of the three sliders shows its value and stores it in the current sex's
     * field. These values reach editData only through makeAIEditSetting.
     */
    private void initPart() {
        tv_part_switcher = findViewById(R.id.tv_part_switcher);
        progress_lips = findViewById(R.id.progress_lips);
        progress_bright_eye = findViewById(R.id.progress_bright_eye);
        progress_teeth = findViewById(R.id.progress_teeth);
        tv_lips = findViewById(R.id.tv_lips);
        tv_bright_eye = findViewById(R.id.tv_bright_eye);
        tv_teeth = findViewById(R.id.tv_teeth);
        tv_part_switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean openOrClose;
                if (sex == 1) {
                    partW = !partW;
                    openOrClose = partW;
                } else {
                    partM = !partM;
                    openOrClose = partM;
                }

                if (openOrClose) {
                    tv_part_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
                } else {
                    tv_part_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
                }
            }
        });
        progress_lips.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_lips.setText(progress + "");
                if (sex == 1) {
                    lipsW = progress;
                } else {
                    lipsM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        progress_bright_eye.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_bright_eye.setText(progress + "");
                if (sex == 1) {
                    brightEyeW = progress;
                } else {
                    brightEyeM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        progress_teeth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_teeth.setText(progress + "");
                if (sex == 1) {
                    teethW = progress;
                } else {
                    teethM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Follows the same pattern as the local section for the five face sliders, which all use the
     * listener built by setSeekbarListener.
     */
    private void initFace() {
        tv_face_switcher = findViewById(R.id.tv_face_switcher);
        progress_thin_face = findViewById(R.id.progress_thin_face);
        progress_thin_chin = findViewById(R.id.progress_thin_chin);
        progress_v_face = findViewById(R.id.progress_v_face);
        progress_s_face = findViewById(R.id.progress_s_face);
        progress_big_eye = findViewById(R.id.progress_big_eye);
        tv_thin_face = findViewById(R.id.tv_thin_face);
        tv_thin_chin = findViewById(R.id.tv_thin_chin);
        tv_v_face = findViewById(R.id.tv_v_face);
        tv_s_face = findViewById(R.id.tv_s_face);
        tv_big_eye = findViewById(R.id.tv_big_eye);
        tv_face_switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean openOrClose;
                if (sex == 1) {
                    faceW = !faceW;
                    openOrClose = faceW;
                } else {
                    faceM = !faceM;
                    openOrClose = faceM;
                }

                if (openOrClose) {
                    tv_face_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
                } else {
                    tv_face_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
                }
            }
        });
        //瘦脸
        setSeekbarListener(progress_thin_face, tv_thin_face);
        //瘦下巴
        setSeekbarListener(progress_thin_chin, tv_thin_chin);
        //v脸
        setSeekbarListener(progress_v_face, tv_v_face);
        //小脸
        setSeekbarListener(progress_s_face, tv_s_face);
        //大眼
        setSeekbarListener(progress_big_eye, tv_big_eye);
    }

    /**
     * Chooses the target field by comparing the reporting bar with the five face-bar fields, so
     * those fields must be assigned before any progress change; any other bar only gets its label
     * updated. Example: with sex 2, moving progress_v_face to 30 shows 30 and sets vFaceM to 30.
     */
    private void setSeekbarListener(SeekBar seekBar, TextView tvProgress) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvProgress.setText(i + "");
                if (progress_thin_face.equals(seekBar)) {
                    if (sex == 1) {
                        thinFaceW = i;
                    } else {
                        thinFaceM = i;
                    }
                } else if (progress_thin_chin.equals(seekBar)) {
                    if (sex == 1) {
                        thinChinW = i;
                    } else {
                        thinChinM = i;
                    }
                } else if (progress_v_face.equals(seekBar)) {
                    if (sex == 1) {
                        vFaceW = i;
                    } else {
                        vFaceM = i;
                    }
                } else if (progress_s_face.equals(seekBar)) {
                    if (sex == 1) {
                        sFaceW = i;
                    } else {
                        sFaceM = i;
                    }
                } else if (progress_big_eye.equals(seekBar)) {
                    if (sex == 1) {
                        bigEyeW = i;
                    } else {
                        bigEyeM = i;
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Skin section: a switch plus the removal, dermabrasion and whitening sliders, each writing
     * into the current sex's field exactly as in initPart.
     */
    private void initSkin() {
        tv_skin_switcher = findViewById(R.id.tv_skin_switcher);
        progress_removal = findViewById(R.id.progress_removal);
        progress_dermabrasion = findViewById(R.id.progress_dermabrasion);
        progress_whitening = findViewById(R.id.progress_whitening);
        tv_removal = findViewById(R.id.tv_removal);
        tv_dermabrasion = findViewById(R.id.tv_dermabrasion);
        tv_whitening = findViewById(R.id.tv_whitening);
        tv_skin_switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean openOrClose;
                if (sex == 1) {
                    skinW = !skinW;
                    openOrClose = skinW;
                } else {
                    skinM = !skinM;
                    openOrClose = skinM;
                }
                if (openOrClose) {
                    tv_skin_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
                } else {
                    tv_skin_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
                }
            }
        });
        //去斑
        progress_removal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_removal.setText(progress + "");
                if (sex == 1) {
                    removalW = progress;
                } else {
                    removalM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //磨皮
        progress_dermabrasion.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_dermabrasion.setText(progress + "");
                if (sex == 1) {
                    dermabrasionW = progress;
                } else {
                    dermabrasionM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //美白
        progress_whitening.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_whitening.setText(progress + "");
                if (sex == 1) {
                    whiteningW = progress;
                } else {
                    whiteningM = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //私人定制
    private void initPersonalization() {
        // Personalization is one flag for both sexes, so unlike the other switches it is written
        // straight into editData, and that click needs editData already loaded. The sex radio
        // group sets sex first and then redraws every control for it, so later slider moves land
        // in the new sex's fields.
        tv_personalization_switcher = findViewById(R.id.tv_personalization_switcher);
        rg_sex = findViewById(R.id.rg_sex);
        tv_personalization_switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalization = !personalization;
                editData.setPersonalize(personalization);
                if (personalization) {
                    tv_personalization_switcher.setBackgroundResource(R.mipmap.icon_switch_open);
                } else {
                    tv_personalization_switcher.setBackgroundResource(R.mipmap.icon_switch_close);
                }
            }
        });
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_man) {
                    sex = 2;
                } else {
                    sex = 1;
                }
                resetUi(sex);
            }
        });
    }

    //预设管理
    private void initPresetSetting() {
        // Both labels fetch the preset list; managerPresetSetting records which one was tapped so
        // getPresetListSuccess opens the manager or the chooser. No popup opens while a save
        // refresh or the first restore is pending, because those branches are checked first.
        tv_manager_preset = findViewById(R.id.tv_manager_preset);
        tv_preset_name = findViewById(R.id.tv_preset_name);
        preventRepeatedClick(tv_manager_preset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerPresetSetting = true;
                presenter.getPresetList(albumCode);
            }
        });
        preventRepeatedClick(tv_preset_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerPresetSetting = false;
                presenter.getPresetList(albumCode);
            }
        });
    }

    //图片列表
    private void initTopImageList() {
        // The horizontal photo strip shares revisionResponseList with its adapter. Tapping a row's
        // child view makes that row current, leaves only it checked, and loads its before or after
        // image according to showBefore. The add button starts the gallery flow.
        img_add_img = findViewById(R.id.img_add_img);
        recycler_pic = findViewById(R.id.recycler_pic);
        adapter = new AiRetouchAdapter(R.layout.item_ai_list, revisionResponseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_pic.setLayoutManager(linearLayoutManager);
        recycler_pic.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                currentImage = i;
                for (int i1 = 0; i1 < revisionResponseList.size(); i1++) {
                    revisionResponseList.get(i1).setChecked(false);
                }
                revisionResponseList.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                String imageUrl = showBefore ? revisionResponseList.get(i).getBeforeUrl() : revisionResponseList.get(i).getAfterUrl();
                ImageLoadHelper.load(getActivityContext(), imageUrl, img_ai);
            }
        });
        preventRepeatedClick(img_add_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseHeadImageFromGallery();
            }
        });
    }

    //原图
    private void initTopBgImage() {
        // The before and after buttons set showBefore, restyle the pair and reload the large image
        // for the current photo.
        img_ai = findViewById(R.id.img_ai);
        btn_before = findViewById(R.id.btn_before);
        btn_after = findViewById(R.id.btn_after);
        btn_before.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBefore = true;
                setChooseTopButtonBg();
                setLoadTopImage();
            }
        });
        btn_after.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBefore = false;
                setChooseTopButtonBg();
                setLoadTopImage();
            }
        });
    }
    //修改对应得按钮背景色
    private void setChooseTopButtonBg() {
        // The selected side gets the white rounded background with blue text; the other gets a
        // transparent background with white text.
        if (showBefore) {
            btn_before.setBackgroundResource(R.drawable.bg_radius15_color_white);
            btn_after.setBackgroundResource(R.color.transparent);
            btn_before.setTextColor(getColorInt(R.color.color_007AFF));
            btn_after.setTextColor(getColorInt(R.color.white));
        } else {
            btn_after.setBackgroundResource(R.drawable.bg_radius15_color_white);
            btn_before.setBackgroundResource(R.color.transparent);
            btn_before.setTextColor(getColorInt(R.color.white));
            btn_after.setTextColor(getColorInt(R.color.color_007AFF));
        }
    }

    //加载大图
    private void setLoadTopImage() {
        // Guards against an empty strip or an out-of-range index, e.g. with three photos
        // currentImage must be 0 to 2, otherwise nothing is loaded.
        if (currentImage < 0 || currentImage >= revisionResponseList.size()) {
            return;
        }
        String imageUrl = showBefore ? revisionResponseList.get(currentImage).getBeforeUrl() : revisionResponseList.get(currentImage).getAfterUrl();
        ImageLoadHelper.load(getActivityContext(), imageUrl, img_ai);
    }

    @Override
    protected AiRetouchPresenter createPresenter() {
        return new AiRetouchPresenter();
    }

    /**
     * Replaces the strip with the server's sample photos, marks the first one checked and shows
     * it, so it expects at least one photo.
     */
    @Override
    public void getDefaultAiRevisionSuccess(List<GetDefaultAiRevisionResponse> getDefaultAiRevisionResponses) {
        //默认修图照片
        revisionResponseList.clear();
        revisionResponseList.addAll(getDefaultAiRevisionResponses);
        revisionResponseList.get(0).setChecked(true);
        adapter.notifyDataSetChanged();
        String imageUrl = showBefore ? revisionResponseList.get(0).getBeforeUrl() : revisionResponseList.get(0).getAfterUrl();
        ImageLoadHelper.load(getActivityContext(), imageUrl, img_ai);
    }

    @Override
    public void getAiEditSettingSuccess(GetAiEditSettingResponse getAiEditSettingResponse) {
        //获取AI修图设置成功
        editData = getAiEditSettingResponse;
        // sex is set before resetUi so that the slider listeners it triggers write into the
        // matching sex's fields.
        sex = editData.getCurrentSex();
        resetInfo();
        resetUi(editData.getCurrentSex());
        resetCheckBox(sex);
    }

    /**
     * Same reset as getAiEditSettingSuccess but with a preset's values, so any unsaved slider
     * changes are replaced.
     */
    @Override
    public void getPresetAiEditPhoto(GetAiEditSettingResponse getAiEditSettingResponse) {
        //获取预设以后
        editData = getAiEditSettingResponse;
        sex = editData.getCurrentSex();
        resetInfo();
        resetUi(editData.getCurrentSex());
        resetCheckBox(sex);
    }

    /**
     * Sets the flag before refetching so that the list answer selects the just-saved preset by
     * name instead of opening a popup.
     */
    @Override
    public void savePresentAiEditSettingSuccess() {
        //保存AI修图设置成功
        getPresetListAfterAdd = true;
        presenter.getPresetList(albumCode);
    }

    @Override
    public void uploadAiPhotoSuccess(UploadAiPhotoResponse uploadAiPhotoResponse) {
        //成功上传一张照片
        List<EditPhotoDTO> editPhoto = new ArrayList<>();
        // Pre-scans the new photo with a single default entry, sex 1 and personalization off,
        // regardless of the current sliders; addNewPhoto sends the answer to the insert branch.
        editPhoto.add(EditPhotoDTO.getDefault());
        addNewPhoto = true;
        presenter.aiPhotoPreview(albumCode, uploadAiPhotoResponse.getBeforeUrl(), 1, false, editPhoto);
    }

    @Override
    public void aiPhotoPreviewSuccess(AiPreviewPhotoResponse aiPreviewPhotoResponse) {
        //成功预扫照片
        if (addNewPhoto) {
            // The new photo goes to the head of the strip and becomes current and checked, and the
            // first previously checked entry is cleared; e.g. with photos A and B and B checked,
            // the strip becomes N, A, B with only N checked.
            GetDefaultAiRevisionResponse getDefaultAiRevisionResponse = new GetDefaultAiRevisionResponse();
            getDefaultAiRevisionResponse.setBeforeUrl(aiPreviewPhotoResponse.getBeforeUrl());
            getDefaultAiRevisionResponse.setAfterUrl(aiPreviewPhotoResponse.getAfterUrl());
            getDefaultAiRevisionResponse.setChecked(true);
            for (GetDefaultAiRevisionResponse revisionResponse : revisionResponseList) {
                if (revisionResponse.isChecked()) {
                    revisionResponse.setChecked(false);
                    break;
                }
            }
            revisionResponseList.add(0, getDefaultAiRevisionResponse);
            currentImage = 0;
            showBefore = true;
            adapter.notifyDataSetChanged();
            addNewPhoto = false;
        } else {
            // A pre-scan of an existing photo replaces its afterUrl and switches the view to the
            // result.
            revisionResponseList.get(currentImage).setAfterUrl(aiPreviewPhotoResponse.getAfterUrl());
            showBefore = false;
            setChooseTopButtonBg();
        }
        // Loads beforeUrl for a newly added photo, or afterUrl after a pre-scan, according to
        // showBefore as set above.
        setLoadTopImage();
    }

    /**
     * If the deleted preset was the selected one, the selection returns to -1 and the label is
     * cleared; its row is then removed from the shared list and the manager is refreshed.
     */
    @Override
    public void deletePresetSuccess(int presetId) {
        //删除预设
        if (this.presetId == presetId) {
            this.presetId = -1;
            this.presetName = "";
            tv_preset_name.setText(this.presetName);
        }
        for (int i = 0; i < presetListResponses.size(); i++) {
            GetPresetListResponse getPresetListResponse = presetListResponses.get(i);
            if (getPresetListResponse.getId() == presetId) {
                presetListResponses.remove(i);
                presetManagerAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void getPresetListSuccess(List<GetPresetListResponse> getPresetListResponses) {
        //获取预设列表成功
        presetListResponses.clear();
        // Both adapters read this list, so it is refilled before any branch runs.
        presetListResponses.addAll(getPresetListResponses);
        // The flags are checked in this order: a save just finished, then the one-time restore
        // from the intent, then the popup chosen by managerPresetSetting. The first two select a
        // preset without showing anything.
        if (getPresetListAfterAdd) {
            getPresetListAfterAdd = false;
            //刷新上次保存得预设名称
            for (int i = 0; i < presetListResponses.size(); i++) {
                String name = presetListResponses.get(i).getName();
                // Matches by name, so with two presets of the same name the first in list order
                // wins; when none match, the selection is left unchanged.
                if (name.equals(savePresetName)) {
                    savePresetName = "";
                    presetId = presetListResponses.get(i).getId();
                    presetName = name;
                    tv_preset_name.setText(name);
                    break;
                }
            }
        } else {
            if (firstFormResetPreset) {
                firstFormResetPreset = false;
                for (int i = 0; i < presetListResponses.size(); i++) {
                    int id = presetListResponses.get(i).getId();
                    if (id == lastPresetId) {
                        savePresetName = "";
                        presetId = id;
                        presetName = presetListResponses.get(i).getName();
                        tv_preset_name.setText(presetName);
                        //并重置得到对应得预设值
                        presenter.getPresetAiEditPhoto(lastPresetId, presetName);
                        break;
                    }
                }
            } else {
                //展示并设置
                if (managerPresetSetting) {
                    // Both popup branches call notifyDataSetChanged because the shared list was
                    // refilled above.
                    if (presetManagerPop != null) {
                        presetManagerAdapter.notifyDataSetChanged();
                        presetManagerPop.showAtCenter();
                    }
                } else {
                    if (presetChoosePop != null) {
                        presetChooseAdapter.notifyDataSetChanged();
                        presetChoosePop.showAtCenter();
                    }
                }
            }
        }
    }

    /**
     * A successful start ends this screen through the app's activity stack manager, as a
     * successful confirm does below.
     */
    @Override
    public void startRevisionSuccess() {
        //开始修图
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void updateAiEditPhotoSuccess() {
        //确认调整
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Updates the label only when the renamed preset is the selected one, then renames its row in
     * the shared list and refreshes the manager.
     */
    @Override
    public void updatePresetNameSuccess(int presetId, String presetName) {
        //修改预设名称
        if (this.presetId != -1 && this.presetId == presetId) {
            this.presetName = presetName;
            tv_preset_name.setText(presetName);
        }
        for (int i = 0; i < presetListResponses.size(); i++) {
            GetPresetListResponse getPresetListResponse = presetListResponses.get(i);
            if (getPresetListResponse.getId() == presetId) {
                getPresetListResponse.setName(presetName);
                presetManagerAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Returns true only when it has just issued a request, which makes choseHeadImageFromGallery
     * stop before opening the picker. It checks read and then write, and requests only the first
     * missing one, with request code 0; e.g. with neither granted, only read is requested now. On
     * versions below Android 6.0 it returns false.
     */
    private boolean askPermission() {
        // Asked once per screen, so a denied permission does not block the step for good.
        if (permissionAsked) return false;
        //判断安卓版本是否为 6.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //在用到读写权限的时候检查权限状态，缺少权限时逐个申请
            String[] permArray = new String[2];
            permArray[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            permArray[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

            int check = 0;
            int size = permArray.length;

            for (int i = 0; i < size; i++) {
                String perm = permArray[i];
                check = ContextCompat.checkSelfPermission(getActivityContext(), perm);
                if (check != PackageManager.PERMISSION_GRANTED) {
                    permissionAsked = true;
                    ActivityCompat.requestPermissions(getActivityContext(), new String[]{perm}, 0);
                    return true;
                }
            }
        }

        return false;
    }

    //从相册选择图片
    private void choseHeadImageFromGallery() {
        if (askPermission()) return;
        // Marks the next onStart as a return from the picker so that getData skips the refetch.
        backFromChoosePhoto = true;
        Intent intent = new Intent();
        // 如果要限制上传到服务器的图片类型时可以直接写如：image/jpeg 、 image/png等的类型
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    //上传所选图片
    public void decodeUriAsBitmapSuccess(Uri uri) {
        // Resolves the content Uri to a file path with UriUtils, and an unresolvable Uri stops
        // here without a message. The file is uploaded only if the inherited checkImage accepts
        // it, and uploadAiPhotoSuccess continues the flow; exceptions are only printed.
        String realPathFromUri = UriUtils.getPath(getActivityContext(), uri);
        if (realPathFromUri == null) {
            return;
        }
        try {
            File temp = new File(realPathFromUri);
            if (!checkImage(temp, 10)) return;
            presenter.uploadPhoto(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast shows for a cancel of any request code.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }

        // When the result carries no data or no Uri, nothing is uploaded.
        Uri uri = null;
        if (data != null) {
            uri = data.getData(); //data.getData获取的是Uri
        }
        if (requestCode == CODE_GALLERY_REQUEST) {
            if (uri != null) {
                decodeUriAsBitmapSuccess(uri);
            }
        }
    }

    /**
     * Returns this activity, used as the Context for popups and image loading and as the Activity
     * for permission requests.
     */
    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
