/*
 * Last step of the key chain. Once the type 6 key loads, it asks the presenter to finish binding
 * with the serial number kept on PinBindCallback. A failure shows the holder-key notice instead.
 */
package app.pay.presenter;

import com.lorsatix.pay.R;

import app.callback.StatusCallback;

public class PinFinishCallback implements StatusCallback {
    public final PinVerifyCallback verifyCallback;

    public PinFinishCallback(PinVerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void onError(int errorCode, String message) {
        verifyCallback.pinBind.presenter.cardView.showNotice(111111, verifyCallback.pinBind.presenter.cardContext.getString(R.string.holder_secret_missing));
    }

    @Override
    public void onSuccess() {
        verifyCallback.pinBind.presenter.finishBinding(verifyCallback.pinBind.sn);
    }
}
