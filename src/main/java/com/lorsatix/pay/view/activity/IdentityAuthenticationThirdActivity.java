/*
 * Third step of identity verification: shows the two card images and the name and number handed
 * over by the previous screen, then requires a live face check before moving on. onCreate copies
 * the incoming extras into fields and views. The first tap on the next button reveals the face
 * section and disables the button. Tapping the photo or the retake button launches the liveness
 * screen with request code 99, and onActivityResult re-enables the button once a face image
 * decodes. A second tap on the next button records both card statuses and forwards the incoming
 * intent to the bank card screen.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.dormenix.livebodylibrary.DormeNixLivebodyActivity;
import com.umeng.message.PushAgent;

import app.util3.Logger;
import app.util3.PrefsHelper;
import app.view.listener.IdentityAuthNoopListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class IdentityAuthenticationThirdActivity extends BaseActivity {

    private static final String TAG = "IdentityAuthenticationThirdActivity";

    public String cardName;

    public String cardNumber;

    public String frontPath;

    public String backPath;

    public Bitmap frontBitmap;

    public Bitmap backBitmap;

    /**
     * Set only from a passing liveness result; being non-null is what turns the next button back
     * on.
     */
    public Bitmap faceBitmap;

    /**
     * The intent that started this activity, kept so the final step can reuse it, extras included,
     * to open the bank card screen.
     */
    public Intent intent;

    public PrefsHelper prefs;

    @BindView(R.id.identity_authentication_action_bar)
    public ActionBarView identityAuthenticationActionBar;
    @BindView(R.id.head_image)
    public ImageView headImage;
    @BindView(R.id.country_image)
    public ImageView countryImage;
    @BindView(R.id.card_name_tv)
    public EditText cardNameTv;
    @BindView(R.id.card_number_tv)
    public EditText cardNumberTv;
    @BindView(R.id.life_photo)
    public ImageView lifePhoto;
    @BindView(R.id.life_linear)
    public LinearLayout lifeLinear;
    @BindView(R.id.next_step_btn)
    public Button nextStepBtn;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult(); requestCode = " + requestCode);
        // 99 is the request code used when the liveness screen is launched from onViewClicked;
        // results for other codes are ignored here.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing detectResultCode defaults to 0 and is handled like a failed check: 1
                // means the face passed, 0 means it failed, and any other value does nothing.
                int code = data.getIntExtra("detectResultCode", 0);
                Logger.debug(TAG, "onActivityResult: code = " + code);
                String imgPath = data.getStringExtra("imagePath");
                Logger.debug(TAG, "onActivityResult: " + imgPath);
                if (code == 1) {
                    showMessage("识别为真脸");
                    // try-with-resources closes the stream even when decoding fails; decodeStream
                    // returns null for data it cannot decode.
                    try (FileInputStream fis = new FileInputStream(imgPath)) {
                        faceBitmap = BitmapFactory.decodeStream(fis);
                        lifePhoto.setImageBitmap(faceBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only a successfully decoded face enables the button and switches it from the
                    // grey style to the blue one.
                    if (faceBitmap != null) {
                        nextStepBtn.setEnabled(true);
                        nextStepBtn.setBackgroundResource(R.drawable.btn_blue_style);
                    }
                } else if (code == 0) {
                    showMessage("识别为假脸");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel or timeout only logs, so the button keeps whatever state it already
                // had.
                Logger.debug(TAG, "onActivityResult: user canceled the action or timeout.");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication_third);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        intent = getIntent();
        cardName = intent.getStringExtra("cardName");
        cardNumber = intent.getStringExtra("cardNumber");
        frontPath = intent.getStringExtra("frontPath");
        backPath = intent.getStringExtra("backPath");
        // loadBitmap returns null for an unreadable path, which leaves that image view empty.
        frontBitmap = loadBitmap(frontPath);
        backBitmap = loadBitmap(backPath);
        headImage.setImageBitmap(frontBitmap);
        countryImage.setImageBitmap(backBitmap);
        cardNameTv.setText(cardName);
        // Puts the cursor after the last character, so editing starts at the end of the prefilled
        // text.
        cardNameTv.setSelection(cardName.length());
        cardNumberTv.setText(cardNumber);
        cardNumberTv.setSelection(cardNumber.length());
        setupActionBar(identityAuthenticationActionBar, getString(R.string.identity_authentication), "取消", 2, new IdentityAuthNoopListener(this));
        identityAuthenticationActionBar.hideBackRadio();

        // prefs is used only when the step completes in onViewClicked.
        prefs = PrefsHelper.getInstance();
    }

    /**
     * Decodes the whole file at full size. Any exception, such as a missing file, is printed and
     * gives null, as does data BitmapFactory cannot decode.
     */
    public final Bitmap loadBitmap(String path) {
        Logger.info(TAG, "getBitmapFromPath();path is " + path);
        Bitmap bitmap = null;
        File file = new File(path);
        try {
            FileInputStream fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @OnClick({R.id.life_photo, R.id.reappear_btn, R.id.next_step_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reappear_btn:
            case R.id.life_photo:
                // Liveness capture needs external storage. When no card is mounted a message is
                // shown. When write permission is missing, it is requested with code 104 and the
                // liveness screen is not started on that tap.
                String state = Environment.getExternalStorageState();
                Logger.info(TAG, "state is " + state);
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                104);
                    } else {
                        Intent intent = new Intent(this, DormeNixLivebodyActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing liveness
                        // screen in the task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("username", "YOUR_USERNAME");
                        intent.putExtra("password", "YOUR_PASSWORD");
                        startActivityForResult(intent, 99);
                        break;
                    }
                } else {
                    showMessage("请确认已经插入SD卡");
                }
                break;
            case R.id.next_step_btn:
                // The next button has two roles. While the face section is hidden, a tap reveals
                // it and greys the button out until onActivityResult accepts a face image. Once
                // the section is visible, a tap completes the step.
                if (lifeLinear.getVisibility() != View.VISIBLE) {
                    lifeLinear.setVisibility(View.VISIBLE);
                    nextStepBtn.setEnabled(false);
                    nextStepBtn.setBackgroundResource(R.drawable.btn_gray_style);
                } else {
                    // Stores 1 for both statuses; IdentityInfoActivity shows a status icon only
                    // when idCardStatus is 1.
                    prefs.putInt("idCardStatus", 1);
                    prefs.putInt("bankCardStatus", 1);
                    // Reusing the incoming intent carries cardName, cardNumber, frontPath and
                    // backPath on to AddBankcardActivity; finish then removes this step from the
                    // back stack.
                    intent.setClass(IdentityAuthenticationThirdActivity.this, AddBankcardActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
