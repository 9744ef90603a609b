package app.main.pay.view.listener;

import com.lorsatix.pay.view.activity.SignatureTwoActivity;

import image.compress.core.ImageCompressor;

/**
 * The signature image could not be compressed: handled like a failed upload, so the upload
 * service sends the saved image later.
 */
public class SignatureTwoErrorListener implements ImageCompressor.ErrorListener {
    public final SignatureTwoActivity activity;

    public SignatureTwoErrorListener(SignatureTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        activity.onFailure("签名图片处理失败");
    }
}
