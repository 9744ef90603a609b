/*
 * ResultCallback that takes the identity authentication activity but neither keeps it nor acts on
 * onStart or onFinish.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.IdentityAuthenticationThirdActivity;

public class IdentityAuthNoopListener implements ResultCallback {

    public IdentityAuthNoopListener(IdentityAuthenticationThirdActivity activity) {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
