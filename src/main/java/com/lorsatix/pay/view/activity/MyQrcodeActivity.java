/*
 * Shows the user's personal QR code together with the account avatar, name and mobile number.
 * Everything happens once in onCreate. It reads the code's URL from the "qrcodeURL" extra and the
 * account data from appPrefs, then loads the avatar into headImageIv. Next it renders that view
 * off screen, center-crops the snapshot to a 100-pixel square, and passes it to
 * AppUtils.createScreenQrCode as the image drawn into the code.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.util3.AppUtils;
import app.pay.core.view.listener.MyQrcodeListener;

public class MyQrcodeActivity extends BaseActivity {
    @BindView(R.id.my_qrcode_action_bar)
    public ActionBarView      myQrcodeActionBar;
    @BindView(R.id.head_image_iv)
    public RoundImageView     headImageIv;
    @BindView(R.id.acount_name_tv)
    public TextView           acountNameTv;
    @BindView(R.id.acount_number_tv)
    public TextView           acountNumberTv;
    @BindView(R.id.qrcode_iv)
    public ImageView          qrcodeIv;

    /**
     * 扫一扫链接
     */
    public String            qrcodeUrl      = "";
    /**
     * Avatar address read from the "logurl" preference; when empty, the bundled default head image
     * is used instead.
     */
    public String            logoUrl        = "";
    /**
     * 账户姓名
     */
    public String            accountName    = "";
    /**
     * 账户手机号
     */
    public String            accountMobile  = "";

    public Intent intent;
    public Context context;

    /**
     * 二维码
     */
    public Bitmap qrcodeBitmap;

    /**
     * Square avatar image given to the QR generator. It stays null when no drawing cache exists or
     * when scaling or cropping throws.
     */
    public Bitmap headBitmap;
    public Bitmap cachedBitmap;

    @BindView(R.id.my_qrcode_cl)
    public ConstraintLayout myQrcodeCl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        this.context = this;
        intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        qrcodeUrl = intent.getStringExtra("qrcodeURL");
        // 获取账户资料
        logoUrl = appPrefs.getString("logurl", "");
        accountName = appPrefs.getString("dataname", "");
        accountMobile = appPrefs.getString("mobile", "");

        headImageIv.setType(RoundImageView.TYPE_ROUND);
        headImageIv.setBorderRadius(6);
        if (!TextUtils.isEmpty(logoUrl)) {
            // Picasso fills the view asynchronously, so the snapshot taken below shows whatever
            // image the view holds while onCreate runs.
            LogMessages.load(com.squareup.picasso.Picasso
                    .get(), logoUrl, R.mipmap.head_image_defualt, R.mipmap.head_image_defualt).into(headImageIv);
        } else {
            headImageIv.setImageResource(R.mipmap.head_image_defualt);
        }

        // An UNSPECIFIED measure lets the view report its own preferred size. The layout at the
        // origin then gives it bounds, so a drawing cache can be built before the view is on
        // screen.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headImageIv.measure(width, height);
        headImageIv.layout(0, 0, headImageIv.getMeasuredWidth(), headImageIv.getMeasuredHeight());
        headImageIv.buildDrawingCache();

        Bitmap cache = headImageIv.getDrawingCache();
        // The cache belongs to the view, so a copy is taken to work on.
        Bitmap src = cache != null ? Bitmap.createBitmap(cache) : null;
        if (src != null) {
            int finalWidth = 100;
            int currentWidth = src.getWidth();
            int currentHeight = src.getHeight();
            // Scaling happens only when both sides exceed 100. For example, a 150x80 image is kept
            // as it is.
            if (currentWidth > finalWidth && currentHeight > finalWidth) {
                int newWidth;
                int newHeight;
                if (currentWidth > currentHeight) {
                    // The shorter side becomes 100 and the longer side keeps the aspect ratio. For
                    // example, 300x200 gives 300*100/200 = 150, so the image is scaled to 150x100.
                    int scalaFactor = Math.max(currentWidth, currentHeight) * finalWidth
                            / Math.min(currentWidth, currentHeight);
                    newHeight = finalWidth;
                    newWidth = scalaFactor;
                } else {
                    // Tall and square images scale their width to 100. For example, 200x200 gives
                    // 200*100/200 = 100, so the image becomes 100x100.
                    int scalaFactor = Math.max(currentWidth, currentHeight) * finalWidth
                            / Math.min(currentWidth, currentHeight);
                    newWidth = finalWidth;
                    newHeight = scalaFactor;
                }
                try {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
                    // The offsets center the 100x100 crop. In the 150x100 example, x = (150-100)/2
                    // = 25 and y = 0.
                    newWidth = (newWidth - finalWidth) / 2;
                    newHeight = (newHeight - finalWidth) / 2;

                    headBitmap = Bitmap.createBitmap(scaledBitmap, newWidth, newHeight, finalWidth,
                                                     finalWidth);
                    scaledBitmap.recycle();
                } catch (Exception e) {
                    // headBitmap stays unset when scaling or cropping fails
                }
            } else {
                headBitmap = src;
            }
        }
        // The right button shows the share icon, and MyQrcodeListener handles the action bar
        // clicks.
        myQrcodeActionBar.setActionBarClickListener(new MyQrcodeListener(this));
        myQrcodeActionBar.setBgColor(R.color.white);
        myQrcodeActionBar.setTitleText(getString(R.string.my_qrcode));
        myQrcodeActionBar.setTitleColor(R.color.font_333333);
        myQrcodeActionBar.setBackRadioStyle(R.mipmap.return_arrow_icon, com.lorsatix.pay.R.color.colorPrimary);
        myQrcodeActionBar.hideRightTvBtn();
        myQrcodeActionBar.showRightRadioBtn();
        myQrcodeActionBar.setRightRadioBtnStyle(R.mipmap.share_icon);

        headImageIv.setDrawingCacheEnabled(true);
        if (headImageIv.getDrawingCache() != null) {
            Bitmap.createBitmap(headImageIv.getDrawingCache());
        }
        headImageIv.setDrawingCacheEnabled(false);

        // headBitmap may be null at this point, and the QR code is generated from qrcodeUrl either
        // way.
        qrcodeBitmap = AppUtils.createScreenQrCode(context, qrcodeUrl, headBitmap);
        qrcodeIv.setImageBitmap(qrcodeBitmap);
        // Empty name or mobile values leave the layout's own text in place.
        if (!TextUtils.isEmpty(accountName)) {
            acountNameTv.setText(accountName);
        }
        if (!TextUtils.isEmpty(accountMobile)) {
            acountNumberTv.setText(accountMobile);
        }
    }
}
