package app.core.pay.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

/**
 * "确定" on the upload notice: instead of the face check the user hands in the ID and handheld
 * photos for manual review.
 */
public class NoticeConfirmListener implements ActionListener {
    public final IdentityAuthenticationSecondActivity activity;

    public NoticeConfirmListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity.context, IdentityAuthenticationSubmitImageActivity.class);
        intent.putExtra("from", activity.fromSource);
        intent.putExtra("isCommitManReview", true);
        activity.startActivity(intent);
    }
}
