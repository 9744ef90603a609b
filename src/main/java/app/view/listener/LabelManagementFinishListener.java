/*
 * Result callback that finishes LabelManagemenActivity on onStart; its onFinish is empty, so only
 * the start event closes the label management screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.LabelManagemenActivity;

/**
 * 标签管理页面关闭监听
 */

public class LabelManagementFinishListener implements ResultCallback{

    public final LabelManagemenActivity activity;

    public LabelManagementFinishListener(LabelManagemenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
