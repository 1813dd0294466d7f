/*
 * Lets the user manage auditors for the album named by the "albumCode" extra. Each onStart calls
 * presenter.getAuditor, and getAuditorSuccess refills the shared auditorEntries list behind the
 * adapter and repaints the switch from the server's flag. Adding by phone and removing through a
 * confirmation popup both end in success callbacks that call getData again, so the screen always
 * shows a fresh server list rather than editing rows locally. A switch click only sends the
 * opposite state, and the view changes once setAuditTypeSuccess confirms it. Two buttons launch a
 * WeChat mini program.
 */
package com.selrelia.vphoto.activity.personal.auditor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetAuditorResponse;
import com.lanvozo.moudle_base.utils.StringUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.AuditorRecyclerAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核员设置
 */
public class AuditorSettingActivity extends NewBaseMvpActivity<AuditorContract.AuditorView, AuditorModeImpl, AuditorPresenter> implements AuditorContract.AuditorView {

    private RecyclerView recycler_auditor;
    private TextView tv_audit_switch;
    private TextView tv_search_auditor;
    private EditText et_auditor_input_phone;
    private Button btn_wechat_invite_auditor;
    private Button btn_start_audit;
    /**
     * Local copy of the server's audit switch. getAuditorSuccess overwrites it, and
     * setAuditTypeSuccess sets it to the requested state. A click never changes it directly.
     */
    private boolean switcherOpen = true;//默认开启审核
    /**
     * The state last sent to the server by setAuditType.
     */
    private boolean requestedSwitcherOpen = true;
    /**
     * The row click sets this just before the popup shows, and the confirm button reads it. The
     * value -1 stops that button from calling deleteAuditor. Nothing resets it after a delete, so
     * it keeps the last chosen id.
     */
    private int deleteAuditorId = -1;//要移除的审核员的id
    /**
     * The adapter is built on this same list instance. getAuditorSuccess clears and refills it
     * instead of replacing it, so the adapter sees the new rows after notifyDataSetChanged.
     * judgePhone also reads it to spot phones that were already invited.
     */
    private List<GetAuditorResponse.ListDTO> auditorEntries = new ArrayList<>();

    /**
     * Comes from the intent. It is sent with every presenter call and becomes the code parameter
     * of the mini program path.
     */
    private String albumCode = "";
    private AuditorRecyclerAdapter auditorRecyclerAdapter;
    private NewPopWindowManager confirmDeletePop;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "审核员", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    protected void initView() {
        super.initView();
        // setSwitchState runs here with the default true, so the switch shows "open" until the
        // first getAuditorSuccess brings the server's value.
        initSwitchButton();
        initInviteView();
        initAuditorRecycler();
        initPop();
        initStartAuditButton();
    }

    private void initPop() {
        initConfirmDelete();
    }

    private void initConfirmDelete() {
        View confirmDeleteView = getView(R.layout.pop_confirm_delete_preset);
        // A full-screen popup that an outside touch cannot close. It is built once and reused for
        // every delete; only the chosen id changes between uses.
        confirmDeletePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(confirmDeleteView)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

        Button btn_cancel = confirmDeleteView.findViewById(R.id.btn_cancel);
        Button btn_sure = confirmDeleteView.findViewById(R.id.btn_sure);

        TextView tv_title = confirmDeleteView.findViewById(R.id.tv_title);
        tv_title.setText("删除审核员");

        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeletePop.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes whatever happens. The delete request goes out only when a row
                // was actually chosen.
                confirmDeletePop.dismiss();
                //调用删除审核员接口
                if (deleteAuditorId != -1) {
                    presenter.deleteAuditor(albumCode, deleteAuditorId);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than once at creation reloads auditors and the switch each
        // time the screen becomes visible again, for example when the user comes back from WeChat.
        getData();
    }

    private void getData() {
        //初始化审核员
        presenter.getAuditor(albumCode);
    }

    private void initStartAuditButton() {
        //在微信中审核
        btn_start_audit = findViewById(R.id.btn_start_audit);
        preventRepeatedClick(btn_start_audit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2WeChatProgram();
            }
        });
        btn_start_audit.setVisibility(View.VISIBLE);
    }

    private void jump2WeChatProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivityContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Debug builds target one mini program id and other builds target another. The request
        // always asks for the release flavour of whichever id is chosen.
        req.userName = BaseApplication.isDebugMode(BaseApplication.getContext()) ? "YOUR_DEBUG_MINI_PROGRAM_ID" : "YOUR_RELEASE_MINI_PROGRAM_ID";
        // Opens the album page with the code as a query parameter. For example, albumCode "A1"
        // gives "pages/album/album?code=A1".
        req.path = "pages/album/album?code=" + albumCode;
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private void initAuditorRecycler() {
        recycler_auditor = findViewById(R.id.recycler_auditor);
        auditorRecyclerAdapter = new AuditorRecyclerAdapter(R.layout.item_auditor_recycler, auditorEntries);
        recycler_auditor.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycler_auditor.setAdapter(auditorRecyclerAdapter);

        auditorRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //弹Pop，询问是否删除审核员
                deleteAuditorId = auditorEntries.get(position).getId();
                if (confirmDeletePop != null) {
                    confirmDeletePop.showAtCenter();
                }
            }
        });

    }

    private void initInviteView() {
        btn_wechat_invite_auditor = findViewById(R.id.btn_wechat_invite_auditor);
        et_auditor_input_phone = findViewById(R.id.et_auditor_input_phone);
        tv_search_auditor = findViewById(R.id.tv_search_auditor);
        preventRepeatedClick(tv_search_auditor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPhone = et_auditor_input_phone.getText().toString();
                // When judgePhone fails it shows its own toast and the typed text stays. The field
                // is cleared only once the add request has been sent.
                if (judgePhone(inputPhone)) {
                    presenter.addAuditor(albumCode, inputPhone);
                    et_auditor_input_phone.setText("");
                }
            }
        });

        preventRepeatedClick(btn_wechat_invite_auditor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到微信小程序
                IWXAPI api = WXAPIFactory.createWXAPI(getActivityContext(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = BaseApplication.isDebugMode(BaseApplication.getContext()) ? "YOUR_DEBUG_MINI_PROGRAM_ID" : "YOUR_RELEASE_MINI_PROGRAM_ID"; // 填小程序原始id
                //可选打开 开发版，体验版和正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });
    }

    /**
     * Checks the format with StringUtils.verifyNumber, then compares exact strings against the
     * loaded auditors. For example, "13800000000" is rejected if a listed entry has that same
     * phone, but a copy with a space in it would pass this loop.
     */
    private boolean judgePhone(String s) {
        if (!StringUtils.verifyNumber(s)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        if (auditorEntries != null && auditorEntries.size() > 0) {
            for (int i = 0; i < auditorEntries.size(); i++) {
                if (s.equals(auditorEntries.get(i).getPhone())) {
                    showToast("此号码已经邀请过了");
                    return false;
                }
            }
        }
        return true;
    }

    private void initSwitchButton() {
        //审核开关
        tv_audit_switch = findViewById(R.id.tv_audit_switch);
        setSwitchState();
        tv_audit_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click asks for the opposite of the last confirmed state. switcherOpen does
                // not change until setAuditTypeSuccess, so two clicks before a reply both request
                // the same state.
                requestedSwitcherOpen = !switcherOpen;
                presenter.setAuditType(albumCode, requestedSwitcherOpen);
            }
        });
    }

    /**
     * Maps the flag to an open or closed background drawable. It is called after every change to
     * switcherOpen, and it is the only place the switch's look is set.
     */
    private void setSwitchState() {
        if (switcherOpen) {
            tv_audit_switch.setBackground(getResources().getDrawable(R.drawable.bg_switch_button_open));
        } else {
            tv_audit_switch.setBackground(getResources().getDrawable(R.drawable.bg_switch_button_close));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auditor_setting;
    }

    @Override
    public void showNetError(String msg) {
        super.showNetError(msg);
        // Server error messages are shown as a toast after the base class has handled them.
        showToast(msg);
    }

    @Override
    protected AuditorPresenter createPresenter() {
        return new AuditorPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return AuditorSettingActivity.this;
    }

    @Override
    public void addAuditorSuccess() {
        showToast(" 邀请成功 ");
        //刷数据
        getData();

    }

    @Override
    public void getAuditorSuccess(GetAuditorResponse getAuditorResponse) {
        // Refills in place to keep the adapter's list reference valid.
        auditorEntries.clear();
        auditorEntries.addAll(getAuditorResponse.getList());
        auditorRecyclerAdapter.notifyDataSetChanged();
        // The server's flag replaces any state set locally by an earlier switch click.
        switcherOpen = getAuditorResponse.isOpenAudit();
        setSwitchState();
    }

    @Override
    public void setAuditTypeSuccess() {
        Toast.makeText(AuditorSettingActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
        // The flag is set to the requested state instead of being read back from the server.
        switcherOpen = requestedSwitcherOpen;
        setSwitchState();
    }

    @Override
    public void deleteAuditorSuccess() {
        showToast("移除成功");
        // Refetching also drops the removed row. deleteAuditorId is not cleared.
        getData();
    }
}
