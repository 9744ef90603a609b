/*
 * Chooses which handheld example dialog to show based on the activity's flags. manReview selects
 * the manual review exit dialog, and in onFinish the onlyUploadHandPicture flag selects the
 * reshoot dialog. Each dialog is shown only if it is not already visible, so repeated callbacks do
 * not stack copies.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.HandheldExampleActivity;

public class HandheldExampleCheckCallback implements ResultCallback {
    private final HandheldExampleActivity activity;

    public HandheldExampleCheckCallback(HandheldExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.manReview) {
            if (!activity.manReviewExitDialog.isShowing()) {
                activity.manReviewExitDialog.show();
            }
        } else {
            if (!activity.photoRuleDialog.isShowing()) {
                activity.photoRuleDialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        // onlyUploadHandPicture is checked before manReview, so when both are set the reshoot
        // dialog is the one shown.
        if (activity.onlyUploadHandPicture) {
            if (!activity.reshootDialog.isShowing()) {
                activity.reshootDialog.show();
            }
        } else {
            if (activity.manReview) {
                if (!activity.manReviewExitDialog.isShowing()) {
                    activity.manReviewExitDialog.show();
                }
            } else {
                if (!activity.exitDialog.isShowing()) {
                    activity.exitDialog.show();
                }
            }
        }
    }
}
