/*
 * Shows a payment QR code for one collection and follows the payment through to a result screen.
 * onCreate reads the amount, channel and mode from the launching intent and lays out the panel for
 * the pay_type extra. It then either submits an order through qrCodePresenter (status 1 to 3) or
 * draws the code itself from the intent's URL through showQrCode. Server answers come back into
 * onSuccess, which tells them apart by class, loads images with Picasso, stores order ids and
 * routes to later screens. showQrCode shares finalQrBitmap and qrcodeTarget with qrHandler, so a
 * logo downloaded on a worker thread is drawn on the main thread.
 */
package com.lorsatix.pay.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetJHAccountLogOne;
import com.lorsatix.pay.view.javabean.PayQRCode;
import com.lorsatix.pay.view.javabean.RefurbishCode;
import com.lorsatix.pay.view.javabean.SumbitPosMoneyAgain;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackL;
import app.pay.net.contract.ResponseCallback;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayPresenter;
import app.util3.AppUtils;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.view.listener.BackClickListener;
import app.view.listener.UnionPayQrCodeOrderCallback;
import app.view.listener.UnionPayQrCodeQueryListener;
import app.view.listener.UnionPayQrCodeSaveRunnable;
import app.view.listener.UnionPayQrToOrderListener;
import app.vision.engine.ByteUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The progress, toast, action bar and appPrefs helpers used here without qualification are
 * inherited from BaseActivity.
 */
public class UnionPayQRcodeActivity extends BaseActivity {


    @BindView(R.id.qrcode_action_bar)
    public ActionBarView qrcodeActionBar;
    @BindView(R.id.money_tv)
    public TextView moneyTv;
    @BindView(R.id.payee_tv)
    public TextView payeeTv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.qrcode_img)
    public ImageView qrcodeImg;
    @BindView(R.id.qrcode_img_two)
    public ImageView qrcodeImgTwo;
    @BindView(R.id.imgStatus_tv)
    public TextView imgStatusTv;
    @BindView(R.id.imgStatus_tv_tow)
    public TextView imgStatusTvTow;
    @BindView(R.id.accomplish_btn)
    public Button accomplishBtn;
    @BindView(R.id.pay_pos_ll)
    public LinearLayout payPosLl;
    @BindView(R.id.jh_money_tv)
    public TextView jhMoneyTv;

    @BindView(R.id.uionpay_ll)
    public LinearLayout unionPayLl;

    @BindView(R.id.pay_pos_way_tv)
    public TextView payPosWayTv;
    @BindView(R.id.pay_pos_money_tv)
    public TextView payPosMoneyTv;

    @BindView(R.id.qrcode_lv)
    public LinearLayout qrcodeLv;
    @BindView(R.id.qrcode_ll)
    public LinearLayout qrcodeLl;
    /**
     * Made visible only in the aggregate-code branch of onCreate, which draws its code into
     * qrcodeImgTwo.
     */
    @BindView(R.id.qrcode_fl_content)
    public FrameLayout qrcodeFl;

    public Context activityContext;
    public Intent intent;
    public Intent targetIntent;
    /**
     * Created in onCreate; its submitOrder is called for payStatus 1 to 3 both at start and
     * whenever the code image is tapped.
     */
    public ResponseCallback qrCodePresenter;
    public String payUrl;
    public String payDesc;
    /**
     * Text that showQrCode encodes; it is copied from payUrl for codes drawn here, or taken from a
     * PayQRCode answer. While it is empty, showQrCode draws nothing.
     */
    public String codeUrl;
    public String busChannelId;
    public String myMoney;
    public String fastPaymentMoney;
    public String payType;
    public String payeeName;

    /**
     * Forwarded as extras to BaseLineItemActivity by the done button when appStatus is -1;
     * refundOrderId is only logged.
     */
    public String payOrderIdStr, refundOrderId;
    public int orderType;

    /**
     * Read from the "app_stauts" preference with -1 as the default. Any other value makes the done
     * button open the external app, after which the preference is written back to -1.
     */
    public int appStatus;
    /**
     * The "status" extra: 1, 2 and 3 submit orders under the three channel labels written in
     * onCreate, 5 draws a multi-wallet code locally, and any other value falls through to the
     * pay_type branch.
     */
    public int payStatus;

    public Bitmap qrBitmap;
    /**
     * From the "aginPosType" extra; the value 1 sends the back key of the POS layout to
     * MyOrderActivity instead of MyTransactionRecordActivity.
     */
    public int againPosType;
    /**
     * Starts as the "payOrderId" extra, is replaced by each GetJHAccountLogOne answer, and is
     * passed on as payOrderPosDeviceId.
     */
    public int payOrderId;
    /**
     * The account log that the done button queries in the POS layout. GetJHAccountLogOne and
     * SumbitPosMoneyAgain answers overwrite it, so the next query uses the latest log.
     */
    public int jhAccountLogId;
    public int moneyInt;


    public PayCallbackL jhAccountPresenter;

    /**
     * Logo address from the "logurl" preference. Empty selects the bundled app icon and drawing on
     * the calling thread in showQrCode; anything else selects a download on a worker thread.
     */
    public String logUrl = "" ;
    /**
     * Failure image that showNotice decodes for the non-POS layouts.
     */
    public Bitmap cachedBitmap;
    public String logTag12 = UnionPayQRcodeActivity.class.getSimpleName();

    /**
     * First of three stages in the worker-thread pipeline of showQrCode: the downloaded logo, the
     * logo after cropToSquare, then the finished code that qrHandler reads.
     */
    public Bitmap rawQrBitmap;

    public Bitmap scaledQrBitmap;

    public Bitmap finalQrBitmap;

    /**
     * Fallback image drawn when encoding yields no bitmap.
     */
    public Bitmap placeholderBitmap;

    /**
     * Which view showQrCode last drew into: 1 means qrcodeImgTwo, any other value qrcodeImg. It is
     * kept in a field because qrHandler applies the result later.
     */
    public int qrcodeTarget;
    /**
     * Tells onSuccess what a GetJHAccountLogOne answer is for. The POS done button sets 1; 2
     * selects the dialog and MyOrderActivity routes; 0 leaves status-0 answers silent.
     */
    public int pendingAction = 0;

    /**
     * Codes 9001, 9002 and 9004 go to BaseActivity, and 1234 only dismisses the progress. Every
     * other code counts as a failed request: its message is toasted. Outside the POS layout,
     * qrcodeImg also gets the default image and red text saying loading failed and asking the user
     * to tap to retry; the tap re-submits the order through onViewClicked for status 1 to 3.
     */
    @Override
    public void showNotice(int code, String msg) {
        switch (code) {
            case 9001:
            case 9002:
            case 9004:
                super.showNotice(code, msg);
                break;
            case 1234:
                dismissProgress();
                break;
            default:
                if (payType.equals("pay_pos_device_type")) {
                    dismissProgress();
                    showToast(msg);
                } else {
                    dismissProgress();
                    showToast(msg);
                    cachedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                    qrcodeImg.setImageBitmap(cachedBitmap);
                    imgStatusTv.setTextColor(Color.RED);
                    imgStatusTv.setText("获取失败,点击图片重新获取");
                }
                break;
        }

    }

    /**
     * Reads all intent extras and preferences first, because the branches below depend on payType,
     * payStatus and the URLs. The layout branch picks the visible panels for each pay_type. The
     * status branch then either starts a server order or fills in amounts known locally and draws
     * the code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_pay_qrcode);
        ButterKnife.bind(this);

        activityContext = this;
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        intent = getIntent();
        // The key is spelled as written here and must stay identical to the saveInt key in
        // onViewClicked.
        appStatus = appPrefs.getInt("app_stauts", -1);
        fastPaymentMoney = intent.getStringExtra("FastPaymentMoney");
        payType = intent.getStringExtra("pay_type");
        busChannelId = intent.getStringExtra("busChanneId");
        payDesc = intent.getStringExtra("desc");
        payUrl = intent.getStringExtra("url");
        intent.getStringExtra("payPosTypeStr");
        myMoney = intent.getStringExtra("myMoney");
        moneyInt = intent.getIntExtra("moneyInt", 0);
        payOrderId = intent.getIntExtra("payOrderId", 0);
        // The aggregate code's order, as the amount screen hands it on (other codes' from PayQRCode).
        payOrderIdStr = intent.getStringExtra("payOrderIdStr");
        orderType = intent.getIntExtra("orderType", 0);
        jhAccountLogId = intent.getIntExtra("jhAccountLogId", 0);
        againPosType = intent.getIntExtra("aginPosType", 0);
        payStatus = intent.getIntExtra("status", 0);

        logUrl = PrefsHelper.getPreferences().getString("logurl","");
        payeeName = PrefsHelper.getPreferences().getString("dataname","");
        //微信二维码、银联二维码、支付宝二维码
        qrCodePresenter = new BasePresenter(this);
        //聚合支付接口
        jhAccountPresenter = new PayPresenter(this);

        setupActionBar(qrcodeActionBar, "二维码收款", "", 2, new BackClickListener(this));
        qrcodeActionBar.setBackRadioStyle(R.drawable.ic_back, getString(R.string.back), R.color.colorPrimary);

        qrcodeActionBar.hideRightTvBtn();
        // Unrecognised pay_type values skip all four branches, keeping the layout's default
        // visibility and the title passed to setupActionBar.
        if (payType.equals("pay_pos_device_type")) {
            qrcodeActionBar.setTitleText("扫码付款");
            payPosLl.setVisibility(View.VISIBLE);
            unionPayLl.setVisibility(View.GONE);
            accomplishBtn.setVisibility(View.GONE);
            qrcodeLv.setVisibility(View.VISIBLE);

        } else if (payType.equals("pay_qrcode_type")) {
            qrcodeActionBar.setTitleText("二维码收款");
            unionPayLl.setVisibility(View.VISIBLE);
            payPosLl.setVisibility(View.GONE);

        } else if (payType.equals("yunshanfu_pay_qrcode_type")) {
            qrcodeActionBar.setTitleText("云闪付二维码");
            unionPayLl.setVisibility(View.GONE);
            payPosLl.setVisibility(View.GONE);
            accomplishBtn.setVisibility(View.GONE);
            qrcodeLv.setVisibility(View.VISIBLE);

        } else if (payType.equals("pay_qrcode_type_ju_he")) {
            qrcodeActionBar.setTitleText("聚合收款码");
            unionPayLl.setVisibility(View.GONE);
            payPosLl.setVisibility(View.GONE);
            accomplishBtn.setVisibility(View.GONE);
            qrcodeLv.setVisibility(View.VISIBLE);
        }
        if (fastPaymentMoney != null) {
            moneyTv.setText(fastPaymentMoney);
        }
        if (payeeName != null){
            payeeTv.setText(payeeName);

        }
        // Each branch below dismisses this indicator itself, including those that only send a
        // request, so the loading state does not wait for onSuccess.
        showToggle("加载中", false);
        // For status 1 to 3 the code image arrives later: onSuccess loads the PayQRCode answer's
        // codeUrl with Picasso. The third argument names the channel.
        if (payStatus == 1) {
            qrCodePresenter.submitOrder(busChannelId, MoneyFormatter.parseMoney(fastPaymentMoney), "微信二维码");

            if (payType.equals("pay_pos_device_type")) {
                typeTv.setText("微信支付");
            } else if (payType.equals("pay_qrcode_type")) {
                typeTv.setText("二维码收款-微信支付");
            }
            imgStatusTv.setText("请使用微信客户端扫一扫支付");
            dismissProgress();

        } else if (payStatus == 2) {
            qrCodePresenter.submitOrder(busChannelId, MoneyFormatter.parseMoney(fastPaymentMoney), "银联二维码");

            if (payType.equals("pay_pos_device_type")) {
                typeTv.setText("银联支付");
            } else if (payType.equals("pay_qrcode_type")) {
                typeTv.setText("二维码收款-银联支付");
            }
            imgStatusTv.setText("请使用银联客户端扫一扫支付");
            dismissProgress();

        } else if (payStatus == 3) {
            qrCodePresenter.submitOrder(busChannelId, MoneyFormatter.parseMoney(fastPaymentMoney), "支付宝二维码");
            if (payType.equals("pay_pos_device_type")) {
                typeTv.setText("支付宝支付");
            } else if (payType.equals("pay_qrcode_type")) {
                typeTv.setText("二维码收款-支付宝支付");
            }

            imgStatusTv.setText("请使用支付宝客户端扫一扫支付");
            dismissProgress();

        } else if (payStatus == 5){

            typeTv.setText("请使用微信，支付宝，银联 扫码付款");
            // The code is drawn straight from payUrl with no logo, bypassing showQrCode and
            // codeUrl.
            qrBitmap = AppUtils.createScreenQrCode(activityContext, payUrl, null);
            qrcodeImg.setImageBitmap(qrBitmap);
            dismissProgress();

        } else {
            if (payType.equals("pay_pos_device_type")) {
                dismissProgress();
                // POS layout: the amount and description come from the intent, and payUrl is
                // copied into codeUrl so that showQrCode draws it into qrcodeImg (target 0).
                payPosMoneyTv.setText("¥" + myMoney);
                imgStatusTv.setText(payDesc);
                //显示二维码图片
                codeUrl = payUrl;
                qrcodeImg.setVisibility(View.VISIBLE);
                showQrCode(0);

            } else if (payType.equals("pay_qrcode_type_ju_he")) {
                jhMoneyTv.setVisibility(View.VISIBLE);
                // MoneyFormatter turns moneyInt into the text of the aggregate amount label.
                jhMoneyTv.setText("¥" + MoneyFormatter.formatMoney(moneyInt));
                imgStatusTvTow.setText(payDesc);
                //显示二维码
                codeUrl = payUrl;
                // Target 1 sends the code to qrcodeImgTwo, so qrcodeImg is hidden and the frame
                // and the second status text are shown instead.
                showQrCode(1);
                qrcodeFl.setVisibility(View.VISIBLE);
                imgStatusTvTow.setVisibility(View.VISIBLE);
                qrcodeImg.setVisibility(View.GONE);
                dismissProgress();

            } else {
                dismissProgress();
            }
        }
        // Runs after the branch above. showQrCode reads codeUrl, which only the POS and aggregate
        // branches set from payUrl, and only dismisses the progress when it is empty.
        if (payStatus == 5){
            showQrCode(0);
        }
    }

    /**
     * The back press is consumed on ACTION_DOWN, so default back handling never runs. The POS
     * layout sends the user to a list screen first (orders when againPosType is 1, otherwise
     * transaction records); every other layout simply finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (payType.equals("pay_pos_device_type")) {
                if (againPosType == 1) {
                    targetIntent = new Intent(activityContext, MyOrderActivity.class);
                } else {
                    targetIntent = new Intent(activityContext, MyTransactionRecordActivity.class);
                }
                startActivity(targetIntent);
                finish();
            } else if (payType.equals("pay_qrcode_type")){
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One callback for every presenter answer, split by the answer's class; unknown classes only
     * reach the final dismissProgress. Later button taps and navigation extras use the fields set
     * here: codeUrl, the order ids and jhAccountLogId.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof PayQRCode) {
            PayQRCode payQRCode = (PayQRCode) data;
            PayQRCode.DataBean dataBean = payQRCode.getData();
            // Stored so that the done button can later forward payOrderIdStr and orderType to
            // BaseLineItemActivity.
            codeUrl = dataBean.getCodeUrl();
            payOrderIdStr = dataBean.getPayOrderId();
            refundOrderId = dataBean.getRefundOrderId();
            orderType = dataBean.getOrderType();
            Log.d(logTag12, "payOrderId ==" + payOrderIdStr);
            Log.d(logTag12, "refundOrderId ==" + refundOrderId);

            // An empty codeUrl leaves the current image in place; a failed load shows
            // default_head.
            if (!TextUtils.isEmpty(codeUrl)) {
                Picasso.get().load(codeUrl).error(R.drawable.default_head).into(qrcodeImg);
            }

        } else if (data instanceof GetJHAccountLogOne) {
            GetJHAccountLogOne getJHAccount = (GetJHAccountLogOne) data;
            GetJHAccountLogOne.DataBean jhAccountLogOneDataBean = getJHAccount.getData();

            int status = jhAccountLogOneDataBean.getStatus();
            jhAccountLogOneDataBean.getStatusName();
            payOrderId = jhAccountLogOneDataBean.getPayOrderId();
            String payMsg = jhAccountLogOneDataBean.getPayMsg();
            jhAccountLogOneDataBean.getJyAccountLogId();
            jhAccountLogId = jhAccountLogOneDataBean.getId();
            jhAccountLogOneDataBean.getCodeImgUrl();
            // Status 0 with pendingAction 1 toasts the description. With pendingAction 2, a dialog
            // titled with payMsg offers the order callback and a cancel button. Any other
            // pendingAction shows nothing.
            if (status == 0) {
                if (pendingAction == 1) {
                    showToast(payDesc);
                }else if (pendingAction==2){
                    DialogBuilder builder = new DialogBuilder(this);
                    builder.setTitle(payMsg);
                    builder.dialog.setCanceledOnTouchOutside(false);
                    builder.setNeutralButton(getString(R.string.undersandbtn), new UnionPayQrCodeOrderCallback(this));
                    builder.setConfirmButton(getString(R.string.cancle), (ActionListener) null);
                    builder.show();
                }
            } else if (status == 1) {
                // Status 1 with pendingAction 2 retargets the launching intent, which still
                // carries its original extras, to MyOrderActivity. Otherwise a new intent opens
                // the POS detail item with the order and log ids from this answer.
                if (pendingAction==2){
                    intent.setClass(activityContext,MyOrderActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing instance
                    // of the target in the task, so returning to it does not stack another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(activityContext, BaseLineItemActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("item_type", "item_pay_pos_device");
                    intent.putExtra("payOrderPosDeviceId", payOrderId);
                    intent.putExtra("jhAccountLogId", jhAccountLogId);
                    startActivity(intent);
                    finish();
                }
            } else if (status == 2) {
                // Status 2 shows a dialog titled with payMsg, whose two buttons go to the query
                // and to-order listeners; any other status value does nothing here.
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(payMsg);
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setNeutralButton(getString(R.string.undersandbtn), new UnionPayQrCodeQueryListener(this));
                builder.setConfirmButton(getString(R.string.cancle), new UnionPayQrToOrderListener(this));
                builder.show();
            }
        } else if (data instanceof SumbitPosMoneyAgain) {
            // Refreshes the POS panel with the pay type name, the formatted amount and the
            // description. It also keeps the new jhAccountLogId for the next done-button query.
            dismissProgress();

            SumbitPosMoneyAgain sumbitPosMoneyAgain = (SumbitPosMoneyAgain) data;
            SumbitPosMoneyAgain.DataBean payDataBean = sumbitPosMoneyAgain.getData();
            String desc = payDataBean.getDesc();
            int money = payDataBean.getMoney();
            jhAccountLogId = payDataBean.getJhAccountLogId();
            String s = MoneyFormatter.formatMoney(money);
            payPosWayTv.setText(payDataBean.getPayTypeName());
            payPosMoneyTv.setText("¥" + s);
            imgStatusTv.setText(desc);
            //显示二维码图片
            if (!TextUtils.isEmpty(payDataBean.getUrl())) {
                Picasso.get().load(payDataBean.getUrl()).error(R.drawable.default_head).into(qrcodeImg);
            }

        } else if (data instanceof RefurbishCode) {
            // A null data bean is ignored. An empty URL is read as the order already being paid,
            // so a toast saying payment succeeded replaces the image reload.
            RefurbishCode refurbishCode = (RefurbishCode) data;
            RefurbishCode.DataBean refurbishCodeDataBean = refurbishCode.getData();
            if (refurbishCodeDataBean != null) {
                refurbishCodeDataBean.getUrl();
                //显示二维码
                if (!TextUtils.isEmpty(refurbishCodeDataBean.getUrl())) {
                    Picasso.get().load(refurbishCodeDataBean.getUrl()).error(R.drawable.default_head).into(qrcodeImg);
                } else {
                    showToast("您已成功支付");
                }
            }
        }
        // Shared by all branches, so any progress shown by a button tap closes whatever answer
        // arrives.
        dismissProgress();
    }


    /**
     * Draws codeUrl into qrcodeImg (target 0) or qrcodeImgTwo (target 1). With no logUrl, it
     * encodes on the calling thread with the bundled icon. With a logUrl, it downloads that logo
     * on a new thread and hands the finished bitmap to qrHandler. Every path ends in
     * dismissProgress, either here or in the handler.
     */
    public void showQrCode(int qrcodeTargetType) {
        qrcodeTarget = qrcodeTargetType;

        if (!TextUtils.isEmpty(codeUrl)) {
            //是否展示聚和的logo
            if (TextUtils.isEmpty(logUrl)) {
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                // Asks for a 400 by 400 bitmap with the icon; a null result puts default_head into
                // the chosen view.
                Bitmap logoRcode = ByteUtil.encodeWithLogo(codeUrl, 400, 400, logo);
                if (logoRcode != null) {
                    //生成二维码
                    if (qrcodeTargetType == 1) {
                        qrcodeImgTwo.setImageBitmap(logoRcode);
                    } else {
                        qrcodeImg.setImageBitmap(logoRcode);
                    }
                } else {
                    placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                    if (qrcodeTargetType == 1) {
                        qrcodeImgTwo.setImageBitmap(placeholderBitmap);
                    } else {
                        qrcodeImg.setImageBitmap(placeholderBitmap);
                    }
                }
                dismissProgress();

            } else {
                //中心含有图片的二维码
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        // On an IOException, bitmap stays null, and that null is passed on to
                        // cropToSquare and then to createScreenQrCode.
                        try {
                            URL url = new URL(logUrl);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                            conn.setDoInput(true);
                            conn.connect();
                            InputStream in = conn.getInputStream();

                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            // 下载失败时logo为空
                        }
                        // The worker thread writes these fields and qrHandler reads them on the
                        // main thread; the message sent below is the only hand-off between them.
                        rawQrBitmap = bitmap;
                        scaledQrBitmap = AppUtils.cropToSquare(rawQrBitmap, 100);
                        finalQrBitmap = AppUtils.createScreenQrCode(activityContext, codeUrl, scaledQrBitmap);
                        // 1000 is the only message code qrHandler acts on. The message is
                        // delivered 1000 ms after the bitmap is ready.
                        qrHandler.sendEmptyMessageDelayed(1000, 1000);

                    }

                }).start();
            }
        } else {
            dismissProgress();
        }

    }

    /**
     * The field initializer creates this handler on the thread that builds the activity, the main
     * thread, so handleMessage may touch views. It draws finalQrBitmap into the view named by
     * qrcodeTarget, or default_head when encoding produced nothing.
     */
    public Handler qrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                if (finalQrBitmap != null) {
                    if (qrcodeTarget == 1) {
                        qrcodeImgTwo.setImageBitmap(finalQrBitmap);
                    } else {
                        qrcodeImg.setImageBitmap(finalQrBitmap);
                    }
                } else {
                    placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                    if (qrcodeTarget == 1) {
                        qrcodeImgTwo.setImageBitmap(placeholderBitmap);
                    } else {
                        qrcodeImg.setImageBitmap(placeholderBitmap);
                    }
                }
                dismissProgress();
            }
        }
    };

    /**
     * Handles the done, code image, withdraw and save buttons; only the ids listed in the
     * annotation reach this method.
     */
    @OnClick({
            R.id.withdraw_btn,
            R.id.barcode_accomplish,
            R.id.qrcode_img,
            R.id.save_image_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.barcode_accomplish: {
                // POS layout: marks the query as a done-button check (pendingAction 1) and asks
                // PayPresenter for the account log. The cast holds because onCreate assigns a
                // PayPresenter to this field. The answer arrives in onSuccess as
                // GetJHAccountLogOne.
                if (payType.equals("pay_pos_device_type")) {

                    showToggle(getString(R.string.toggle_text), false);
                    pendingAction =1;
                    ((PayPresenter) jhAccountPresenter).queryAccountLog(jhAccountLogId);
                } else {
                    // A stored app status other than -1 opens an activity of the external package,
                    // with a greeting in its bundle, or toasts that it could not be opened.
                    if (appStatus != -1) {
                        boolean packageInstalled = AppUtils.isPackageInstalled(activityContext, "com.jiafeitong.pay.jiafeitong");
                        if (packageInstalled) {
                            try {
                                Bundle appKeyBundle = new Bundle();
                                appKeyBundle.putString("FIRST_APP_KEY", "你好 ，家费通");
                                AppUtils.launchActivity(activityContext, "com.jiafeitong.pay.jiafeitong", "com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry", appKeyBundle);
                            } catch (Exception e) {
                                showToast("打开失败");
                            }

                        } else {
                            showToast("打开失败,手机并没有安装" + getString(R.string.app_name) + ",请先下载");
                        }
                        // Only the preference is reset; the appStatus field keeps its value, so
                        // further taps on this screen instance still take this branch.
                        appPrefs.saveInt("app_stauts", -1);

                    } else {
                        // payOrderIdStr and orderType come from the launching intent (an aggregate
                        // code's order) or a PayQRCode response; before either they are null and 0.
                        Intent intent = new Intent(activityContext, BaseLineItemActivity.class);
                        intent.putExtra("bankAccountIdStr", payOrderIdStr);
                        intent.putExtra("payType", 1);
                        intent.putExtra("orderType", orderType);
                        startActivity(intent);

                    }
                }
                break;
            }
            // Tapping the code retries. The POS layout redraws locally, and status 1 to 3 submit a
            // fresh order whose answer replaces the image in onSuccess; other statuses do nothing.
            case R.id.qrcode_img: {
                if (payType.equals("pay_pos_device_type")) {
                    showToggle(getString(R.string.toggle_text), false);
                    showQrCode(0);

                } else if (payStatus == 1) {
                    showToggle(getString(R.string.toggle_text), false);
                    qrCodePresenter.submitOrder(busChannelId, MoneyFormatter.parseMoney(fastPaymentMoney), "二维码收款-微信支付");
                    typeTv.setText("二维码收款-微信二维码");

                } else if (payStatus == 2) {
                    showToggle(getString(R.string.toggle_text), false);
                    qrCodePresenter.submitOrder(busChannelId, MoneyFormatter.parseMoney(fastPaymentMoney), "二维码收款-银联支付");
                    typeTv.setText("二维码收款-银联二维码");

                } else if (payStatus == 3) {
                    showToggle(getString(R.string.toggle_text), false);
                    qrCodePresenter.submitOrder(busChannelId, MoneyFormatter.parseMoney(fastPaymentMoney), "二维码收款-支付宝支付");
                    typeTv.setText("二维码收款-支付宝二维码");

                }
                break;
            }
            case R.id.withdraw_btn: {
                // Opens the transaction records and closes this screen.
                startActivity(new Intent(activityContext, MyTransactionRecordActivity.class));
                finish();
                break;
            }
            case R.id.save_image_btn: {
                // Captures the whole qrcodeLl layout, not only the code, and saves it through
                // AppUtils; the copy below then puts it in the camera folder under a time-stamped
                // name.
                Bitmap qrcodeBitmap = AppUtils.captureView(qrcodeLl);

                File file = AppUtils.saveQrCodeFile(activityContext, qrcodeBitmap, "receive_money_qrcode.jpg");
                String picPath = file.getPath();
                Time t = new Time();  //取时间
                t.setToNow();
                // Time.month counts from 0, hence the +1. The pattern gives a four-digit year and
                // a two-digit month, day, hour, minute and second, in the form yyyyMMdd_HHmmss.
                String fileName = Environment.getExternalStorageDirectory() + "/DCIM/Camera/IMG_xxx_"
                        + String.format("%04d%02d%02d_%02d%02d%02d", t.year, t.month + 1, t.monthDay, t.hour, t.minute, t.second) + ".jpg";
                FileInputStream fis = null;
                FileOutputStream fos = null;
                try {
                    fis = new FileInputStream(picPath);
                    fos = new FileOutputStream(fileName);
                    // Copies 1024 bytes at a time and writes only the count read. A 2500-byte file
                    // goes out as 1024, 1024 and 452 bytes, and read returns -1 at the end.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new AlertDialog.Builder(activityContext).setTitle("提示").setMessage("保存失败").setPositiveButton("确定", null).show();
                    break;
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The click already runs on the main thread, so runOnUiThread runs the runnable at
                // once, passing it the copied file's path.
                runOnUiThread(new UnionPayQrCodeSaveRunnable(this, fileName));
                break;
            }

        }
    }
    }
