package app.main.pay.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SignatureTwoActivity;

import app.pay.presenter.PayPresenter;
import app.util2.LogMessages;
import image.compress.core.ImageCompressor;

/**
 * The signature image is compressed. A quick payment is then confirmed with its order key, SMS code
 * and pay password, and an agent upgrade's payment with its order, SMS code, pay password, grade,
 * card and money (the screen's JH3LargerQuickPay and UpGradePay answers have UploadSignatureService
 * upload the image); any other payment uploads the image first, and the upload's answer (the
 * image's URL) goes on with the payment in the screen's onSuccess.
 */
public class SignatureTwoSuccessListener implements ImageCompressor.SuccessListener {
    public final SignatureTwoActivity activity;

    public SignatureTwoSuccessListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        activity.signFile = file;
        if (activity.quickType == 1) {
            ((PayPresenter) activity.paymentPresenter).confirmOrderPayment(activity.orderKey, activity.smsCode,
                    activity.passWord, activity.orderId, false);
            return;
        }
        if (activity.isUpdataAgent == 1) {
            ((PayPresenter) activity.paymentPresenter).confirmLevelPayment(activity.orderId, activity.smsCode, activity.passWord,
                    activity.levelCode, activity.bankCardId, LogMessages.parseIntValue(activity.fastPaymentMoney),
                    BaseActivity.appPrefs.prefs.getString("home_cust_data", ""), false);
            return;
        }
        ((PayPresenter) activity.paymentPresenter).uploadImage(file, "sign");
    }
}
