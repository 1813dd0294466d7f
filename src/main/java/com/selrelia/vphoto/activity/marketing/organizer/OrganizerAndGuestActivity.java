/*
 * Runs the screen that lists an album's organizers and guests in two tabs, lets the user add,
 * edit, delete and drag-reorder entries, and toggles whether they are shown. The album code from
 * the launching intent keys every presenter request. Each time the screen starts, the presenter
 * fetches both lists; its callbacks refill the lists the adapters display and set the show/hide
 * switch. Add and edit open the edit screen for a result, and a returned result of 0 triggers a
 * fresh fetch. Delete goes through a confirmation popup that holds the pending id in a field until
 * it is dismissed.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetOrganizerAndGuestResponse;
import com.lanvozo.moudle_base.bean.MoveGuestRequest;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.jaeger.library.StatusBarUtil;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.marketing.organizer.edit.EditOrganizerAndGuestActivity;

import java.util.ArrayList;
import java.util.List;

public class OrganizerAndGuestActivity extends NewBaseMvpActivity<OrganizerAndGuestContract.OrganizerAndGuestView,
        OrganizerAndGuestModeImpl, OrganizerAndGuestPresenter> implements OrganizerAndGuestContract.OrganizerAndGuestView {
    private ImageView img_back;
    private TextView tv_title_organizer, tv_title_guest;
    private TextView tv_organizer_switch, tv_guest_switch;
    private View view_top_sign;
    private boolean organizerOpen = true;
    private boolean guestOpen = true;
    /**
     * One request code serves both add and edit launches, so onActivityResult cannot tell them
     * apart and reloads the same way for either.
     */
    private static final int EDIT_REQUEST_CODE = 0;


    private ConstraintLayout cl_organizer_container;
    private ConstraintLayout cl_guest_container;
    private RecyclerView recycler_organizer;
    private RecyclerView recycler_guest;
    private Button btn_add_organizer, btn_add_guest;
    private OrganizerAdapter organizerAdapter;
    private GuestAdapter guestAdapter;
    /**
     * These list objects are handed to the adapters in initOrganizer and initGuest and are only
     * cleared and refilled afterwards, never reassigned, so the adapters keep showing the current
     * data.
     */
    private List<GetOrganizerAndGuestResponse.SponsorListDTO> sponsorListDTOList = new ArrayList<>();
    private List<GetOrganizerAndGuestResponse.GuestListDTO> guestListDTOS = new ArrayList<>();
    /**
     * Besides picking the visible tab, this value is the type sent with a confirmed delete: 0
     * deletes an organizer, 1 deletes a guest.
     */
    private int checkedPosition = 0;//0 代表是主办方 1 代表为嘉宾
    private NewPopWindowManager deleteItemPop;
    /**
     * One flag drives both tabs' switch buttons; it is set from the server response and flipped
     * locally when a toggle request succeeds.
     */
    private boolean switcherOpen = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organizer;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    protected OrganizerAndGuestPresenter createPresenter() {
        return new OrganizerAndGuestPresenter();
    }

    @Override
    public void showNetError(String message) {
        super.showNetError(message);
    }

    @Override
    public void getOrganizerAndGuestSuccess(GetOrganizerAndGuestResponse response) {
        // The lists are refilled in place, and a null list in the response leaves that tab empty
        // rather than keeping stale rows.
        guestListDTOS.clear();
        if (response.getGuestList() != null) {
            guestListDTOS.addAll(response.getGuestList());
        }
        guestAdapter.notifyDataSetChanged();
        sponsorListDTOList.clear();
        if (response.getSponsorList() != null) {
            sponsorListDTOList.addAll(response.getSponsorList());
        }
        organizerAdapter.notifyDataSetChanged();
        // The switch state comes from the server on every fetch, which overrides any local flips
        // made since the last fetch.
        switcherOpen = response.isGuestSponsorShow();
        setSwitcherUI();
    }

    @Override
    public void moveGuestSuccess() {

    }

    @Override
    public void isOpenGuestAndOrganizerSuccess() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        // A successful toggle does not refetch, so the local flag is inverted to match the value
        // that was just sent, which was !switcherOpen.
        switcherOpen = !switcherOpen;
        setSwitcherUI();
    }

    @Override
    public void deleteGuestSuccess() {
        // A delete reloads both lists from the server instead of removing the row locally, so the
        // indexes and order come from the server.
        getData();
    }

    /**
     * Empty until initIntent reads the "albumCode" extra; every request and every launch of the
     * edit screen carries this value.
     */
    private String albumCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseOwnOnCreate(true);

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtil.setTransparent(this);
        // The intent is read before the views are built, and initView creates the adapters before
        // onStart calls getData, so a response always finds adapters to notify.
        initIntent();
        initData();
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart refreshes the lists each time the screen becomes visible again,
        // including on return from the edit screen.
        getData();
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar();
        initOrganizer();
        initGuest();
        initBottomButton();
        initPop();
    }

    private void initBottomButton() {
        btn_add_organizer = findViewById(R.id.btn_add_organizer);
        preventRepeatedClick(btn_add_organizer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2AddOrEdit(1);
            }
        });
        btn_add_guest = findViewById(R.id.btn_add_guest);
        preventRepeatedClick(btn_add_guest, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2AddOrEdit(2);
            }
        });
    }

    /**
     * type 1主办2 嘉宾
     *
     * @param type
     */
    private void jump2AddOrEdit(int type) {
        Intent jumpIntent = getJumpIntent(EditOrganizerAndGuestActivity.class);
        jumpIntent.putExtra("mode", 1);//添加模式
        jumpIntent.putExtra("type", type);
        jumpIntent.putExtra("albumCode", albumCode);
        // The new entry's index is one past the index stored on the last entry in the list, for
        // example 5 when the last sponsor has index 4, and 1 when the list is empty.
        int index = 0;
        if (type == 1) {
            if (sponsorListDTOList.size() <= 0) {
                index = 1;
            } else {
                index = sponsorListDTOList.get(sponsorListDTOList.size() - 1).getSponsorIndex() + 1;
            }
        } else {
            if (guestListDTOS.size() <= 0) {
                index = 1;
            } else {
                index = guestListDTOS.get(guestListDTOS.size() - 1).getGuestIndex() + 1;
            }
        }
        // A computed index of 0, as when the last entry's stored index is -1, is raised to 1, so
        // the edit screen never receives an index below 1 from this path.
        jumpIntent.putExtra("index", index == 0 ? 1 : index);
        jumpForResult(jumpIntent, EDIT_REQUEST_CODE);
    }


    /**
     * 跳转到编辑界面
     */
    private void jump2AddOrEditForOrganizer(int position) {
        // Positions outside the list are ignored, so a click reported with a stale position after
        // a refresh cannot throw.
        if (position < 0 || position >= sponsorListDTOList.size()) {
            return;
        }
        Intent jumpIntent = getJumpIntent(EditOrganizerAndGuestActivity.class);
        jumpIntent.putExtra("albumCode", albumCode);
        jumpIntent.putExtra("mode", 2);//编辑模式
        jumpIntent.putExtra("type", 1);
        GetOrganizerAndGuestResponse.SponsorListDTO dto = sponsorListDTOList.get(position);
        jumpIntent.putExtra("name", dto.getName());
        jumpIntent.putExtra("introduce", dto.getSponsorProfile());
        // For edits the index sent is the 1-based list position, not the sponsorIndex stored on
        // the entry.
        jumpIntent.putExtra("index", position + 1);
        jumpIntent.putExtra("url", dto.getSponsorUrl());
        jumpIntent.putExtra("key", dto.getSponsorKey());
        jumpIntent.putExtra("orCodeKey", dto.getQrCodeKey());
        jumpIntent.putExtra("id", dto.getId());
        jumpIntent.putExtra("qrCodeUrl", dto.getQrCodeUrl());


        jumpForResult(jumpIntent, EDIT_REQUEST_CODE);
    }

    private void jump2AddOrEditForGuest(int position) {
        if (position < 0 || position >= guestListDTOS.size()) {
            return;
        }
        Intent jumpIntent = getJumpIntent(EditOrganizerAndGuestActivity.class);
        jumpIntent.putExtra("albumCode", albumCode);
        jumpIntent.putExtra("mode", 2);//编辑模式
        jumpIntent.putExtra("type", 2);
        GetOrganizerAndGuestResponse.GuestListDTO dto = guestListDTOS.get(position);
        jumpIntent.putExtra("name", dto.getName());

        jumpIntent.putExtra("introduce", dto.getGuestProfile());
        // As with organizers, the guest's index is its 1-based position in the displayed list.
        jumpIntent.putExtra("index", position + 1);
        jumpIntent.putExtra("des", dto.getGuestDetails());
        jumpIntent.putExtra("key", dto.getGuestKey());
        jumpIntent.putExtra("id", dto.getId());
        jumpIntent.putExtra("url", dto.getGuestUrl());
        jumpForResult(jumpIntent, EDIT_REQUEST_CODE);


    }

    private void initPop() {
        initDeletePop();
    }

    /**
     * -1 means no delete is pending; the adapters' delete clicks set it, and the popup's dismiss
     * resets it.
     */
    private int deleteId = -1;

    private void initDeletePop() {
        View view = getView(R.layout.pop_two_button_tips);
        deleteItemPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_307), getDim(R.dimen.dp_170)))
                .contentView(view)
                .context(getActivityContext())
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        deleteId = -1;
                    }
                })

                .outsideTouch(false)
                .build();
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        TextView tv_content = view.findViewById(R.id.tv_info_1);
        tv_content.setText("确定要删除吗?");
        // The confirm button sends the pending id first and dismisses afterwards, because the
        // dismiss listener resets deleteId to -1.
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedPosition == 0) {
                    presenter.delete(deleteId, 0);
                } else {
                    presenter.delete(deleteId, 1);
                }
                deleteItemPop.dismiss();
            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteItemPop.dismiss();
            }
        });

    }

    private void getData() {
        presenter.getData(albumCode);
    }

    private void initGuest() {
        cl_guest_container = findViewById(R.id.cl_guest_container);
        tv_guest_switch = findViewById(R.id.tv_guest_switch);
        recycler_guest = findViewById(R.id.recycler_guest);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recycler_guest.setLayoutManager(linearLayoutManager);
        guestAdapter = new GuestAdapter(R.layout.item_guest, guestListDTOS);
        recycler_guest.setAdapter(guestAdapter);
        guestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Any child click other than the edit view is treated as a delete request for row
                // i.
                if (view.getId() == R.id.tv_edit) {
                    jump2AddOrEditForGuest(i);
                } else {
                    deleteId = guestListDTOS.get(i).getId();
                    if (deleteItemPop != null) {
                        deleteItemPop.showAtCenter();
                    }
                }
            }
        });
        guestAdapter.setOnItemChangeListener(new GuestAdapter.OnItemChangeListener() {
            @Override
            public void onChange() {
                // After a drag, the ids are read in the list's current order and sent as the new
                // order for this album, with type 1 for guests.
                MoveGuestRequest moveGuestRequest = new MoveGuestRequest();
                moveGuestRequest.setAlbumCode(albumCode);
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < guestListDTOS.size(); i++) {
                    idList.add(guestListDTOS.get(i).getId());
                }
                moveGuestRequest.setIdList(idList);
                presenter.move(moveGuestRequest, 1);
            }
        });
        preventRepeatedClick(tv_guest_switch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This asks for the opposite of the current state; the button's look changes only
                // in isOpenGuestAndOrganizerSuccess, not on the tap.
                presenter.isOpenGuestAndOrganizer(albumCode, !switcherOpen);
            }
        });
        // Attaching the drag callback to the guest recycler is what lets rows be dragged, and the
        // adapter's change listener above reports the reorder.
        GuestItemDragCallback guestItemDragCallback = new GuestItemDragCallback(guestAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(guestItemDragCallback);
        itemTouchHelper.attachToRecyclerView(recycler_guest);

    }

    /**
     * Both switch buttons get the same background because one flag covers organizers and guests
     * together.
     */
    private void setSwitcherUI() {
        if (switcherOpen) {
            tv_organizer_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
            tv_guest_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
        } else {
            tv_organizer_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_close));
            tv_guest_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_close));
        }
    }

    private void initOrganizer() {
        cl_organizer_container = findViewById(R.id.cl_organizer_container);
        tv_organizer_switch = findViewById(R.id.tv_organizer_switch);

        recycler_organizer = findViewById(R.id.recycler_organizer);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recycler_organizer.setLayoutManager(linearLayoutManager);
        organizerAdapter = new OrganizerAdapter(R.layout.item_organizer, sponsorListDTOList);
        recycler_organizer.setAdapter(organizerAdapter);
        organizerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_edit) {
                    jump2AddOrEditForOrganizer(i);
                } else {
                    // Same delete path as for guests; the type sent later comes from
                    // checkedPosition, which is 0 while this tab is shown.
                    deleteId = sponsorListDTOList.get(i).getId();
                    if (deleteItemPop != null) {
                        deleteItemPop.showAtCenter();
                    }
                }
            }
        });
        organizerAdapter.setOnItemChangeListener(new OrganizerAdapter.OnItemChangeListener() {
            @Override
            public void onChange() {
                MoveGuestRequest moveGuestRequest = new MoveGuestRequest();
                moveGuestRequest.setAlbumCode(albumCode);
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < sponsorListDTOList.size(); i++) {
                    idList.add(sponsorListDTOList.get(i).getId());
                }
                moveGuestRequest.setIdList(idList);
                // Type 0 marks this reorder as organizers, matching the 0/1 convention used for
                // delete.
                presenter.move(moveGuestRequest, 0);
            }
        });
        preventRepeatedClick(tv_organizer_switch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the switcherOpen flag with the guest tab's switch, so toggling here also
                // changes the guest button.
                presenter.isOpenGuestAndOrganizer(albumCode, !switcherOpen);
            }
        });

        OrganizerItemDragCallback organizerItemDragCallback = new OrganizerItemDragCallback(organizerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(organizerItemDragCallback);
        itemTouchHelper.attachToRecyclerView(recycler_organizer);

    }

    private void initTopBar() {
        img_back = findViewById(R.id.img_back);
        tv_title_organizer = findViewById(R.id.tv_title_organizer);
        tv_title_guest = findViewById(R.id.tv_title_guest);
        view_top_sign = findViewById(R.id.view_top_sign);
        tv_title_organizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePropertyKind(0);
            }
        });
        tv_title_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePropertyKind(1);

            }
        });
        preventRepeatedClick(img_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

    }


    private void changePropertyKind(int position) {
        // Re-selecting the current tab does nothing; since checkedPosition starts at 0, a tap on
        // the organizer title does nothing until the guest tab has been chosen.
        if (checkedPosition == position) {
            return;
        }
        checkedPosition = position;
        TextView tv_title;
        if (position == 0) {
            tv_title = tv_title_organizer;
            cl_organizer_container.setVisibility(View.VISIBLE);
            cl_guest_container.setVisibility(View.GONE);
        } else {
            tv_title = tv_title_guest;
            cl_organizer_container.setVisibility(View.GONE);
            cl_guest_container.setVisibility(View.VISIBLE);

        }
        // Both titles are reset to grey and normal weight before the chosen one is set dark and
        // bold, so only one title is ever highlighted.
        setTextView(tv_title_organizer, getColorInt(R.color.color_666666), Typeface.NORMAL);
        setTextView(tv_title_guest, getColorInt(R.color.color_666666), Typeface.NORMAL);
        setTextView(tv_title, getColorInt(R.color.color_333333), Typeface.BOLD);
        // Moves the underline view below the selected title.
        setTopKindFooterTipsLocation(view_top_sign, tv_title);
    }

    private void setTopKindFooterTipsLocation(View view, TextView targetView) {
        // A new 19 by 3 dp params object constrains the indicator's start, end and top to the
        // target title, so it sits centred 2 dp below it.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(getDim(R.dimen.dp_19), getDim(R.dimen.dp_3));
        layoutParams.startToStart = targetView.getId();
        layoutParams.endToEnd = targetView.getId();
        layoutParams.topToBottom = targetView.getId();
        layoutParams.topMargin = getDim(R.dimen.dp_2);
        layoutParams.setMargins(0, getDim(R.dimen.dp_2), 0, 0);
        view.setLayoutParams(layoutParams);
    }

    private void setTextView(TextView textView, int colorInt, int typeFace) {
        textView.setTextColor(colorInt);
        textView.setTypeface(Typeface.DEFAULT, typeFace);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_REQUEST_CODE) {
            // A result with no data, or with no "result" extra (read as -1), leaves the lists as
            // they are; only 0 reloads them.
            if (data == null) return;
            int result = data.getIntExtra("result", -1);
            if (result == 0) {
                getData();
            }
        }
    }
}
