/*
 * Writes payment data from the launching intent onto an NFC tag and reports the result through a
 * presenter. onCreate turns on NFC-A reader mode with a WriteLabelTagListener, reads the tag data,
 * uuid and label id, and prepares the hint link and an error dialog. The next button checks that
 * the device has NFC and that it is on. It then writes tagInfo to the stored tag through TyNfcLib,
 * and only the result "100" is reported as success. The presenter's replies arrive in onSuccess. A
 * success reply opens LabelManagemenActivity, and a phone-list reply opens
 * SelectNetworkShapeItemActivity.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.whty.dumpjar.impl.TyNfcLib;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetCanWriteMobile;
import com.lorsatix.pay.view.javabean.WriteSuccessPushBack;

import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackI;
import app.pay.presenter.MerchantPresenter2;
import app.util2.LogMessages;
import app.util3.NfcHelper;
import app.view.listener.WriteLabelCancelListener;
import app.view.listener.WriteLabelTagListener;
import app.view.listener.WriteLabelNfcSettingsListener;
import app.view.listener.WriteLabelListener;

import java.io.Serializable;
import java.util.List;

/**
 *<p>写标签界面</p>
 *
 */

public class WriteLabelActivity extends BaseActivity {

    public Intent intent;

    public Context context;

    /**
     * Presenter built around this activity; its replies come back through onSuccess, which
     * branches on the response type.
     */
    public PayCallbackI labelWriter;

    public NfcAdapter nfcAdapter;

    /**
     * A fresh adapter lookup made on each next-button tap, used only to check whether NFC is
     * switched on.
     */
    public NfcAdapter nfcAdapterCheck;

    public NfcHelper nfcHelper;

    public String tagInfo;

    public String uuid;

    public String cardNoCheckMsg;

    public String errorMsg;

    /**
     * The tag handed to writeUnionPayData; onViewClicked passes it as it stands, with no check of
     * its own.
     */
    public Tag tag;

    /**
     * Toggled between 0 and 1 by the handler; 1 means the loading indicator was last shown by a
     * timer message.
     */
    public int writingPhase = 0; // 计时器状态

    public DialogBuilder writeDialog;

    /**
     * Read from the "id" extra, 0 if absent, and sent with the success report.
     */
    public int labelId; // 标签ID
    @BindView(R.id.uuid_tv) public TextView uuidTv;
    @BindView(R.id.write_label_action_bar) public ActionBarView writeLabelActionBar;
    @BindView(R.id.tv_label) public TextView labelTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_label);
        ButterKnife.bind(this);

        context = this;
        intent = getIntent();
        labelWriter = new MerchantPresenter2(this);
        nfcHelper = new NfcHelper(this);
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Reader mode is turned on only when the device has an adapter; FLAG_READER_NFC_A limits
        // polling to NFC-A tags.
        if (nfcAdapter != null) {
            nfcAdapter.enableReaderMode(this, new WriteLabelTagListener(this), NfcAdapter.FLAG_READER_NFC_A, null);
        }
        tagInfo = intent.getStringExtra("tagInfo");

        uuid = intent.getStringExtra("uuid");
        // The uuid line is filled in only for a non-empty uuid; otherwise the view keeps its
        // layout text.
        if (!TextUtils.isEmpty(uuid)) {
            LogMessages.appendAndSetText(LogMessages.newBuilderWith("标签ID-"), uuid, uuidTv);
        }
        labelId = intent.getIntExtra("id", 0);
        LogMessages.logInfoBuilder(LogMessages.newBuilderWith("tagInfo===="), tagInfo, "WriteLabelActivity");

        // A stored message under "japi10008_msg" wins; an empty or missing one falls back to the
        // fixed text below, which becomes the write dialog's title.
        cardNoCheckMsg = BaseActivity.appPrefs.preferences.getString("japi10008_msg", "");
        if (!TextUtils.isEmpty(cardNoCheckMsg)) {
            errorMsg = cardNoCheckMsg;
        } else {
            errorMsg = "卡片编号校验失败，请确认卡片编号与商户对应关系";
        }

        setupActionBar(writeLabelActionBar, getString(R.string.write_label),
                "", 2, new WriteLabelListener(this));

        String text = getString(R.string.write_label_text);
        SpannableString spannableString = new SpannableString(text);
        // The link covers the four characters before the last one. For example, for a 20-character
        // text it spans indices 15 to 18, and index 19 stays plain.
        spannableString.setSpan(new LinkSpan(), text.length() - 5,
                text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelTv.setText(spannableString);
        // A transparent highlight stops the link's background from flashing when it is tapped.
        labelTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        labelTv.setMovementMethod(LinkMovementMethod.getInstance());

        writeDialog = new DialogBuilder(this);
        writeDialog.dialog.setCanceledOnTouchOutside(false);
        writeDialog.setTitle(errorMsg);
        writeDialog.setNeutralButton(getString(R.string.i_know), new WriteLabelCancelListener(this));
        writeDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static adapter shared through NfcHelper, which onPause and onResume check for
        // null.
        NfcHelper.nfcAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android requires foreground dispatch to be turned off before the activity pauses, which
        // is why the disable in onPause pairs with the enable in onResume.
        NfcAdapter adapter = NfcHelper.nfcAdapter;
        if (adapter != null) {
            adapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NfcAdapter adapter = NfcHelper.nfcAdapter;
        if (adapter != null) {
            adapter.enableForegroundDispatch(this, NfcHelper.pendingIntent, NfcHelper.intentFilters, NfcHelper.techLists);
        }
    }

    /**
     * 点击监听
     */
    @OnClick(R.id.nextBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:  // 开始写标签
                // Three outcomes: a device without NFC gets a message, an adapter that is switched
                // off gets a dialog leading to settings, and otherwise the write runs.
                if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)){
                    nfcAdapterCheck = NfcAdapter.getDefaultAdapter(this);
                    if(nfcAdapterCheck != null && !nfcAdapterCheck.isEnabled()) {
                        DialogBuilder builder = new DialogBuilder(WriteLabelActivity.this);
                        builder.setTitleRes(R.string.open_nfc);
                        builder.dialog.setCanceledOnTouchOutside(false);
                        builder.setNeutralButton(getString(R.string.setting),
                                new WriteLabelNfcSettingsListener(this));
                        builder.setConfirmButton(getString(R.string.cancel), null);
                        builder.show();
                    }else {
                        // The loading indicator goes up before the synchronous write. Both failure
                        // paths dismiss it, and the success path leaves it for onSuccess to
                        // dismiss.
                        showToggle("数据写入中，请勿移动卡片", false);
                        String result;
                        try {
                            result = TyNfcLib.getSdk().writeUnionPayData(tag, tagInfo);
                            // Only the string "100" counts as success; any other result is
                            // appended to the failure toast, for example "银联写入失败!" followed by the
                            // returned code.
                            if ("100".equals(result)) {
                                // The label id is reported to the server, and the reply arrives in
                                // onSuccess as a WriteSuccessPushBack.
                                labelWriter.pushWriteSuccess(labelId);
                            } else {
                                showToast("银联写入失败!" + result);
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(e.getMessage());
                            dismissLoading();
                        }
                    }
                }else{
                    showMessageDialog("您的手机没有NFC功能，暂不能体验此功能");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 计时消息处理
     */
    public Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // handleMessage runs there even when the message is sent from another thread.
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1001: // 计时器处理
                    if (writingPhase == 1) {
                        dismissLoading();
                        writingPhase = 0;
                    } else {
                        showToggle("数据写入中，请勿移动卡片", false);
                        writingPhase = 1;
                    }
                    break;
            }
        }
    };

    /**
     * 发送计时消息
     */
    public class HandlerPingThread extends Thread {
        /**
         * Sends one message 1001 from a background thread; the handler processes it on the thread
         * it was bound to.
         */
        public void run() {
            android.os.Message msg = new android.os.Message();
            msg.what = 1001;
            handler.sendMessage(msg);
        }
    }

    /**
     * 请求成功回调
     */
    @Override
    public void onSuccess(Object response) {
        // Only two response types are handled; any other response is ignored here.
        if (response instanceof GetCanWriteMobile) {
            dismissLoading();
            List<GetCanWriteMobile.RowsBean> rowsBeans = ((GetCanWriteMobile) response).getRows();
            // With no rows, the loading indicator is already dismissed and the screen stays where
            // it is.
            if(rowsBeans == null || rowsBeans.size() == 0){
                return;
            }
            intent.setClass(context, SelectNetworkShapeItemActivity.class);
            Bundle bundle = new Bundle();
            // The cast throws at runtime if the list returned by getRows is not Serializable.
            bundle.putSerializable("mobileRows", (Serializable) rowsBeans);
            intent.putExtra("activityType", 3);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (response instanceof WriteSuccessPushBack) {
            // 成功
            new HandlerPingThread().start();
            showToast(((WriteSuccessPushBack)response).getMsg());
            dismissLoading();
            // The reused intent still carries the extras this screen received, such as tagInfo,
            // uuid and id, into the next screen.
            intent.setClass(context, LabelManagemenActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 提示文字中的可点击部分
     */
    public class LinkSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            // The loading indicator shown here is dismissed in onSuccess when the
            // GetCanWriteMobile reply arrives.
            showToggle(getString(R.string.loading), false);
            labelWriter.getCanWriteMobile();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The underline is removed and the highlight color set, so the link reads as colored
            // text inside the hint.
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.text_highlight));
        }
    }
}
