package app.common.base.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HandheldExampleActivity;

/** Confirm on the verify dialog: the uploaded handheld photo is sent to the face compare again. */
public class HandheldExampleRetryCallback implements ActionListener {
    private final HandheldExampleActivity activity;

    public HandheldExampleRetryCallback(HandheldExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.showToggle(activity.getString(com.lorsatix.pay.R.string.verify_id_card_loading), false);
        activity.uploadPresenter.uploadFaceImage(activity.handPhotoUrl, activity.handMovementRetry);
    }
}
