/*
 * Second step of the reader's key chain. Once the type 4 key has loaded, it loads the type 5 key
 * from cardNo and passes itself to PinVerifyCallback, which uses holder and sn for the later
 * steps.
 */
package app.pay.presenter;

import android.text.TextUtils;

import com.lorsatix.pay.R;

import app.callback.StatusCallback;
import common.util.AppUtils;

public class PinBindCallback implements StatusCallback {
    public final PosCardPresenter presenter;
    public final String cardNo;
    public final String holder;
    public final String sn;

    public PinBindCallback(PosCardPresenter presenter, String cardNo, String holder, String sn) {
        this.presenter = presenter;
        this.cardNo = cardNo;
        this.holder = holder;
        this.sn = sn;
    }

    @Override
    public void onError(int errorCode, String message) {
        // Any failure of the type 4 load shows the PIN-key notice. The reader's code and message
        // are not shown.
        presenter.cardView.showNotice(111111, presenter.cardContext.getString(R.string.pin_secret_missing));
    }

    @Override
    public void onSuccess() {
        if (TextUtils.isEmpty(cardNo)) {
            presenter.cardView.showNotice(111111, presenter.cardContext.getString(R.string.card_secret_missing));
        } else {
            // cardNo needs at least 40 characters: the first 32 are the key and characters 32 to
            // 39 its check value. A shorter string throws StringIndexOutOfBoundsException.
            presenter.cardReader.loadEncryptKeys((byte) 5,
                    AppUtils.hexStringToBytes(cardNo.substring(0, 32)),
                    AppUtils.hexStringToBytes(cardNo.substring(32, 40)),
                    new PinVerifyCallback(this));
        }

    }
}
