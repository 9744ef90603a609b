/*
 * Lets the user draw a signature, save it as an image and preview the saved file. The clear button
 * wipes the canvas. The save button refuses an untouched canvas, writes the signature to a fixed
 * path, then decodes that file back into a bitmap for the image view. Tapping the text view hides
 * it. Click routing comes from the @OnClick binding, which sends all three views to onViewClicked.
 */
package com.lorsatix.pay.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f1reking.signatureview.SignatureView;
import com.lorsatix.pay.R;

import app.pay.presenter.BasePresenter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SignatureActivity extends BaseActivity {
    @BindView(R.id.signature_sv)
    public SignatureView signatureSv;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.textTv)
    public TextView textTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature2);
        ButterKnife.bind(this);

        new BasePresenter(this);

    }
    @OnClick({R.id.btn1, R.id.btn2, R.id.textTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                signatureSv.clear();
                break;
            case R.id.btn2:
                // Saving is refused until the user has drawn on the view, so an empty canvas is
                // never written.
                if (!signatureSv.getTouched()) {
                    showToast("请先签名");
                    return;
                }
                try {
                    // A failed write returns at once, so the preview is never refreshed from a
                    // file that was not written.
                    signatureSv.save("/sdcard/sign.png", true, 10);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The file is reopened through the path the view reports, not the literal passed
                // to save.
                String signImagePath = signatureSv.getSavePath();
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(signImagePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // If the open failed, fis is null, decodeStream returns null and the
                // preview is left unchanged.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                // The stream is closed only after decoding and only when the open succeeded; a
                // close failure is printed but the decoded bitmap is still used.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bitmap != null) {
                    iv.setImageBitmap(bitmap);
                }
                break;
            case R.id.textTv:
                // Tapping the text view hides it for good; nothing here shows it again.
                textTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
