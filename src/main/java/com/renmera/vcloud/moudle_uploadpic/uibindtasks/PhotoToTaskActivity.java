/*
 * A screen for choosing which task new uploads are linked to. It reads taskId and isSendBt from
 * the launching intent's bundle and shows a paged, searchable task list through AssTaskAdapter and
 * IAssTaskPresenter. The choice is posted as an UploadChoostTaskBean on the "rxbus_taskid_change"
 * RxBus event before the screen finishes. Paging state lives in page and searchQuery: a submitted
 * search restarts at page 1, load-more advances the page, and a failure steps it back.
 * getTaskListBean either replaces the list (on page 1, re-inserting the header) or appends to it.
 */
package com.renmera.vcloud.moudle_uploadpic.uibindtasks;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.rxbusbean.UploadChoostTaskBean;
import com.lanvozo.moudle_base.utils.RxBusUtil;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.lanvozo.moudle_base.widget.loading.CustomLoadMoreView;
import com.renmera.vcloud.moudle_uploadpic.R;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListItemBean;
import com.renmera.vcloud.moudle_uploadpic.view.AssTaskView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PhotoToTaskActivity extends BaseMvpActivity<AssTaskView, IAssTaskPresenter> implements AssTaskView {

    private ImageView ivBack;

    private TextView tvSure;

    private SearchView searchView;

    /**
     * The 1-based page of the most recent request; a submitted search resets it to 1.
     */
    private int page = 1;

    /**
     * The page size sent with each request. The full-page checks elsewhere compare against the
     * literal 20, not this field.
     */
    private int per = 20;

    private RecyclerView rvSearch;

    private AssTaskAdapter assTaskAdapter;

    /**
     * The list handed to the adapter. It holds only the header row until the first page arrives.
     */
    private List<TaskListItemBean> taskListItemBeans;

    private CustomLoadMoreView customLoadMoreView;
    private String taskId;
    /**
     * A boxed flag copied from the bundle and echoed back in every result event. It stays null
     * when no bundle was supplied.
     */
    private Boolean isSendBt;
    private Bundle bundle;

    private String taskName;

    /**
     * The filter from the last submitted search, reused by load-more requests; it is empty until a
     * search is submitted.
     */
    private String searchQuery = "";

    public PhotoToTaskActivity() {
        taskListItemBeans = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.uploadpic_dialog_photo_to_task;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolBar();
    }

    @Override
    protected void initView() {
        enableDarkMode();

        // The bundle is read from the extra keyed "PhotoToTaskActivity". Without it, taskId stays
        // null, which the adapter treats as no task chosen.
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getBundleExtra("PhotoToTaskActivity");
        }
        if (bundle != null) {
            taskId = bundle.getString("taskId");
            isSendBt = bundle.getBoolean("isSendBt");
        }
        ivBack = findViewById(R.id.iv_back);
        tvSure = findViewById(R.id.tv_sure);
        searchView = findViewById(R.id.sv_taskName);
        rvSearch = findViewById(R.id.rv_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PhotoToTaskActivity.this);
        rvSearch.setLayoutManager(linearLayoutManager);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button posts an event carrying only isSendBt, with no task id, name or
                // header flag set.
                UploadChoostTaskBean uploadChoostTaskBean = new UploadChoostTaskBean();
                uploadChoostTaskBean.setSendBt(isSendBt);
                RxBusUtil.getInstance().send("rxbus_taskid_change", uploadChoostTaskBean);
                finish();

            }
        });

        // The header row is added before the adapter exists, so the "no task" choice is visible
        // before any network result arrives.
        taskListItemBeans.add(new TaskListItemBean(true, "未关联任务"));
        assTaskAdapter = new AssTaskAdapter(PhotoToTaskActivity.this, R.layout.uploadpic_dialog_rv_photo_task_item, R.layout.uploadpic_dialog_rv_photo_task_item_head, taskListItemBeans, taskId);
        rvSearch.setAdapter(assTaskAdapter);

        // Styles the SearchView's inner icon, plate background and text field, looked up by their
        // library view ids.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(false);
        ImageView searchImge = searchView.findViewById(R.id.search_mag_icon);
        searchImge.setImageResource(R.drawable.night_ic_search2);
        searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.transfrom));
        EditText textView = searchView.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView.setHint("搜索: 任务名");
        textView.setHintTextColor(getResources().getColor(R.color.main_text_auxiliary_color));
        textView.setTextColor(getResources().getColor(R.color.main_text_color));
        customLoadMoreView = new CustomLoadMoreView();
        assTaskAdapter.setLoadMoreView(customLoadMoreView);
        // Requests the first page with no name or id filter.
        getPresenter().getTaskListBean(page, per, "", "");
        assTaskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does nothing while the adapter holds fewer than 20 rows, with the
                // header counted among them.
                if (assTaskAdapter.getData().size() < 20) {
                    return;
                }
                // page advances before the response comes back. Load-more requests carry the last
                // submitted name filter.
                page++;
                getPresenter().getTaskListBean(page, per, searchQuery, "");
            }
        }, rvSearch);

        assTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast covers every row, the header included, because all data items are
                // TaskListItemBean.
                TaskListItemBean taskListItemBean = (TaskListItemBean) adapter.getData().get(position);
                UploadChoostTaskBean uploadChoostTaskBean = new UploadChoostTaskBean();
                taskListItemBean.setSelect(true);
                if (taskListItemBean.isHeader) {
                    taskId = "";
                    taskName = "";
                    uploadChoostTaskBean.setHeader(true);
                } else {
                    taskId = taskListItemBean.getTastId();
                    taskName = taskListItemBean.getTastName();
                    uploadChoostTaskBean.setTaskId(taskListItemBean.getTastId());
                    uploadChoostTaskBean.setTaskName(taskListItemBean.getTastName());
                    uploadChoostTaskBean.setCopyRight(taskListItemBean.getCopyright());
                    uploadChoostTaskBean.setOrder(taskListItemBean.getOrder());
                }
                // The adapter is refreshed before finish(). The result reaches other screens only
                // through the RxBus event.
                assTaskAdapter.setChooseId(taskId);
                uploadChoostTaskBean.setSendBt(isSendBt);
                adapter.notifyDataSetChanged();
                RxBusUtil.getInstance().send("rxbus_taskid_change", uploadChoostTaskBean);
                finish();
            }
        });
        // Load-more stays off until a result holding a full page of 20 turns it on.
        assTaskAdapter.setEnableLoadMore(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted search restarts at page 1, pauses load-more, and calls
                // removeDisposable on the presenter before the filtered request is sent. Returning
                // false lets the SearchView run its default submit action.
                page = 1;
                searchQuery = query;
                assTaskAdapter.setEnableLoadMore(false);
                getPresenter().removeDisposable();
                getPresenter().getTaskListBean(page, per, query, "");
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends no request; only a submitted query does.
                return false;
            }
        });

        initSensors();
    }

    private void initSensors() {
        SensorUtil.addMyVboxViewClickSu(ivBack, "关联任务_返回");
    }

    @Override
    protected IAssTaskPresenter creatPresenter() {
        return new IAssTaskPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getTaskListBean(TaskListBean taskListBean) {
        // Ends the load-more indicator for every result, including a null list.
        assTaskAdapter.loadMoreComplete();
        if (assTaskAdapter == null) {
            return;
        }
        // A null result or a null list leaves the adapter unchanged.
        if (taskListBean != null && taskListBean.getList() != null) {
            List<TaskListItemBean> data = taskListBean.getList();
            // A page shorter than 20 marks the end and switches load-more off, while exactly 20
            // switches it on. For example, 20 tasks on page 1 allow a page-2 request; 7 do not.
            if (taskListBean.getList().size() < 20) {
                assTaskAdapter.setEnableLoadMore(false);
            } else {
                assTaskAdapter.setEnableLoadMore(true);
            }
            // On page 1 the header is inserted into the response list itself and the adapter's
            // rows are replaced. Later pages are appended without a header, so page 2's 20 rows
            // follow the existing 21.
            if (page == 1) {
                data.add(0, new TaskListItemBean(true, "未关联任务"));
                if (customLoadMoreView != null)
                    customLoadMoreView.setLoadMoreStatus(1);
                assTaskAdapter.getData().clear();
                assTaskAdapter.getData().addAll(data);
                assTaskAdapter.notifyDataSetChanged();
            } else {
                assTaskAdapter.addData(data);
            }
        }
    }

    @Override
    public void getTaskListBeanFail(String msg) {
        // Failure marks load-more as failed and steps page back so a retry asks for the same
        // page; rows already shown stay.
        if (page > 1) {
            page--;
        }
        assTaskAdapter.loadMoreFail();
    }

    /**
     * Each progress overload ends in showProgress(String, int), which is overridden at the end of
     * this class.
     */
    @Override
    public void showProgress() {
        showProgress("", 0);
    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int msTime) {
        showProgress(msg, msTime);
    }

    @Override
    public void showLoadingDialogSpec(String msg, int msTime) {
        showProgressDelay(msg, msTime);
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress(String msg, int delayTime) {

    }

}
