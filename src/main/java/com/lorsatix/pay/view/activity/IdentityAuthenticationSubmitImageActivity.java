/*
 * Drives the capture and upload of three identity-card photos (front, back and handheld), then
 * submits their server URLs. A tap checks camera and storage permissions and starts a capture.
 * Request codes 100, 101 and 10002 are shared between permission requests and activity results.
 * Each captured image is rotated and recompressed, then handed to an IdentityPresenter for upload.
 * The headImageTaken and countryImageTaken flags are set before each upload and tell onSuccess
 * which URL slot the returned address fills. Submission posts the three URLs to one of two
 * endpoints, chosen by the onlySubmitImage launch flag, and goToTargetPage and routeAfterVerify
 * pick the next screen from the "from" extra and the stored card statuses.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.SubmitAuditAndUserImage;
import com.lorsatix.pay.view.javabean.SubmitUserImage;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.api.ApiUrls;
import app.presenter.contract.PageView;
import app.pay.callback.AuditUserImageCallback;
import app.pay.callback.GsonModelPresenter;
import app.pay.callback.UserImageCallback;
import app.dialog2.DialogBuilder;
import app.pay.presenter.IdentityPresenter;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.view.listener.IdentityImageSubmitCallback;
import app.view.listener.IdentitySubmitFinishCallback;
import app.view.listener.IdentitySubmitImageBackCallback;
import app.view.listener.IdentitySubmitImageFinishCallback;
import app.view.listener.IdentitySubmitImageReviewCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

public class IdentityAuthenticationSubmitImageActivity extends BaseActivity {

    @BindView(R.id.submitImageActionBar)
    public ActionBarView submitImageActionBar;
    @BindView(R.id.headImage)
    public ImageView headImage;
    @BindView(R.id.countryImage)
    public ImageView countryImage;
    @BindView(R.id.handheldImg)
    public ImageView handheldImg;
    @BindView(R.id.commitImageBtn)
    public Button commitImageBtn;
    /**
     * Created in onCreate with this activity; when submitting, its pageView is cast to
     * GsonModelPresenter.
     */
    public IdentityPresenter imageUploadManager;

    public String tag = IdentityAuthenticationSubmitImageActivity.class.getSimpleName();
    public Context context;
    /**
     * Output file of the handheld capture. openCamera sets it with a new timestamped name on each
     * capture, and result 10002 reads it back.
     */
    public File imageFile;
    /**
     * Fixed capture path ending in "/front.jpg", assigned in onCreate; the processed image is
     * written back over it before upload.
     */
    public String frontImagePath = "";
    public String frontImageName = "";
    /**
     * Together with countryImageTaken, records which capture started the latest upload. When both
     * are false the upload is the handheld photo, so onSuccess fills handheldImageUrl.
     */
    public boolean headImageTaken = false;
    /**
     * Server URL of the uploaded front image, with "&token=" and the stored token appended. It
     * stays empty until an upload succeeds, and the commit check relies on that.
     */
    public String headImageUrl = "";
    public String backImagePath = "";
    public String backImageName = "";
    public boolean countryImageTaken = false;
    public String countryImageUrl = "";
    public String handheldImageUrl = "";
    public DialogBuilder exitConfirmDialog;
    public boolean faceCompareMaxTime = false;
    /**
     * Card statuses and userType are loaded from preferences in onCreate and refreshed in
     * onResume. A 0 in either card status makes routeAfterVerify open AddBankcardActivity.
     */
    public int bankCardStatus = 0;
    public int bankCreditCardStatus = 0;
    public DialogBuilder auditSuccessDialog;
    public int userType = 0;
    /**
     * Launch "from" extra, default 0. goToTargetPage maps it to a destination screen, and it is
     * passed on to the bank-card and supplier screens.
     */
    public int fromPage = 0;
    public DialogBuilder onlyImageExitDialog;
    /**
     * Launch flag. When true, the images are posted alone and the screen finishes on success, and
     * the back key shows onlyImageExitDialog instead of exitConfirmDialog.
     */
    public boolean onlySubmitImage = false;
    /**
     * The launching intent. goToTargetPage retargets and restarts this same object, so its
     * original extras travel with it.
     */
    public Intent intent;

    /**
     * Static entry that only delegates to goToTargetPage, so callers holding the activity can
     * route away.
     */
    public static void navigateAfterSubmit(IdentityAuthenticationSubmitImageActivity activity) {
        activity.goToTargetPage();
    }

    @OnClick({R.id.headImage, R.id.countryImage, R.id.handheldImg, R.id.commitImageBtn})
    public void onViewClicked(View view) {
        // Each capture target needs both WRITE_EXTERNAL_STORAGE and CAMERA. If either is missing,
        // the request code matches that target so onRequestPermissionsResult can resume the right
        // capture.
        switch (view.getId()) {
            case R.id.headImage:
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openIdCardFrontCamera(context, frontImagePath);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 100);
                }
                break;
            case R.id.countryImage:
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openIdCardBackCamera(context, backImagePath);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 101);
                }
                break;
            case R.id.handheldImg:
                // For the handheld photo only the missing permissions are requested (both, only
                // storage, or only camera), all under code 10002.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 10002);
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10002);
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA}, 10002);
                } else {
                    openCamera();
                }
                break;
            case R.id.commitImageBtn:
                // Photos are checked in the order front, back, handheld, and the first missing URL
                // produces its prompt. Nothing is posted until all three are set.
                if (TextUtils.isEmpty(headImageUrl)) {
                    showMessage("请拍摄身份证正面照片");
                } else if (TextUtils.isEmpty(countryImageUrl)) {
                    showMessage("请拍摄身份证反面照片");
                } else if (TextUtils.isEmpty(handheldImageUrl)) {
                    showMessage("请拍摄手持身份证照片");
                } else {
                    showToggle(getString(R.string.loading), false);
                    if (onlySubmitImage) {
                        PageView pageView = imageUploadManager.pageView;
                        if (pageView != null) {
                            GsonModelPresenter modelPresenter = (GsonModelPresenter) pageView;
                            // the image URLs are sent without the appended token here
                            String frontUrl = headImageUrl.contains("&token=") ? headImageUrl.split("&token=")[0] : headImageUrl;
                            String backUrl = countryImageUrl.contains("&token=") ? countryImageUrl.split("&token=")[0] : countryImageUrl;
                            String handheldUrl = handheldImageUrl.contains("&token=") ? handheldImageUrl.split("&token=")[0] : handheldImageUrl;
                            // The front and back URLs go in through jsonOf and the handheld one is
                            // added after, giving the keys idCardFrontUrl, idCardBackUrl and
                            // holdIdCardUrl.
                            JSONObject params = LogMessages.jsonOf("idCardFrontUrl", frontUrl, "idCardBackUrl", backUrl);
                            params.put("holdIdCardUrl", handheldUrl);
                            AppUtils.postJson(ApiUrls.userImageUrl, params, new UserImageCallback(modelPresenter, modelPresenter.owner));
                        }
                    } else {
                        // Full mode sends the URLs with their token suffix intact to the
                        // audit-and-image endpoint.
                        PageView pageView = imageUploadManager.pageView;
                        if (pageView != null) {
                            GsonModelPresenter modelPresenter = (GsonModelPresenter) pageView;
                            JSONObject params = LogMessages.jsonOf("idCardFrontUrl", headImageUrl, "idCardBackUrl", countryImageUrl);
                            params.put("holdIdCardUrl", handheldImageUrl);
                            AppUtils.postJson(ApiUrls.auditAndUserImageUrl, params, new AuditUserImageCallback(modelPresenter, modelPresenter.owner));
                        }
                    }
                }
                break;
            default:
        }
    }

    /**
     * Retargets the launch intent by fromPage. For example, 1 opens FastPaymentActivity, and 14
     * also adds activePay -1 and vipType "totalVip" for NewVipActivity. A value with no branch,
     * such as 3, leaves the intent's component as it came. CLEAR_TOP removes activities above the
     * target if it is already in the task, and finish closes this screen.
     */
    public final void goToTargetPage() {
        if (fromPage == 0) {
            intent.setClass(context, HomeActivity.class);
        } else if (fromPage == 1) {
            intent.setClass(context, FastPaymentActivity.class);
        } else if (fromPage == 2) {
            intent.setClass(context, SelectBankCardActivity.class);
        } else if (fromPage == 4) {
            intent.setClass(context, AcountManageActivity.class);
        } else if (fromPage == 5) {
            intent.setClass(context, PasswordSettingActivity.class);
        } else if (fromPage == 6) {
            intent.setClass(context, MyBalanceActivity.class);
        } else if (fromPage == 7) {
            intent.setClass(context, ResetPayPasswordActivity.class);
        } else if (fromPage == 8) {
            intent.setClass(context, MyBankcardActivity.class);
        } else if (fromPage == 9) {
            intent.setClass(context, ResetLoginPasswordActivity.class);
        } else if (fromPage == 12) {
            intent.setClass(context, SettingsActivity.class);
        } else if (fromPage == 10) {
            intent.setClass(context, SettingsActivity.class);
        }else if(fromPage==14){
            intent.putExtra("activePay",-1);
            intent.putExtra("vipType","totalVip");
            intent.setClass(context, NewVipActivity.class);
        }else if(fromPage==8){
            intent.setClass(context, MyBankcardActivity.class);
        }else if (fromPage==15){
            intent.setClass(context, JoinMemberShipActivity.class);
        }else if (fromPage==16){
            intent.setClass(context, InviteActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication_submit_image);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityStack.add(this);
        PushAgent.getInstance(this).onAppStart();
        // Capture paths are fixed names, so retaking the same side overwrites the previous file.
        frontImagePath = LogMessages.build(new StringBuilder(), "/front.jpg");
        backImagePath = LogMessages.build(new StringBuilder(), "/back.jpg");
        imageUploadManager = new IdentityPresenter(this);
        bankCardStatus = appPrefs.getInt("bankCardStatus", 0);
        bankCreditCardStatus = appPrefs.getInt("bankCreditCardStatus", 0);
        userType = appPrefs.getInt("usertype", 0);
        // auditStatus is set to 2 on entry, and again after an audit submission succeeds.
        appPrefs.putInt("auditStatus", 2);
        // context must be assigned before the audit dialog below calls context.getDrawable, and
        // before any click handler reads it.
        context = this;
        intent = getIntent();
        // Missing extras default to 0 and false, so a plain launch routes to HomeActivity and runs
        // the full audit submission.
        fromPage = intent.getIntExtra("from",0);
        faceCompareMaxTime = intent.getBooleanExtra("isFaceCompareMaxTime", false);
        onlySubmitImage = intent.getBooleanExtra("onlySubmitImage", false);
        setupActionBar(submitImageActionBar, getString(R.string.authentication), getString(R.string.cancel), 2,
                new IdentitySubmitImageBackCallback(this));
        submitImageActionBar.hideBackRadio();
        // this dialog is built but never kept or shown
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCancelable(false);
        builder.setTitle(getString(R.string.submit_image_suggestion_tips));
        builder.setNeutralButton(getString(R.string.confirm), null);
        builder.setConfirmButton(getString(R.string.cancel), new IdentitySubmitImageFinishCallback(this));
        // auditSuccessDialog is shown after an audit submission succeeds. It cannot be cancelled,
        // and its confirm button runs IdentitySubmitImageReviewCallback.
        DialogBuilder auditDialog = new DialogBuilder(this);
        auditDialog.dialog.setCancelable(false);
        auditDialog.setTitleRes(R.string.already_man_review_dialog_tips);
        auditDialog.setNeutralButton(getString(R.string.confirm), new IdentitySubmitImageReviewCallback(this));
        auditDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
        auditSuccessDialog = auditDialog;
        // Non-cancellable back-key dialog for full mode: confirm runs IdentityImageSubmitCallback,
        // and cancel has no listener.
        DialogBuilder exitDialog = new DialogBuilder(this);
        exitDialog.dialog.setCancelable(false);
        exitDialog.setTitle(getString(R.string.interrupt_identity_authentication_man_review));
        exitDialog.setNeutralButton(getString(R.string.confirm), new IdentityImageSubmitCallback(this));
        exitDialog.setConfirmButton(getString(R.string.cancel), null);
        exitConfirmDialog = exitDialog;
        // Back-key dialog for onlySubmitImage mode; confirm runs IdentitySubmitFinishCallback.
        DialogBuilder onlyImageDialog = new DialogBuilder(this);
        onlyImageDialog.dialog.setCancelable(false);
        onlyImageDialog.setTitleRes(R.string.cancel_upload_man_review_tips);
        onlyImageDialog.setNeutralButton(getString(R.string.confirm), new IdentitySubmitFinishCallback(this));
        onlyImageDialog.setConfirmButton(getString(R.string.cancel), null);
        onlyImageExitDialog = onlyImageDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled. Returning true consumes it so the
        // activity does not close directly, and the isShowing check keeps a second press from
        // showing the dialog twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (onlySubmitImage) {
                if (!onlyImageExitDialog.isShowing()) {
                    onlyImageExitDialog.show();
                }
            } else if (!exitConfirmDialog.isShowing()) {
                exitConfirmDialog.show();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // A front or back result without data is ignored, even though the image is
                    // then read from the fixed path and not from data.
                    if (data == null) {
                        return;
                    }
                    showToggle(getString(R.string.uploading), false);
                    // Only headImageTaken is true, so onSuccess stores the returned URL as the
                    // front image.
                    headImageTaken = true;
                    countryImageTaken = false;
                    File frontFile = new File(frontImagePath);
                    frontImageName = frontFile.getName();
                    LogMessages.appendAndLog(LogMessages.newBuilderWith("[TAKE_HEAD_IMAGE]fileName is ")
                            .append(frontImageName).append("; uri is "), frontImagePath, tag);
                    try {
                        // Processing steps: read the EXIF rotation, decode a sampled bitmap with
                        // 1500 as the bound, and rotate it. Then JPEG-encode it as Base64 at the
                        // quality stored under "compressImage" (default 50), decode that back to
                        // bytes and overwrite the same file.
                        int degree = AppUtils.readExifRotation(frontFile.getAbsolutePath());
                        Bitmap imageBitmap = AppUtils.decodeSampledBitmapFile(frontFile.getAbsolutePath(), 1500);
                        imageBitmap = AppUtils.rotateBitmap(imageBitmap, degree);
                        String base64Image = BitmapUtils.bitmapToJpegBase64(imageBitmap, appPrefs.getInt("compressImage",
                                50));
                        byte[] imageData = AppUtils.decodeBase64Image(base64Image);
                        frontFile = AppUtils.saveBitmapToFile(imageData, frontFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // "idcardFront" tags the upload type; the back and handheld uploads use
                    // "idcardBack" and "handIdCardPic".
                    imageUploadManager.uploadImage(frontFile, "idcardFront");
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    showToggle(getString(R.string.uploading), false);
                    // Back photo: only countryImageTaken is true, so onSuccess fills
                    // countryImageUrl.
                    headImageTaken = false;
                    countryImageTaken = true;
                    File backFile = new File(backImagePath);
                    backImageName = backFile.getName();
                    LogMessages.appendAndLog(LogMessages.newBuilderWith("[TAKE_COUNTRY_IMAGE]fileName is ")
                            .append(backImageName).append("uri is "), backImagePath, tag);
                    try {
                        int degree = AppUtils.readExifRotation(backFile.getAbsolutePath());
                        Bitmap imageBitmap = AppUtils.decodeSampledBitmapFile(backFile.getAbsolutePath(), 1500);
                        imageBitmap = AppUtils.rotateBitmap(imageBitmap, degree);
                        String base64Image = BitmapUtils.bitmapToJpegBase64(imageBitmap, appPrefs.getInt("compressImage",
                                50));
                        byte[] imageData = AppUtils.decodeBase64Image(base64Image);
                        backFile = AppUtils.saveBitmapToFile(imageData, backFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imageUploadManager.uploadImage(backFile, "idcardBack");
                }
                break;
            case 10002:
                if (resultCode == RESULT_OK) {
                     // The camera writes straight to imageFile, so the existence of that file, not
                     // the data intent, decides whether to upload. A null or missing file shows a
                     // retake prompt.
                     if (this.imageFile != null && this.imageFile.exists()) {
                    showToggle(getString(R.string.uploading), false);
                    // With both flags false, the upload result goes to handheldImageUrl.
                    headImageTaken = false;
                    countryImageTaken = false;
                    try {
                        int degree = AppUtils.readExifRotation(imageFile.getAbsolutePath());
                        Bitmap imageBitmap = AppUtils.decodeSampledBitmapFile(imageFile.getAbsolutePath(), 1500);
                        imageBitmap = AppUtils.rotateBitmap(imageBitmap, degree);
                        String base64Image = BitmapUtils.bitmapToJpegBase64(imageBitmap, appPrefs.getInt("compressImage", 50));
                        byte[] imageData = AppUtils.decodeBase64Image(base64Image);
                        imageFile = AppUtils.saveBitmapToFile(imageData, imageFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    imageUploadManager.uploadImage(imageFile, "handIdCardPic");
                } else {
                    showMessage("图片文件不存在，请重新拍照");
                }
            }
                break;
            default:
        }
    }

    /**
     * Launches the system camera with EXTRA_OUTPUT pointing at a new timestamped file in
     * CacheDirs.getPhotoDir().
     */
    public final void openCamera() {
        //创建File对象，用于存储拍照后的图片
        imageFile = new File(CacheDirs.getPhotoDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(context, "com.lorsatix.pay.fileprovider",
                    imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 10002);
    }
    /**
     * Chooses the screen after verification, in priority order. No debit card (bankCardStatus 0)
     * opens AddBankcardActivity with verify 1, and no credit card opens it with verify 2. Business
     * info type 1 with userType other than 2 opens AlternativeSuppliersActivity; otherwise
     * goToTargetPage runs. The first two branches forward submitAfterReview as isCommitManReview,
     * and all three forward the from value. Unlike goToTargetPage, these branches do not finish
     * this activity.
     */
    public static void routeAfterVerify(IdentityAuthenticationSubmitImageActivity activity, boolean submitAfterReview) {
        if (activity.bankCardStatus == 0) {
            Intent intent =  new Intent(activity.context, AddBankcardActivity.class);
            intent.putExtra("verify", 1);
            intent.putExtra("isCommitManReview", submitAfterReview);
            intent.putExtra("from",activity.fromPage);
            activity.startActivity(intent);
        } else if (activity.bankCreditCardStatus == 0) {
            Intent intent = new Intent(activity.context, AddBankcardActivity.class);
            intent.putExtra("verify", 2);
            intent.putExtra("isCommitManReview", submitAfterReview);
            intent.putExtra("from",activity.fromPage);
            activity.startActivity(intent);
        } else if (appPrefs.getInt("userbusinessinfotype", -1) == 1) {
            if (activity.userType != 2) {
                Intent intent = new Intent(activity.context, AlternativeSuppliersActivity.class);
                intent.putExtra("from",activity.fromPage);
                activity.startActivity(intent);
            } else {
                activity.goToTargetPage();
            }
        } else {
            activity.goToTargetPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ID card captures read only the first grant result; the handheld one needs both held.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openIdCardFrontCamera(context, frontImagePath);
            }
        }else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openIdCardBackCamera(context, backImagePath);
            }
        }else if (requestCode == 10002){
            // Request 10002 may have asked for only one permission, so both are re-checked
            // directly instead of being read from grantResults.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so routeAfterVerify sees any statuses updated in preferences
        // while another screen was in front.
        bankCardStatus = appPrefs.getInt("bankCardStatus", 0);
        bankCreditCardStatus = appPrefs.getInt("bankCreditCardStatus", 0);
        userType = appPrefs.getInt("usertype", 0);
    }

    @Override
    public void onSuccess(Object model) {
        // For upload results the progress is dismissed, the flags select the slot, and the token
        // is appended only if the URL does not already contain "&token=". Any successful upload
        // enables the commit button, which still validates all three URLs when tapped.
        if (model instanceof UploadImage) {
            dismissProgress();
            UploadImage uploadImage = (UploadImage) model;
            if (headImageTaken) {
                headImageUrl = uploadImage.getData();
                if (!headImageUrl.contains("&token=")) {
                    headImageUrl = headImageUrl + "&token=" + appPrefs.getString("Token", "");
                }
                // The front image loads through LogMessages.loadImagePlaceholder with an example
                // drawable and a default drawable; the back and handheld images use Picasso with a
                // single placeholder.
                LogMessages.loadImagePlaceholder(Picasso.get(), headImageUrl, R.drawable.head_id_card_example, R.drawable.icon_image_default).into(headImage);
                if (!commitImageBtn.isEnabled()) {
                    commitImageBtn.setEnabled(true);
                    commitImageBtn.setBackgroundResource(R.drawable.common_button_enabled);
                }
            } else if (countryImageTaken) {
                countryImageUrl = uploadImage.getData();
                if (!countryImageUrl.contains("&token=")) {
                    countryImageUrl = countryImageUrl + "&token=" + appPrefs.getString("Token", "");
                }
                Picasso.get().load(countryImageUrl).placeholder(R.drawable.default_id_card_back).into(countryImage);
                if (!commitImageBtn.isEnabled()) {
                    commitImageBtn.setEnabled(true);
                    commitImageBtn.setBackgroundResource(R.drawable.common_button_enabled);
                }
            } else {
                handheldImageUrl = uploadImage.getData();
                if (!handheldImageUrl.contains("&token=")) {
                    handheldImageUrl = handheldImageUrl + "&token=" + appPrefs.getString("Token", "");
                }
                Picasso.get().load(handheldImageUrl).placeholder(R.drawable.handheld_id_card_example).into(handheldImg);
                if (!commitImageBtn.isEnabled()) {
                    commitImageBtn.setEnabled(true);
                    commitImageBtn.setBackgroundResource(R.drawable.common_button_enabled);
                }
            }
        } else if (model instanceof SubmitUserImage) {
            dismissProgress();
            // Image-only submission sets submitImageStatus to 1 and closes the screen without
            // routing.
            appPrefs.putInt("submitImageStatus", 1);
            finish();
        } else if (model instanceof SubmitAuditAndUserImage) {
            dismissProgress();
            // Audit submission sets both statuses and leaves navigation to the success dialog's
            // confirm callback.
            appPrefs.putInt("auditStatus", 2);
            appPrefs.putInt("submitImageStatus", 1);
            if (!auditSuccessDialog.isShowing()) {
                auditSuccessDialog.show();
            }
        }
    }




}
