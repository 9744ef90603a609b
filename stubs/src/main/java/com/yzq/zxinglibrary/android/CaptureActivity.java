package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

/**
 * Stand-in for the yzq zxing scanner's CaptureActivity (com.yzq.zxinglibrary, not served). There
 * is no camera here: the code it "sees" is given as text (intent extra or system property
 * scan.code) or as an image file holding it (scan.image, decoded with zxing). A code seen is
 * handed back at once as RESULT_OK with the text under "codedContent"; with none, the screen waits
 * until the user backs out (RESULT_CANCELED).
 */
public class CaptureActivity extends Activity {

    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("将二维码/条码放入框内，即可自动扫描");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        setContentView(view);

        String code = given("scan.code");
        if (code == null && given("scan.image") != null) {
            code = QRCodeDecoder.syncDecodeQRCode(given("scan.image"));
        }
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, code));
            finish();
        }
    }

    private String given(String name) {
        String value = getIntent().getStringExtra(name);
        return value != null ? value : System.getProperty(name);
    }
}
