/*
 * Shows a push message in a countdown dialog attached to whichever activity CurrentActivityHolder
 * reports as current, not to the stored context. The stored context is used only to look up the
 * confirm button's label, and the button's action is empty, so confirming does no work of its own
 * here.
 */
package app.push.task;

import android.content.Context;

import app.dialog2.DialogHelper;
import app.lifecycle.CurrentActivityHolder;
import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.receiver.MyPushMessageReceiver;

/**
 * 推送消息弹窗任务
 */
public class PushDialogTask implements Runnable {
    public final String title;
    public final String message;
    public final Context context;

    public PushDialogTask(MyPushMessageReceiver receiver, String title, String message, Context context) {
        this.title = title;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        DialogHelper.CountdownBuilder dialogHelper = new DialogHelper.CountdownBuilder(CurrentActivityHolder.getInstance().getCurrentActivity());
        dialogHelper.setMessage(title);
        dialogHelper.setTitle(message);
        // The dialog is reached through a static field of the builder rather than the instance;
        // with outside touches disabled, a tap beside it does not dismiss it.
        DialogHelper.CountdownBuilder.dialog.setCanceledOnTouchOutside(false);
        dialogHelper.hideButtons();
        dialogHelper.setPositiveButton(context.getString(R.string.Balance_Details_Confirm), new ActionListener() {
            @Override
            public void onAction() {
            }
        });
        dialogHelper.show();
    }
}
