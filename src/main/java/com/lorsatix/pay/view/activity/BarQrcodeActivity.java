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

public class BarQrcodeActivity extends BaseActivity {

    @BindView(2131298389)
    public ZXingView zxingview;
    @BindView(2131297502)
    public ImageView openFlashlightIv;

    public Context activityContext;
    /**
     * Holds 0 for off and 1 for on; the click handler only ever sets it to one of these two
     * values.
     */
    public int flashlightOn=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492918);
        ButterKnife.bind(this);

        activityContext=this;

        zxingview.changeToScanBarcodeStyle();// 将扫描样式切换为扫描条形码的扫描框样式
        zxingview.startSpot();

        zxingview.setDelegate(new BarQrcodeResultListener(this));

    }

    @Override
    public void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled only on ACTION_DOWN. Returning true consumes the key, so the default
        // back handling does not run a second finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The flashlight is closed before finishing because this screen keeps its state only
            // in flashlightOn, which is lost with the activity.
            zxingview.closeFlashlight();

            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick({ 2131298019, 2131297502 }) public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only this id has a case. Clicks from the other id listed in @OnClick reach the
            // switch and do nothing.
            case 2131297502:
                // Toggles the flashlight and its icon
                if(flashlightOn==0){
                    zxingview.openFlashlight();
                    openFlashlightIv.setImageDrawable(ContextCompat.getDrawable(activityContext,2131231242));
                    flashlightOn=1;
                }else{
                    zxingview.closeFlashlight();
                    openFlashlightIv.setImageDrawable(ContextCompat.getDrawable(activityContext,2131231241));
                    flashlightOn=0;
                }
                break;
        }

    }
}
