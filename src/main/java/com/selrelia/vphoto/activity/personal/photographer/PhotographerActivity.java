/*
 * Manages the photographers of the album named by the "albumCode" extra. It shows two lists: the
 * album's current photographers and the recently invited ones. initData reads the intent extras
 * and calls presenter.getData, and the presenter answers through getPhotographerSuccess and
 * getRecentPhotographerSuccess, which refill lists shared with the two adapters. Invitations go
 * out either by typing a phone number into a full-screen popup or by tapping a recent entry, which
 * opens a second popup. That second popup shares invitePosition with the recent list's click
 * handler. Removing a current photographer calls presenter.delete straight from the row. Invite
 * and delete results only show toasts here and do not reload either list.
 */
package com.selrelia.vphoto.activity.personal.photographer;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.StringUtils;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.adapter.LivePhotographerAdapter;
import com.selrelia.vphoto.activity.adapter.RecentPhotographerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄影师页面
 */
public class PhotographerActivity extends NewBaseMvpActivity<PhotographerContract.PhotographerView, PhotographerModeImpl, PhotographerPresenter> implements PhotographerContract.PhotographerView {

    private RecyclerView recycler_photographer;
    private RecyclerView recycler_recent_photographer;
    private TextView tv_invite_photographer;
    private EditText et_photographer_input_phone;
    private String albumCode = "";
    private String selfPhone = "";
    private int selfId = -1;
    private String selfNickName = "";
    private LivePhotographerAdapter livePhotographerAdapter;
    private RecentPhotographerAdapter recentPhotographerAdapter;
    /**
     * The live adapter is built on this list instance. getPhotographerSuccess refills it in place,
     * and inviteJudgePhone uses it to spot phones that are already in the album.
     */
    private List<PhotographerResponse.ListDTO> livePhotographerResponses = new ArrayList<>();
    /**
     * The recent adapter's backing list. Rows are indexed by the position the adapter reports on a
     * click.
     */
    private List<RecentPhotographerResponse> recentPhotographerResponses = new ArrayList<>();
    private NewPopWindowManager invitePhotographerPop;
    private NewPopWindowManager inviteRecentPhotographerPop;
    /**
     * The index of the recent entry whose popup is showing. The click handler sets it, the popup's
     * confirm button reads it, and the popup's dismiss listener sets it back to -1.
     */
    private int invitePosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photographer_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the extras first, so albumCode is set before the fetch below uses it.
        initIntent();
        //获取在线摄影师列表，和最近邀请列表
        presenter.getData(albumCode);
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, so these fields hold null rather than
            // "" when the caller leaves an extra out.
            albumCode = intent.getStringExtra("albumCode");
            selfPhone = intent.getStringExtra("selfPhone");
            // The caller passes selfId as text (AccountManager.getUserId()); 0 when it is absent.
            selfId = StringUtils.toInt(intent.getStringExtra("selfId"));
            selfNickName = intent.getStringExtra("selfNickName");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "摄影师", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initView() {
        super.initView();
        initInviteView();
        initLiveRecycler();
        initRecentRecycler();
        initPop();
    }

    private void initPop() {
        initInvitePop();
        initInviteRecentPop();
    }

    private void initInviteRecentPop() {
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_invite_recent_photographer, null);
        // A fixed-size popup, dp_307 by dp_220, that an outside touch cannot close. Dismissing it
        // in any way clears invitePosition.
        inviteRecentPhotographerPop = NewPopWindowManager.builder()
                .contentView(view)
                .params(new ViewGroup.LayoutParams(
                        (int) getResources().getDimension(R.dimen.dp_307),
                        (int) getResources().getDimension(R.dimen.dp_220)
                ))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        invitePosition = -1;
                    }
                }).context(getActivityContext())
                .build();
        View btn_sure = inviteRecentPhotographerPop.getView(R.id.btn_sure);
        View btn_cancel = inviteRecentPhotographerPop.getView(R.id.btn_cancel);
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id must be read before dismiss() further down. Dismissing runs the listener
                // that sets invitePosition to -1, and a lookup after that would use index -1.
                int id = recentPhotographerAdapter.getData().get(invitePosition).getId();
                //从最近邀请列表点击邀请摄影师
                presenter.invite(albumCode, null, id);
                inviteRecentPhotographerPop.dismiss();
            }
        });
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteRecentPhotographerPop.dismiss();
            }
        });
    }

    private void initInvitePop() {
        // Inflated with no parent, because the popup, not the activity layout, hosts this view.
        View invitePhotographerView = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_invite_photographer, null);
        //直接撑满屏幕
        invitePhotographerPop = NewPopWindowManager.builder()
                .contentView(invitePhotographerView)
                .params(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).context(getActivityContext())
                .build();
        EditText et_input_phone = (EditText) invitePhotographerPop.getView(R.id.et_invite_input_phone);
        et_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        View btn_sure = invitePhotographerPop.getView(R.id.btn_sure);
        View btn_cancel = invitePhotographerPop.getView(R.id.btn_cancel);
        // The popup closes only after validation passes. On a bad or duplicate number it stays
        // open with the text, so the user can correct it.
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field captured from this popup's own view, not the page's
                // et_photographer_input_phone.
                String phone = et_input_phone.getText().toString();
                if (!inviteJudgePhone(phone)) {
                    return;
                }
                presenter.invite(albumCode, phone, 0);
                invitePhotographerPop.dismiss();
            }
        });
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitePhotographerPop.dismiss();
            }
        });
    }

    /**
     * Validates the number format, then checks it only against the current photographers, not the
     * recent list. For example, "13800000000" already in the live list gives "该摄影师已被邀请" and false.
     */
    private boolean inviteJudgePhone(String s) {
        if (!StringUtils.verifyNumber(s)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        for (int i = 0; i < livePhotographerResponses.size(); i++) {
            if (livePhotographerResponses.get(i).getPhone().equals(s)) {
                showToast("该摄影师已被邀请");
                return false;
            }
        }
        return true;
    }

    private void initRecentRecycler() {
        recentPhotographerAdapter = new RecentPhotographerAdapter(R.layout.item_recent_photographer_recycler, recentPhotographerResponses);
        recycler_recent_photographer = findViewById(R.id.recycler_recent_photographer);
        recycler_recent_photographer.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycler_recent_photographer.setAdapter(recentPhotographerAdapter);
        recentPhotographerAdapter.setWeakReference(getActivityContext());
        recentPhotographerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Entries with getDeleted() equal to 0 open nothing. Any other value fills the
                // shared popup with that entry's nickname, phone and avatar before showing it.
                invitePosition = position;
                if (recentPhotographerResponses.get(position).getDeleted() == 0) {
                    return;
                }
                String nickName = recentPhotographerResponses.get(position).getName();
                String phone = recentPhotographerResponses.get(position).getPhone();
                String avatar = recentPhotographerResponses.get(position).getAvatarUrl();
                ImageView img_invite_photographer_head = (ImageView) inviteRecentPhotographerPop.getView(R.id.img_invite_photographer_head);
                TextView tv_invite_title = (TextView) inviteRecentPhotographerPop.getView(R.id.tv_invite_title);
                TextView img_invite_photographer_phone = (TextView) inviteRecentPhotographerPop.getView(R.id.img_invite_photographer_phone);
                // An empty avatar URL skips image loading entirely.
                if (!TextUtils.isEmpty(avatar)) {
                    ImageLoadHelper.loadCropCircle(getActivityContext(), avatar, img_invite_photographer_head, R.mipmap.icon_purchase_user_head_default, R.mipmap.icon_purchase_user_head_default);
                }
                tv_invite_title.setText(nickName);
                img_invite_photographer_phone.setText(phone);
                inviteRecentPhotographerPop.showAtCenter();
            }
        });
        // The empty view is inflated against the recycler and shown by the adapter while the
        // recent list has no entries. Its button opens the same phone popup as
        // tv_invite_photographer.
        View empty_photographer = getView(R.layout.empty_view_recent_photographer, recycler_recent_photographer);
        Button btn_invite = empty_photographer.findViewById(R.id.btn_invite);
        preventRepeatedClick(btn_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invitePhotographerPop != null) {
                    EditText et_invite_input_phone = (EditText) invitePhotographerPop.getView(R.id.et_invite_input_phone);
                    if (et_invite_input_phone != null) {
                        // The phone popup is built once and reused, so its input is cleared before
                        // each showing to drop the previous number.
                        et_invite_input_phone.setText("");
                    }
                    invitePhotographerPop.showAtCenter();
                }
            }
        });
        recentPhotographerAdapter.setEmptyView(empty_photographer);
    }

    private void initLiveRecycler() {
        livePhotographerAdapter = new LivePhotographerAdapter(R.layout.item_liev_photographer_recycler, livePhotographerResponses);
        recycler_photographer = findViewById(R.id.recycler_photographer);
        recycler_photographer.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recycler_photographer.setAdapter(livePhotographerAdapter);
        // selfPhone comes from the intent extras read in initIntent.
        livePhotographerAdapter.setSelfPhone(selfPhone);
        livePhotographerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                livePhotographerAdapter.getData().get(position).getPhone();
                int memberId = livePhotographerResponses.get(position).getId();
                // Removes by member id, taken from the live list at the clicked position. The 0
                // fills the other id argument.
                presenter.delete(albumCode, 0, memberId);
            }
        });
    }


    private void initInviteView() {
        et_photographer_input_phone = findViewById(R.id.et_photographer_input_phone);
        et_photographer_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_invite_photographer = findViewById(R.id.tv_invite_photographer);

        // Opens the full-screen phone popup after clearing its input. The inline
        // et_photographer_input_phone field is not read by any invite path here.
        preventRepeatedClick(tv_invite_photographer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹起输入手机号的邀请弹窗
                if (invitePhotographerPop != null) {
                    EditText et_invite_input_phone = (EditText) invitePhotographerPop.getView(R.id.et_invite_input_phone);
                    if (et_invite_input_phone != null) {
                        et_invite_input_phone.setText("");
                    }
                    invitePhotographerPop.showAtCenter();
                }
            }
        });
    }

    @Override
    protected PhotographerPresenter createPresenter() {
        return new PhotographerPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return PhotographerActivity.this;
    }

    @Override
    public void inviteSuccess() {
        // Only a toast is shown. This class does not call presenter.getData after an invite, so
        // the lists keep their previous contents.
        showToast("邀请成功");
    }

    @Override
    public void deleteSuccess() {
        // As with invites, the removed photographer stays on screen, because nothing here
        // refetches or edits livePhotographerResponses.
        showToast("移除成功");
    }

    @Override
    public void getPhotographerSuccess(PhotographerResponse photographerResponse) {
        // Clears and refills in place so the adapter keeps the same list reference.
        livePhotographerResponses.clear();
        livePhotographerResponses.addAll(photographerResponse.getList());
        livePhotographerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecentPhotographerSuccess(List<RecentPhotographerResponse> recentPhotographerResponse) {
        // The same in-place refill for the recent list. An empty response leaves the list empty,
        // which makes the adapter show the empty view with its invite button.
        recentPhotographerResponses.clear();
        recentPhotographerResponses.addAll(recentPhotographerResponse);
        recentPhotographerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteFail(int code, String desc) {
        // Shows the server's description centred on screen. The numeric code is not used.
        ToastUtil.showCenter(getActivityContext(), desc);
    }

    @Override
    public void inviteFail(int code, String desc) {
        ToastUtil.showCenter(getActivityContext(), desc);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showNetError(String msg) {

    }
}
