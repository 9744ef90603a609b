/*
 * Hosts a camera scanner set to barcode framing, starts spotting as soon as the screen is created,
 * and hands scan results to a BarQrcodeResultListener built with this activity. A flashlight icon
 * switches the torch, and flashlightOn records which state and icon are showing. The back key
 * turns the torch off before finishing, and onDestroy lets the scanner view clean up before the
 * base class tears down.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.view.listener.BarQrcodeResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import androidx.core.content.ContextCompat;
import com.lorsatix.pay.R;

public class BarQrcodeActivity extends BaseActivity {

    @BindView(R.id.zxingview)
    public ZXingView zxingview;
    @BindView(R.id.openFlashlightIv)
    public ImageView openFlashlightIv;

    public Context activityContext;
    /**
     * 0 means off and 1 means on; this value decides which way the next tap on the icon switches
     * the torch.
     */
    public int flashlightOn=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bar_qrcode);
        // Binding has to follow setContentView so that the views exist to be found; after this
        // call zxingview and openFlashlightIv are set.
        ButterKnife.bind(this);

        activityContext=this;

        zxingview.changeToScanBarcodeStyle();// 将扫描样式切换为扫描条形码的扫描框样式
        zxingview.startSpot();

        zxingview.setDelegate(new BarQrcodeResultListener(this));

    }

    @Override
    public void onDestroy() {
        // The scanner view cleans up first, before the base class runs its own teardown.
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The torch is turned off before leaving so it does not stay lit. Returning true
            // consumes the key, so the default back handling does not run as well.
            zxingview.closeFlashlight();

            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick({ R.id.startSpot, R.id.openFlashlightIv }) public void onViewClicked(View view) {
        // Only openFlashlightIv has a case. A click on startSpot reaches this method but matches
        // no branch.
        switch (view.getId()) {
            case R.id.openFlashlightIv:
                // Toggles the flashlight and its icon
                if(flashlightOn==0){
                    zxingview.openFlashlight();
                    openFlashlightIv.setImageDrawable(ContextCompat.getDrawable(activityContext,R.drawable.icon_flashlight_on));
                    flashlightOn=1;
                }else{
                    zxingview.closeFlashlight();
                    openFlashlightIv.setImageDrawable(ContextCompat.getDrawable(activityContext,R.drawable.icon_flashlight_off));
                    flashlightOn=0;
                }
                break;
        }

    }
}
