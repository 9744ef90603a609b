/*
 * Takes a decoded QR result from the scanner view and hands it back to whoever started
 * BarQrcodeActivity. It goes as the codedContent extra with RESULT_OK, and then the screen closes.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;

import app.util3.Logger;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lorsatix.pay.view.activity.BarQrcodeActivity;

/**
 * 扫一扫二维码结果监听
 */
public class BarQrcodeResultListener implements QRCodeView.Delegate {

    public final BarQrcodeActivity activity;

    public BarQrcodeResultListener(BarQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 闪光灯已打开时关闭闪光灯
        if (activity.flashlightOn == 1) {
            activity.zxingview.closeFlashlight();
        }

        Logger.log("二维码扫描结果", "result:" + result);
        Intent intent = activity.getIntent();
        // The activity's own launching intent is reused as the result intent, so its original
        // extras travel back along with the result.
        intent.putExtra("codedContent", result);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
