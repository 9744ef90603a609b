/*
 * Runs the screen where a merchant applies for WeChat payment. On creation it asks presenter38 for
 * the merchant's application record. The record's status decides whether the application form or
 * the issued QR code view is shown. In the form, the storefront and premises photos are taken with
 * CameraActivity after runtime permission checks, and each photo is uploaded through
 * uploadPresenter. The returned URLs, the chosen store type and the entered name are then
 * submitted through presenter38. Every network result comes back to onSuccess, which branches on
 * its class, while picType and the selection flags link each camera request, permission reply and
 * upload result.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetWeChatMerchantMsg;
import com.lorsatix.pay.view.javabean.SubmitWeChatMerchant;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.squareup.picasso.Picasso;

import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.net.callback.ResultCallback;
import app.pay.net.contract.PayCallbackI;
import app.pay.net.contract.ResponseCallback;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.MerchantPresenter2;
import app.view.listener.WechatPayDialogRunnable;
import app.util3.AppUtils;
import app.util3.CacheDirs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开通微信支付
 */
public class OpenWechantPayActivity extends BaseActivity {

    @BindView(R.id.openWechantActionBar)
    public ActionBarView openWechantActionBar;

    /**
     * Stays null until initDialogs runs, which happens only after a merchant record with a known
     * status arrives; onKeyDown checks for null for this reason.
     */
    public DialogBuilder exitDialog;
    @BindView(R.id.store_iv)
    public ImageView storeIv;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.store_place_iv)
    public ImageView storePlaceIv;
    @BindView(R.id.select_city_iv)
    public ImageView selectCityIv;
    @BindView(R.id.business_content_ll)
    public LinearLayout businessContentLl;
    @BindView(R.id.type_name_et)
    public EditText typeNameEt;
    @BindView(R.id.select_type_tv)
    public TextView selectTypeTv;
    @BindView(R.id.select_type_ll)
    public LinearLayout selectTypeLl;
    @BindView(R.id.type_name_tv)
    public TextView typeNameTv;
    @BindView(R.id.type_name_ll)
    public LinearLayout typeNameLl;
    @BindView(R.id.status_tv)
    public TextView statusTv;
    @BindView(R.id.status_error_tv)
    public TextView statusErrorTv;
    @BindView(R.id.status_ll)
    public LinearLayout statusLl;
    @BindView(R.id.status_error_ll)
    public LinearLayout statusErrorLl;
    @BindView(R.id.sure_btn)
    public Button sureBtn;
    @BindView(R.id.business_store_ll)
    public LinearLayout businessStoreLl;

    @BindView(R.id.wechant_iv)
    public ImageView wechantIv;
    @BindView(R.id.wechant_tv)
    public TextView wechantTv;
    @BindView(R.id.wechant_fl)
    public FrameLayout wechantFl;
    @BindView(R.id.wechantSv)
    public ScrollView wechantSv;
    @BindView(R.id.openWechantSv)
    public ScrollView openWechantSv;

    /**
     * Merchant id read from the "xwshId" launch extra, defaulting to 0; both the record query and
     * the submission use it.
     */
    public int shopId;
    /**
     * Fixed file path under CacheDirs' photo directory, so each new storefront capture overwrites
     * the previous one; shopPlacePicPath works the same way for the premises photo.
     */
    public String shopPicPath;
    /**
     * Server URL of the uploaded storefront photo with any "&token=" tail cut off; this is the
     * value sent by submitWeChatMerchant.
     */
    public String shopPicUrl;

    public String shopPlacePicPath;
    public String shopPlacePicUrl;
    /**
     * Records which photo the user last tapped; each tap sets one flag and clears the other, so
     * the permission callback can restart the right capture once access is granted.
     */
    public boolean isShopPicSelected = false;
    public boolean isShopPlacePicSelected = false;

    /**
     * Set only after an upload succeeds, and the submit check requires both flags; showing a
     * stored photo from the server never sets them.
     */
    public boolean isShopPicUploaded = false;
    public boolean isShopPlacePicUploaded = false;

    /**
     * File that was handed to the upload; after the upload succeeds, the local preview is decoded
     * from it.
     */
    public File shopPicFile;
    public File shopPlacePicFile;
    /**
     * 0 until a photo is tapped, 1 for the storefront photo, 2 for the premises photo; onSuccess
     * uses it to route an UploadImage result, so it follows the most recent tap.
     */
    public int picType = 0;

    /**
     * Holds the three store-type labels in order; list index i corresponds to storeType i + 1 and
     * to selectedTypeIndex i.
     */
    public List<String> storeTypeList;
    /**
     * Status from the server: 0 waiting for submission, 1 under review, 2 approved, 3 rejected, 4
     * merchant unavailable; it is set to 1 locally after a successful submit.
     */
    public int merchantStatus;
    public GetWeChatMerchantMsg.DataBean merchantData;

    /**
     * 0 means no type; 1 to 3 match the three labels in storeTypeList.
     */
    public int storeType;

    /**
     * -1 means nothing is chosen yet; otherwise it is the index passed to the picker as
     * "selected".
     */
    public int selectedTypeIndex = -1;

    public String selectedStoreType;
    /**
     * The next three fields are filled only for an approved record: a Base64 image, a message and
     * a title.
     */
    public String weChatImg;
    public String errorMsg;
    public String titleMsg;
    public ResponseCallback uploadPresenter;
    public PayCallbackI presenter38;
    /**
     * The activity's launch intent; it is later reused with setClass to open the type picker, so
     * the picker also receives the original extras.
     */
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the views, creates both presenters, and builds the type list and photo paths, then
        // requests the merchant record; that result reaches onSuccess as GetWeChatMerchantMsg.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_wechant_pay);
        intent = getIntent();
        // Must run before any view field is used, because the fields stay null until ButterKnife
        // binds them.
        ButterKnife.bind(this);
        uploadPresenter = new BasePresenter(this);
        presenter38 = new MerchantPresenter2(this);
        intent.getIntExtra("jhxwshId", 0);
        storeTypeList = new ArrayList<>();
        storeTypeList.add("门店场所");
        storeTypeList.add("流动经营/便民服务");
        storeTypeList.add("线上产品/服务交易");

        shopPicPath = CacheDirs.getPhotoDir() + "/shop.jpg";
        shopPlacePicPath = CacheDirs.getPhotoDir() + "/shopPlace.jpg";

        shopId = intent.getIntExtra("xwshId", 0);

        // The loading indicator is hidden again in the matching onSuccess branch.
        showToggle(getString(R.string.loading), false);
        presenter38.getWeChatMerchantMsg(shopId);
    }

    @OnClick({R.id.store_iv, R.id.store_place_iv, R.id.select_type_ll, R.id.sure_btn, R.id.save_image_btn})
    public void onViewClicked(View view) {
        // Handles taps on the two photo views, the type selector, the main button and the
        // save-image button.
        switch (view.getId()) {
            case R.id.store_iv:
                // Set before any capture starts, so the upload result that arrives later in
                // onSuccess fills the storefront fields.
                picType = 1;
                isShopPicSelected = true;
                isShopPlacePicSelected = false;

                // On API 23 and above, request code 105 is used when both permissions are missing,
                // 103 when only storage is missing and 104 when only the camera is missing. When
                // both are granted the camera opens at once. Below API 23 permissions are granted
                // at install, so the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                    if (ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                    } else if (ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //只缺少读写权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //只缺少相机权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        // Request code 1002 tells onActivityResult that the capture is the
                        // storefront photo.
                        startCamera(1002, shopPicPath);
                    }
                } else {
                    startCamera(1002, shopPicPath);
                }
                break;
            case R.id.store_place_iv:
                // Same flow as the storefront photo, with picType 2 and request code 1003 for the
                // premises photo.
                picType = 2;
                isShopPlacePicSelected = true;
                isShopPicSelected = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //检查权限是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                    if (ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                    } else if (ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //只缺少读写权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(OpenWechantPayActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //只缺少相机权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        startCamera(1003, shopPlacePicPath);
                    }
                } else {
                    startCamera(1003, shopPlacePicPath);
                }
                break;
            case R.id.select_type_ll:
                // The picker receives the list under "list", activityType 4 and, if set, the
                // previous index; its answer returns with request code 1004.
                intent.setClass(appContext, SelectNetworkShapeItemActivity.class);
                Bundle strList = new Bundle();
                strList.putSerializable("list", (Serializable) storeTypeList);
                intent.putExtra("activityType", 4);
                // "selected" is added only once a type has been chosen, so the picker opens with
                // no preselection the first time.
                if (selectedTypeIndex != -1) {
                    intent.putExtra("selected", selectedTypeIndex);
                }
                intent.putExtras(strList);
                startActivityForResult(intent, 1004);
                break;
            case R.id.sure_btn:
                // The button label acts as the mode. "提交" submits; "重新申请" is set by the
                // rejected-status branch in onSuccess and resets the form.
                if (sureBtn.getText().toString().equals("提交")) {
                    final String typeName = typeNameEt.getText().toString();
                    // Checks run in order: type chosen, storefront photo uploaded, premises photo
                    // uploaded, name entered. The first check that fails shows its toast and
                    // nothing is sent.
                    if (!TextUtils.isEmpty(selectedStoreType)) {
                        if (isShopPicUploaded) {
                            if (isShopPlacePicUploaded) {
                                if (!TextUtils.isEmpty(typeName)) {
                                    // Maps the label to its code; for example, the second label
                                    // gives 2. A label that matches none of the three leaves 0.
                                    storeType = 0;
                                    switch (selectedStoreType) {
                                        case "门店场所":
                                            storeType = 1;
                                            break;
                                        case "流动经营/便民服务":
                                            storeType = 2;
                                            break;
                                        case "线上产品/服务交易":
                                            storeType = 3;
                                            break;
                                    }
                                    showToggle(getString(R.string.loading), false);
                                    // A successful reply arrives as SubmitWeChatMerchant, and
                                    // onSuccess then locks the form.
                                    presenter38.submitWeChatMerchant(shopPicUrl, shopPlacePicUrl, typeName, storeType, shopId);

                                } else {
                                    showToast("请输入店铺名称");
                                }
                            } else {
                                showToast("请拍摄营业场所照片");
                            }
                        } else {
                            showToast("请拍摄店铺门头照片");
                        }
                    } else {
                        showToast("请选择经营类型");

                    }
                } else if (sureBtn.getText().toString().equals("重新申请")) {
                    // Puts back the default images, re-enables the inputs, hides the status rows
                    // and changes the label so the next tap submits.
                    storeIv.setImageResource(R.drawable.icon_image_default);
                    storeIv.setEnabled(true);
                    storePlaceIv.setImageResource(R.drawable.icon_image_default);
                    storePlaceIv.setEnabled(true);
                    sureBtn.setText("提交");
                    statusLl.setVisibility(View.GONE);
                    iv2.setVisibility(View.GONE);
                    statusErrorLl.setVisibility(View.GONE);
                    selectCityIv.setVisibility(View.VISIBLE);
                    typeNameEt.setEnabled(true);
                    selectTypeLl.setEnabled(true);
                }
                break;

            case R.id.save_image_btn:
                // Renders wechantFl to a bitmap, saves it through AppUtils, and then copies that
                // file into the camera folder under a time-stamped name.
                String path = AppUtils.saveQrCodeFile(appContext, AppUtils.captureView(wechantFl), "receive_money_qrcode.jpg")
                        .getPath();
                // 首先保存图片
                Time t = new Time();
                t.setToNow(); // 取得系统时间。
                int year = t.year;
                int month = t.month + 1; // Time.month counts from 0
                int date = t.monthDay;
                int hour = t.hour; // 0-23
                int minute = t.minute;
                int second = t.second;
                // Every field after the year is zero-padded, so different times give different
                // names.
                String inputName = Environment.getExternalStorageDirectory()
                        + String.format("/DCIM/Camera/IMG_xxx_%d%02d%02d_%02d%02d%02d.jpg", year, month, date, hour, minute, second);
                // Declared outside the try so that finally can close whichever stream was opened.
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    fileInputStream = new FileInputStream(path);
                    fileOutputStream = new FileOutputStream(inputName);
                    // Copies in 1 KiB chunks until read returns -1; writing byteCount bytes keeps
                    // a short last chunk from being padded.
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteCount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure returns before the dialog is shown, and finally still closes the
                    // streams.
                    return;
                } finally {
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after the copy finishes, so the dialog gets the path of a complete
                // file.
                runOnUiThread(new WechatPayDialogRunnable(this, inputName));

                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // At status 0 with the dialog built, Back shows the confirmation instead of leaving; with
        // any other status, or before the dialog exists, the activity finishes. Returning true
        // consumes the key, so the default Back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (merchantStatus == 0 && exitDialog != null) {
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
            } else {
                OpenWechantPayActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Android6.0后需要动态权限申请
     * 请求权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the capture the user asked for once access is granted. The selection flags
        // decide which photo, and an empty result array starts nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 105) {
            // For the combined request, only the camera entry is checked, so the capture starts
            // once the camera is granted even if storage is refused; since the camera is listed
            // once, the capture starts at most once.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i]) && PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                    if (isShopPicSelected) {
                        startCamera(1002, shopPicPath);
                    } else if (isShopPlacePicSelected) {
                        startCamera(1003, shopPlacePicPath);
                    }
                }
            }
        } else if (requestCode == 103) {
            //存储权限被授予
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isShopPicSelected) {
                    startCamera(1002, shopPicPath);
                } else if (isShopPlacePicSelected) {
                    startCamera(1003, shopPlacePicPath);
                }
            }
        } else if (requestCode == 104) {
            //相机权限被授予
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isShopPicSelected) {
                    startCamera(1002, shopPicPath);
                } else if (isShopPlacePicSelected) {
                    startCamera(1003, shopPlacePicPath);
                }
            }
        }


    }

    @Override
    public void onSuccess(final Object result) {
        // Branches on the class of the result: an uploaded image, a submission, or the merchant
        // record.
        if (result instanceof UploadImage) {
            OpenWechantPayActivity.this.hideToggle();
            final UploadImage uploadImage = (UploadImage) result;
            // The view updates are posted with runOnUiThread, so they run on the main thread
            // whichever thread delivered the result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (picType == 1) {
                        shopPicUrl = uploadImage.getData();
                        // Keeps only the part before the first "&token="; for example,
                        // "a.jpg?x=1&token=z" becomes "a.jpg?x=1", and a URL without the marker is
                        // kept whole.
                        if (shopPicUrl.contains("&token=")) {
                            shopPicUrl = shopPicUrl.substring(0, shopPicUrl.indexOf("&token="));
                        }
                        // The preview is decoded from the local file, scaled by AppUtils against
                        // 150 by 150, rather than downloaded from the returned URL.
                        storeIv.setImageBitmap(AppUtils.decodeScaledBitmap(shopPicFile.getAbsolutePath(), 150, 150));
                        isShopPicUploaded = true;
                    } else if (picType == 2) {
                        shopPlacePicUrl = uploadImage.getData();
                        if (shopPlacePicUrl.contains("&token=")) {
                            shopPlacePicUrl = shopPlacePicUrl.substring(0, shopPlacePicUrl.indexOf("&token="));
                        }
                        storePlaceIv.setImageBitmap(AppUtils.decodeScaledBitmap(shopPlacePicFile.getAbsolutePath(), 150, 150));
                        isShopPlacePicUploaded = true;
                    }
                }
            });

        } else if (result instanceof SubmitWeChatMerchant) {
            //提交资料
            OpenWechantPayActivity.this.hideToggle();
            // Shows the server's message, switches to the under-review layout, locks every input
            // and sets merchantStatus to 1, so Back no longer asks for confirmation.
            SubmitWeChatMerchant submitMerchant = (SubmitWeChatMerchant) result;
            showToast(submitMerchant.getMsg());
            iv2.setVisibility(View.GONE);
            statusErrorLl.setVisibility(View.GONE);
            statusTv.setText("审核中");
            selectCityIv.setVisibility(View.GONE);
            storeIv.setEnabled(false);
            storePlaceIv.setEnabled(false);
            sureBtn.setVisibility(View.GONE);
            typeNameEt.setEnabled(false);
            typeNameEt.setTextColor(getResources().getColor(R.color.dialog_text_color));
            selectTypeLl.setEnabled(false);
            statusLl.setVisibility(View.VISIBLE);
            merchantStatus = 1;
        } else if (result instanceof GetWeChatMerchantMsg) {
            OpenWechantPayActivity.this.hideToggle();
            merchantData = ((GetWeChatMerchantMsg) result).getData();
            // With no data the method stops after hiding the indicator, so initDialogs never runs
            // and exitDialog stays null.
            if (merchantData == null) {
                return;
            }
            merchantStatus = merchantData.getStatus();
            new Bundle();
            // Status 2 shows the QR code view; statuses 0, 1, 3 and 4 show the form. Any other
            // value returns before the dialogs are built.
            switch (merchantStatus) {
                //等待提交
                case 0:
                    //等待审核
                case 1:
                    openWechantSv.setVisibility(View.VISIBLE);
                    wechantSv.setVisibility(View.GONE);
                    break;
                //审核通过
                case 2:
                    wechantSv.setVisibility(View.VISIBLE);
                    openWechantSv.setVisibility(View.GONE);
                    break;
                //审核未通过
                case 3:
                    //商户号失效
                case 4:
                    openWechantSv.setVisibility(View.VISIBLE);
                    wechantSv.setVisibility(View.GONE);
                    break;
                default:
                    return;
            }

            // Runs only once the status is known, because the action bar callback and the exit
            // dialog depend on merchantStatus and the server title.
            initDialogs();

            // For an approved record, fills in the QR image and message and then returns, so none
            // of the form setup below runs.
            if (merchantStatus == 2) {
                if (merchantData != null) {
                    weChatImg = merchantData.getWeChatImg();
                    errorMsg = merchantData.getErrorMsg();
                    titleMsg = merchantData.getTitleMsg();
                }
                if (!TextUtils.isEmpty(weChatImg)) {
                    // The image arrives as Base64; decodeByteArray returns null for bytes it
                    // cannot read, which leaves the image view empty.
                    byte[] decode = Base64.decode(weChatImg, Base64.DEFAULT);
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    wechantIv.setImageBitmap(decodeByteArray);
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    wechantTv.setText(errorMsg);
                }
                // setupActionBar already received the server title, so the default title is
                // applied only when that title is empty.
                if (TextUtils.isEmpty(titleMsg)) {
                    openWechantActionBar.setTitleText(getString(R.string.open_wechat_pay));
                }
                return;
            }

            // Form setup for statuses 0, 1, 3 and 4: prefills the stored type, photos and name,
            // then enables or locks parts according to the status.
            if (merchantData != null) {
                if (TextUtils.isEmpty(merchantData.getTitleMsg())) {
                    openWechantActionBar.setTitleText(getString(R.string.open_wechat_primary_account));
                }
                String storeHeaderImgUrl = merchantData.getStoreHeaderImgUrl();
                String storeIndoorImgUrl = merchantData.getStoreIndoorImgUrl();

                merchantStatus = merchantData.getStatus();
                storeType = merchantData.getStoreType();

                // For example, a stored storeType of 2 selects the second label and index 1, so
                // the picker opens on it and an unchanged submit sends 2 again.
                switch (storeType) {
                    case 0:
                        break;
                    case 1:
                        selectTypeTv.setText("门店场所");
                        selectedStoreType = "门店场所";
                        selectedTypeIndex = 0;
                        break;
                    case 2:
                        selectTypeTv.setText("流动经营/便民服务");
                        selectedStoreType = "流动经营/便民服务";
                        selectedTypeIndex = 1;
                        break;
                    case 3:
                        selectTypeTv.setText("线上产品/服务交易");
                        selectedStoreType = "线上产品/服务交易";
                        selectedTypeIndex = 2;
                        break;
                }
                // The darker text color marks a filled value; it stays the default when storeType
                // is 0.
                if (storeType != 0) {
                    selectTypeTv.setTextColor(getResources().getColor(R.color.dialog_text_color));
                }
                String storeName = merchantData.getStoreName();
                merchantData.getErrorMsg();
                merchantData.getWeChatImg();

                if (!TextUtils.isEmpty(storeHeaderImgUrl)) {
                    // Picasso shows the default image while loading and on error; these stored
                    // photos do not count as uploads for the submit check.
                    Picasso.get().load(storeHeaderImgUrl).placeholder(R.drawable.icon_image_default).error(R.drawable.icon_image_default).into(storeIv);
                }
                if (!TextUtils.isEmpty(storeIndoorImgUrl)) {
                    Picasso.get().load(storeIndoorImgUrl).placeholder(R.drawable.icon_image_default).error(R.drawable.icon_image_default).into(storePlaceIv);
                }
                if (!TextUtils.isEmpty(storeName)) {
                    typeNameEt.setText(storeName);
                    typeNameEt.setTextColor(getResources().getColor(R.color.dialog_text_color));
                }
                //审核状态 0待提交 1待审核 2审核通过 3审核未通过 4商户不可用
                if (merchantData.getStatus() == 0) {
                    statusLl.setVisibility(View.GONE);
                    statusErrorLl.setVisibility(View.GONE);
                    iv1.setVisibility(View.GONE);
                    typeNameLl.setVisibility(View.GONE);
                }
                // Under review: the status row shows and every input is locked, with no button to
                // act on.
                if (merchantData.getStatus() == 1) {
                    iv2.setVisibility(View.GONE);
                    statusLl.setVisibility(View.VISIBLE);
                    statusErrorLl.setVisibility(View.GONE);
                    statusTv.setText("审核中");
                    storeIv.setEnabled(false);
                    storePlaceIv.setEnabled(false);
                    sureBtn.setVisibility(View.GONE);
                    selectCityIv.setVisibility(View.GONE);
                    typeNameEt.setEnabled(false);
                    selectTypeLl.setEnabled(false);
                } else if (merchantData.getStatus() == 3) {
                    statusLl.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    statusErrorLl.setVisibility(View.VISIBLE);
                    statusErrorTv.setText(merchantData.getErrorMsg());
                    sureBtn.setText("重新申请");
                    storeIv.setEnabled(false);
                    storePlaceIv.setEnabled(false);
                    selectCityIv.setVisibility(View.GONE);
                    typeNameEt.setEnabled(false);
                    selectTypeLl.setEnabled(false);
                } else if (merchantData.getStatus() == 4) {
                    statusLl.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    statusErrorLl.setVisibility(View.VISIBLE);
                    statusErrorTv.setText(merchantData.getErrorMsg());
                    storeIv.setEnabled(false);
                    storePlaceIv.setEnabled(false);
                    selectCityIv.setVisibility(View.GONE);
                    sureBtn.setVisibility(View.GONE);
                    typeNameEt.setEnabled(false);
                    selectTypeLl.setEnabled(false);
                }
                // A value of 1 hides the business sections and the button whatever the status.
                if (merchantData.getHideOtherMsg() == 1) {
                    businessContentLl.setVisibility(View.GONE);
                    businessStoreLl.setVisibility(View.GONE);
                    sureBtn.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Sets up the action bar with the server title and a callback whose onStart asks for
     * confirmation at status 0 and otherwise finishes. It then builds a non-cancelable exit dialog
     * whose confirm button finishes the activity and whose cancel button only closes it. Each
     * record load replaces the field with a fresh dialog.
     */
    public final void initDialogs() {
        setupActionBar(openWechantActionBar,
                merchantData.getTitleMsg(),
                "",
                2,
                new ResultCallback() {
                    @Override
                    public void onStart() {
                        if (merchantStatus == 0) {
                            if (!exitDialog.isShowing()) {
                                exitDialog.show();
                            }
                        } else {
                            OpenWechantPayActivity.this.finish();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });

        DialogBuilder exitDialog = new DialogBuilder(this);
        // Not cancelable, so tapping outside the dialog or pressing Back while it shows cannot
        // dismiss it; only its two buttons can.
        exitDialog.dialog.setCancelable(false);
        exitDialog.setMessage("您的开通微信支付还未完成，是否确定中断操作");
        exitDialog.setPositiveButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                OpenWechantPayActivity.this.finish();
            }
        });
        exitDialog.setNegativeButton(getString(R.string.cancel), null);
        this.exitDialog = exitDialog;
    }

    /**
     * Opens CameraActivity to write the photo to the given path; the request code, 1002 or 1003,
     * tells onActivityResult which photo field to fill.
     */
    public final void startCamera(int requestCode, String path) {
        // 传递文件路径
        Intent intent = new Intent(OpenWechantPayActivity.this.appContext, CameraActivity.class);
        intent.putExtra("outputFilePath", path);
        intent.putExtra("contentType", "nothing");
        OpenWechantPayActivity.this.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1002 and 1003 lead to an upload of the captured photo; 1004 applies the
        // picked store type.
        File file = null;
        switch (requestCode) {
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    // Even with RESULT_OK, missing result data returns early, so nothing is
                    // uploaded.
                    if (data == null) {
                        return;
                    }
                    file = new File(shopPicPath);
                    // On API 24 and above the file is replaced by the orientation-fixed copy from
                    // AppUtils; if that throws, the unrotated file at the original path is
                    // uploaded instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            file = AppUtils.fixImageOrientation(shopPicPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The file is kept for the preview, and the upload goes out under the key
                    // "shopPic". Its result reaches onSuccess, where picType 1 routes it to the
                    // storefront fields.
                    shopPicFile = file;
                    showToggle(getString(R.string.loading), false);
                    uploadPresenter.uploadImage(file, "shopPic");
                }
                break;
            case 1003:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    file = new File(shopPlacePicPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            file = AppUtils.fixImageOrientation(shopPlacePicPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Same steps as the storefront branch, uploading under the key "shopPlacePic"
                    // with picType 2.
                    shopPlacePicFile = file;
                    showToggle(getString(R.string.loading), false);
                    uploadPresenter.uploadImage(file, "shopPlacePic");
                }
                break;
            case 1004:
                if (resultCode == RESULT_OK) {
                    // The picker returns the label under "str" and its index under "selected",
                    // with -1 if absent.
                    selectedStoreType = data.getStringExtra("str");
                    selectedTypeIndex = data.getIntExtra("selected", -1);
                    selectTypeTv.setText(selectedStoreType);
                    selectTypeTv.setTextColor(getResources().getColor(R.color.dialog_text_color));
                    iv1.setVisibility(View.VISIBLE);
                    typeNameLl.setVisibility(View.VISIBLE);
                    // The label above the name field depends on the chosen type, so the same input
                    // is shown as a store name, a service name or an online shop name.
                    switch (selectedStoreType) {
                        case "门店场所":
                            typeNameTv.setText("门店名称");
                            break;
                        case "流动经营/便民服务":
                            typeNameTv.setText("经营/服务名称");
                            break;
                        case "线上产品/服务交易":
                            typeNameTv.setText("线上店铺名称");
                            break;
                    }
                    if (merchantStatus == 0) {
                        iv1.setVisibility(View.VISIBLE);
                        typeNameLl.setVisibility(View.VISIBLE);
                    }

                }

                break;
        }
    }

    /**
     * Sends a media-scanner broadcast for the file's URI so that gallery apps can index the file
     * at that path.
     */
    public static void scanMediaFile(String photoFile, Context context) {
        Intent scanMediaFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File fileToBeScanned = new File(photoFile);
        Uri contentUri = Uri.fromFile(fileToBeScanned);
        scanMediaFileIntent.setData(contentUri);
        context.sendBroadcast(scanMediaFileIntent);
    }
}
