/*
 * Dialog action that passes the image-submit activity and true to the static routeAfterVerify; the
 * callback keeps no state besides the activity reference.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSubmitImageActivity;

/**
 * 功能：弹窗回调，执行认证后的跳转
 */
public class IdentitySubmitImageReviewCallback implements ActionListener {

    private final IdentityAuthenticationSubmitImageActivity activity;

    public IdentitySubmitImageReviewCallback(final IdentityAuthenticationSubmitImageActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        IdentityAuthenticationSubmitImageActivity.routeAfterVerify(this.activity, true);
    }
}
