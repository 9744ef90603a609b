package app.main.pay.view.listener;

import app.util3.AppUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.ResetLoginPasswordForgetVerifyActivity;

/** When the numeric keyboard closes, an ID number that fails the check gets a message. */
public class KeyboardCancelListener implements keyboard.ui.KeyboardHelper.CancelListener {
    public final ResetLoginPasswordForgetVerifyActivity activity;

    public KeyboardCancelListener(ResetLoginPasswordForgetVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (!AppUtils.isValidIdCard(activity.cardIdEt.getText().toString())) {
            activity.showMessage(activity.getString(R.string.input_val_id));
        }
    }
}
