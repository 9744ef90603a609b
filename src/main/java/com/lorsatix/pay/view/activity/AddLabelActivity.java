/*
 * Lets a user enter or capture a number and submit it for binding, in one of two modes set by the
 * posType extra: 1 binds a POS device by its SN, and any other value binds a payment label. The
 * number reaches snEt in one of three ways: typing, a scan returned to onActivityResult, or an NFC
 * tag delivered to onNewIntent while onResume has foreground dispatch enabled. The next button
 * hands it to one of two presenters, and onSuccess branches on the class of each reply. In label
 * mode onCreate starts a chain: tag content arrives first, then the user's existing tags are
 * requested, and both fill the list adapter.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.AddlableAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetTagContent;
import com.lorsatix.pay.view.javabean.GetUserHavePayTags;
import com.lorsatix.pay.view.javabean.NFCCardBinding;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.BankCardService;
import app.core.common.model.impl.TagContentTask;
import app.pay.net.contract.PayCallbackI;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.MerchantPresenter2;
import app.util3.Logger;
import app.util3.HttpHelper;
import app.view.listener.AddLabelFinishListener;
import app.view.listener.AddLabelItemClickListener;
import app.core.common.view.listener.AddLabelSettingListener;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加标签
 */


public class AddLabelActivity extends BaseActivity {

    @BindView(R.id.add_label_action_bar)
    public ActionBarView addLabelActionBar;
    @BindView(R.id.lable_name_tv)
    public TextView lableNameTv;
    @BindView(R.id.scan_iv)
    public ImageView scanIv;
    @BindView(R.id.scan_tv)
    public TextView scanTv;


    @BindView(R.id.lable_lv)
    public ListView lableLv;

    @BindView(R.id.scan_item_iv)
    public ImageView scanItemIv;
    @BindView(R.id.list_end_iv)
    public ImageView listEndIv;

    @BindView(R.id.next_btn)
    public Button nextBtn;
    @BindView(R.id.sn_et)
    public EditText snEt;
    @BindView(R.id.merchant_name_tv)
    public TextView merchantNameTv;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.sn_tv)
    public TextView snTv;
    @BindView(R.id.label_tv)
    public TextView labelTv;
    @BindView(R.id.list_end_alpha_iv)
    public ImageView listEndAlphaIv;

    public Context context;
    /**
     * Kept after onCreate and reused as the intent to WriteLabelActivity, so every extra this
     * screen was launched with is passed on along with the ones added there.
     */
    public Intent launchIntent2; //跳转的intent2
    public String merchantName; //商户名称
    public DialogBuilder dialog;
    public NfcAdapter nfcAdapter;
    public AddlableAdapter labelAdapter;
    public PayCallbackI presenter2;
    public PendingIntent pendingIntent;
    public IntentFilter[] techFilters;
    public String[][] techLists;
    /**
     * Overwritten from snEt on each next-button tap and read again in onSuccess, as an extra for
     * WriteLabelActivity or as the stored SN.
     */
    public String uuid = ""; //输入或读取到的编号
    public int itemId = 0;
    /**
     * Permissions found ungranted on a scan tap are appended here, and the list is only tested for
     * being non-empty.
     */
    public List<String> missingPermissions = new ArrayList<>(); //缺失的权限
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public int deniedIndex = 0; //权限被拒绝的位置
    public int posType; // 1代表pos设备绑定，其他代表标签绑定
    public BankCardPresenter bindPresenter; //设备绑定
    /**
     * Filled and emptied inside onNewIntent, so each tag read replaces the field's text instead of
     * adding to it.
     */
    public String nfcIdBuffer = "";
    public List<GetTagContent.DataBean.ReadTypeDataBean> readTypeData;
    /**
     * 0 means the label list is hidden and 1 means it is shown; the scan_tv and scan_item_iv taps
     * flip it.
     */
    public int listExpanded = 0; //listview默认为关闭状态
    public boolean snInputEnabled;
    /**
     * Holds the server's read types first, then the user's existing tags, in the order the two
     * replies arrive; it becomes the adapter's items.
     */
    public List<GetTagContent.DataBean.ReadTypeDataBean> labelList;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //扫描二维码/条码回传
            case 101:
                // Request code 101 is used only in POS mode, so here the raw scan text becomes the
                // SN and the next button keeps its state.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        Logger.log("AddLabelActivity", "扫描结果为：" + content);
                        if (posType == 1) {
                            snEt.setText(content);
                        } else {
                            snEt.setText(content);
                            nextBtn.setEnabled(true);
                            nextBtn.setBackgroundResource(R.mipmap.button_material);
                        }
                    }
                }
                break;
            // Label-mode scans hold a link, and only its taguuid query value is kept.
            case 1002:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String content = data.getStringExtra("codedContent");
                        Logger.log("AddLabelActivity", "扫描结果为：" + content);

                        if (!TextUtils.isEmpty(content)) {
                            Uri uri = Uri.parse(content);
                            String taguuid = uri.getQueryParameter("taguuid");
                            snEt.setText(taguuid);
                        }

                        // The button is enabled for any OK result with data, even an empty one; an
                        // empty field is caught later on the next-button tap.
                        nextBtn.setEnabled(true);
                        nextBtn.setBackgroundResource(R.mipmap.button_material);
                    }
                }
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label);
        ButterKnife.bind(this);

        context = this;
        presenter2 = new MerchantPresenter2(this);
        bindPresenter = new BankCardPresenter(this);
        launchIntent2 = getIntent();
        // A missing extra gives 0, which selects label mode.
        posType = launchIntent2.getIntExtra("posType", 0);
        merchantName = launchIntent2.getStringExtra("merchantName");
        labelList = new ArrayList<>();

        itemId = launchIntent2.getIntExtra("id", 0);
        appPrefs.preferences.getInt("tag_bind_type", 0);


        //NFC相关设置
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // SINGLE_TOP sends tag intents to onNewIntent on this same instance instead of stacking a
        // new copy of the activity.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, AddLabelActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        // Foreground dispatch matches tags through this TECH_DISCOVERED filter combined with
        // techLists below.
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        try {
            ndef.addDataType("*/*");    /* Handles all MIME based dispatches.
                                       You should specify only the ones that you need.
                                    */
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        techFilters = new IntentFilter[]{
                ndef,
        };

        // Only tags that support NfcA are dispatched to this activity.
        techLists = new String[][]{new String[]{
                NfcA.class.getName()
        }};

        setupActionBar(addLabelActionBar, getString(R.string.back), "", 1, new AddLabelFinishListener(this));

        // The dialog is built in both modes; onRequestPermissionsResult shows it.
        dialog = new DialogBuilder(this);
        // The dialog cannot be dismissed by tapping outside it, so the user leaves it through its
        // buttons, such as the settings one.
        dialog.alertDialog.setCancelable(false);
        dialog.setNeutralButton("去设置", new AddLabelSettingListener(this));
        dialog.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.login_bg));

        // 1. pos机
        if (posType == 1) {
            // POS mode hides the merchant and label views and shows the camera icon, whose tap
            // starts the permission check and scanner.
            addLabelActionBar.setTitleText("设备信息");
            merchantNameTv.setVisibility(View.GONE);
            lableNameTv.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            snTv.setVisibility(View.GONE);
            scanTv.setVisibility(View.GONE);
            snEt.setVisibility(View.VISIBLE);
            labelTv.setText("示例 (请勿添加示例设备)");
            SpannableString edtSpannableString = new SpannableString("请扫描设备背面SN号");
            snEt.setHint(edtSpannableString);
            scanIv.setVisibility(View.VISIBLE);
            nextBtn.setText("绑定");
            iv2.setImageResource(R.mipmap.bind_khh);

        } else {
            // 2.普通标签
            lableNameTv.setText(merchantName);


            // The loading indicator stays up across both label requests and is hidden only in the
            // GetUserHavePayTags branch of onSuccess.
            showToggle(getString(R.string.loading), false);
            //添加标签说明
            RefreshableView model = bindPresenter.model;
            if (model != null) {
                // The cast assumes the presenter's model is a BankCardService; its callback
                // receives the GetTagContent result in onSuccess.
                BankCardService modelImpl = (BankCardService) model;
                // Without a model, no tag content is requested, so the list and the prompt text
                // stay empty.
                HttpHelper.sendRequest(ApiUrls.TAG_CONTENT, new TagContentTask(modelImpl, modelImpl.listener));
            }
            labelAdapter = new AddlableAdapter(context);
            lableLv.setAdapter(labelAdapter);

            //子控件的监听器
            lableLv.setOnItemClickListener(new AddLabelItemClickListener(this));
        }
    }

    /**
     * Foreground dispatch must be turned off before the activity leaves the foreground; onResume
     * turns it back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);


        }
    }

    //检测到标签后的回调
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            // The tag's hardware ID is shown in hex as the label number, and any NDEF content is
            // ignored.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            byte[] myNFCID = tag.getId();
            String nfc_id = AppUtils.toHexString(myNFCID);
            nfcIdBuffer += nfc_id;
            snEt.setText(nfcIdBuffer);
            nfcIdBuffer = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Uses the pending intent, filters and tech lists built in onCreate, so while this
            // screen is in front, matching tags come here instead of to other apps.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, techFilters, techLists);

        }
    }


    /**
     * Besides these four views, taps on list items go to AddLabelItemClickListener.
     */
    @OnClick({R.id.scan_item_iv, R.id.scan_tv, R.id.scan_iv, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_iv:
                //进入到二维码扫描
                for (int i = 0; i < requiredPermissions.length; i++) {
                    // Each permission in requiredPermissions is checked, and any that is not
                    // granted is added to missingPermissions.
                    int status = ContextCompat.checkSelfPermission(AddLabelActivity.this,
                            requiredPermissions[i]);
                    if (status != PackageManager.PERMISSION_GRANTED) {
                        missingPermissions.add(requiredPermissions[i]);
                    }
                }
                //检查所有权限，若有未获得权限则进行请求
                if (missingPermissions.size() > 0) {
                    // The full requiredPermissions array is requested, not just the missing ones,
                    // and onRequestPermissionsResult handles code 1001.
                    ActivityCompat.requestPermissions(this,
                            requiredPermissions, 1001);
                } else {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    // Both this path and the post-permission path use 101 in POS mode and 1002
                    // otherwise, so only tag-mode scans are parsed for taguuid.
                    startActivityForResult(intent, posType == 1 ? 101 : 1002);
                }
                break;
            // No break, so a tap on the arrow icon toggles the list exactly as a tap on scan_tv
            // does.
            case R.id.scan_item_iv:

            case R.id.scan_tv:
                //展开或收起标签列表
                if (listExpanded == 0) {
                    lableLv.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.VISIBLE);
                    listEndIv.setVisibility(View.VISIBLE);
                    listEndAlphaIv.setVisibility(View.VISIBLE);
                    // While the list is open the next button is disabled, so a number cannot be
                    // submitted until the list is closed.
                    nextBtn.setEnabled(false);
                    scanItemIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_up_gray));
                    listExpanded = 1;
                } else {
                    lableLv.setVisibility(View.GONE);
                    iv.setVisibility(View.GONE);
                    listEndIv.setVisibility(View.GONE);
                    listEndAlphaIv.setVisibility(View.GONE);
                    nextBtn.setEnabled(true);
                    scanItemIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_down_gray));
                    listExpanded = 0;
                }
                break;
            case R.id.next_btn:
                appPrefs.preferences.getFloat("latitude", 0);
                // POS mode sends the stored customer data, the SN and the saved coordinates (0 if
                // none were stored); onSuccess handles the RegisterStatus_JHV3 reply.
                if (posType == 1) {
                    uuid = snEt.getText().toString();
                    if (TextUtils.isEmpty(uuid)) {
                        showToast("请输入SN号");
                    } else {
                        showToggle(getString(R.string.loading), false);
                        bindPresenter.queryRegisterStatus(appPrefs.preferences.getString("home_cust_data", ""), uuid, appPrefs.preferences.getFloat("latitude", 0), appPrefs.preferences.getFloat("longitude", 0));
                    }
                } else {
                    uuid = snEt.getText().toString();
                    if (!TextUtils.isEmpty(uuid)) {
                        showToggle(getString(R.string.loading), false);
                        // Label mode binds the entered number to the item ID taken from the launch
                        // intent; onSuccess has a branch for NFCCardBinding replies.
                        presenter2.bindTag(itemId, uuid, 1);
                    } else {
                        showToast("请读取设备编号");
                    }
                }
                break;
        }
    }

    /**
     * Receives the replies requested on this screen and selects a branch by the class of the
     * object.
     */
    @Override
    public void onSuccess(Object request) {
        if (request instanceof NFCCardBinding) {
            hideToggle();
            NFCCardBinding nfcCardBinding = (NFCCardBinding) request;
            NFCCardBinding.DataBean data = nfcCardBinding.getData();
            String msg = nfcCardBinding.getMsg();
            // A null data object means the bind was refused, and only the server message is shown.
            if (data != null) {
                String tagInfo = data.getTagInfo(); //拿到tagInfo
                showToast(nfcCardBinding.getMsg());
                PackageManager pm = getPackageManager();
                boolean feature = pm.hasSystemFeature(PackageManager.FEATURE_NFC);
                if (feature) {
                    // A virtual tag type of 1 needs no writing step, so the screen just closes;
                    // other types go on to WriteLabelActivity to write tagInfo.
                    int virtualTagType = data.getVirtualTagType();
                    if (virtualTagType == 1) {
                        finish();
                    } else {
                        launchIntent2.setClass(context, WriteLabelActivity.class);
                        launchIntent2.putExtra("tagInfo", tagInfo);
                        launchIntent2.putExtra("id", itemId);
                        launchIntent2.putExtra("uuid", uuid);
                        startActivity(launchIntent2);
                        finish();
                    }
                } else {
                    // Without NFC hardware the label cannot be written, so the user stays here
                    // with a tip, even though the server already accepted the bind.
                    hideToggle();
                    showTip("您的手机没有NFC功能，暂不能体验此功能");
                }
            } else {
                showToast(msg);
            }
        } else if (request instanceof RegisterStatus_JHV3) {
            hideToggle();
            RegisterStatus_JHV3 registerStatus_jhv3 = (RegisterStatus_JHV3) request;
            String msg = registerStatus_jhv3.getMsg();
            RegisterStatus_JHV3.DataBean data = registerStatus_jhv3.getData();
            if (data != null) {
                String qrCodeUrl = data.getQRCodeUrl();
                String desc = data.getDesc();
                String rangeDesc = data.getRangeDesc();
                // An empty QR code URL means the device can go straight on; its card type, receipt
                // type 8 and SN are committed before the onboarding prompt shows.
                if (TextUtils.isEmpty(qrCodeUrl)) {
                    appPrefs.editor.putInt("quick_bank_card_type", data.getCardType());
                    appPrefs.editor.commit();
                    appPrefs.editor.putInt("receipt_type", 8);
                    appPrefs.editor.commit();
                    appPrefs.editor.putString("jhv3_pay_sn", uuid);
                    appPrefs.editor.commit();
                    showAlternativePapersDialog(0, data);
                } else {
                    // A non-empty QR code URL sends the user to the device info screen as device
                    // type 1 instead of the prompt dialog.
                    Intent myDeviceInfoIntent = new Intent(context, MyDeviceInfoActivity.class);
                    myDeviceInfoIntent.putExtra("deviceType", 1);
                    context.startActivity(myDeviceInfoIntent);
                }
            } else {
                showToast(msg);
            }
        } else if (request instanceof GetTagContent) {
            GetTagContent getTagContent = (GetTagContent) request;
            GetTagContent.DataBean data = getTagContent.getData();
            // The server supplies the instruction text, the field hint and the list of read types.
            String promptTextAndroid = data.getPromptTextAndroid();
            labelTv.setText(promptTextAndroid);
            String placeholder = data.getPlaceholder();
            readTypeData = data.getReadTypeData();

            scanIv.setVisibility(View.GONE);
            scanTv.setVisibility(View.VISIBLE);
            snEt.setVisibility(View.VISIBLE);
            snTv.setVisibility(View.GONE);

            SpannableString edtSpannableString = new SpannableString(placeholder);
            snEt.setHint(edtSpannableString);
            // Typing is allowed only when the first read type is enabled, so an empty list leaves
            // the field locked and the number must come from a scan or NFC.
            snInputEnabled = !readTypeData.isEmpty() && readTypeData.get(0).isIsEnable();
            if (snInputEnabled) {
                snEt.setEnabled(true);
            } else {
                snEt.setEnabled(false);
            }
            if (readTypeData.size() != 0) {
                labelList.addAll(readTypeData);
            }
            // This second request runs only after tag content has arrived, which keeps read types
            // ahead of the user's tags in labelList.
            presenter2.getUserHavePayTags(itemId);

        } else if (request instanceof GetUserHavePayTags) {
            hideToggle();
            GetUserHavePayTags getUserHavePayTags = (GetUserHavePayTags) request;
            List<GetTagContent.DataBean.ReadTypeDataBean> rows = getUserHavePayTags.getRows();
            if (rows.size() != 0) {
                labelList.addAll(rows);
            }
            // The adapter shares labelList itself, so it shows everything added by both branches.
            labelAdapter.items = labelList;
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An NFC label is read by holding it to the phone: the field is cleared for the id that
     * onNewIntent fills in, and the server's prompt for that read type is shown.
     */
    public void bindByNfc(String prompt) {
        snEt.setText("");
        if (!TextUtils.isEmpty(prompt)) {
            showTip(prompt);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] paramArrayOfInt) {
        super.onRequestPermissionsResult(requestCode, permissions,
                paramArrayOfInt);
        switch (requestCode) {
            case 1001:
                // An interrupted request returns no results, so the camera is not opened.
                if (paramArrayOfInt.length == 0) {
                    break;
                }
                boolean hasPermissionDismiss = false;//有权限没有通过
                // Only the first denied permission is recorded; for example, if the camera is
                // granted and storage is denied, deniedIndex is 1 and the storage message is
                // shown.
                for (int i = 0; i < paramArrayOfInt.length; i++) {
                    if (paramArrayOfInt[i] == PackageManager.PERMISSION_DENIED) {
                        hasPermissionDismiss = true;
                        deniedIndex = i;
                        break;
                    }
                }
                //如果有权限没有被允许  （返回-1 没准许   返回0 准许）
                if (hasPermissionDismiss) {
                    if (permissions[deniedIndex].equals(Manifest.permission.CAMERA)) {
                        dialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                    } else if (permissions[deniedIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        dialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                    }
                    dialog.show();

                } else {
                    // All permissions granted: the scanner opens with the same mode-dependent
                    // request code as the direct path in onViewClicked.
                    Intent intent = new Intent(context, CaptureActivity.class);
                    startActivityForResult(intent, posType == 1 ? 101 : 1002);
                }
                break;
            default:
                break;
        }
    }


}
