/*
 * Shows a list of tasks in a bottom sheet and reports which row the user picked. The caller builds
 * it with withData, which puts the tasks into the fragment arguments. onCreate copies them into
 * mTaskList and onCreateView hands that list to a TaskAdapter. A tap on a row or on its checkbox
 * passes the row position to the listener from setOnSelectListener, then closes the sheet.
 */
package com.selrelia.vphoto.ui.uploadmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.databinding.FragmentSwitchTasksBinding;

import java.util.ArrayList;
import java.util.List;

public class SwitchTasksFragment extends BottomSheetDialogFragment {

    private FragmentSwitchTasksBinding mBinding;

    private final List<TaskBean> mTaskList = new ArrayList<>();
    private TaskAdapter mAdapter;
    /**
     * Kept only in this field and not in the arguments, so after the system recreates the fragment
     * it is null until set again; the null checks below still let a tap close the sheet.
     */
    private OnSelectListener mListener;

    public static SwitchTasksFragment withData(ArrayList<TaskBean> allTasks) {
        SwitchTasksFragment fragment = new SwitchTasksFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("tasks", allTasks);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reading from the arguments rather than a field lets the list come back after
            // recreation, since arguments are restored with the fragment.
            ArrayList<TaskBean> taskBeans = getArguments().getParcelableArrayList("tasks");
            mTaskList.addAll(taskBeans);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentSwitchTasksBinding.inflate(inflater, container, false);

        mAdapter = new TaskAdapter(R.layout.item_task);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mListener != null) {
                    // The position follows the order of the list given to withData, so the caller
                    // can index its own list with it.
                    mListener.onTaskSelect(i);
                }
                dismiss();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mListener != null) {
                    mListener.onTaskSelect(i);
                }
                dismiss();
            }
        });

        mBinding.rvTasks.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvTasks.setAdapter(mAdapter);
        mAdapter.setNewData(mTaskList);

        return mBinding.getRoot();
    }

    public interface OnSelectListener {
        void onTaskSelect(int index);
    }

    public SwitchTasksFragment setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
        return this;
    }
}
