/*
 * Lets the user choose how an album is protected (public, password, phone white list or off) and
 * manage the white list of phone numbers, sending each change through EncryptionPresenter. The
 * album code comes from the intent. On the first resume the screen loads the current mode, white
 * list and password, then selects the matching option by simulating a click on its row. All option
 * rows share one click listener, which records the chosen mode in encryptionType and shows only
 * the inputs that mode needs. Adding, editing and deleting numbers go through two popups that
 * share editWhitListIndex and addPhone with the adapter's click handler, and the server callbacks
 * bring the local list in line.
 */
package com.selrelia.vphoto.activity.setting.encryption;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetEncryptionResponse;
import com.lanvozo.moudle_base.utils.StringUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.util.ArrayList;
import java.util.List;

public class EncryptionActivity extends NewBaseMvpActivity<EncryptionContract.EncryptionView, EncryptionModeImpl, EncryptionPresenter> implements EncryptionContract.EncryptionView {

    private Button btn_save;


    /**
     * Backing list of the adapter. Each load clears and refills it in place, so the adapter keeps
     * holding the same list object.
     */
    private List<GetEncryptionResponse.AlbumWhiteListDTO> whiteList = new ArrayList<>();
    private RecyclerView recycler_phone;
    private EncryptionWhiteListAdapter whiteListAdapter;
    private NewPopWindowManager addPhonePop;
    private NewPopWindowManager deletePhonePop;
    /**
     * Album this screen edits. It is read from the intent extra "albumCode" and passed to every
     * presenter call.
     */
    private String albumCode = "";
    private ConstraintLayout cl_public;
    private ImageView img_public_check;
    private ConstraintLayout cl_password;
    private ImageView img_password_check;
    private EditText et_input_password;
    private ConstraintLayout cl_white_list;
    private ImageView img_white_list_check;
    private LinearLayout ll_add_phone;
    private ConstraintLayout cl_close;
    private ImageView img_close_check;

    /**
     * One instance is set on each of the four option rows. It records the chosen row's id and
     * code, hides every mode-specific input, shows the inputs of the chosen mode and marks its
     * check icon. Any view id other than the first three is treated as the close row.
     */
    private class ChooseTypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicking the row already chosen does nothing, so the inputs stay as they are. The
            // same holds when a reload selects the mode already shown.
            if (currentTypeId == v.getId()) {
                return;
            }
            resetViewVis();
            if (v.getId() == R.id.cl_public) {
                currentTypeId = R.id.cl_public;
                encryptionType=0;
                setCheckStateUI(img_public_check);
            } else if (v.getId() == R.id.cl_password) {
                currentTypeId = R.id.cl_password;
                et_input_password.setVisibility(View.VISIBLE);
                encryptionType=1;
                setCheckStateUI(img_password_check);
            } else if (v.getId() == R.id.cl_white_list) {
                currentTypeId = R.id.cl_white_list;
                ll_add_phone.setVisibility(View.VISIBLE);
                recycler_phone.setVisibility(View.VISIBLE);
                encryptionType=2;
                setCheckStateUI(img_white_list_check);
            } else {
                currentTypeId = R.id.cl_close;
                encryptionType=3;
                setCheckStateUI(img_close_check);
            }
        }


    }

    /**
     * View id of the selected row. -1 means nothing is chosen yet, so the first performClick in
     * initView always goes through.
     */
    private int currentTypeId = -1;//当前加密方式

    private int encryptionType = 0;//加密方式：0:公开模式；1：密码模式；2：白名单模式；3：关闭密码功能


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True when the phone popup was opened to add a number, false when it was opened from an
     * item's edit button. The confirm handler reads it to choose between add and edit.
     */
    private boolean addPhone = true;
    /**
     * Makes onResume load the data only on the first resume.
     */
    private boolean firstIn = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (firstIn) {
            firstIn = false;
            getData();
        }
    }

    private void getData() {
        presenter.getData(albumCode);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "相册加密", getColorInt(R.color.color_333333));
    }

    @Override
    protected EncryptionPresenter createPresenter() {
        return new EncryptionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encryption;
    }

    @Override
    protected void initView() {
        super.initView();
        initPublicType();
        initPasswordType();
        initWhiteListType();
        initCloseType();
        initBottomButton();
        initPop();
        // Selects public mode before any data arrives, so encryptionType and the check icons start
        // in a known state. The loaded mode replaces this later.
        cl_public.performClick();
    }

    private void initBottomButton() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In password mode the password is sent first and the mode second. These are two
                // separate requests, and each one reports its own success.
                if (encryptionType == 1) {
                    String password = et_input_password.getText().toString();
                    presenter.setLiveEncryptionPassword(albumCode, password);
                }
                presenter.setLiveEncryptionType(albumCode, encryptionType);
            }
        });
    }

    private void initPop() {
        initEditPop();
        initDeletePop();

    }

    /**
     * Position in whiteList of the item whose edit or delete button was last tapped, or -1 when
     * there is none. The edit and delete success callbacks use it to update the list and then
     * reset it.
     */
    private int editWhitListIndex = -1;//编辑中的字段索引
    /**
     * Number sent in the last edit request. It is kept until editWhiteListSuccess writes it into
     * the list.
     */
    private String newPhoneNumber = "";

    private void initDeletePop() {
        View view = getView(R.layout.pop_two_button);
        deletePhonePop = NewPopWindowManager
                .builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        TextView tv_info = view.findViewById(R.id.tv_info);
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        btn_right.setText("确认");
        tv_info.setText("确定要删除此手机号吗？");
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhonePop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePhonePop.dismiss();

                // Uses the position recorded by the adapter's click handler. Type 2 makes the
                // presenter call deleteWhiteList.
                int whiteListId = whiteList.get(editWhitListIndex).getWhiteListId();
                String phoneNumber = whiteList.get(editWhitListIndex).getPhoneNum();
                presenter.setPhone(2, albumCode, phoneNumber, whiteListId);
            }
        });
    }

    private void initEditPop() {
        View view = getView(R.layout.pop_edit_or_add_phone);
        addPhonePop = NewPopWindowManager
                .builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        EditText et_input_phone = view.findViewById(R.id.et_input_phone);
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhonePop.dismiss();
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = et_input_phone.getText().toString();
                // Only an edit needs the item's id. For adds, the presenter sends 0 whatever is
                // passed here.
                int whiteListId = 0;
                if (editWhitListIndex != -1) {
                    whiteListId = whiteList.get(editWhitListIndex).getWhiteListId();
                }
                // StringUtils.verifyNumber must accept the text. Otherwise a toast is shown and
                // the popup stays open.
                if (!StringUtils.verifyNumber(phoneNumber)) {
                    showToast("请输入正确得手机号码!");
                    return;
                }
                // Rejects a number already in the list, compared by exact string equality.
                for (GetEncryptionResponse.AlbumWhiteListDTO whiteListDTO : whiteList) {
                    String phone = whiteListDTO.getPhoneNum();
                    // an empty number on either side ends the check without submitting
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneNumber)) {
                        return;
                    }
                    if (phone.equals(phoneNumber)) {
                        showToast("改手机号已存在!");
                        return;
                    }
                }
                // Example: editing position 3 stores the new number in newPhoneNumber and calls
                // setPhone(1, albumCode, number, id of item 3). Later, editWhiteListSuccess writes
                // that number into item 3.
                addPhonePop.dismiss();
                if (addPhone) {
                    presenter.setPhone(0, albumCode, phoneNumber, whiteListId);

                } else {
                    newPhoneNumber = phoneNumber;
                    presenter.setPhone(1, albumCode, phoneNumber, whiteListId);
                }
            }
        });
    }

    private void initCloseType() {
        cl_close = findViewById(R.id.cl_close);
        img_close_check = findViewById(R.id.img_close_check);
        cl_close.setOnClickListener(new ChooseTypeClickListener());
    }

    private void initWhiteListType() {
        cl_white_list = findViewById(R.id.cl_white_list);
        // The white list row starts hidden. A loaded mode of 2 still selects it through
        // performClick.
        cl_white_list.setVisibility(View.GONE);
        img_white_list_check = findViewById(R.id.img_white_list_check);
        ll_add_phone = findViewById(R.id.ll_add_phone);
        cl_white_list.setOnClickListener(new ChooseTypeClickListener());
        recycler_phone = findViewById(R.id.recycler_phone);
        LinearLayoutManager phoneLayoutManager = new LinearLayoutManager(getActivityContext());
        recycler_phone.setLayoutManager(phoneLayoutManager);
        whiteListAdapter = new EncryptionWhiteListAdapter(R.layout.item_encryption_white_list, whiteList);
        recycler_phone.setAdapter(whiteListAdapter);
        View view = getView(R.layout.item_recycler_simple_footer);
        // Adds a footer below the numbers and a placeholder layout for an empty list.
        whiteListAdapter.setFooterView(view);
        whiteListAdapter.setEmptyView(R.layout.load_data_empty, recycler_phone);
        whiteListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped position before either popup opens, so the popup's confirm
                // handler knows which item to edit or delete. Any child view other than tv_edit is
                // treated as delete.
                editWhitListIndex = position;
                if (view.getId() == R.id.tv_edit) {
                    // Adding and editing share one popup view, so its title and the pre-filled
                    // number are set each time it opens.
                    TextView tv_title = (TextView) addPhonePop.getView(R.id.tv_title);
                    tv_title.setText("编辑手机号");
                    EditText et_input_phone = (EditText) addPhonePop.getView(R.id.et_input_phone);
                    et_input_phone.setText(whiteList.get(position).getPhoneNum());
                    if (addPhonePop != null) {
                        addPhone = false;
                        addPhonePop.showAtCenter();
                    }
                } else {
                    if (deletePhonePop != null) {
                        deletePhonePop.showAtCenter();
                    }

                }
            }
        });
        // Opens the same popup in add mode by setting addPhone to true.
        preventRepeatedClick(ll_add_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_title = (TextView) addPhonePop.getView(R.id.tv_title);
                tv_title.setText("新增手机号");
                if (addPhonePop != null) {
                    addPhone = true;
                    addPhonePop.showAtCenter();
                }
            }
        });
    }

    private void initPasswordType() {
        cl_password = findViewById(R.id.cl_password);
        img_password_check = findViewById(R.id.img_password_check);
        et_input_password = findViewById(R.id.et_input_password);
        cl_password.setOnClickListener(new ChooseTypeClickListener());
    }

    private void initPublicType() {
        cl_public = findViewById(R.id.cl_public);
        img_public_check = findViewById(R.id.img_public_check);
        cl_public.setOnClickListener(new ChooseTypeClickListener());
    }


    /**
     * Hides every mode-specific input. The click listener then shows only those the chosen mode
     * needs.
     */
    private void resetViewVis() {
        et_input_password.setVisibility(View.GONE);
        ll_add_phone.setVisibility(View.GONE);
        recycler_phone.setVisibility(View.GONE);
    }

    /**
     * Unchecks all four icons and then checks only the given one, so exactly one mode shows as
     * selected.
     */
    private void setCheckStateUI(ImageView imageView) {
        img_public_check.setImageResource(R.mipmap.icon_circle_unchecked);
        img_password_check.setImageResource(R.mipmap.icon_circle_unchecked);
        img_white_list_check.setImageResource(R.mipmap.icon_circle_unchecked);
        img_close_check.setImageResource(R.mipmap.icon_circle_unchecked);
        imageView.setImageResource(R.mipmap.icon_circle_checked);
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void getLiveEncryptionTypeSuccess(GetEncryptionResponse getEncryptionResponse) {
        // Replaces the list contents and refreshes the whole adapter, then selects the server's
        // mode. Any type other than 0, 1 or 2 selects the close row. Example: type 2 clicks
        // cl_white_list, which sets encryptionType to 2 and shows the add row and the number list.
        whiteList.clear();
        whiteList.addAll(getEncryptionResponse.getAlbumWhiteList());
        whiteListAdapter.notifyDataSetChanged();
        int type = getEncryptionResponse.getEncryptionType();
        if (type == 0) {
            cl_public.performClick();
        } else if (type==1){
            cl_password.performClick();
        } else if (type==2){
            cl_white_list.performClick();
        } else {
            cl_close.performClick();
        }
        // The password field is filled whatever mode is selected, but it is visible only in
        // password mode.
        String password = getEncryptionResponse.getPassword();
        et_input_password.setText(password);
    }

    @Override
    public void addWhiteListSuccess() {
        // Adding a number also sets the mode to white list. Setting isSave to false tells
        // setLiveEncryptionTypeSuccess to reload the data instead of showing the save toast.
        isSave = false;
        presenter.setLiveEncryptionType(albumCode, 2);
    }

    @Override
    public void deleteWhiteListSuccess() {
        showToast("删除成功");
        // Removes the item at the recorded position, animates only that row, then clears the
        // index.
        if (editWhitListIndex != -1) {
            whiteList.remove(editWhitListIndex);
            whiteListAdapter.notifyItemRemoved(editWhitListIndex);
            editWhitListIndex = -1;
        }
    }

    @Override
    public void editWhiteListSuccess() {
        showToast("编辑成功");
        if (editWhitListIndex != -1) {
            whiteList.get(editWhitListIndex).setPhoneNum(newPhoneNumber);
            whiteListAdapter.notifyItemChanged(editWhitListIndex);
            editWhitListIndex = -1;
            newPhoneNumber = "";
        }
    }

    @Override
    public void setLiveEncryptionPasswordSuccess() {
        showToast("密码设置成功");
    }

    /**
     * True when a mode update came from the save button, false while the update follows an added
     * number.
     */
    boolean isSave = true;

    @Override
    public void setLiveEncryptionTypeSuccess() {
        if (isSave) {
            showToast("保存成功");
        } else {
            getData();
        }
        // Reset so the next save shows its toast again.
        isSave = true;
    }

    @Override
    public void showNetError(String error) {
        super.showNetError(error);
        // Falls back to a fixed message when the error text is empty.
        showToast(TextUtils.isEmpty(error) ? "未知错误，请联系管理员" : error);
    }
}
