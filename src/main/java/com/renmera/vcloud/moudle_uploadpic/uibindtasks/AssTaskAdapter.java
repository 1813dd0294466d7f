/*
 * Renders the task picker list: a header row meaning "no task", then one row per task showing its
 * title, time range and thumbnail. Selection is not read from the items. It is recomputed on every
 * bind from the adapter's taskId: an empty id selects the header, otherwise the selected row is
 * the one whose id matches. setChooseId replaces that id, and rows redraw only when the caller
 * refreshes the list.
 */
package com.renmera.vcloud.moudle_uploadpic.uibindtasks;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.renmera.vcloud.moudle_uploadpic.R;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListItemBean;

import java.util.List;

public class AssTaskAdapter extends BaseSectionQuickAdapter<TaskListItemBean,BaseViewHolder> {

    private Context mContext;

    /**
     * The chosen task id. Null or empty means the "no task" header is the active choice.
     */
    private String taskId;


    /**
     * 子项布局
     *
     * @param layoutResId      布局ID
     * @param sectionHeadResId 头布局ID
     * @param data             集合
     */
    public AssTaskAdapter(Context context, int layoutResId, int sectionHeadResId, List<TaskListItemBean> data,String taskId) {
        super(layoutResId, sectionHeadResId, data);
        this.mContext = context;
        this.taskId = taskId;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TaskListItemBean item) {
        ImageView ivSelect=helper.getView(R.id.iv_select);
        if(item==null){
            return;
        }

        //初始化选中任务id
        if(TextUtils.isEmpty(taskId)){
            item.setSelect(true);
        }else {
            item.setSelect(false);
        }

        SensorUtil.addMyVboxViewClickSu((LinearLayout)helper.getView(R.id.ll_head),"关联任务_不关联任务");
        ivSelect.setImageResource(item.isSelect() ? R.mipmap.check_red : R.mipmap.upload_round_unselect);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListItemBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView iv_select = helper.getView(R.id.iv_select);
        ImageView iv_header = helper.getView(R.id.iv_header);
        String title = item.getTastName();
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        String firstImgUrl = item.getFirstImg();
        if (item == null){
            return;
        }
        tv_title.setText(title == null ? "" : title );
        // A missing start or end shows as empty text around the dash. For example, a null start
        // with end "18:00" displays " - 18:00".
        tv_time.setText((startTime == null ? "" : startTime ) + " - " + (endTime == null ? "" : endTime ));
        // The thumbnail is loaded at 40dp by 40dp, converted to pixels for this context.
        ImageLoadHelper.loadSdDirImage(mContext,firstImgUrl,iv_header,
                PxTransformer.dp2px(mContext,40),
                PxTransformer.dp2px(mContext,40),0);

        // No chosen id means no row matches, and a row without its own id is never selected.
        // Otherwise the ids are compared with equals: taskId "7" selects only the row whose id is
        // "7".
        if(TextUtils.isEmpty(taskId)){
            item.setSelect(false);
        }else {
            if (item.getTastId()==null){
                item.setSelect(false);
            }else {
                item.setSelect(taskId.equals(item.getTastId()));
            }
        }

        iv_select.setImageResource(item.isSelect()?R.mipmap.check_red:R.mipmap.upload_round_unselect);
        SensorUtil.addMyVboxViewClickSu((RelativeLayout)helper.getView(R.id.rl_task_body),"关联任务_选中关联任务");

    }

    /**
     * Replaces the id that both bind methods compare against. Rows already drawn keep their icons
     * until they are rebound, for example after notifyDataSetChanged.
     */
    public void setChooseId(String id){
        this.taskId = id;
    }
}
