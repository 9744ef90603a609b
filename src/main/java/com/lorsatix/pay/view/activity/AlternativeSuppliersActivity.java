/*
 * Lets a user apply to become a merchant or, when the launching intent's userType extra is 2,
 * shows the merchant details already on record. In apply mode the user fills in a contact,
 * merchant name, city (picked from CityActivity under request 1003) and address, and takes two
 * photos. openCamera captures each photo to an external file; onActivityResult then orients it,
 * compresses it with Luban, shows a thumbnail and uploads it through the BasePresenter held in
 * uploader. onSuccess receives the fetch, upload and submit results and tells them apart by type,
 * and the takingLicensePhoto/takingStorePhoto flags set on click decide which image path an upload
 * result fills. After a successful submit the screen records usertype 2 in prefs and leaves
 * through navigateTo, chosen by the from extra.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.AddMerchants;
import com.lorsatix.pay.view.javabean.GetMerchants;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.MerchantHandler;
import app.pay.callback.MerchantListCallback;
import app.api.ApiUrls;
import app.pay.net.contract.ResponseCallback;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.MerchantPresenter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.view.listener.AlternativeSuppliersCloseListener;
import app.core.pay.view.listener.ExitDialogListener;
import app.core.pay.view.listener.UnverifiedCloseListener;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 点击申请商户号
 */
public class AlternativeSuppliersActivity extends BaseActivity {
    /**
     * The views below are bound by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.acount_action_bar)
    public ActionBarView acountActionBar;
    @BindView(R.id.alternative_name_tv)
    public TextView alternativeNameTv;
    @BindView(R.id.alternative_name_et)
    public EditText alternativeNameEt;
    @BindView(R.id.alternative_name_tv_authentication)
    public TextView alternativeNameTvAuthentication;
    @BindView(R.id.city_tv)
    public TextView cityTv;
    @BindView(R.id.site_et)
    public EditText siteEt;
    @BindView(R.id.storeIv)
    public ImageView storeIv;
    @BindView(R.id.businessLicenseIvAuthentication)
    public ImageView businessLicenseIvAuthentication;
    @BindView(R.id.storeIvAuthentication)
    public ImageView storeIvAuthentication;
    @BindView(R.id.businessLicenseIv)
    public ImageView businessLicenseIv;
    @BindView(R.id.submit_btn)
    public Button submitBtn;
    @BindView(R.id.authenticated_sv)
    public ScrollView authenticatedSv;
    @BindView(R.id.commercial_tenant_name_tv)
    public TextView commercialTenantNameTv;
    @BindView(R.id.commercial_tenant_site_tv)
    public TextView commercialTenantSiteTv;
    @BindView(R.id.city_tv_authentication)
    public TextView cityTvAuthentication;
    @BindView(R.id.unverified_sv)
    public ScrollView unverifiedSv;
    @BindView(R.id.chooseCityTv)
    public TextView chooseCityTv;

    /**
     * Built in onCreate and shown only when back is pressed in apply mode; its neutral button gets
     * an ExitDialogListener and its confirm button gets no listener.
     */
    public DialogBuilder confirmDialog;
    /**
     * The launching intent. navigateTo and the class_ll click reuse it through setClass, so its
     * launch extras (userType, from) travel on to the next screen.
     */
    public Intent intent;

    /**
     * Only its model field is used. When model is non-null it is cast to
     * app.pay.callback.MerchantPresenter for both the detail fetch and the submit; when it is
     * null, neither request is sent.
     */
    public MerchantPresenter presenter4;

    /**
     * Start empty and are filled from UploadImage results in onSuccess; whatever they hold at
     * submit time is posted, even if no upload ever succeeded.
     */
    public String businessLicensePath = "";
    public String storeImagePath = "";
    /**
     * Image URLs from the fetched merchant data, with the stored token appended before Picasso
     * loads them.
     */
    public String businessLicenseUrl, storeImageUrl;

    /**
     * The userType extra, or -1 when it is missing; only the value 2 selects detail mode in
     * onCreate and a plain finish on back.
     */
    public int userType2;
    /**
     * The from extra, or -1 when it is missing; navigateTo maps it to the next screen after a
     * successful submit.
     */
    public int sourceFrom;
    /**
     * Read from the dataname pref; when it is non-empty it is shown in alternativeNameTv, which
     * submit later reads back as the linkman.
     */
    public String savedName;

    /**
     * Set by openCamera before the camera starts and read again when the result arrives, so it
     * must keep pointing at the capture file until then.
     */
    public File imageFile;
    public Bitmap bitmap;
    /**
     * Filled from the form views only when submit is clicked.
     */
    public String linkman, merchantName, address, city;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001://摄像组件

                if (resultCode == RESULT_OK) {
                    Logger.log("AlternativeSuppliersActivity", "[camera uri]" + Uri.fromFile(imageFile).toString());
                    Logger.log("AlternativeSuppliersActivity", "[camera path]" + getRealPathFromUri(AlternativeSuppliersActivity.this, Uri.fromFile(imageFile)));
                    String path = getRealPathFromUri(AlternativeSuppliersActivity.this, Uri.fromFile(imageFile));
                    bitmap = AppUtils.decodeBitmap(path);
                    // On N and above, imageFile is replaced by the File that
                    // AppUtils.fixImageOrientation returns for the path; on IOException the
                    // original capture is kept and compressed as is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            imageFile = AppUtils.fixImageOrientation(path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Luban.Builder builder = Luban.with(AlternativeSuppliersActivity.this);
                    builder.load(imageFile);
                    // Luban passes files at or below the 100 KB threshold through without
                    // compressing them.
                    builder.ignoreBy(100);
                    builder.filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Only non-empty paths that do not end in .gif (checked
                            // case-insensitively) are compressed; others are skipped.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    });
                    builder.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The thumbnail is decoded at 150 by 150 from the compressed output
                            // and set before the existence check, so it shows even if the upload
                            // does not start.
                            businessLicenseIv.setImageBitmap(AppUtils.decodeScaledBitmap(file.getAbsolutePath(), 150, 150));
                            if (file.exists()) {
                                // Shows the loading indicator, which the UploadImage branch of
                                // onSuccess hides. Both photo cases upload under the same tag, so
                                // which path gets filled depends on the click flags, not on the
                                // request code.
                                showToggle(getString(R.string.dialog_network_promt), false);
                                uploader.uploadImage(file, "commercialItenant");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a toast is shown; no upload happens and the stored path keeps
                            // its previous value.
                            showToast("上传图片失败,请重新拍照");
                        }
                    });
                    builder.launch();

                }

                break;
            // Same pipeline as 1001, except that the thumbnail goes into storeIv.
            case 1002:
                if (resultCode == RESULT_OK) {
                    Logger.log("AlternativeSuppliersActivity", "[camera uri]" + Uri.fromFile(imageFile).toString());
                    Logger.log("AlternativeSuppliersActivity", "[camera path]" + getRealPathFromUri(AlternativeSuppliersActivity.this, Uri.fromFile(imageFile)));
                    String path = getRealPathFromUri(AlternativeSuppliersActivity.this, Uri.fromFile(imageFile));
                    bitmap = AppUtils.decodeBitmap(path);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            imageFile = AppUtils.fixImageOrientation(path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Luban.Builder builder = Luban.with(AlternativeSuppliersActivity.this);
                    builder.load(imageFile);
                    builder.ignoreBy(100);
                    builder.filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    });
                    builder.setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            storeIv.setImageBitmap(AppUtils.decodeScaledBitmap(file.getAbsolutePath(), 150, 150));
                            if (file.exists()) {
                                showToggle(getString(R.string.dialog_network_promt), false);
                                uploader.uploadImage(file, "commercialItenant");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("上传图片失败,请重新拍照");
                        }
                    });
                    builder.launch();
                }
                break;
            case 1003:
                if (resultCode == RESULT_OK){
                    // Only a non-empty name replaces the city text; it also swaps the chooseCityTv
                    // placeholder for cityTv.
                    String cityName = data.getStringExtra("cityName");
                    if (!cityName.equals("") ){
                        cityTv.setText(cityName);
                        cityTv.setVisibility(View.VISIBLE);
                        chooseCityTv.setVisibility(View.GONE);
                    }

                }

                break;
            default:
                break;
        }

    }
    /**
     * Set by the photo clicks so that exactly one is true after either click. They pick the camera
     * request code once permission is granted, and they pick which path an upload result fills.
     * Because they persist, an upload result always fills the slot of the photo clicked last.
     */
    public boolean takingLicensePhoto = false;
    public boolean takingStorePhoto = false;
    /**
     * A BasePresenter created in onCreate; it performs the image uploads started from the compress
     * callbacks.
     */
    public ResponseCallback uploader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_alternative_suppliers);
        ButterKnife.bind(this);
        appContext = this;
        intent = getIntent();
        userType2 = intent.getIntExtra("userType", -1);
        presenter4 = new MerchantPresenter(this);
        sourceFrom = intent.getIntExtra("from", -1);
        uploader = new BasePresenter(this);
        savedName = appPrefs.getString("dataname", "");
        // Detail mode: shows the detail scroll view and a loading indicator, then fetches
        // GET_MERCHANTS. The GetMerchants branch of onSuccess fills the views and hides the
        // loading indicator.
        if (userType2== 2) {
                authenticatedSv.setVisibility(View.VISIBLE);
                setupActionBar(acountActionBar, getString(R.string.supplier_detail), "", 2
                        , new AlternativeSuppliersCloseListener(this));
            showToggle(getString(R.string.dialog_network_promt), false);
            RefreshableView model = presenter4.model;
            if (model != null) {
                app.pay.callback.MerchantPresenter merchantModel = (app.pay.callback.MerchantPresenter) model;
                AppUtils.httpGet(ApiUrls.GET_MERCHANTS, new MerchantListCallback(merchantModel, merchantModel.listener));//回显商户信息
            }
            } else {
                // Apply mode: shows the form and pre-fills the contact name from prefs.
                unverifiedSv.setVisibility(View.VISIBLE);
                setupActionBar(acountActionBar, getString(R.string.supplier_register), "", 2, new UnverifiedCloseListener(this));
                if (!savedName.equals("")) {
                    alternativeNameTv.setText(savedName);
                }
            }

        confirmDialog = new DialogBuilder(this);
        confirmDialog.setTitleRes(R.string.prompt_title_info);
        confirmDialog.dialog.setCanceledOnTouchOutside(false);
        confirmDialog.setNeutralButton(getString(R.string.continue_top_up), new ExitDialogListener(this));
        confirmDialog.setConfirmButton(getString(R.string.btn_title_continue_exit), (ActionListener) null);
        // The submit button's enabled state follows the address field from now on.
        siteEt.addTextChangedListener(siteTextWatcher);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (userType2 == 2) {
                finish();
                return true;
            } else {
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show();
                }

                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Resolves a URI to a file path. A null URI returns null; no scheme or file scheme returns
     * getPath(); content scheme queries the DATA column of the first row; any other scheme, an
     * empty cursor or a missing column returns null.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 105) {
            // If request is cancelled, the result arrays are empty.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    if (takingLicensePhoto) {
                        openCamera(1001);
                    } else if (takingStorePhoto) {
                        openCamera(1002);
                    }
                }
            }
        }else if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (takingLicensePhoto) {
                    openCamera(1001);
                } else if (takingStorePhoto) {
                    openCamera(1002);
                }
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (takingLicensePhoto) {
                    openCamera(1001);
                } else if (takingStorePhoto) {
                    openCamera(1002);
                }
            }
        }
    }


    @Override
    public void onSuccess(Object object) {
        if (object instanceof AddMerchants) {
            AddMerchants addMerchants = (AddMerchants) object;
            String msg = addMerchants.getMsg();
            showToast(getString(R.string.register_company_success));
            // Stores usertype 2 before leaving, so the stored user type reflects the new merchant
            // status.
            appPrefs.put("usertype", 2);//认证成功
            //认证成功之后，跳转之前那界面
            navigateTo(sourceFrom);
        } else if (object instanceof GetMerchants) {
            GetMerchants getMerchants = (GetMerchants) object;
            GetMerchants.DataBean data = getMerchants.getData();
            String address = data.getAddress();//地址
            String cityName = data.getCity();//城市
            String linkman = data.getLinkman();//法人
            String merchants_name = data.getName();
            businessLicenseUrl = data.getBusinessLicenseUrl();
            storeImageUrl = data.getStoreImageUrl();
            alternativeNameTvAuthentication.setText(linkman);
            commercialTenantNameTv.setText(merchants_name);
            commercialTenantSiteTv.setText(address);
            cityTvAuthentication.setText(cityName);

            // The token is appended only once, e.g. .../img?id=5 becomes .../img?id=5&token=abc,
            // and a URL already carrying &token= is left as is. An empty URL shows the camera
            // placeholder instead.
            if (!TextUtils.isEmpty(businessLicenseUrl)) {
                if(!businessLicenseUrl.contains("&token=")){
                    businessLicenseUrl += "&token=" + appPrefs.getString("Token", "");
                }
                // Picasso resizes to 806 by 902 with center crop and shows the placeholder both
                // while loading and on error.
                Picasso.get()
                        .load(businessLicenseUrl)
                        .resize(806, 902).centerCrop()
                        .placeholder(R.drawable.updata_camera)
                        .error(R.drawable.updata_camera)
                        .into(businessLicenseIvAuthentication);//引入图片地址
            } else {
                businessLicenseIvAuthentication.setImageResource(R.drawable.updata_camera);
            }
            if (!TextUtils.isEmpty(storeImageUrl)) {
                if(!storeImageUrl.contains("&token=")){
                    storeImageUrl += "&token=" + appPrefs.getString("Token", "");
                }
                Picasso.get()
                        .load(storeImageUrl)
                        .resize(806, 902).centerCrop()
                        .placeholder(R.drawable.updata_camera)
                        .error(R.drawable.updata_camera)
                        .into(storeIvAuthentication);//引入图片地址
            } else {
                storeIvAuthentication.setImageResource(R.drawable.updata_camera);
            }

            hideLoading();
        } else if (object instanceof UploadImage) {
            // Hides the indicator shown before the upload. The returned data is stored even when
            // it is null or empty, so a failed upload clears an earlier successful path for that
            // photo and resets its thumbnail to the placeholder.
            hideLoading();
            UploadImage uploadImage = (UploadImage) object;
            if (this.takingLicensePhoto) {//判断要上传的图片
                this.businessLicensePath = uploadImage.getData();
                if (businessLicensePath == null || TextUtils.isEmpty(businessLicensePath)) {
                    showToast("图片上传失败");
                    businessLicenseIv.setImageResource(R.drawable.updata_camera);
                } else {
                    showToast("图片上传成功");
                }
            } else if (this.takingStorePhoto) {
                this.storeImagePath = uploadImage.getData();
                if (storeImagePath == null || TextUtils.isEmpty(storeImagePath)) {
                    showToast("图片上传失败");
                    storeIv.setImageResource(R.drawable.updata_camera);
                } else {
                    showToast("图片上传成功");
                }
            }
        }
    }


    @OnClick({R.id.business_license_iv, R.id.store_iv, R.id.submit_btn, R.id.city_ll, R.id.class_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_license_iv://营业执照照片
                takingLicensePhoto = true;
                takingStorePhoto = false;
                // On M and above: if both storage and camera are missing, both are requested under
                // 105; if only storage is missing, 103; if only camera, 104; if neither is
                // missing, the camera opens at once. Below M it opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                105);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        openCamera(1001);
                    }
                } else {
                    openCamera(1001);
                }
                break;
            case R.id.store_iv://门店照片
                takingLicensePhoto = false;
                takingStorePhoto = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                105);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
                    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                    } else {
                        openCamera(1002);
                    }
                } else {
                    openCamera(1002);
                }
                break;
            // Uses a fresh Intent rather than the field, so the launch extras are not passed to
            // the city picker; the result returns as 1003.
            case R.id.city_ll: {
                Intent intent = new Intent();
                intent.setClass(appContext, CityActivity.class);
                intent.putExtra("select_type", "select_city");
                startActivityForResult(intent, 1003);
                break;
            }
            // Reuses the field intent, so the launch extras go to ClassOfBusinessActivity; no
            // result is expected back.
            case R.id.class_ll:
                intent.setClass(this, ClassOfBusinessActivity.class);
                startActivity(intent);
                break;
            case R.id.submit_btn:
                // The linkman comes from the alternativeNameTv text view (the pre-filled saved
                // name) and the city from whatever cityTv currently shows.
                linkman = alternativeNameTv.getText().toString();
                merchantName = alternativeNameEt.getText().toString();//商户名称
                address = siteEt.getText().toString();//地址
                city = cityTv.getText().toString();//城市
                //判断所有的值是否为空
                if (linkman == null || merchantName == null || address == null || city == null) {
                    showToast("");
                    return;
                }
                RefreshableView model = presenter4.model;
                if (model != null) {
                    app.pay.callback.MerchantPresenter merchantModel = (app.pay.callback.MerchantPresenter) model;
                    //提交前去掉图片地址中的token
                    String licenseUrl = businessLicensePath != null && businessLicensePath.contains("&token=") ? businessLicensePath.split("&token=")[0] : businessLicensePath;
                    String storeUrl = storeImagePath != null && storeImagePath.contains("&token=") ? storeImagePath.split("&token=")[0] : storeImagePath;
                    JSONObject params = new JSONObject();
                    params.put("linkman", linkman);
                    params.put("name", merchantName);
                    params.put("city", city);
                    params.put("address", address);
                    params.put("businessLicenseUrl", licenseUrl);
                    params.put("storeImageUrl", storeUrl);
                    // Posts the form; the server reply comes back to onSuccess as AddMerchants. If
                    // model is null, nothing is sent and no message is shown.
                    AppUtils.httpPost(ApiUrls.ADD_MERCHANTS, params, new MerchantHandler(merchantModel, merchantModel.listener));
                }
                break;

            default:
                break;
        }
    }



    /**
     * Creates a timestamp-named jpg in an image folder on external storage and hands it to the
     * camera as the output file. requestCode (1001 or 1002) comes back to onActivityResult.
     */
    public final void openCamera(int requestCode) {
        Logger.log("AlternativeSuppliersActivity", "*****************打开相机********************");
        imageFile = new File(ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(appContext, "com.lorsatix.pay.fileprovider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Maps the from code to the next screen: 10 and 12 both open Settings, and 14 adds the
     * activePay and vipType extras. Any code not listed (such as -1, 3, 11 or 13) just finishes.
     * The field intent is reused, so the launch extras go along.
     */
    public final void navigateTo(int sourceFrom) {
        if (sourceFrom == 0) {
            intent.setClass(appContext, HomeActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 1) {
            intent.setClass(appContext, FastPaymentActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 2) {
            intent.setClass(appContext, SelectBankCardActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 4) {
            intent.setClass(appContext, AcountManageActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 5) {
            intent.setClass(appContext, PasswordSettingActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 6) {
            intent.setClass(appContext, MyBalanceActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 7) {
            intent.setClass(appContext, ResetPayPasswordActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 8) {
            intent.setClass(appContext, MyBankcardActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 9) {
            intent.setClass(appContext, ResetLoginPasswordActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 12) {
            intent.setClass(appContext, SettingsActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 10) {
            intent.setClass(appContext, SettingsActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 14) {
            intent.putExtra("activePay", -1);
            intent.putExtra("vipType", "totalVip");
            intent.setClass(appContext, NewVipActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 15) {
            intent.setClass(appContext, JoinMemberShipActivity.class);
            startActivity(intent);
        } else if (sourceFrom == 16) {
            intent.setClass(appContext, InviteActivity.class);
            startActivity(intent);
        } else {
            finish();
        }
    }
    /**
     * Only the address field is watched: non-empty text enables submit with the red background,
     * and empty text disables it with the gray one. The other fields do not affect the button.
     */
    public TextWatcher siteTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                submitBtn.setEnabled(true);
                submitBtn.setBackgroundResource(R.drawable.xml_style_red_btn_press_bg);
            } else {
                submitBtn.setEnabled(false);
                submitBtn.setBackgroundResource(R.drawable.xml_style_gray);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
