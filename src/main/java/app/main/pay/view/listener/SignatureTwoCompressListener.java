package app.main.pay.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SignatureTwoActivity;

import app.pay.presenter.PayPresenter;
import app.util2.LogMessages;
import top.zibin.luban.OnCompressListener;

/**
 * The signature image is compressed. A quick payment is then confirmed with its order key, SMS code
 * and pay password, and an agent upgrade's payment with its order, SMS code, pay password, grade,
 * card and money (the screen's JH3LargerQuickPay and UpGradePay answers have UploadSignatureService
 * upload the image); any other payment uploads the image first, and the upload's answer (the
 * image's URL) goes on with the payment in the screen's onSuccess. An image that could not be
 * compressed is handled like a failed upload, so the upload service sends the saved image later.
 */
public class SignatureTwoCompressListener implements OnCompressListener {
    public final SignatureTwoActivity activity;

    public SignatureTwoCompressListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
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

    @Override
    public void onError(Throwable error) {
        activity.onFailure("签名图片处理失败");
    }
}
