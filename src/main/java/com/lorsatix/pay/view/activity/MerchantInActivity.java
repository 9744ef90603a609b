/*
 * Collects a merchant's onboarding details (industry, province/city/county, short name, address,
 * and for merchantType 1 a licence number and store photos) and submits them as a new registration
 * or, when auditType is 1, as a resubmission after a failed audit. Industry and region choices
 * take two steps: a click asks a presenter for a list, onSuccess gets the typed response and opens
 * CityActivity for a result, and onActivityResult stores the chosen name and id. Photos go through
 * a runtime permission check, then CameraActivity writing to a fixed path, then an orientation fix
 * and an upload, and finally onSuccess stores the returned URL. photoTarget and the four
 * *Requested flags are shared state that each photo click sets and that later callbacks read, so
 * each result lands in the slot of the photo clicked last.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetCity_JHV3;
import com.lorsatix.pay.view.javabean.GetCounty_JHV3;
import com.lorsatix.pay.view.javabean.GetIDCardImg;
import com.lorsatix.pay.view.javabean.GetJHBusiness;
import com.lorsatix.pay.view.javabean.GetJHXWSHAuditMsg;
import com.lorsatix.pay.view.javabean.GetProvince_JHV3;
import com.lorsatix.pay.view.javabean.RegisterMerchant;
import com.lorsatix.pay.view.javabean.ResubmitJHXWSHAudit;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.squareup.picasso.Picasso;

import app.util2.LogMessages;
import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackI;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.MerchantPresenter2;
import app.util3.AppUtils;
import app.view.listener.MerchantInListener;
import app.pay.client.view.listener.MerchantNameWatcher;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 入网页面
 */

public class MerchantInActivity extends BaseActivity {

    @BindView(R.id.selectBusinessTypeTv)
    public TextView selectBusinessTypeTv;
    @BindView(R.id.selectRegionTv)
    public TextView selectRegionTv;
    @BindView(R.id.idCardPhotoLl)
    public LinearLayout idCardPhotoLl;
    @BindView(R.id.businessStoreLl)
    public LinearLayout businessStoreLl;
    @BindView(R.id.businessLicenseLl)
    public LinearLayout businessLicenseLl;
    @BindView(R.id.merchantNameEt)
    public EditText merchantNameEt;
    @BindView(R.id.merchantAddressEt)
    public EditText merchantAddressEt;
    @BindView(R.id.businessLicenseNumberEt)
    public EditText businessLicenseNumberEt;
    @BindView(R.id.selectProvinceTv)
    public TextView selectProvinceTv;
    @BindView(R.id.selectCityTv)
    public TextView selectCityTv;
    @BindView(R.id.countryImage)
    public ImageView countryImage;
    @BindView(R.id.headImage)
    public ImageView headImage;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.storeIv)
    public ImageView storeIv;
    @BindView(R.id.businessLicenseIv)
    public ImageView businessLicenseIv;
    @BindView(R.id.merchantInActionBar)
    public ActionBarView merchantInActionBar;
    @BindView(R.id.storePlaceIv)
    public ImageView storePlaceIv;
    @BindView(R.id.cashierDeskIv)
    public ImageView cashierDeskIv;

    /**
     * Set to this activity in onCreate and used as the Context for the pickers and the camera
     * intent.
     */
    public Context context;
    /**
     * The launching intent, reused when this screen hands off to SelectNetworkShapeItemActivity,
     * so every extra this screen was started with is passed on along with the new ones.
     */
    public Intent intent;
    //商户类型商户类型（个体0还是商业1）
    public int merchantType = 0;
    /**
     * A value of 0 means nothing is chosen yet. Choosing a province resets cityId and countyId to
     * 0, and choosing a city resets countyId to 0, so a lower level always belongs to the current
     * higher one.
     */
    public int provinceId, cityId, countyId;
    /**
     * Only businessTypeId starts with a value (""); the names stay null until a picker result or a
     * submit click fills them.
     */
    public String provinceName, cityName, countyName, businessTypeName, businessTypeId = "";
    public String businessName;
    /**
     * Server URLs of uploaded or prefilled images. Any "&token=" suffix from an upload is cut off
     * before storing, and these values go straight into the register and resubmit calls.
     */
    public String idCardBackUrl, idCardFrontUrl, licensePhotoUrl, storeIndoorUrl, cashierDeskUrl,storeHeaderUrl;
    /**
     * The submit check for merchantType 1 requires licenseUploaded and storeHeaderUploaded. An
     * upload result or prefilled audit data sets them; nothing here clears them.
     */
    public boolean licenseUploaded = false, storeHeaderUploaded = false, cashierDeskUploaded = false, storePlaceUploaded = false;
    public PayCallbackI registerPresenter;
    public String merchantName,merchantAddress,businessLicenseNumber;
    /**
     * Each photo click sets exactly one of these four flags to true. onRequestPermissionsResult
     * reads them to decide which camera request to start once permission arrives.
     */
    public boolean certificateRequested = false;
    public boolean shopPhotoRequested = false;
    public boolean shopPlaceRequested = false;
    public boolean cashierDeskRequested = false;
    /**
     * 照片目标 1 : 营业执照照片 2：门店门头照片 3 ：门店店内照片 4：门店收银台照片
     */
    public int photoTarget = 0;
    /**
     * Taken from the "id" extra. It is used to fetch the audit message and as the merchant
     * argument when resubmitting.
     */
    public int merchantId;
    /**
     * The file that was actually uploaded, which may be an orientation-fixed copy. It is decoded
     * into the thumbnail after the upload succeeds.
     */
    public File certificateFile;
    public BankCardPresenter uploadPresenter;
    public File shopPhotoFile;
    /**
     * Fixed output paths built in onCreate. Each photo kind reuses its own path, so taking a photo
     * again overwrites the earlier file.
     */
    public String certificatePath;
    public String shopPhotoPath;
    public String shopPlacePath;
    public String cashierDeskPath;
    public File shopPlaceFile;
    /**
     * Read from shared preferences key "home_cust_data" with "" as default and passed unchanged to
     * both submit calls.
     */
    public String homeCustomerData;
    public File cashierDeskFile;
    //0：注册 1：重新提交
    public int auditType = 0;
    /**
     * Holds the dialog built from the audit opinion when resubmission data arrives.
     */
    public DialogBuilder auditDialog;
    /**
     * Passed only to registerMerchant. resubmitAudit gets merchantId in that argument slot.
     */
    public int merchantTypePort;

    /**
     * 用intent启动拍照界面
     *
     * @param code
     */
    public final void openCamera(int code, String path) {
        // CameraActivity writes the picture to outputFilePath. onActivityResult later reads that
        // same path under the same request code, so the result intent itself carries no image
        // data.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",
                path);
        intent.putExtra("contentType",
                "nothing");
        startActivityForResult(intent, code);
    }

    /**
     * Forwarded as "merchantSuccessFinishType" after a successful registration. The resubmission
     * path sends 1 instead.
     */
    public int finishType;


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1, 2 and 3 come from the province, city and county pickers launched in
        // onSuccess; 1006 comes from the industry picker; 1001 to 1004 come from the camera and
        // match photoTarget 1 to 4.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // A new province makes the chosen city and county invalid, so both labels go
                    // back to the grey placeholder and their ids to 0. For example, after
                    // province, city and county were all set, a new province leaves cityId and
                    // countyId at 0 and forces the user to choose them again.
                    provinceName = data.getStringExtra("provinceName");
                    provinceId = data.getIntExtra("provinceId", 0);
                    selectProvinceTv.setText(provinceName);
                    selectProvinceTv.setTextColor(getResources().getColor(R.color.blue));
                    selectCityTv.setText("请选择");
                    selectCityTv.setTextColor(getResources().getColor(R.color.hint_color));
                    selectRegionTv.setText("请选择");
                    selectRegionTv.setTextColor(getResources().getColor(R.color.hint_color));
                    cityId = 0;
                    countyId = 0;
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // Each picker level returns its own extra keys: "provinceCityName" and
                    // "cityID" here, "provinceCityCountyName" and "countyID" for a county.
                    cityName = data.getStringExtra("provinceCityName");
                    cityId = data.getIntExtra("cityID", 0);
                    selectCityTv.setText(cityName);
                    selectCityTv.setTextColor(getResources().getColor(R.color.blue));
                    selectRegionTv.setText("请选择");
                    selectRegionTv.setTextColor(getResources().getColor(R.color.hint_color));
                    // Only the county depends on the city, so the province fields stay as they
                    // are.
                    countyId = 0;
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    countyName = data.getStringExtra("provinceCityCountyName");
                    countyId = data.getIntExtra("countyID", 0);
                    selectRegionTv.setText(countyName);
                    selectRegionTv.setTextColor(getResources().getColor(R.color.blue));
                }
                break;
            case 1005:
                if (resultCode == RESULT_OK) {
                    // This branch only updates the label text. It leaves businessTypeId and the
                    // label colour unchanged.
                    String businessTypeNameResult= data.getStringExtra("businessTypeName");
                    if (!businessTypeNameResult.equals("")) {
                        selectBusinessTypeTv.setText(businessTypeNameResult);
                    }
                }
                break;
            case 1006:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    businessName = data.getStringExtra("businessName");
                    // The industry id comes back as an int under "busineseeId" and is stored as a
                    // string. If the extra is missing, the stored value is "0".
                    businessTypeId = String.valueOf(data.getIntExtra("busineseeId", 0));
                    selectBusinessTypeTv.setText(businessName);
                    selectBusinessTypeTv.setTextColor(getResources().getColor(R.color.blue));
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The image is read from the path handed to openCamera, and data is only
                    // checked for null. On N and above fixImageOrientation may return a corrected
                    // file; if it throws, the uncorrected original is uploaded.
                    File file = new File(certificatePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            file = AppUtils.fixImageOrientation(certificatePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Kept so that onSuccess can decode a local thumbnail once the server returns
                    // the URL.
                    certificateFile = file;
                    // The loading indicator stays up until onSuccess calls hideLoading for the
                    // UploadImage response.
                    showToggle(getString(R.string.in_loading), false);
                    // The licence uses the name "merchantStoreLicensePic" and the other three
                    // photos use "shopPic". The returned URL is put in its slot according to
                    // photoTarget, not this name.
                    uploadPresenter.uploadImage(file, "merchantStoreLicensePic");
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // Same steps as the licence branch, for the store-front photo (photoTarget 2).
                    File file = new File(shopPhotoPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            file = AppUtils.fixImageOrientation(shopPhotoPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    shopPhotoFile = file;
                    showToggle(getString(R.string.in_loading), false);
                    uploadPresenter.uploadImage(file, "shopPic");
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // Same steps, for the indoor store photo (photoTarget 3).
                    File file = new File(shopPlacePath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            file = AppUtils.fixImageOrientation(shopPlacePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    shopPlaceFile = file;
                    showToggle(getString(R.string.in_loading), false);
                    uploadPresenter.uploadImage(file, "shopPic");
                }
                break;
            case 1004:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // Same steps, for the cashier-desk photo (photoTarget 4).
                    File file = new File(cashierDeskPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            file = AppUtils.fixImageOrientation(cashierDeskPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    cashierDeskFile = file;
                    showToggle(getString(R.string.in_loading), false);
                    uploadPresenter.uploadImage(file, "shopPic");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_in);
        ButterKnife.bind(this);
        // merchantType is 0 for an individual and 1 for a business. auditType is 0 for a new
        // registration and 1 for a resubmission. Each missing extra defaults to 0.
        intent = getIntent();
        merchantType = intent.getIntExtra("merchantType", 0);
        auditType=intent.getIntExtra("auditType", 0);
        merchantId=intent.getIntExtra("id", 0);
        merchantTypePort=intent.getIntExtra("merchantTypePort",0);
        finishType=intent.getIntExtra("merchantSuccessFinishType",0);
        homeCustomerData=BaseActivity.appPrefs.sharedPreferences.getString("home_cust_data", "");
        context = this;
        // uploadPresenter handles image uploads and the three region lists. registerPresenter
        // handles the industry list, ID card images, audit data, registration and resubmission.
        // onSuccess tells their responses apart by type.
        uploadPresenter = new BankCardPresenter(this);
        registerPresenter = new MerchantPresenter2(this);
        // Each photo path is built from the builder plus a fixed file name, one per photo kind.
        shopPhotoPath = LogMessages.build(new StringBuilder(), "/shop.jpg");
        shopPlacePath = LogMessages.build(new StringBuilder(), "/shopPlace.jpg");
        certificatePath = LogMessages.build(new StringBuilder(), "/certificate.jpg");
        cashierDeskPath=LogMessages.build(new StringBuilder(), "/cashierDesk.jpg");
        setupActionBar(merchantInActionBar, getString(R.string.in_out_manage), getString(R.string.in_commit), 2, new MerchantInListener(this));
        // A new registration hides the action bar's right text button. A resubmission keeps it.
        if(auditType==0){
            merchantInActionBar.hideRightTvBtn();
        }
        // For a resubmission, the earlier application is fetched; onSuccess then fills the form
        // from the GetJHXWSHAuditMsg response.
        if (auditType == 1) {
            showToggle(getString(R.string.in_loading), false);
            registerPresenter.getAuditMessage(merchantId);
        }
        // Type 0 shows only the ID-card section and loads the stored ID card images. Type 1 shows
        // the store and licence sections instead. Any other value leaves the layout's default
        // visibility.
        if (merchantType == 0) {
            idCardPhotoLl.setVisibility(View.VISIBLE);
            businessStoreLl.setVisibility(View.GONE);
            businessLicenseLl.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
            showToggle(getString(R.string.in_loading), false);
            registerPresenter.getIdCardImage();
        } else if (merchantType == 1) {
            businessStoreLl.setVisibility(View.VISIBLE);
            businessLicenseLl.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.VISIBLE);
            idCardPhotoLl.setVisibility(View.GONE);
        }
        // Watches edits to the merchant name field.
        MerchantNameWatcher textWatcher=new MerchantNameWatcher(this);
        merchantNameEt.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.business_license_iv, R.id.cashier_desk_iv, R.id.store_iv, R.id.store_place_iv, R.id.sureBtn,
            R.id.select_business_type_iv, R.id.selectBusinessTypeTv, R.id.select_city_iv, R.id.selectCityTv,
            R.id.select_province_tv, R.id.select_province_iv, R.id.select_region_tv, R.id.select_region_iv})
    public void onViewClicked(View view) {
        // Each id shares a branch with the id listed next to it, so both views trigger the
        // same action.
        switch (view.getId()) {
            // The industry list comes back as GetJHBusiness, which opens the picker with request
            // code 1006.
            case R.id.select_business_type_iv:
            case R.id.selectBusinessTypeTv:
                showToggle(getString(R.string.in_loading), false);
                registerPresenter.getBusinessList();
                break;
            case R.id.select_city_iv:
            case R.id.selectCityTv:
                // A city list needs a province. The click is blocked only while the label still
                // shows the placeholder and provinceId is 0, so a province prefilled from audit
                // data passes. The cities come back as GetCity_JHV3 and open the picker with code
                // 2.
                provinceName = selectProvinceTv.getText().toString();
                if (provinceName.equals("请选择")) {
                    if (provinceId == 0) {
                        showToast("请先选择省份");
                        break;
                    }
                }
                showToggle(getString(R.string.in_loading), false);
                uploadPresenter.loadCities(provinceId);
                break;
            case R.id.select_region_tv:
            case R.id.select_region_iv:
                // The same guard is applied to the province and then the city. The county list is
                // loaded for cityId and comes back as GetCounty_JHV3, which opens the picker with
                // code 3.
                provinceName = selectProvinceTv.getText().toString();
                cityName = selectCityTv.getText().toString();
                if (provinceName.equals("请选择")) {
                    if (provinceId == 0) {
                        showToast("请先选择省份");
                        break;
                    }
                }
                if (cityName.equals("请选择")) {
                    if (cityId == 0) {
                        showToast("请先选择城市");
                        break;
                    }
                }
                showToggle(getString(R.string.in_loading), false);
                uploadPresenter.loadAreas(cityId);
                break;
            case R.id.select_province_tv:
            case R.id.select_province_iv:
                // Provinces come back as GetProvince_JHV3 and open the picker with code 1.
                showToggle(getString(R.string.in_loading), false);
                uploadPresenter.loadRegions();
                break;
            case R.id.store_iv:
                // photoTarget and the flags are set before any permission request, because the
                // permission callback and the upload result both run later and read them to find
                // the photo kind.
                photoTarget = 2;
                certificateRequested=false;
                shopPlaceRequested=false;
                shopPhotoRequested = true;
                cashierDeskRequested=false;
                // Below M, permissions are granted at install time, so the camera opens at once.
                // From M on, code 105 asks for camera and storage together, 103 for storage only
                // and 104 for camera only, and each is handled in onRequestPermissionsResult. If
                // no branch asks, the camera opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        openCamera(1002, shopPhotoPath);
                    }
                } else {
                    openCamera(1002, shopPhotoPath);
                }
                break;
            case R.id.store_place_iv:
                // Indoor store photo: same permission steps as the store-front branch, with camera
                // code 1003.
                photoTarget = 3;
                certificateRequested=false;
                shopPhotoRequested=false;
                shopPlaceRequested = true;
                cashierDeskRequested=false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        openCamera(1003, shopPlacePath);
                    }
                } else {
                    openCamera(1003, shopPlacePath);
                }
                break;
            case R.id.cashier_desk_iv:
                // Cashier-desk photo: same steps, with camera code 1004.
                photoTarget = 4;
                certificateRequested=false;
                shopPhotoRequested=false;
                shopPlaceRequested = false;
                cashierDeskRequested=true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        openCamera(1004, cashierDeskPath);
                    }
                } else {
                    openCamera(1004, cashierDeskPath);
                }
                break;
            case R.id.business_license_iv:
                // Business licence photo: same steps, with camera code 1001.
                photoTarget = 1;
                certificateRequested=true;
                shopPlaceRequested=false;
                shopPhotoRequested=false;
                cashierDeskRequested=false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        openCamera(1001, certificatePath);
                    }
                } else {
                    openCamera(1001, certificatePath);
                }
                break;
            case R.id.sureBtn:
                // Submit reads the current labels and fields. Pickers are checked by comparing a
                // label with the placeholder text rather than by their ids, so a prefilled label
                // counts as chosen.
                businessTypeName = selectBusinessTypeTv.getText().toString();
                countyName = selectRegionTv.getText().toString();
                provinceName = selectProvinceTv.getText().toString();
                cityName = selectCityTv.getText().toString();
                merchantName = merchantNameEt.getText().toString();
                merchantAddress = merchantAddressEt.getText().toString();
                businessLicenseNumber=businessLicenseNumberEt.getText().toString();
                // Individual merchants are checked in this order: name, industry, province, city,
                // county, address, then name length. A 16-character name with every other field
                // filled passes all the earlier checks and is rejected only at the last one.
                if (merchantType == 0) {
                    if (TextUtils.isEmpty(merchantName)) {
                        showToast("请填写商户简称");
                        break;
                    } else if (businessTypeName.equals("请选择")) {
                        showToast("请选择从事行业");
                        break;
                    } else if (provinceName.equals("请选择")) {
                        showToast("请选择省份");
                        break;
                    } else if (cityName.equals("请选择")) {
                        showToast("请选择城市");
                            break;
                    } else if (countyName.equals("请选择")) {
                        showToast("请选择地区");
                        break;
                    } else if (TextUtils.isEmpty(merchantAddress)) {
                        showToast("请填写详细地址");
                        break;
                    }
                    else if (merchantName.length() > 15) {
                        showToast("商户简称最多15个字");
                        break;
                    } else {
                        // The individual path sends empty strings for the four photo URLs and the
                        // licence number. Latitude and longitude come from shared preferences and
                        // default to 0.0.
                        showToggle(getString(R.string.in_loading), false);
                        // auditType 1 resubmits under merchantId. Any other value registers a new
                        // merchant with merchantTypePort.
                        if (auditType ==1) {
                            registerPresenter.resubmitAudit(merchantAddress,cityId, countyId,businessTypeId,merchantName,merchantId,provinceId,homeCustomerData,"","",
                                    "","","",BaseActivity.appPrefs.sharedPreferences.getFloat("latitude", 0.0F),BaseActivity.appPrefs.sharedPreferences.getFloat("longitude", 0.0F));
                        } else  {
                            registerPresenter.registerMerchant(merchantAddress,cityId, countyId,businessTypeId,merchantName,merchantTypePort,provinceId,homeCustomerData,"","",
                                    "","","",BaseActivity.appPrefs.sharedPreferences.getFloat("latitude", 0.0F),BaseActivity.appPrefs.sharedPreferences.getFloat("longitude", 0.0F));
                        }
                    }
                } else if (merchantType == 1) {
                    // Business merchants must first have the licence and store-front photos. The
                    // indoor and cashier photos are optional, so their URLs may still be null when
                    // sent. The remaining checks follow the same order as the individual path.
                    if (!licenseUploaded) {
                        showToast("请拍摄营业执照照片");
                        break;
                    } else if (!storeHeaderUploaded) {
                        showToast("请拍摄店铺门头照片");
                        break;
                    } else if (TextUtils.isEmpty(businessLicenseNumber)) {
                        showToast("请填写营业执照号");
                        break;
                    }else if (TextUtils.isEmpty(merchantName)) {
                        showToast("请填写商户简称");
                        break;
                    } else if (businessTypeName.equals("请选择")) {
                        showToast("请选择从事行业");
                        break;
                    } else if (provinceName.equals("请选择")) {
                        showToast("请选择省份");
                        break;
                    } else if (cityName.equals("请选择")) {
                        showToast("请选择城市");
                        break;
                    } else if (countyName.equals("请选择")) {
                        showToast("请选择地区");
                        break;
                    } else if (TextUtils.isEmpty(merchantAddress)) {
                        showToast("请填写详细地址");
                        break;
                    }
                    else if (merchantName.length() > 15) {
                        showToast("商户简称最多15个字");
                        break;
                    } else {
                        showToggle(getString(R.string.in_loading), false);
                        LogMessages.logInfoBuilder(new StringBuilder().append("onViewClicked: merchantAddressStr=")
                                .append(merchantAddress)
                                .append("cityID=").append(cityId)
                                .append("countyID =").append(countyId)
                                .append("industrId=").append(businessTypeId)
                                .append("merchantNameStr=").append(merchantName)
                                .append("merchantTypePort=").append(merchantTypePort)
                                .append("provinceId=").append(provinceId)
                                .append("zdBusChannelId=").append(homeCustomerData)
                                .append("mCashierDeskUrlStr=").append(cashierDeskUrl)
                                .append("mShopUrlStr=").append(storeHeaderUrl)
                                .append("mShopPlaceUrlStr=").append(storeIndoorUrl)
                                .append("mCertificateUrlStr"),licensePhotoUrl,"MerchantInActivity");
                        // The business path sends the stored photo URLs and the licence number in
                        // the same argument slots that hold empty strings on the individual path.
                        if (auditType == 1) {
                            registerPresenter.resubmitAudit(merchantAddress,cityId, countyId,businessTypeId,merchantName,merchantId,provinceId,homeCustomerData,cashierDeskUrl,storeHeaderUrl,
                                    storeIndoorUrl,licensePhotoUrl,businessLicenseNumber,BaseActivity.appPrefs.sharedPreferences.getFloat("latitude", 0.0F),BaseActivity.appPrefs.sharedPreferences.getFloat("longitude", 0.0F));
                        }else {
                            registerPresenter.registerMerchant(merchantAddress,cityId, countyId,businessTypeId,merchantName,merchantTypePort,provinceId,homeCustomerData,cashierDeskUrl,storeHeaderUrl,
                                    storeIndoorUrl,licensePhotoUrl,businessLicenseNumber,BaseActivity.appPrefs.sharedPreferences.getFloat("latitude", 0.0F),BaseActivity.appPrefs.sharedPreferences.getFloat("longitude", 0.0F));
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the combined request (105), only the CAMERA entry decides whether the camera opens.
        // The storage result in the same callback is not checked.
        if (requestCode == 105) {
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // Each photo click sets exactly one flag, so this chain picks the photo
                        // that asked for permission and its matching request code and path.
                        if (certificateRequested) {
                            openCamera(1001, certificatePath);
                        }else if (shopPhotoRequested){
                            openCamera(1002, shopPhotoPath);
                        }else if (shopPlaceRequested){
                            openCamera(1003, shopPlacePath);
                        }else if (cashierDeskRequested){
                            openCamera(1004, cashierDeskPath);
                        }
                    }
                }
            }
        }
        if (requestCode == 104) {
            // Codes 104 and 103 each asked for a single permission, so only the first result is
            // checked. An empty result array, as when the request is interrupted, opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (certificateRequested) {
                    openCamera(1001, certificatePath);
                }
                else if (shopPhotoRequested){
                    openCamera(1002, shopPhotoPath);
                }else if (shopPlaceRequested){
                    openCamera(1003, shopPlacePath);
                }else if (cashierDeskRequested){
                    openCamera(1004, cashierDeskPath);
                }
            }
        }
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (certificateRequested) {
                    openCamera(1001, certificatePath);
                }
                else if (shopPhotoRequested){
                    openCamera(1002, shopPhotoPath);
                }else if (shopPlaceRequested){
                    openCamera(1003, shopPlacePath);
                }else if (cashierDeskRequested){
                    openCamera(1004, cashierDeskPath);
                }
            }
        }
    }


    @Override
    public void onSuccess(Object response) {
        // The loading indicator is hidden before dispatching on the response type, so every branch
        // starts with it gone.
        hideLoading();
        if (response instanceof GetProvince_JHV3) {
            // Each list goes to CityActivity as a Serializable bundle extra, together with a
            // "select_type" that tells the picker which list it is showing. The request code used
            // here is the one onActivityResult switches on.
            List<GetProvince_JHV3.RowsBean> mPrivinceList = ((GetProvince_JHV3) response).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPrivinceList", (Serializable) mPrivinceList);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province_JHV3");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 1);
        } else if (response instanceof GetCity_JHV3) {
            List<GetCity_JHV3.RowsBean> mPrivinceCityList = ((GetCity_JHV3) response).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPrivinceCityList", (Serializable) mPrivinceCityList);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province_city_JHV3");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 2);
        } else if (response instanceof GetCounty_JHV3) {
            List<GetCounty_JHV3.RowsBean> mPrivinceCityCountyList = ((GetCounty_JHV3) response).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPrivinceCityCountyList", (Serializable) mPrivinceCityCountyList);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province_city_county_JHV3");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 3);
        } else if (response instanceof GetJHBusiness) {
            //获取行业类型
            List<GetJHBusiness.RowsBean> mJHBusinessList = ((GetJHBusiness) response).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mJHBusinessList", (Serializable) mJHBusinessList);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_jh_business_list");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 1006);
        } else if (response instanceof GetIDCardImg) {
            // Type 0 merchants see their stored ID card front and back images, with local
            // placeholders while loading and on error.
            GetIDCardImg.DataBean data = ((GetIDCardImg) response).getData();
            if (data != null) {
                idCardBackUrl = data.getIdCardBackUrl();
                idCardFrontUrl = data.getIdCardFrontUrl();
                LogMessages.loadImagePlaceholder(Picasso.get(), idCardFrontUrl, R.drawable.id_card_logo, R.drawable.id_card_logo).into(headImage);
                LogMessages.loadImagePlaceholder(Picasso.get(), idCardBackUrl, R.drawable.id_card_head, R.drawable.id_card_head).into(countryImage);
            }
            hideLoading();
        } else if (response instanceof RegisterMerchant) {
            hideLoading();
            RegisterMerchant registerMerchantSuccess= (RegisterMerchant) response;
            showToast(registerMerchantSuccess.getMsg());
            // Inner code 606 marks the forwarded intent with auditType 1. Either way the launch
            // intent, with its original extras, is redirected to the next screen and this screen
            // finishes.
            if (registerMerchantSuccess.getInnerCode()==606){
                intent.putExtra("auditType", 1);
            }
            intent.setClass(context, SelectNetworkShapeItemActivity.class);
            intent.putExtra("activityType", 1);
            intent.putExtra("merchantSuccessFinishType",finishType);
            startActivity(intent);
            finish();
        } else if (response instanceof UploadImage) {
            hideLoading();
            final UploadImage uploadImage = (UploadImage) response;
            // The views are updated on the UI thread. photoTarget, as set by the most recent photo
            // click, decides which URL, thumbnail and flag receive the result.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (photoTarget == 1) {
                        licensePhotoUrl = uploadImage.getData();
                        // Everything from "&token=" on is removed. For example,
                        // "a.jpg?k=1&token=xyz" is stored as "a.jpg?k=1". A URL without that
                        // marker is kept as it is.
                        if (licensePhotoUrl.contains("&token=")) {
                            String newLicency=licensePhotoUrl.substring(0, licensePhotoUrl.indexOf("&token="));
                            licensePhotoUrl=newLicency;
                        }
                        // The thumbnail is decoded from the local file at 150 by 150 instead of
                        // being downloaded from the returned URL, so the file field for this
                        // target must have been set in onActivityResult first.
                        businessLicenseIv.setImageBitmap(AppUtils.decodeScaledBitmap(certificateFile.getAbsolutePath(), 150, 150));
                        licenseUploaded = true;
                    } else if (photoTarget == 2) {
                        storeHeaderUrl = uploadImage.getData();
                        if (storeHeaderUrl.contains("&token=")) {
                            storeHeaderUrl=storeHeaderUrl.substring(0, storeHeaderUrl.indexOf("&token="));
                        }
                        storeIv.setImageBitmap(AppUtils.decodeScaledBitmap(shopPhotoFile.getAbsolutePath(), 150, 150));
                        storeHeaderUploaded = true;
                    } else if (photoTarget == 3) {
                        storeIndoorUrl = uploadImage.getData();
                        if (storeIndoorUrl.contains("&token=")) {
                            storeIndoorUrl=storeIndoorUrl.substring(0, storeIndoorUrl.indexOf("&token="));
                        }
                        storePlaceIv.setImageBitmap(AppUtils.decodeScaledBitmap(shopPlaceFile.getAbsolutePath(), 150, 150));
                        storePlaceUploaded = true;
                    }else if (photoTarget == 4) {
                        cashierDeskUrl = uploadImage.getData();
                        if (cashierDeskUrl.contains("&token=")) {
                            cashierDeskUrl=cashierDeskUrl.substring(0, cashierDeskUrl.indexOf("&token="));
                        }
                        cashierDeskIv.setImageBitmap(AppUtils.decodeScaledBitmap(cashierDeskFile.getAbsolutePath(), 150, 150));
                        cashierDeskUploaded = true;
                    }
                }
            });
        } else if (response instanceof GetJHXWSHAuditMsg) {
            // A resubmission prefills each text field only when the server value is non-empty, so
            // fields the server leaves empty keep their layout defaults.
            GetJHXWSHAuditMsg.DataBean auditMsgBeans = ((GetJHXWSHAuditMsg) response).getData();
            if (auditMsgBeans == null) {
                return;
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getAddress())) {
                merchantAddressEt.setText(auditMsgBeans.getAddress());
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getBusinessLicense())) {
                businessLicenseNumberEt.setText(auditMsgBeans.getBusinessLicense());
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getCityStr())) {
                selectCityTv.setText(auditMsgBeans.getCityStr());
                selectCityTv.setTextColor(getResources().getColor(R.color.blue));
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getProvinceStr())) {
                selectProvinceTv.setText(auditMsgBeans.getProvinceStr());
                selectProvinceTv.setTextColor(getResources().getColor(R.color.blue));
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getIndustrStr())) {
                selectBusinessTypeTv.setText(auditMsgBeans.getIndustrStr());
                selectBusinessTypeTv.setTextColor(getResources().getColor(R.color.blue));
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getCountyStr())) {
                selectRegionTv.setText(auditMsgBeans.getCountyStr());
                selectRegionTv.setTextColor(getResources().getColor(R.color.blue));
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getMerchantName())) {
                merchantNameEt.setText(auditMsgBeans.getMerchantName());
            }
            // The ids are copied whether or not the matching label was filled, and the submit
            // checks read only the labels.
            cityId=auditMsgBeans.getCityId();
            provinceId=auditMsgBeans.getProvinceId();
            businessTypeId=auditMsgBeans.getIndustrId();
            countyId=auditMsgBeans.getCountyId();
            // A prefilled licence or store-front photo sets its uploaded flag, so the
            // business-merchant checks pass without taking those photos again. The indoor and
            // cashier URLs are restored without setting a flag.
            if (!TextUtils.isEmpty(auditMsgBeans.getLicensePhoto())) {
                Picasso.get().load(auditMsgBeans.getLicensePhoto()).placeholder(R.drawable.id_card_logo).error(R.drawable.bank_bg2).into(businessLicenseIv);
                licensePhotoUrl = auditMsgBeans.getLicensePhoto();
                licenseUploaded = true;
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getStoreHeaderImgUrl())) {
                Picasso.get().load(auditMsgBeans.getStoreHeaderImgUrl()).placeholder(R.drawable.bank_bg2).error(R.drawable.bank_bg2).into(storeIv);
                storeHeaderUrl = auditMsgBeans.getStoreHeaderImgUrl();
                storeHeaderUploaded = true;
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getStoreIndoorImgUrl())) {
                Picasso.get().load(auditMsgBeans.getStoreIndoorImgUrl()).placeholder(R.drawable.bank_bg2).error(R.drawable.bank_bg2).into(storePlaceIv);
                storeIndoorUrl = auditMsgBeans.getStoreIndoorImgUrl();
            }
            if (!TextUtils.isEmpty(auditMsgBeans.getStoreCashierImgUrl())) {
                Picasso.get().load(auditMsgBeans.getStoreCashierImgUrl()).placeholder(R.drawable.bank_bg2).error(R.drawable.bank_bg2).into(cashierDeskIv);
                cashierDeskUrl = auditMsgBeans.getStoreCashierImgUrl();
            }
            // The audit opinion is shown as the title of a dialog that the back key cannot
            // dismiss. Its confirm action has an empty body.
            DialogBuilder mg = new DialogBuilder(this);
            mg.dialog.setCancelable(false);
            mg.setTitle((CharSequence) auditMsgBeans.getOpinion());
            mg.setConfirmButtonWithColor(getString(R.string.sure), new ActionListener() {
                @Override
                public void onAction() {

                }
            }, com.lorsatix.pay.R.color.colorPrimary);
            Drawable drawable = context.getDrawable(R.drawable.back);
            mg.holder.titleView.setBackground(drawable);
            auditDialog=mg;
            if (!mg.isShowing()){
                auditDialog.show();
            }
        } else if (response instanceof ResubmitJHXWSHAudit) {
            // After a resubmission the forwarded intent always carries auditType 1 and
            // merchantSuccessFinishType 1, whatever finishType was passed in at launch.
            ResubmitJHXWSHAudit resubmitJHXWSHAudit = (ResubmitJHXWSHAudit) response;
            showToast(resubmitJHXWSHAudit.getMsg());
            intent.setClass(context, SelectNetworkShapeItemActivity.class);
            intent.putExtra("auditType", 1);
            intent.putExtra("activityType", 1);
            intent.putExtra("merchantSuccessFinishType", 1);
            startActivity(intent);
            finish();
        }
    }
}
