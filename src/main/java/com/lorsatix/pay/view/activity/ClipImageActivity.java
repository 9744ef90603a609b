/*
 * Shows an image from the launching intent's data Uri in one of two clip layouts, crops it on
 * confirm, writes the crop as a JPEG into the app cache and returns that file's Uri as the result.
 * onCreate must run before onResume because it reads cropType, which picks the visible layout in
 * onResume and the layout that is clipped in onClick. The back and cancel views just finish
 * without setting a result.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ClipViewLayout;
import com.umeng.message.PushAgent;

import app.util3.Logger;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 类名：ClipImageActivity
 * <br/>功能：裁减图片
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Overwritten in onCreate by the stored compressHeadPhoto preference, so 90 holds only until
     * then and as that preference's default.
     */
    public int compressQuality = 90;//头像压缩大小
    public ImageView backIv;
    public TextView cancelTv;

    public TextView confirmTv;
    public ClipViewLayout clipLayoutOne;
    public ClipViewLayout clipLayoutTwo;
    /**
     * Comes from the intent extra type, default 1; 1 selects clipLayoutOne and any other value
     * selects clipLayoutTwo.
     */
    public int cropType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_tv:
                Bitmap zoomedCropBitmap;
                if (cropType == 1) {
                    zoomedCropBitmap = clipLayoutOne.clip();
                } else {
                    zoomedCropBitmap = clipLayoutTwo.clip();
                }
                // If the chosen layout returns no bitmap, the activity stays open and no result is
                // set.
                if (zoomedCropBitmap == null) {
                    Logger.e("android", "zoomedCropBitmap == null");
                    return;
                }
                // The timestamp gives each confirm its own file: if currentTimeMillis returned
                // 1234, the file would be cropped_1234.jpg in the cache directory.
                Uri mSaveUri = Uri.fromFile(new File(getCacheDir(), new StringBuilder(52).append("cropped_").append(System.currentTimeMillis()).append(".jpg").toString()));
                if (mSaveUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = getContentResolver().openOutputStream(mSaveUri);
                        if (outputStream != null) {
                            zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream);
                        }
                    } catch (IOException ex) {
                        Logger.e("android", "Cannot open file: ");
                        return;
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The caller reads the saved file's Uri from the result intent's data.
                    Intent intent = new Intent();
                    intent.setData(mSaveUri);
                    setResult(RESULT_OK, intent);

                    finish();
                }
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        MyApplication.getInstance().addActivity_(this);
        PushAgent.getInstance(this).onAppStart();
        cropType = getIntent().getIntExtra("type", 1);
        compressQuality = appPrefs.getInt("compressHeadPhoto", 90);

        clipLayoutOne = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        clipLayoutTwo = (ClipViewLayout) findViewById(R.id.clipViewLayout2);
        backIv = (ImageView) findViewById(R.id.back_iv);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        confirmTv = (TextView) findViewById(R.id.confirm_tv);
        backIv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("ClipImageActivity", "image uri: " + getIntent().getData());
        // Runs on every resume, so the image source is set again each time the activity comes back
        // to the foreground.
        if (cropType == 1) {
            clipLayoutOne.setVisibility(View.VISIBLE);
            clipLayoutTwo.setVisibility(View.GONE);
            clipLayoutOne.setImageSrc(getIntent().getData());
        } else {
            clipLayoutTwo.setVisibility(View.VISIBLE);
            clipLayoutOne.setVisibility(View.GONE);
            clipLayoutTwo.setImageSrc(getIntent().getData());
        }
    }
}
