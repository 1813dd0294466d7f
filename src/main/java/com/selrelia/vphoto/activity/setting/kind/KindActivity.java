/*
 * Manages the kinds (tags) of one album, named by the albumCode intent extra. Each onResume asks
 * the presenter for the list, and getTagSuccess refills kindResponseList, the list given to the
 * adapter. Edit and delete first record the tapped row in currentHandlerTag and then open a popup,
 * while hide sends its request at once. The add button opens a third popup, and a finished drag
 * sends every id in list order. Each success callback reloads the full list rather than patching
 * rows locally.
 */
package com.selrelia.vphoto.activity.setting.kind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.util.ArrayList;
import java.util.List;

public class KindActivity extends NewBaseMvpActivity<KindContract.KindView, KindModeImpl, KindPresenter> implements KindContract.KindView {
    private KindAdapter kindAdapter;
    private RecyclerView recycler_kind;
    /**
     * Built once in initView and reused, so their inputs keep the text they held when last
     * dismissed unless it is cleared.
     */
    private NewPopWindowManager addTagPop, deleteTagPop, editTagPop;
    private Button btn_add_kind;
    private List<GetTagResponse> kindResponseList = new ArrayList<>();
    /**
     * Row that the edit or delete popup acts on. onEditClick and onDeleteClick set it before
     * showing the popup, and it stays null until a row is tapped.
     */
    private GetTagResponse currentHandlerTag = null;
    /**
     * Read in initIntent and sent with every request.
     */
    private String albumCode = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_kind;
    }

    @Override
    protected KindPresenter createPresenter() {
        return new KindPresenter();
    }

    @Override
    public void showNetError(String reason) {
        super.showNetError(reason);
        // A null or empty reason falls back to a generic message, so a toast still appears.
        String showText = TextUtils.isEmpty(reason) ? "未知错误，请联系管理员" : reason;
        showToast(showText);
    }

    @Override
    public void getTagSuccess(List<GetTagResponse> getTagResponses) {
        // Refilled in place rather than reassigned, so the list reference handed to the adapter in
        // initRecycler points at the current data.
        kindResponseList.clear();
        kindResponseList.addAll(getTagResponses);
        kindAdapter.notifyDataSetChanged();
    }

    @Override
    public void addTagSuccess() {
        // Like the other success callbacks, this reloads the whole list, so names, order and
        // tagIndex values come from the server.
        getData();
    }

    @Override
    public void deleteTagSuccess() {
        showToast("删除成功");
        getData();

    }

    @Override
    public void editTagSuccess() {
        getData();
    }

    @Override
    public void isShowTagSuccess() {
        getData();
    }

    @Override
    public void moveSortSuccess() {
        showToast("移动成功");
        getData();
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
        setToolbar(getColorInt(R.color.white), "分类设置", getColorInt(R.color.color_333333));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on each return to the screen.
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
        initBottomButton();
        // The popups must exist before any row tap, because onEditClick reads a view from
        // editTagPop.
        initPop();
    }

    private void initPop() {
        initAddTagPop();
        initDeleteTagPop();
        initEditTagPop();
    }

    @SuppressLint("SetTextI18n")
    private void initEditTagPop() {
        View inflate = getView(R.layout.pop_edit_tag);
        editTagPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(inflate)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        Button btn_left = inflate.findViewById(R.id.btn_left);
        Button btn_right = inflate.findViewById(R.id.btn_right);
        EditText et_input_tag = inflate.findViewById(R.id.et_input_tag);
        TextView tv_tag_name_counts = inflate.findViewById(R.id.tv_tag_name_counts);
        et_input_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Only displays the length, so 12 characters give 12/30. Nothing in this watcher
                // blocks longer input.
                tv_tag_name_counts.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the add path, the name is not stripped of whitespace. The duplicate check
                // runs against every loaded name, including the edited tag's own, so saving an
                // unchanged name shows the exists message.
                String kindName = et_input_tag.getText().toString();
                if (TextUtils.isEmpty(kindName)) {
                    showToast("分类名称不能为空");
                    return;
                }
                for (GetTagResponse response : kindResponseList) {
                    if (kindName.equals(response.getName())) {
                        showToast("分类名称已经存在");
                        return;
                    }
                }
                // Dismissed before the request is sent. The list updates through editTagSuccess,
                // which reloads it.
                editTagPop.dismiss();
                presenter.editTag(albumCode, currentHandlerTag.getId(), kindName);
            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTagPop.dismiss();
            }
        });
    }

    private void initDeleteTagPop() {
        View inflate = getView(R.layout.pop_two_button_tips);
        deleteTagPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(getDim(R.dimen.dp_307), getDim(R.dimen.dp_170)))
                .contentView(inflate)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        Button btn_left = inflate.findViewById(R.id.btn_left);
        Button btn_right = inflate.findViewById(R.id.btn_right);
        TextView tv_info_1 = inflate.findViewById(R.id.tv_info_1);
        tv_info_1.setText("确定要删除吗?");
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTagPop.dismiss();
                // Sends the row's current show flag and tagIndex along with its id, all taken from
                // currentHandlerTag as set by onDeleteClick.
                presenter.deleteTag(albumCode, currentHandlerTag.getId(), currentHandlerTag.isIsShow(), currentHandlerTag.getTagIndex());
            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTagPop.dismiss();
            }
        });
    }

    private void initAddTagPop() {
        View inflate = getView(R.layout.pop_add_tag);
        addTagPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(inflate)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();
        Button btn_left = inflate.findViewById(R.id.btn_left);
        Button btn_right = inflate.findViewById(R.id.btn_right);
        EditText et_input_url = inflate.findViewById(R.id.et_input_url);
        TextView tv_tag_name_counts = inflate.findViewById(R.id.tv_tag_name_counts);
        et_input_url.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                tv_tag_name_counts.setText(length + "/30");
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All whitespace is removed, not just the ends, so " my kind " becomes "mykind"
                // before the empty and duplicate checks.
                String kindName = et_input_url.getText().toString().replaceAll("\\s*", "");
                // The new tag goes after the last row, e.g. a last tagIndex of 7 gives 8. This
                // gives 0 when no tag is loaded and runs before the empty-name check.
                int tagIndex = 0;
                if (!kindResponseList.isEmpty()) {
                    GetTagResponse getTagResponse = kindResponseList.get(kindResponseList.size() - 1);
                    tagIndex = getTagResponse.getTagIndex() + 1;
                }
                if (TextUtils.isEmpty(kindName)) {
                    showToast("分类名称不能为空");
                    return;
                }
                // Compares the stripped name with each loaded name exactly, case included.
                for (GetTagResponse response : kindResponseList) {
                    if (kindName.equals(response.getName())) {
                        if (kindName.contains(" ")){
                            showToast("参数名称已存在，不能重复");
                        }else {
                            showToast("分类名称已经存在");
                        }
                        return;
                    }
                }
                addTagPop.dismiss();
                // The input is only reset after a request is sent. Cancelling leaves the typed
                // text for the next opening.
                presenter.addTag(albumCode, kindName, tagIndex);
                try {
                    // Clears the field and resets the counter to 0/30 so the next opening starts
                    // empty. Any failure here is printed and ignored, since the request has
                    // already gone out.
                    EditText et_add_input_url = (EditText) addTagPop.getView(R.id.et_input_url);
                    TextView tv_add_tag_name_counts = (TextView) addTagPop.getView(R.id.tv_tag_name_counts);
                    et_add_input_url.setText("");
                    tv_add_tag_name_counts.setText("0/30");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTagPop.dismiss();
            }
        });
    }

    private void initBottomButton() {
        btn_add_kind = findViewById(R.id.btn_add_kind);
        preventRepeatedClick(btn_add_kind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap of 50 counts only the rows currently loaded, so 50 loaded tags keep the
                // popup from opening.
                if (kindResponseList.size() >= 50) {
                    showToast("分类上限50,不能继续增加");
                    return;
                }
                if (addTagPop != null) {
                    addTagPop.showAtCenter();
                }
            }
        });
    }


    private void initRecycler() {
        recycler_kind = findViewById(R.id.recycler_kind);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recycler_kind.setLayoutManager(linearLayoutManager);
        kindAdapter = new KindAdapter(R.layout.item_kind_setting_list, kindResponseList);
        View footView = getView(R.layout.item_recycler_simple_footer);
        // The footer sits after the last data row. KindAdapter.changeItem ignores drags onto it
        // because its position is not below the data size.
        kindAdapter.setFooterView(footView);
        kindAdapter.setEmptyView(R.layout.load_data_empty, recycler_kind);
        recycler_kind.setAdapter(kindAdapter);
        //设置监听事件
        kindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // KindAdapter registers clicks only for tv_hide, tv_delete and tv_edit, so the
                // final branch is reached for tv_delete.
                if (view.getId() == R.id.tv_edit) {
                    onEditClick(position);
                } else if (view.getId() == R.id.tv_hide) {
                    onHideClick(position);
                } else {
                    onDeleteClick(position);
                }
            }
        });

        kindAdapter.setOnItemChangeListener(new KindAdapter.OnItemChangeListener() {
            @Override
            public void onChange() {
                // Sends every id in current list order after a drag. For example, ids [1, 4, 7]
                // with row 2 dragged up one place become [1, 7, 4]. This matches the drag only
                // when the adapter swaps this same list.
                List<Integer> ids = new ArrayList<>();
                for (GetTagResponse kindResponse : kindResponseList) {
                    ids.add(kindResponse.getId());
                }
                presenter.moveSortTag(albumCode,ids);
            }
        });

        ItemDragCallback itemDragCallback = new ItemDragCallback(kindAdapter);
        // The helper drives ItemDragCallback, which swaps rows in kindAdapter and then calls the
        // listener set above.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        itemTouchHelper.attachToRecyclerView(recycler_kind);
    }

    private void onEditClick(int pos) {
        currentHandlerTag = kindResponseList.get(pos);
        // setText fires the edit popup's TextWatcher, so the counter shows the prefilled name's
        // length; a 4-character name gives 4/30.
        EditText editText = (EditText) editTagPop.getView(R.id.et_input_tag);
        String name = currentHandlerTag.getName();
        editText.setText(name);
        if (editTagPop != null) {
            editTagPop.showAtCenter();
        }
    }

    private void onHideClick(int pos) {
        // There is no confirmation popup and currentHandlerTag is not used. The request is built
        // straight from the tapped row, and the new state appears after isShowTagSuccess reloads
        // the list.
        GetTagResponse getTagResponse = kindResponseList.get(pos);
        int id = getTagResponse.getId();
        boolean isShow = getTagResponse.isIsShow();
        int tagIndex = getTagResponse.getTagIndex();
        //与原先状态相反
        presenter.isShowOrNotTag(albumCode, id, !isShow, tagIndex);
    }

    private void onDeleteClick(int pos) {
        // When confirmed, the delete popup reads this row's id, show flag and tagIndex.
        currentHandlerTag = kindResponseList.get(pos);
        if (deleteTagPop != null) {
            deleteTagPop.showAtCenter();
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
