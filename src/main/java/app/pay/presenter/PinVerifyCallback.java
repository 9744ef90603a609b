/*
 * Third step of the key chain. After the type 5 key loads, it loads the type 6 key from the holder
 * string kept on PinBindCallback and hands on to PinFinishCallback.
 */
package app.pay.presenter;

import android.text.TextUtils;

import com.lorsatix.pay.R;

import app.callback.StatusCallback;
import common.util.AppUtils;

public class PinVerifyCallback implements StatusCallback {
    public final PinBindCallback pinBind;

    public PinVerifyCallback(PinBindCallback pinBind) {
        this.pinBind = pinBind;
    }

    @Override
    public void onError(int errorCode, String message) {
        pinBind.presenter.cardView.showNotice(111111, pinBind.presenter.cardContext.getString(R.string.card_secret_missing));
    }

    @Override
    public void onSuccess() {
        // An empty holder ends the chain with a notice, so finishBinding is not reached. Otherwise
        // holder needs at least 40 characters, split into 32 and 8 as in the earlier steps.
        if (TextUtils.isEmpty(pinBind.holder)) {
            pinBind.presenter.cardView.showNotice(111111, pinBind.presenter.cardContext.getString(R.string.holder_secret_missing));
        } else {
            pinBind.presenter.cardReader.loadEncryptKeys((byte) 6,
                    AppUtils.hexStringToBytes(pinBind.holder.substring(0, 32)),
                    AppUtils.hexStringToBytes(pinBind.holder.substring(32, 40)),
                    new PinFinishCallback(this));
        }

    }
}
