/*
 * Drives the screen where the retouchers of one album are managed, from the album code and the
 * user's own phone passed in the Intent. Each onStart asks the presenter to refresh, and its
 * callbacks fill the live and recent retoucher lists, set the retouch switch and the AI retouch
 * panel. Clicks on the switch, remove, quick re-invite, invite-by-phone, stop-AI and open-AI
 * controls go to the presenter or to another screen. switchRetouch, requestedSwitchRetouch and
 * shouldRefreshData are shared between addSuccess, the reminder popup and setOpenOrCloseSuccess so
 * that a refresh put off by an invite runs once the switch request finishes. initView must run
 * before any callback, since the callbacks write into the views and popups it creates.
 */
package com.selrelia.vphoto.activity.personal.retouch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
import com.lanvozo.moudle_base.bean.GetRecentCartographerResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.StringUtils;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.LiveRetoucherAdapter;
import com.selrelia.vphoto.activity.adapter.RecentRetoucherAdapter;
import com.selrelia.vphoto.activity.personal.retouch.ai.AIRetouchActivity;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The Activity acts as the view of the retoucher contract: it only forwards user actions to the
 * presenter and redraws from the success callbacks.
 */
public class RetoucherActivity extends NewBaseMvpActivity<RetoucherContract.RetoucherView, RetoucherMode, RetoucherPresenter> implements RetoucherContract.RetoucherView {
    //AI修图状态  0=未开始 1=正在修图 2=已结束修图
    public static final int AI_STATE_NOT_START = 0;
    public static final int AI_STATE_RUNNING = 1;
    public static final int AI_STATE_DONE = 2;
    private TextView tv_retouch_switch;
    private ConstraintLayout cl_container_open_ai_retouch;
    private ConstraintLayout cl_container_ai_retouch_working;
    private ConstraintLayout cl_container_ai_counts;
    private LinearLayout ll_container_ai_go_buy;
    private TextView tv_counts_ai_retouch;
    private Button btn_open_ai_retouch;
    private Button btn_reset_settings;
    private Button btn_stop_ai_retouch;

    private TextView tv_ai_working_time_counts;
    private TextView tv_ai_working_pages_counts;
    private TextView tv_ai_retouch_working_title;

    /**
     * Shown state of the switch; changed only from server data in getLiveSuccess or after a switch
     * request succeeds.
     */
    private boolean switchRetouch = true;//修图开关
    /**
     * Set when an invite succeeds while retouching is off; the refresh then waits until the
     * reminder popup is answered, and is run and cleared exactly once by whichever handler sees it
     * first.
     */
    private boolean shouldRefreshData = false;
    /**
     * Value sent with the last switch request, kept so the success callback knows which state the
     * server accepted.
     */
    private boolean requestedSwitchRetouch = true;

    private RecyclerView recycler_live_retoucher;
    private RecyclerView recycler_recent_retoucher;
    private LiveRetoucherAdapter liveRetoucherAdapter;
    private RecentRetoucherAdapter recentRetoucherAdapter;
    private NewPopWindowManager inviteRetoucherPop;
    private NewPopWindowManager inviteRecentRetoucher;
    private NewPopWindowManager remindOpenRetouchPop;
    private TextView tv_invite_retoucher;
    private NewPopWindowManager stopAiPop;
    /**
     * Index into the recent list of the retoucher shown in the quick-invite popup; -1 when no
     * popup is open.
     */
    private int invitePosition = -1;
    /**
     * Preset id from the last AI status response, handed to the AI screen when settings are reset.
     */
    private int lastPresetId = -1;
    private String albumCode;
    private int aiCounts = 0;

    private boolean aiIsWorking = true;

    private long workingTime = 0;
    private int pages = 0;

    /**
     * 0 when AI retouch uses remain, 1 when none remain; sent when the AI screen is opened.
     */
    private int revisionType = 0;

    private List<GetLiveCartographerResponse.ListDTO> liveList = new ArrayList<>();
    private List<GetRecentCartographerResponse> recentList = new ArrayList<>();
    /**
     * Starts as running, so the working panel shows until the first AI status response sets the
     * real state.
     */
    private int aiState = AI_STATE_RUNNING;
    private String phone;
    private String selfNickname;
    private String selfPhone;
    private int selfId;

    @Override
    protected void initIntent() {
        super.initIntent();
        // Key for every presenter call on this screen; read before initView so the click handlers
        // can use it.
        albumCode = getIntentStringExtra("albumCode");
        switchRetouch = getBooleanExtra("", true);
        aiIsWorking = getBooleanExtra("", true);
        workingTime = getIntentIntExtra("", 0);
        pages = getIntentIntExtra("", 0);
        aiCounts = getIntentIntExtra("", 0);
        selfNickname = getIntentStringExtra("selfNickName");
        selfPhone = getIntentStringExtra("selfPhone");
        selfId = StringUtils.toInt(getIntentStringExtra("selfId"));
    }
    @Override
    protected void onStart() {
        // Refreshing in onStart rather than once in initData means data changed on the AI or
        // purchase screens is reloaded when the user comes back.
        super.onStart();
        getNewData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "修图师", getColorInt(R.color.color_333333));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * All refreshes go through this one method, so the success callbacks and popups share one way
     * to reload the album's retouchers.
     */
    private void getNewData() {
        presenter.refreshData(albumCode);
    }

    @Override
    protected void initView() {
        super.initView();
        // The AI views must be found before setAIWorkingVisibility runs at the end, and the recent
        // adapter's empty view and the invite label open popups built later in initPop, which is
        // why their listeners check the popup for null.
        initSwitchButton();
        initAIWorking();
        initAIStart();
        initInviteView();
        initRecycler();
        initPop();
        setAIWorkingVisibility();
    }

    /**
     * Hides every state-dependent part, then shows only the parts of the current aiState, so
     * switching state never leaves a view from the previous one visible.
     */
    private void setAIWorkingVisibility() {
        setVisibilityForView(cl_container_ai_counts, false);
        setVisibilityForView(cl_container_ai_retouch_working, false);
        setVisibilityForView(cl_container_open_ai_retouch, false);
        setVisibilityForView(btn_reset_settings, false);
        setVisibilityForView(btn_stop_ai_retouch, false);
        // The remaining-uses panel is visible in every state.
        setVisibilityForView(cl_container_ai_counts, true);
        // Not started shows only the open button; running shows the working panel with reset and
        // stop; done shows the working panel with its finished title and the open button again.
        // Any other value leaves only the counts panel.
        switch (aiState) {
            case AI_STATE_NOT_START:
                setVisibilityForView(cl_container_open_ai_retouch, true);
                break;
            case AI_STATE_RUNNING:
                setVisibilityForView(cl_container_ai_retouch_working, true);
                setVisibilityForView(btn_reset_settings, true);
                setVisibilityForView(btn_stop_ai_retouch, true);
                tv_ai_retouch_working_title.setText(getResources().getString(R.string.text_ai_retouch_working));
                break;
            case AI_STATE_DONE:
                setVisibilityForView(cl_container_ai_retouch_working, true);
                setVisibilityForView(cl_container_open_ai_retouch, true);
                tv_ai_retouch_working_title.setText(getResources().getString(R.string.text_ai_retouch_working_done));
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE so hidden panels take no space in the layout.
     */
    private void setVisibilityForView(View view, boolean visibility) {
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        recycler_live_retoucher = findViewById(R.id.recycler_live_retoucher);
        liveRetoucherAdapter = new LiveRetoucherAdapter(R.layout.item_liev_photographer_recycler, liveList);
        recycler_live_retoucher.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycler_live_retoucher.setAdapter(liveRetoucherAdapter);
        liveRetoucherAdapter.setSelfPhone(selfPhone);
        liveRetoucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child click on a live row removes that retoucher; the 1 is passed through to
                // the presenter as it stands.
                int cartographerId = liveList.get(position).getId();
                presenter.delete(albumCode, 1, cartographerId);
            }
        });
        recycler_recent_retoucher = findViewById(R.id.recycler_recent_retoucher);
        recentRetoucherAdapter = new RecentRetoucherAdapter(R.layout.item_recent_photographer_recycler, recentList);
        recycler_recent_retoucher.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycler_recent_retoucher.setAdapter(recentRetoucherAdapter);
        recentRetoucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with deleted == 1 open the quick-invite popup; other rows react to a
                // child click with nothing.
                String phone = recentList.get(position).getPhone();
                String name = recentList.get(position).getName();
                String avatarUrl = recentList.get(position).getAvatarUrl();
                if (recentList.get(position).getDeleted() == 1) {
                    if (inviteRecentRetoucher != null) {
                        invitePosition = position;
                        TextView tv_retoucher_title = (TextView) inviteRecentRetoucher.getView(R.id.tv_retoucher_title);
                        TextView img_invite_retoucher_phone = (TextView) inviteRecentRetoucher.getView(R.id.img_invite_retoucher_phone);
                        ImageView img_invite_retoucher_head = (ImageView) inviteRecentRetoucher.getView(R.id.img_invite_retoucher_head);
                        // Without an avatar URL the image view keeps whatever it already shows,
                        // which may be the previous retoucher's picture.
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            ImageLoadHelper.loadCropCircle(getActivityContext(), avatarUrl, img_invite_retoucher_head, R.mipmap.icon_purchase_user_head_default, R.mipmap.icon_purchase_user_head_default);
                        }
                        tv_retoucher_title.setText(name);
                        img_invite_retoucher_phone.setText(phone);
                        inviteRecentRetoucher.showAtCenter();
                    }
                }
            }
        });
        // When no recent retouchers exist, the empty view offers the same phone-number invite as
        // the invite label.
        View emptyView = getView(R.layout.empty_view_recent_retoucher, recycler_recent_retoucher, false);
        Button btn_invite = emptyView.findViewById(R.id.btn_invite);
        preventRepeatedClick(btn_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the input each time keeps a number typed into an earlier invite from
                // reappearing.
                if (inviteRetoucherPop != null) {
                    EditText editText = (EditText) inviteRetoucherPop.getView(R.id.et_invite_input_phone);
                    if (editText != null) {
                        editText.setText("");
                    }
                    inviteRetoucherPop.showAtCenter();
                }
            }
        });
        // The adapter shows this view only while recentList is empty.
        recentRetoucherAdapter.setEmptyView(emptyView);
    }

    private void initInviteView() {
        tv_invite_retoucher = findViewById(R.id.tv_invite_retoucher);
        preventRepeatedClick(tv_invite_retoucher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as the empty-view button: open the invite popup with an empty phone
                // field.
                if (inviteRetoucherPop != null) {
                    EditText editText = (EditText) inviteRetoucherPop.getView(R.id.et_invite_input_phone);
                    if (editText != null) {
                        editText.setText("");
                    }
                    inviteRetoucherPop.showAtCenter();
                }
            }
        });
    }

    private void initPop() {
        initStopAiPop();
        initInvitePop();
        initInviteRecentPop();
        initRemindPop();
    }

    /**
     * Reminder shown by addSuccess when a retoucher was added while retouching is off; the right
     * button turns it on, the left button skips it.
     */
    private void initRemindPop() {
        View inflate = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_two_button_simple, null);
        TextView tv_info = inflate.findViewById(R.id.tv_info);
        tv_info.setText("修图师添加成功，还未开启修图，请及时开启修图");
        Button btn_left = inflate.findViewById(R.id.btn_left);
        Button btn_right = inflate.findViewById(R.id.btn_right);
        btn_right.setText("开启修图");
        remindOpenRetouchPop = NewPopWindowManager.builder()
                .contentView(inflate)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clears the quick-invite index whenever this reminder closes.
                        invitePosition = -1;
                    }
                })
                .context(getActivityContext()).build();
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindOpenRetouchPop.dismiss();
                // setOpenOrCloseSuccess sets the switch and then runs the refresh that addSuccess
                // put off.
                requestedSwitchRetouch = true;
                presenter.setOpen(albumCode, true);
            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remindOpenRetouchPop.dismiss();
                // Declining still needs the refresh that addSuccess put off, so the new retoucher
                // appears in the list.
                if (shouldRefreshData) {
                    shouldRefreshData = false;
                    getNewData();
                }
            }
        });
    }

    private void initInviteRecentPop() {
        View inflate = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_invite_recent_retoucher, null);
        // Fixed-size popup that shows the chosen recent retoucher's avatar, name and phone before
        // a quick add.
        inviteRecentRetoucher = NewPopWindowManager.builder()
                .contentView(inflate)
                .params(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.dp_307), (int) getResources().getDimension(R.dimen.dp_220)))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        invitePosition = -1;
                    }
                })
                .context(getActivityContext()).build();
        View btn_sure = inviteRecentRetoucher.getView(R.id.btn_sure);
        View btn_cancel = inviteRecentRetoucher.getView(R.id.btn_cancel);
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read before dismiss, because the dismiss listener resets
                // invitePosition to -1 and get(-1) would throw.
                int id = recentRetoucherAdapter.getData().get(invitePosition).getId();
                presenter.quickadd(albumCode, id);
                inviteRecentRetoucher.dismiss();
            }
        });
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteRecentRetoucher.dismiss();
            }
        });
    }

    private void initStopAiPop() {
        View inflate = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_two_button_inspiration, null);
        stopAiPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(inflate)
                .outsideTouch(false)
                .build();
        // Fills the text once with the values from the Intent; the stop button fills it again with
        // the latest values before showing.
        setStopAiPopInfo();
        View btn_right = stopAiPop.getView(R.id.btn_right);
        View btn_left = stopAiPop.getView(R.id.btn_left);
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the stop request; the panel is redrawn when stopAiRevisionSuccess
                // reloads the AI status.
                stopAIRetouch();
                stopAiPop.dismiss();
            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopAiPop.dismiss();
            }
        });
    }

    private void initInvitePop() {
        View inflate = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_invite_photographer, null);
        inviteRetoucherPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(inflate)
                .outsideTouch(false)
                .build();
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        EditText editText = inflate.findViewById(R.id.et_invite_input_phone);
        editText.setHint("请输入修图师号码");
        tv_title.setText("邀请修图师");
        View btn_sure = inviteRetoucherPop.getView(R.id.btn_sure);
        View btn_cancel = inviteRetoucherPop.getView(R.id.btn_cancel);
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes whether or not the number passes StringUtils.verifyNumber; an
                // invalid number only shows a toast and no request is sent.
                EditText editText = (EditText) inviteRetoucherPop.getView(R.id.et_invite_input_phone);
                String phone = editText.getText().toString();
                if (StringUtils.verifyNumber(phone)) {
                    presenter.add(albumCode, phone);
                } else {
                    ToastUtil.showCenter(getActivityContext(), "请输入正确的手机号码");
                }
                inviteRetoucherPop.dismiss();
            }
        });
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteRetoucherPop.dismiss();
            }
        });
    }

    /**
     * The message depends on how many photos were retouched: with pages = 29 it says fewer than 30
     * were done and the uses are returned, with pages = 30 it shows the count and the duration
     * from workingTime and asks to confirm.
     */
    private void setStopAiPopInfo() {
        stopAiPop.setText(R.id.tv_title, "温馨提示");
        String infoText = "";
        if (pages < 30f) {
            infoText = "AI修图不足30张，结束后AI修图次数将会原路退还";
        } else {
            infoText = "AI修图" + pages + "张，时长" + DateUtil.getTimeString2(workingTime) + "，确认结束吗？";
        }
        stopAiPop.setText(R.id.tv_info, infoText);
    }

    private void stopAIRetouch() {
        presenter.stopAiRevision(albumCode);
    }

    private void initAIStart() {
        cl_container_ai_counts = findViewById(R.id.cl_container_ai_counts);
        ll_container_ai_go_buy = findViewById(R.id.ll_container_ai_go_buy);
        tv_counts_ai_retouch = findViewById(R.id.tv_counts_ai_retouch);
        // Shows the value from the Intent until getAiRevisionDurationAndNumSuccess replaces it
        // with the server count.
        tv_counts_ai_retouch.setText(aiCounts + "次");
        preventRepeatedClick(ll_container_ai_go_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen through the router with buyType 2.
                ARouter.getInstance().build("/purchase/PurchaseCenterActivity").withInt("buyType", 2).navigation(getActivityContext());
            }
        });
    }

    private void initAIWorking() {
        cl_container_open_ai_retouch = findViewById(R.id.cl_container_open_ai_retouch);
        cl_container_ai_retouch_working = findViewById(R.id.cl_container_ai_retouch_working);
        cl_container_ai_counts = findViewById(R.id.cl_container_ai_counts);
        tv_ai_retouch_working_title = findViewById(R.id.tv_ai_retouch_working_title);
        tv_ai_working_time_counts = findViewById(R.id.tv_ai_working_time_counts);
        tv_ai_working_pages_counts = findViewById(R.id.tv_ai_working_pages_counts);
        btn_open_ai_retouch = findViewById(R.id.btn_open_ai_retouch);
        btn_reset_settings = findViewById(R.id.btn_reset_settings);
        btn_stop_ai_retouch = findViewById(R.id.btn_stop_ai_retouch);
        // Initial values come from the Intent; the AI status callback overwrites both fields.
        tv_ai_working_time_counts.setText(DateUtil.getTimeString(workingTime));
        tv_ai_working_pages_counts.setText(pages + "张");
        preventRepeatedClick(btn_reset_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset opens the AI screen with the last preset id, a flag marking that it came
                // from reset, and revisionType 2 instead of the stored revisionType.
                Intent intent = getJumpIntent(AIRetouchActivity.class);
                intent.putExtra("albumCode", albumCode);
                intent.putExtra("lastPresetId", lastPresetId);
                intent.putExtra("firstFormResetPreset", true);
                intent.putExtra("revisionType", 2);
                jump(intent);
            }
        });
        preventRepeatedClick(btn_stop_ai_retouch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on each click so the dialog reflects pages and workingTime from the
                // latest status response.
                setStopAiPopInfo();
                stopAiPop.showAtCenter();
            }
        });
        preventRepeatedClick(btn_open_ai_retouch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the revisionType derived from the remaining count, 0 with uses left and 1
                // with none.
                Intent intent = getJumpIntent(AIRetouchActivity.class);
                intent.putExtra("albumCode", albumCode);
                intent.putExtra("revisionType", revisionType);
                jump(intent);
            }
        });
    }


    private void initSwitchButton() {
        tv_retouch_switch = findViewById(R.id.tv_retouch_switch);
        tv_retouch_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The requested value is stored instead of flipping switchRetouch here, so the
                // switch image changes only after the server accepts the request.
                requestedSwitchRetouch = !switchRetouch;
                presenter.setOpen(albumCode, requestedSwitchRetouch);
            }
        });
    }

    /**
     * Only redraws the image from switchRetouch; it never changes the state itself.
     */
    private void setSwitchButtonBg() {
        if (switchRetouch == true) {
            tv_retouch_switch.setBackground(getResources().getDrawable(R.mipmap.icon_switch_open));
        } else {
            tv_retouch_switch.setBackground(getResources().getDrawable(R.mipmap.icon_switch_close));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retoucher;
    }

    @Override
    public void showNetError(String msg) {
        super.showNetError(msg);
        RxToast.showToast(msg);
    }

    @Override
    protected RetoucherPresenter createPresenter() {
        return new RetoucherPresenter();
    }

    @Override
    public void stopAiRevisionSuccess() {
        presenter.getAiRevisionDurationAndNum(albumCode);
    }

    @Override
    public void getLiveSuccess(GetLiveCartographerResponse getLiveCartographer) {
        // The list is cleared and refilled in place because both adapters hold these same list
        // objects.
        liveList.clear();
        if (getLiveCartographer.getList() != null) {
            liveList.addAll(getLiveCartographer.getList());
        }
        liveRetoucherAdapter.notifyDataSetChanged();

        //置顶自己
        GetLiveCartographerResponse.ListDTO self = null;
        // Moves the entry whose phone equals the user's own phone to the top; only the first match
        // is moved and the loop stops after removing it.
        for (int i = 0; i < liveList.size(); i++) {
            String phone = liveList.get(i).getPhone();
            if (selfPhone.equals(phone)) {
                self = liveList.get(i);
                liveList.remove(i);
                break;
            }
        }

        if (self != null) {
            liveList.add(0, self);
        }

        // The switch state here comes from the server with the live list, replacing any local
        // value.
        switchRetouch = getLiveCartographer.isOpenRevision();
        setSwitchButtonBg();
    }

    @Override
    public void getRecentSuccess(List<GetRecentCartographerResponse> list) {
        // Replaced in place so the recent adapter, which holds this list, sees the new items.
        recentList.clear();
        recentList.addAll(list);
        recentRetoucherAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        RxToast.showToast("移除成功");
        getNewData();
    }

    @Override
    public void addSuccess() {
        RxToast.showToast("邀请成功");
        // With retouching off, the refresh is put off and the reminder popup is shown; the reply
        // to the popup, or the success of the switch request it sends, runs the refresh.
        if (!switchRetouch && remindOpenRetouchPop != null) {
            remindOpenRetouchPop.showAtCenter();
            shouldRefreshData = true;
        } else {
            getNewData();
        }
    }

    @Override
    public void setOpenOrCloseSuccess() {
        // Takes the state that was last requested, so repeated requests for the same state
        // leave the switch on that state.
        switchRetouch = requestedSwitchRetouch;
        setSwitchButtonBg();
        if (shouldRefreshData) {
            shouldRefreshData = false;
            getNewData();
        }
    }

    @Override
    public void getAiRevisionDurationAndNumSuccess(GetAiRevisionResponse aiResponse) {
        // One response drives the whole AI panel: preset, remaining uses, photo count, duration
        // and state.
        lastPresetId = aiResponse.getPresetId();
        aiCounts = aiResponse.getAiRevisionNum();
        tv_counts_ai_retouch.setText(aiCounts + "次");
        // For example, 3 remaining uses give revisionType 0 and 0 remaining give 1.
        if (aiCounts != 0) {
            revisionType = 0;
        } else {
            revisionType = 1;
        }

        int num = aiResponse.getNum();
        tv_ai_working_pages_counts.setText(num + "张");
        // Kept so the stop dialog's under-30 check uses the server count.
        pages = num;
        //时间
        workingTime = aiResponse.getDuration();
        tv_ai_working_time_counts.setText("" + DateUtil.getTimeString2(workingTime));
        //type 修图状态 0=未开始 1=正在修图 2=已结束修图
        int type = aiResponse.getType();
        // The server's type is used directly as aiState, so its values must match the three
        // AI_STATE constants.
        aiState = type;
        setAIWorkingVisibility();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
