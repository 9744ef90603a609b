/*
 * Lists the user's reward tasks. onCreate attaches an initially empty adapter, shows the progress
 * indicator and, when the presenter's model exists, posts a task-list request through a
 * UserTaskListCallback. It also installs the item click listener. onSuccess hides the indicator
 * and, for a GetUserTaskList, swaps the adapter's rows for the response rows and resizes the list.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.TaskProgressScheduleAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetUserTaskList;

import app.presenter.contract.Renderer;
import app.pay.callback.PayApiClient;
import app.pay.callback.UserTaskListCallback;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.api.ApiUrls;
import app.util3.AppUtils;
import app.view.listener.TaskScheduleItemClickListener;
import app.view.listener.TaskProgressScheduleFinishListener;

import java.util.List;

/**
 * Description: 任务进度--选择商家列表界面
 */
public class TaskProgressScheduleActivity extends BaseActivity {
    /**
     * Last received task list; rows below is taken from it and handed to the adapter.
     */
    public GetUserTaskList taskList;
    @BindView(R.id.task_progress_schedule_lv)
    public ListView taskProgressScheduleLv;//任务进度列表
    @BindView(R.id.task_progress_schedule_bar)
    public ActionBarView taskProgressScheduleBar;//actionbar
    public TaskProgressScheduleAdapter adapter;//adapter
    public Intent intent;
    public List<GetUserTaskList.RowsBean> rows;
    public PayCallbackP presenter67;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_progress_schedule);
        ButterKnife.bind(this);
        // A fresh empty intent, not the launching one.
        intent = new Intent();
        context = this;
        presenter67 = new PayRecordPresenter(this);
        adapter = new TaskProgressScheduleAdapter(this);
        taskProgressScheduleLv.setAdapter(adapter);
        setupActionBar(taskProgressScheduleBar, getString(R.string.me_task_progress), "", 2, new TaskProgressScheduleFinishListener(this));
        showToggle(getString(R.string.app_progress), false);
        Renderer model = ((PayRecordPresenter) presenter67).model;
        if (model != null) {
            PayApiClient client = (PayApiClient) model;
            // The list request carries no parameters, unlike the single-task request.
            AppUtils.post(ApiUrls.GET_USER_TASK_LIST, new UserTaskListCallback(client, client.listener));
        }
        taskProgressScheduleLv.setAdapter(adapter);
        // Sizes the list from its current, still empty rows; the same call runs again once data
        // arrives.
        setListViewHeight(taskProgressScheduleLv);
        taskProgressScheduleLv.setOnItemClickListener(new TaskScheduleItemClickListener(this));//任务进度个数列表item点击事件监听
    }

    @Override
    public void onSuccess(Object response) {
        // Hides the indicator for every response type, before the type is checked.
        hideProgress();
        if (response instanceof GetUserTaskList) {
            taskList = (GetUserTaskList) response;
            rows = taskList.getRows();
            // Empties the list the adapter currently holds before the adapter is pointed at the
            // new rows.
            adapter.rowList.clear();
            adapter.rowList = rows;
            // The list redraws only after this notification, and its height is recalculated
            // afterwards for the new row count.
            adapter.notifyDataSetChanged();
            setListViewHeight(taskProgressScheduleLv);
        }
    }
}
