package app.main.pay.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;

import app.pay.presenter.PayPresenter;
import image.compress.core.ImageCompressor;

/**
 * The signature image is compressed: it is uploaded, and the upload's answer (the image's URL)
 * goes on with the payment in the screen's onSuccess.
 */
public class SignatureTwoSuccessListener implements ImageCompressor.SuccessListener {
    public final SignatureTwoActivity activity;

    public SignatureTwoSuccessListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File file) {
        activity.signFile = file;
        ((PayPresenter) activity.paymentPresenter).uploadImage(file, "sign");
    }
}
