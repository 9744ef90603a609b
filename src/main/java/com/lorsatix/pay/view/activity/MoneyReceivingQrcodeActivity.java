/*
 * Shows a merchant's payment QR code, built from a URL passed in the launching intent, and lets
 * the user set an amount, switch a settlement option, open WeChat or Alipay setup screens and save
 * the code as a picture. Each place that sets codeUrl rewrites its isfixedSettlement flag to match
 * userMergePayOut before refreshQrcode draws it. refreshQrcode either draws at once with a logo
 * cut from the head image or downloads the logo on a worker thread and hands the result to
 * handler. Server replies reach onSuccess and are sorted by type to update icons, the code URL or
 * the settlement panel.
 */
package com.lorsatix.pay.view.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.RoundImageView;
import com.lorsatix.pay.view.javabean.GetQRCodeUrl;
import com.lorsatix.pay.view.javabean.GetWeChatMerchantMsg;
import com.lorsatix.pay.view.javabean.GetWeChatPayStatus;
import com.lorsatix.pay.view.javabean.SetUserMergePayOut;
import com.squareup.picasso.Picasso;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackI;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.MerchantPresenter2;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.view.listener.FinishOrOpenRecordListener;
import app.view.listener.SaveQrcodeDoneRunnable;
import app.vision.engine.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MoneyReceivingQrcodeActivity extends BaseActivity {

    @BindView(R.id.union_pay_bar)
    public ActionBarView unionPayBar;
    @BindView(R.id.qrcode_img)
    public ImageView qrcodeImg;
    @BindView(R.id.qrcode_name_tv)
    public TextView qrcodeNameTv;
    @BindView(R.id.qrcode_money_tv)
    public TextView qrcodeMoneyTv;
    @BindView(R.id.setting_money_tv)
    public TextView settingMoneyTv;


    @BindView(R.id.ailipay_iv)
    public ImageView ailipayIv;
    @BindView(R.id.wechat_iv)
    public ImageView wechatIv;
    @BindView(R.id.img_status_tv)
    public TextView imgStatusTv;
    @BindView(R.id.head_image_iv)
    public RoundImageView headImageIv;

    /**
     * Views from here to saveQrcodeTv belong to saveImageLl, the copy of the card that is captured
     * as the saved picture, so each change to the visible card is repeated on its save_ twin.
     */
    @BindView(R.id.save_image_qrcode)
    public ImageView saveImageQrcode;
    @BindView(R.id.save_image_ll)
    public LinearLayout saveImageLl;
    @BindView(R.id.save_image_name_tv)
    public TextView saveImageNameTv;
    @BindView(R.id.save_image_money_tv)
    public TextView saveImageMoneyTv;
    @BindView(R.id.save_alipay_iv)
    public ImageView saveAlipayIv;
    @BindView(R.id.save_wechat_iv)
    public ImageView saveWechatIv;
    @BindView(R.id.save_img_status_tv)
    public TextView saveImgStatusTv;
    @BindView(R.id.save_qrcode_tv)
    public TextView saveQrcodeTv;
    @BindView(R.id.quota_settlement_tv)
    public TextView quotaSettlementTv;
    @BindView(R.id.quota_settlement_content_tv)
    public TextView quotaSettlementContentTv;
    @BindView(R.id.quota_settlement_btn)
    public Switch quotaSettlementBtn;
    @BindView(R.id.settlement_cl)
    public ConstraintLayout SettlementCl;
    @BindView(R.id.quota_settlement_next_btn)
    public ImageView quotaSettlementNextBtn;
    @BindView(R.id.quota_settlement_next_tv)
    public TextView quotaSettlementNextTv;

    /**
     * qrcodeBitmap, downloadedBitmap and thumbBitmap are written by the worker thread in
     * refreshQrcode, and qrcodeBitmap is read by handler. placeholderBitmap holds the fallback
     * image shown when no code could be drawn.
     */
    public Bitmap qrcodeBitmap, downloadedBitmap, thumbBitmap, placeholderBitmap;
    public Context context;

    /**
     * Both are built with this activity in onCreate; quotaPresenter is cast back to
     * PayRecordPresenter when queryMergePay is needed.
     */
    public PayCallbackI queryPresenter;
    public PayCallbackP quotaPresenter;

    /**
     * codeUrl is the string encoded in the QR code and is rewritten whenever the settlement flag
     * changes. desc is the status line under the code, and the quotaSettlement strings are
     * optional texts read from preferences.
     */
    public String codeUrl, desc, merchantName, logoUrl, moneyStr, aliPayReason, quotaSettlementDisabledMsg, quotaSettlementEnabledMsg, quotaSettlementTitle, quotaSettlementNextLabel;
    /**
     * wechatPayPending is 1 only between a tap on the WeChat icon while it is not open and the
     * next status reply. aliPayStatus uses 1 for open, 2 for failed and any other value for not
     * open. userMergePayOut is 1 when the settlement switch is on and 0 when it is off.
     */
    public int xwshId, moneyInt, wechatPayStatus, wechatPayPending = 0, aliPayStatus = 0, sysMergePayOut, userMergePayOut;
    public boolean imageStatus = false;
    public BankCardPresenter moneyReceivePresenter;
    public int moneyReceivingType = 0;
    /**
     * Holds the launching intent. Later screens are started by changing its class and adding
     * extras, so they also receive every extra this screen was launched with.
     */
    public Intent intent;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_receiving_qrcode);
        ButterKnife.bind(this);
        queryPresenter = new MerchantPresenter2(this);
        quotaPresenter = new PayRecordPresenter(this);
        context = this;

        intent = getIntent();
        codeUrl = intent.getStringExtra("codeUrl");
        desc = intent.getStringExtra("desc");
        merchantName = intent.getStringExtra("merchantName");
        xwshId = intent.getIntExtra("xwshId", 0);
        sysMergePayOut = intent.getIntExtra("sysMergePayOut", 0);
        userMergePayOut = intent.getIntExtra("userMergePayOut", 0);
        logoUrl = appPrefs.getString("logurl", "");
        moneyReceivePresenter = new BankCardPresenter(this);

        qrcodeNameTv.setText(merchantName);
        saveImageNameTv.setText(merchantName);
        // These keys are looked up exactly as written, including their trailing spaces. An empty
        // result keeps the layout text or the built-in default further down.
        quotaSettlementDisabledMsg = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLmsg1  ", "");
        quotaSettlementEnabledMsg = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLmsg2  ", "");
        quotaSettlementTitle = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_LBLtitle ", "");
        if (!TextUtils.isEmpty(quotaSettlementTitle)) {
            quotaSettlementTv.setText(quotaSettlementTitle);
        }
        quotaSettlementNextLabel = appPrefs.preferences.getString("APP_Pqrcode_SPANBalance_BTNnext  ", "");
        if (!TextUtils.isEmpty(quotaSettlementNextLabel)) {
            quotaSettlementNextTv.setText(quotaSettlementNextLabel);
        }
        Logger.log("DataBaseUtils", "imageStatus111===" + imageStatus);
        // A sysMergePayOut of 0 hides the settlement panel and forces the flag in the URL to 0,
        // whatever userMergePayOut says.
        if (sysMergePayOut == 0) {
            SettlementCl.setVisibility(View.GONE);
            // Swapping the last character assumes the flag is the URL's final parameter with a
            // one-digit value. For example, "...&isfixedSettlement=1" becomes
            // "...&isfixedSettlement=0". Without the parameter, it is appended.
            if (codeUrl.contains("&isfixedSettlement=")) {
                String substring = codeUrl.substring(0, codeUrl.length() - 1);
                Logger.log("DataBaseUtils", "substring===" + substring);
                codeUrl = substring + "0";
            } else {
                codeUrl = codeUrl + "&isfixedSettlement=0";
            }
        } else {
            SettlementCl.setVisibility(View.VISIBLE);
            // Only the value 1 turns the switch on. Any other value is treated as off and writes
            // flag 0.
            if (userMergePayOut == 1) {
                quotaSettlementBtn.setChecked(true);
                if (codeUrl.contains("&isfixedSettlement=")) {
                    String substring = codeUrl.substring(0, codeUrl.length() - 1);
                    Logger.log("DataBaseUtils", "substring===" + substring);
                    codeUrl = substring + "1";
                } else {
                    codeUrl = codeUrl + "&isfixedSettlement=1";
                }
                if (!TextUtils.isEmpty(quotaSettlementEnabledMsg)) {
                    quotaSettlementContentTv.setText(quotaSettlementEnabledMsg);
                } else {
                    quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
                }
            } else {
                quotaSettlementBtn.setChecked(false);
                if (codeUrl.contains("&isfixedSettlement=")) {
                    String substring = codeUrl.substring(0, codeUrl.length() - 1);
                    Logger.log("DataBaseUtils", "substring===" + substring);
                    codeUrl = substring + "0";
                } else {
                    codeUrl = codeUrl + "&isfixedSettlement=0";
                }
                if (!TextUtils.isEmpty(quotaSettlementDisabledMsg)) {
                    quotaSettlementContentTv.setText(quotaSettlementDisabledMsg);
                } else {
                    quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
                }
            }

        }
        Logger.log("DataBaseUtils", "quotaSettlementInt===" + userMergePayOut);

        // The right action, "交易记录", is handled by FinishOrOpenRecordListener, which is given this
        // activity.
        setupActionBar(unionPayBar, getString(R.string.money_receiving2), "交易记录", 1, new FinishOrOpenRecordListener(this));
        refreshQrcode();
    }


    @Override
    public void onResume () {
        super.onResume();
        showToggle(getString(R.string.msg_loading), false);
        queryPresenter.getWeChatPayStatus(xwshId);
    }

    @OnClick (
            {
                    R.id.wechat_iv,
                    R.id.ailipay_iv,
                    R.id.open_wechat_tv,
                    R.id.open_ailipay_tv,
                    R.id.quota_settlement_btn,
                    R.id.quota_settlement_next_btn,
                    R.id.setting_money_tv,
                    R.id.save_qrcode_tv
            })
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.wechat_iv:
                // An open WeChat channel does nothing on tap. Otherwise the flag is set before
                // leaving so that the status reply after returning submits a new order.
                if (wechatPayStatus == 1) {//  已开通
                } else {
                    wechatPayPending = 1;
                    intent.putExtra("xwshId", xwshId);
                    intent.setClass(context, OpenWechantPayActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ailipay_iv:
                // Only a failed Alipay status leads anywhere; the reason from the last status
                // reply is passed along.
                if (aliPayStatus == 2) {//开通失败
                    intent.putExtra("aliPayReason", aliPayReason);
                    intent.setClass(context, OpenAliPayActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.quota_settlement_btn:
                // showToggle is passed through runOnUiThread. A click handler already runs on the
                // UI thread, so it runs at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        showToggle(getString(R.string.msg_loading), false);
                    }
                });
                // Each branch stores the new choice in userDbHelper and in appPrefs under
                // "quota_settlement", rewrites the flag in the URL and updates the explanation
                // text. The code is then redrawn from the rewritten URL without a server call.
                if (quotaSettlementBtn.isChecked()) {//開
                    userMergePayOut = 1;//大于0
                    userDbHelper.updateQuotaSettlement(appPrefs.getString("mobile", ""), userMergePayOut);
                    appPrefs.putInt("quota_settlement", userMergePayOut);
                    Logger.log("DataBaseUtils", "imageStatus222===" + "11111");
                    if (codeUrl.contains("&isfixedSettlement=")) {
                        String substring = codeUrl.substring(0, codeUrl.length() - 1);
                        Logger.log("DataBaseUtils", "substring===" + substring);
                        codeUrl = substring + "1";
                    } else {
                        codeUrl = codeUrl + "&isfixedSettlement=1";
                    }
                    if (!TextUtils.isEmpty(quotaSettlementEnabledMsg)) {
                        quotaSettlementContentTv.setText(quotaSettlementEnabledMsg);
                    } else {
                        quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
                    }
                } else {//关
                    userMergePayOut = 0;
                    userDbHelper.updateQuotaSettlement(appPrefs.getString("mobile", ""), userMergePayOut);
                    appPrefs.putInt("quota_settlement", userMergePayOut);
                    if (codeUrl.contains("&isfixedSettlement=")) {
                        String substring = codeUrl.substring(0, codeUrl.length() - 1);
                        Logger.log("DataBaseUtils", "substring===" + substring);
                        codeUrl = substring + "0";
                    } else {
                        codeUrl = codeUrl + "&isfixedSettlement=0";
                    }
                    if (!TextUtils.isEmpty(quotaSettlementDisabledMsg)) {
                        quotaSettlementContentTv.setText(quotaSettlementDisabledMsg);
                    } else {
                        quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
                    }
                    // Turning settlement off also resets the next settlement type to 0, both in
                    // preferences and in the user_info row whose mobile column matches the stored
                    // mobile number. The row is only updated if userDbHelper reports that the user
                    // exists.
                    appPrefs.putInt("next_quota_settlement", 0);
                    // reset the stored next settlement type of this user to 0
                    String mobile = appPrefs.getString("mobile", "");
                    Logger.log(userDbHelper.tag, "updateNextQuotaSettlement(); mobile is " + mobile + "; mNextSettlementType = 0");
                    if (userDbHelper.hasUser(mobile)) {
                        SQLiteDatabase writableDatabase = userDbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put(userDbHelper.nextSettlementColumn, 0);
                        int update = writableDatabase.update("user_info", values,
                                userDbHelper.mobileColumn + "=?", new String[]{mobile});
                        Logger.log(userDbHelper.tag, "updateNextQuotaSettlement(); result = " + update);
                        writableDatabase.close();
                    }
                }
                // The next button and its label appear after any change and are hidden again when
                // a SetUserMergePayOut reply arrives.
                quotaSettlementNextBtn.setVisibility(View.VISIBLE);
                quotaSettlementNextTv.setVisibility(View.VISIBLE);
                Logger.log("DataBaseUtils", "codeUrl1111===" + codeUrl);
                refreshQrcode();
                break;
            case R.id.quota_settlement_next_btn:
                showToggle(getString(R.string.msg_loading), false);
                ((PayRecordPresenter) quotaPresenter).queryMergePay(userMergePayOut, 1);
                break;
            case R.id.setting_money_tv:
                // A new local intent shadows the field, so the amount screen gets only these
                // extras. Request code 1001 is matched in onActivityResult.
                Intent intent = new Intent(context, MyTransactionRecordMoneyActivity.class);
                if (!TextUtils.isEmpty(moneyStr)) {
                    intent.putExtra("moneyStr", moneyStr);
                }
                intent.putExtra("merchantName", merchantName);
                moneyReceivingType = 1;
                intent.putExtra("moneyReceivingType", moneyReceivingType);
                startActivityForResult(intent, 1001);
                break;
            case R.id.save_qrcode_tv:
                // Captures saveImageLl, the hidden copy of the card with code, name, amount and
                // accepted pay icons, into an app file. The file is then copied byte by byte into
                // the camera folder.
                File convertView = AppUtils.saveQrCodeFile(context, AppUtils.captureView(saveImageLl), "receive_money_qrcode.jpg");
                String screenBitmapPath = convertView.getPath();
                Time t = new Time();
                t.setToNow();
                // Time.month counts from 0, so one is added, and every field after the year is
                // zero-padded. Two saves in the same second write the same file.
                String file = Environment.getExternalStorageDirectory() + String.format("/DCIM/Camera/IMG_xxx_%d%02d%02d_%02d%02d%02d.jpg", t.year, t.month + 1, t.monthDay, t.hour, t.minute, t.second);
                FileInputStream fis = null;
                FileOutputStream fos = null;
                boolean saved = false;
                try {
                    fis = new FileInputStream(screenBitmapPath);
                    fos = new FileOutputStream(file);
                    // The loop copies up to 1024 bytes at a time until read returns -1 at end of
                    // file. Any exception leaves saved false.
                    byte[] bt = new byte[1024];
                    int len;
                    while ((len = fis.read(bt)) != -1) {
                        fos.write(bt, 0, len);
                    }
                    saved = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fis != null) fis.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                // Runs only when the copy succeeded, and receives the target path.
                if (saved) {
                    runOnUiThread(new SaveQrcodeDoneRunnable(this, file));
                } else {
                    showMessage("保存失败");
                }
                break;
        }
    }


    @Override
    public void onSuccess (Object obj) {
        if (obj instanceof GetWeChatPayStatus) {
            GetWeChatPayStatus.DataBean data = ((GetWeChatPayStatus) obj).getData();
            wechatPayStatus = data.getStatus();
            aliPayStatus = data.getAliPayStatus();
            aliPayReason = data.getAliPayReason();
            // The small WeChat and Alipay icons on the saved copy are shown only for channels that
            // are open, so a saved picture advertises only working methods.
            if (wechatPayStatus == 1) {//已开通
                wechatIv.setImageResource(R.drawable.weixin_receivable);
                saveWechatIv.setVisibility(View.VISIBLE);
                // This is the return trip after tapping a closed WeChat icon. Once the channel
                // reports open, a new order is submitted with the current amount and the flag is
                // cleared so that it happens only once.
                if (wechatPayPending == 1) {//重新获取面板信息
                    showToggle(getString(R.string.msg_loading), false);
                    moneyReceivePresenter.submitBusOrder(xwshId, appPrefs.preferences.getString("home_cust_data", ""), moneyInt, appPrefs.preferences.getFloat("latitude", 0.0F), appPrefs.preferences.getFloat("longitude", 0.0F));
                    wechatPayPending = 0;
                }
            } else {
                wechatIv.setImageResource(R.drawable.icon_weixinpay_no);
                saveWechatIv.setVisibility(View.GONE);
            }
            if (aliPayStatus == 1) {//开通
                ailipayIv.setImageResource(R.drawable.zhifubao_receivable);
                saveAlipayIv.setVisibility(View.VISIBLE);
            } else if (aliPayStatus == 2) {//失败
                ailipayIv.setImageResource(R.drawable.zhifubao_fail3);
                saveAlipayIv.setVisibility(View.GONE);
            } else {//未开通
                ailipayIv.setImageResource(R.drawable.zhifubao_not);
                saveAlipayIv.setVisibility(View.GONE);
            }
            // Both icons stay hidden until the first status reply, so they cannot be tapped before
            // wechatPayStatus and aliPayStatus are known.
            ailipayIv.setVisibility(View.VISIBLE);
            wechatIv.setVisibility(View.VISIBLE);
            hideLoading();
        } else if (obj instanceof GetWeChatMerchantMsg) {
            hideLoading();
            Bundle bundle = new Bundle();
            GetWeChatMerchantMsg.DataBean data = ((GetWeChatMerchantMsg) obj).getData();
            // A reply without data only clears the loading indicator.
            if (data == null) {
                return;
            }
            int status = data.getStatus();
            // Statuses 0, 1, 3 and 4 open the setup screen with the serialized data, status 2
            // opens WechatPayActivity with the image and messages, and any other status does
            // nothing.
            switch (status) {
                case 0:
                case 1:
                    intent.setClass(context, OpenWechantPayActivity.class);
                    intent.putExtra("xwshId", xwshId);
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 2:
                    String weChatImg = data.getWeChatImg();
                    String errorMsg = data.getErrorMsg();
                    String titleMsg = data.getTitleMsg();
                    intent.setClass(context, WechatPayActivity.class);
                    intent.putExtra("weChatImg", weChatImg);
                    intent.putExtra("errorMsg", errorMsg);
                    intent.putExtra("titleMsg", titleMsg);
                    startActivity(intent);
                    break;
                case 3:
                case 4:
                    intent.setClass(context, OpenWechantPayActivity.class);
                    intent.putExtra("xwshId", xwshId);
                    bundle.putSerializable("data", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        } else if (obj instanceof GetQRCodeUrl) {
            // An empty URL in the reply keeps the previous code and does not redraw, but desc is
            // still replaced.
            GetQRCodeUrl.DataBean data = ((GetQRCodeUrl) obj).getData();
            String qRCodeUrl = data.getQRCodeUrl();
            desc = data.getDesc();
            if (!TextUtils.isEmpty(qRCodeUrl)) {
                codeUrl = qRCodeUrl;
                // The server URL gets the same flag rewrite as in onCreate, so the code matches
                // the switch. When the switch is off, any flag value, including 1, becomes 0.
                if (userMergePayOut == 1) {
                    if (qRCodeUrl.contains("&isfixedSettlement=")) {
                        String substring = codeUrl.substring(0, codeUrl.length() - 1);
                        Logger.log("DataBaseUtils", "substring===" + substring);
                        codeUrl = substring + "1";
                    } else {
                        codeUrl = codeUrl + "&isfixedSettlement=1";
                    }
                } else {
                    if (qRCodeUrl.contains("&isfixedSettlement=")) {
                        String substring = codeUrl.substring(0, codeUrl.length() - 1);
                        Logger.log("DataBaseUtils", "substring===" + substring);
                        codeUrl = substring + "0";
                    } else {
                        codeUrl = codeUrl + "&isfixedSettlement=0";
                    }
                }
                Logger.log("DataBaseUtils", "successcodeUrl===" + codeUrl);
                refreshQrcode();
            }
        } else if (obj instanceof SetUserMergePayOut) {
            SetUserMergePayOut result = (SetUserMergePayOut) obj;
            // Alert types 1 and 2 are silent; any other type shows the server message.
            if (result.getAlertType() != 1 && result.getAlertType() != 2) {
                showMessage(result.getMsg());
            }
            quotaSettlementNextBtn.setVisibility(View.GONE);
            quotaSettlementNextTv.setVisibility(View.GONE);
            hideLoading();
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // A result without "moneyInt" gives 0. An empty formatted string hides both amount
            // views; otherwise each shows "¥" followed by the formatted amount.
            moneyInt = data.getIntExtra("moneyInt", 0);
            moneyStr = MoneyFormatter.format(moneyInt);
            if (TextUtils.isEmpty(moneyStr)) {
                qrcodeMoneyTv.setVisibility(View.GONE);
                saveImageMoneyTv.setVisibility(View.GONE);
            } else {
                LogMessages.setTextFromBuilder(LogMessages.newBuilderWith("¥"), moneyStr, qrcodeMoneyTv);
                qrcodeMoneyTv.setVisibility(View.VISIBLE);
                LogMessages.setTextFromBuilder(LogMessages.newBuilderWith("¥"), moneyStr, saveImageMoneyTv);
                saveImageMoneyTv.setVisibility(View.VISIBLE);
            }

            showToggle(getString(R.string.msg_loading), false);
            // Submits an order for the new amount with the stored customer data and location.
            // Latitude and longitude are 0.0 when they were never stored.
            moneyReceivePresenter.submitBusOrder(xwshId, appPrefs.preferences.getString("home_cust_data", ""), moneyInt, appPrefs.preferences.getFloat("latitude", 0.0F), appPrefs.preferences.getFloat("longitude", 0.0F));
        }
    }

    /**
     * Draws codeUrl into both QR image views. If logoUrl is empty, the head image view is rendered
     * to a bitmap and used as the logo at once. If logoUrl is set, a worker thread downloads the
     * logo and builds the code, and handler shows it about one second later. Nothing is drawn when
     * codeUrl is empty, but desc is still shown.
     */
    public final void refreshQrcode () {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int x = Math.min(size.x, size.y);
        // The head image is styled as a rounded image with border radius 6 on every refresh.
        headImageIv.setType(RoundImageView.TYPE_ROUND);
        headImageIv.setBorderRadius(6);
        if (!TextUtils.isEmpty(logoUrl)) {
            LogMessages.loadImagePlaceholder(Picasso.get(), logoUrl, R.drawable.icon_head_img, R.drawable.icon_head_img).into(headImageIv);
        } else {
            headImageIv.setImageResource(R.drawable.icon_head_img);
        }
        if (!TextUtils.isEmpty(codeUrl)) {
            if (TextUtils.isEmpty(logoUrl)) {
                // The view is measured with UNSPECIFIED specs and laid out at its natural size so
                // that its drawing cache can be read even before the screen's own layout pass.
                headImageIv.setDrawingCacheEnabled(true);
                headImageIv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                headImageIv.layout(0, 0, headImageIv.getMeasuredWidth(), headImageIv.getMeasuredHeight());
                headImageIv.buildDrawingCache();
                Bitmap headBitmap = headImageIv.getDrawingCache();
                int logoSize = AppUtils.dip2px(context, 50.0F);
                Bitmap createBitmap = null;
                if (headBitmap != null && logoSize > 0) {
                    int headWidth = headBitmap.getWidth();
                    int headHeight = headBitmap.getHeight();
                    // Example with a 50 dp logo size of 150 px and a 300x200 head: longSide =
                    // 300*150/200 = 225, the image is scaled to 225x150, and a 150x150 square is
                    // cut at (37, 0). A head no larger than 150 on both sides is used as is.
                    if (headWidth > logoSize && headHeight > logoSize) {
                        // scale the shorter side down to the logo size, then cut out the centre square
                        int longSide = Math.max(headWidth, headHeight) * logoSize / Math.min(headWidth, headHeight);
                        int scaledWidth = headWidth > headHeight ? longSide : logoSize;
                        int scaledHeight = headWidth > headHeight ? logoSize : longSide;
                        try {
                            Bitmap scaled = Bitmap.createScaledBitmap(headBitmap, scaledWidth, scaledHeight, true);
                            createBitmap = Bitmap.createBitmap(scaled, (scaledWidth - logoSize) / 2,
                                    (scaledHeight - logoSize) / 2, logoSize, logoSize);
                            scaled.recycle();
                        } catch (Exception e) {
                            // the QR code is then drawn without a logo
                            createBitmap = null;
                        }
                    } else {
                        createBitmap = headBitmap;
                    }
                }
                // The direct path draws a 400x400 code. If the result is null, the placeholder is
                // shown and the save and set amount controls are hidden.
                Bitmap bitmap = ByteUtil.createQrBitmap(codeUrl, 400, 400, createBitmap);
                if (bitmap != null) {
                    qrcodeImg.setImageBitmap(bitmap);
                    saveImageQrcode.setImageBitmap(bitmap);
                } else {
                    placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_img);
                    qrcodeImg.setImageBitmap(placeholderBitmap);
                    saveImageQrcode.setImageBitmap(placeholderBitmap);
                    saveQrcodeTv.setVisibility(View.GONE);
                    settingMoneyTv.setVisibility(View.GONE);
                }
                hideLoading();
            } else {
                // The download runs off the UI thread because network access is not allowed on it.
                // The views are only touched later through handler.
                new Thread(new Runnable() {
                    @Override
                    public void run () {
                        URL url = null;
                        HttpURLConnection conn = null;
                        Bitmap bitmap = null;
                        InputStream in = null;
                        try {
                            url = new URL(logoUrl);
                            conn = (HttpURLConnection) url.openConnection();

                            conn.setDoInput(true);
                            conn.connect();
                            in = conn.getInputStream();
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            // a failed download leaves the logo empty
                            bitmap = null;
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }

                        downloadedBitmap = bitmap;
                        // A failed download passes a null bitmap to cropToSquare, and the outcome
                        // of createScreenQrCode then decides between the code and the placeholder
                        // in handler.
                        thumbBitmap = AppUtils.cropToSquare(downloadedBitmap, 100);
                        qrcodeBitmap = AppUtils.createScreenQrCode(context, codeUrl, thumbBitmap);
                        // The message is delayed by 1000 ms before handler swaps the images in.
                        handler.sendEmptyMessageDelayed(100, 1000);
                    }
                }).start();
            }
        }

        // desc comes from the launch extras or from the last GetQRCodeUrl reply.
        imgStatusTv.setText(desc);
        saveImgStatusTv.setText(desc);
        Logger.log("DataBaseUtils", "initviewcodeURL===" + codeUrl);
        // Clears the loading indicator three seconds after each refresh, whether or not the worker
        // thread has finished.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run () {
                hideLoading();
            }

        }, 3000);
    }

    /**
     * Created with the no-argument constructor while the activity is built, so messages run on the
     * main thread. Only what == 100 is handled: it shows qrcodeBitmap and the save and set amount
     * controls, or the placeholder with those controls hidden.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            switch (msg.what) {
                case 100:
                    if (qrcodeBitmap != null) {
                        qrcodeImg.setImageBitmap(qrcodeBitmap);
                        saveImageQrcode.setImageBitmap(qrcodeBitmap);
                        saveQrcodeTv.setVisibility(View.VISIBLE);
                        settingMoneyTv.setVisibility(View.VISIBLE);
                    } else {
                        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_img);
                        qrcodeImg.setImageBitmap(placeholderBitmap);
                        saveImageQrcode.setImageBitmap(placeholderBitmap);
                        saveQrcodeTv.setVisibility(View.GONE);
                        settingMoneyTv.setVisibility(View.GONE);
                    }
                    hideLoading();
                    break;
            }
        }
    };

}
