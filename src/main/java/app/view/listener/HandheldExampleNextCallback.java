/*
 * Dialog action that moves from the handheld example screen to the image-submit screen, reusing
 * the activity's intent and marking the request for manual review.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.HandheldExampleActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

/**
 * 功能：弹窗回调，跳转至提交图片界面
 */
public class HandheldExampleNextCallback implements ActionListener {

    private final HandheldExampleActivity activity;

    public HandheldExampleNextCallback(final HandheldExampleActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        this.activity.intent.setClass(this.activity.context, IdentityAuthenticationSubmitImageActivity.class);
        // Carries the activity's faceCompareMaxTimeReached flag as isFaceCompareMaxTime;
        // isCommitManReview is always true from this path.
        this.activity.intent.putExtra("isFaceCompareMaxTime", this.activity.faceCompareMaxTimeReached);
        this.activity.intent.putExtra("isCommitManReview", true);
        this.activity.startActivity(this.activity.intent);
    }
}
