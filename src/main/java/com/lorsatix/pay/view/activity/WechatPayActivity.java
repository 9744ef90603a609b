package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.squareup.picasso.Picasso;

import app.util3.AppUtils;
import app.view.listener.WechatPayCloseCallback;
import app.view.listener.WechatPayImageSaveTask;

import java.io.File;

/**
 * 微信支付开通结果: what MoneyReceivingQrcodeActivity opens for a WeChat merchant in status 2. It
 * shows the server's title (titleMsg) and reason (errorMsg) and the WeChat image (weChatImg, a URL),
 * which its save button stores as a picture and adds to the gallery.
 */
public class WechatPayActivity extends BaseActivity implements View.OnClickListener {

    public ActionBarView wechatPayActionBar;
    public TextView titleTv;
    public ImageView weChatIv;
    public TextView errorTv;

    public Intent intent;
    public String weChatImg;
    public String errorMsg;
    public String titleMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay);
        wechatPayActionBar = findViewById(R.id.wechat_pay_action_bar);
        titleTv = findViewById(R.id.status_tv);
        weChatIv = findViewById(R.id.image);
        errorTv = findViewById(R.id.status_error_str_tv);
        findViewById(R.id.save_tv).setOnClickListener(this);

        intent = getIntent();
        weChatImg = intent.getStringExtra("weChatImg");
        errorMsg = intent.getStringExtra("errorMsg");
        titleMsg = intent.getStringExtra("titleMsg");

        setupActionBar(wechatPayActionBar, getString(R.string.open_wechat_pay), "", 2, new WechatPayCloseCallback(this));
        titleTv.setText(titleMsg);
        errorTv.setText(errorMsg);
        if (!TextUtils.isEmpty(weChatImg)) {
            Picasso.get().load(weChatImg).into(weChatIv);
        }
    }

    /** The save button: the image as shown is written to the photo folder, then the gallery is told. */
    @Override
    public void onClick(View view) {
        File file = AppUtils.saveQrCodeFile(appContext, AppUtils.captureView(weChatIv), "wechat_pay.jpg");
        if (file == null) {
            showToast("保存失败");
            return;
        }
        runOnUiThread(new WechatPayImageSaveTask(this, file.getPath()));
    }

    /** Asks the media scanner to add the picture at path to the gallery. */
    public static void refreshGallery(String path, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(mediaScanIntent);
    }
}
