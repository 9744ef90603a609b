/*
 * Implements ResultCallback with empty onStart and onFinish hooks; the CasherFragment given to the
 * constructor is not kept.
 */
package app.ui.callback;

import com.lorsatix.pay.view.fragment.CasherFragment;

import app.net.callback.ResultCallback;

public class CasherCallback implements ResultCallback {

    public CasherCallback(CasherFragment casherFragment) {
        super();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

}
