/*
 * Shows a QR code built from the codeUrl extra with a logo in its centre, and lets the user retry
 * a failed code, save the code area as an image or open the transaction records. onCreate copies
 * the extras and the stored logo URL into fields, then calls showQrcode. showQrcode opens a
 * progress dialog and takes one of three paths: no code text, a local logo drawn from headImageIv,
 * or a logo downloaded from logUrl on a worker thread. The local path updates the views itself.
 * The other two send message 100 to handler, which reads the shared qrBitmapWithLogo field on the
 * main thread and shows either the code or the failure image. A qrState of 1 marks a failure that
 * a tap on the image retries.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;
import com.squareup.picasso.Picasso;

import app.util3.AppUtils;
import app.view.listener.UnionPayQrFinishCallback;
import app.view.listener.UnionPayQrSaveTask;
import app.vision.engine.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 银联扫码收款展示页面
 */
public class UnionPayQRcodeNewActivity extends BaseActivity{
    @BindView(R.id.union_pay_bar)
    public ActionBarView unionPayBar;
    @BindView(R.id.qrcode_img)
    public ImageView qrcodeImg;
    @BindView(R.id.union_pay_tv)
    public TextView unionPayTv;
    @BindView(R.id.union_pay_cl)
    public ConstraintLayout unionPayCl;
    @BindView(R.id.save_qrcode_btn)
    public Button saveQrcodeBtn;
    @BindView(R.id.deal_record_btn)
    public Button dealRecordBtn;
    @BindView(R.id.range_desc_tv)
    public TextView rangeDescTv;
    @BindView(R.id.head_image_iv)
    public RoundImageView headImageIv;
    public Context context;
    public Intent intent;
    /**
     * A value of 1 hides the action bar; it is read once in onCreate and defaults to 0.
     */
    public int posQrcode = 0;
    public String codeUrl;
    public String desc;
    public String rangeDesc;
    public Bitmap defaultQrBitmap;
    /**
     * Set to 0 by handler after a successful code and to 1 by either failure branch. Only 1 makes
     * a tap on the image rebuild the code.
     */
    public int qrState;
    /**
     * A value of 5 keeps the range text hidden and takes the bar title from the quick_pay_name
     * preference.
     */
    public int status;
    public String logUrl;
    public Bitmap logoBitmap;
    /**
     * Written by the download thread and read by handler on the main thread; null there means the
     * code could not be shown.
     */
    public Bitmap qrBitmapWithLogo;
    public Bitmap scaledLogoBitmap;

    /**
     * Created by the field initialiser on the main thread, so this no-argument Handler delivers
     * its messages on the main looper, where views may be changed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only message 100 is handled. showQrcode sends it when there is no code text, and the
            // download thread sends it once generation ends.
            if (message.what == 100){
                //生成二维码成功
                if (qrBitmapWithLogo != null){
                    qrState = 0;
                    qrcodeImg.setImageBitmap(qrBitmapWithLogo);
                    unionPayTv.setTextColor(Color.BLACK);
                    //提示语
                    unionPayTv.setText(desc);
                    rangeDescTv.setText(rangeDesc);
                    if (status == 5){
                        rangeDescTv.setVisibility(View.GONE);
                    }else {
                        rangeDescTv.setVisibility(View.VISIBLE);
                    }
                    saveQrcodeBtn.setVisibility(View.VISIBLE);
                    dealRecordBtn.setVisibility(View.VISIBLE);
                }else {
                    //生成二维码失败,展示默认图片
                    qrState = 1;
                    defaultQrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loadqrcode);
                    qrcodeImg.setImageBitmap(defaultQrBitmap);
                    //提示语
                    unionPayTv.setText(getString(R.string.qrcode_error_exception_1));
                    unionPayTv.setTextColor(Color.RED);
                    rangeDescTv.setVisibility(View.GONE);
                    saveQrcodeBtn.setVisibility(View.GONE);
                    dealRecordBtn.setVisibility(View.GONE);
                }
                // Runs after either branch, closing the dialog opened by showQrcode on the paths
                // that end here.
                hideToggle();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_pay_qrcode_new);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        posQrcode = intent.getIntExtra("posQrcode",0);
        status = intent.getIntExtra("status",0);
        codeUrl = intent.getStringExtra("codeUrl");
        desc = intent.getStringExtra("desc");
        rangeDesc = intent.getStringExtra("rangeDesc");
        //提示语
        unionPayTv.setText(desc);
        rangeDescTv.setText(rangeDesc);
        // An empty value makes showQrcode use the local logo instead of downloading one.
        logUrl = appPrefs.getString("logurl", "");
        showQrcode();
        setupActionBar(unionPayBar, getString(R.string.sign_terminal_receive_qr), "", 1, new UnionPayQrFinishCallback(this));
        if (posQrcode == 1){
            //收银台扫码展示页面
            unionPayBar.setVisibility(View.GONE);
        }
        // This runs after setupActionBar, so the quick-pay name is the last title set on the bar.
        if (status == 5){
            //快速收款
            String quick_pay_name = appPrefs.sharedPreferences.getString("quick_pay_name", "");
            unionPayBar.setTitleText(quick_pay_name);
            rangeDescTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.qrcode_img, R.id.deal_record_btn, R.id.save_qrcode_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_img:
                // While a code is shown, taps on the image do nothing. After a failure, a tap
                // reruns the whole build, progress dialog included.
                if (qrState == 1){
                    //初始化二维码
                    showQrcode();
                }
                break;
            case R.id.deal_record_btn:
                //交易记录列表
                Intent intent = new Intent(context, MyTransactionRecordActivity.class);
                intent.putExtra("qrCodeType", 1);
                startActivity(intent);
                break;
            case R.id.save_qrcode_btn:
                // Only the code layout is captured, not the whole screen. The image is written to
                // an app file first, and that file is then copied into the camera folder under a
                // timestamped name.
                View rootView = unionPayCl;
                Bitmap bitmap = AppUtils.captureView(rootView);
                File file = AppUtils.saveQrCodeFile(context, bitmap, "receive_money_qrcode.jpg");
                String path = file.getPath();
                Time t = new Time();
                t.setToNow();
                // Time.month counts from 0, so one is added, and every field after the year is
                // zero-padded.
                String dest = Environment.getExternalStorageDirectory() + String.format(
                        "/DCIM/Camera/IMG_xxx_%d%02d%02d_%02d%02d%02d.jpg", t.year, t.month + 1, t.monthDay, t.hour,
                        t.minute, t.second);
                FileInputStream inStream = null;
                FileOutputStream outStream = null;
                // A copy error is logged and reported, and the streams are closed in finally either way.
                try {
                    inStream = new FileInputStream(path);
                    outStream = new FileOutputStream(dest);
                    int length;
                    // Bytes are copied in 1024-byte blocks. read returns -1 only at end of file,
                    // and the last block may be shorter, hence the write uses length.
                    byte[] buffer = new byte[1024];
                    while ((length = inStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("保存失败");
                    // Leaving the switch here still runs finally, so the streams close, and the
                    // result task below is not posted.
                    break;
                } finally {
                    try {
                        if (inStream != null)
                            inStream.close();
                        if (outStream != null)
                            outStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                //保存结果的提示语
                runOnUiThread(new UnionPayQrSaveTask(this,dest));
                break;
        }
    }


    /**
     * 展示二维码
     */
    public final void showQrcode(){
        showToggle(getString(R.string.waiting_activate),false);
        //获取手机屏幕分辨率
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int min = Math.min(size.x, size.y);
        // The rounded head image is shown on screen, and when there is no logo URL it is also the
        // source of the logo drawn into the code.
        headImageIv.setType(RoundImageView.TYPE_ROUND);
        headImageIv.setBorderRadius(6);
        if (!TextUtils.isEmpty(logUrl)){
            //中间头像图片
            Picasso.get().load(logUrl)
                    .placeholder(R.drawable.uinonpic)
                    .error(R.drawable.uinonpic)
                    .into(headImageIv);
        }else {
            headImageIv.setImageResource(R.drawable.uinonpic);
        }
        //设置二维码内部显示的Logo
        if (!TextUtils.isEmpty(codeUrl)){
            if (TextUtils.isEmpty(logUrl)){
                // headImageIv was just given the local drawable synchronously, so drawing the view
                // captures that image.
                Bitmap logoBitmap = convertViewToBitmap(headImageIv);
                //将Bitmap设置成指定大小
                Bitmap scaledLogo = cropToSquare(logoBitmap, AppUtils.dp2px(context, 50));
                Bitmap mQrcodeBitmap = ByteUtil.createQrCode(codeUrl, 400, 400, scaledLogo);
                if (mQrcodeBitmap != null){
                    //生成二维码成功
                    qrcodeImg.setImageBitmap(mQrcodeBitmap);
                }else {
                    //生成二维码失败,展示默认图片
                    qrState = 1;
                    defaultQrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loadqrcode);
                    qrcodeImg.setImageBitmap(defaultQrBitmap);
                    unionPayTv.setText(getString(R.string.qrcode_error_exception_1));
                    unionPayTv.setTextColor(Color.RED);
                    rangeDescTv.setVisibility(View.GONE);
                    saveQrcodeBtn.setVisibility(View.GONE);
                    dealRecordBtn.setVisibility(View.GONE);
                }
                // No message is sent on this path, so the dialog is closed here directly.
                hideToggle();
            }else {
                // The download runs off the main thread; it only writes fields and leaves every
                // view update to handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        HttpURLConnection conn = null;
                        try {
                            URL url = new URL(logUrl);
                            conn = (HttpURLConnection)url.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            is = conn.getInputStream();
                            logoBitmap = BitmapFactory.decodeStream(is);
                        } catch (IOException e) {
                            // A failed connection or read leaves no logo. decodeStream can also
                            // return null for data it cannot decode.
                            logoBitmap = null;
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                        //将Bitmap设置成指定大小
                        scaledLogoBitmap = AppUtils.scaleBitmap(logoBitmap, 100);

                        //生成带Logo的二维码
                        qrBitmapWithLogo = AppUtils.createScreenQrCode(context,
                                codeUrl, scaledLogoBitmap);
                        // The result is shown one second after generation ends, through handler on
                        // the main thread.
                        handler.sendEmptyMessageDelayed(100, 1000);
                    }
                }).start();

            }
        }else {
            // No QR content: qrBitmapWithLogo is still null, so the handler shows the default
            // image and closes the progress dialog.
            handler.sendEmptyMessage(100);
        }

    }

    /**
     * 将View绘制成Bitmap
     */
    private static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its own preferred size, and laying it out
        // at the origin with that size lets the drawing cache be built. The returned bitmap is the
        // view's own cache.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 按短边缩放后居中裁剪为正方形,失败时返回null
     */
    private static Bitmap cropToSquare(Bitmap bitmap, int edgeLength) {
        // A null bitmap or a non-positive edge yields null.
        if (bitmap == null || edgeLength <= 0) {
            return null;
        }
        Bitmap result = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only a bitmap larger than edgeLength on both sides is changed. Otherwise the input is
        // returned as is, so the result need not be square.
        if (width > edgeLength && height > edgeLength) {
            // The short side is scaled to edgeLength and the long side in proportion, with integer
            // division truncating. For example, 200 x 100 with edge 50 gives 200 * 50 / 100 = 100,
            // so the scaled size is 100 x 50.
            int longerEdge = Math.max(width, height) * edgeLength / Math.min(width, height);
            int scaledWidth = width > height ? longerEdge : edgeLength;
            int scaledHeight = width > height ? edgeLength : longerEdge;
            Bitmap scaledBitmap;
            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            } catch (Exception e) {
                return null;
            }
            // The square is cut from the centre; for the 100 x 50 example the offsets are (100 -
            // 50) / 2 = 25 and 0.
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;
            try {
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                // The intermediate scaled bitmap is recycled once the crop is made, and any
                // exception while scaling or cropping yields null.
                scaledBitmap.recycle();
            } catch (Exception e) {
                return null;
            }
        }
        return result;
    }
}
