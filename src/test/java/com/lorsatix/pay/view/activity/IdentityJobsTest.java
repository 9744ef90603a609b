package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.app.Activity;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import com.tortanix.liveness.LivenessMainActivity;

import app.util3.PrefsHelper;
import backend.State;

/**
 * The identity screens: a verified user's details from Account Management, and the face check of a
 * bank card's authentication, whose liveness providers stop at their refused licences.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest extends BackendScreens {

    @Test
    public void aVerifiedUserSeesTheirMaskedIdentity() throws Exception {
        State.User user = Screens.logIn(backend, "13600136401");
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        AcountManageActivity account = Screens.open(AcountManageActivity.class, new Intent());
        account.identityInfoLayout.performClick();
        IdentityInfoActivity info = Screens.follow(account, IdentityInfoActivity.class);
        assertEquals(user.name, info.userName.getText().toString());
        assertEquals("110101********1237", info.identityCardNumberTv.getText().toString());
        assertEquals(R.drawable.real_name, shadowOf(info.verifyStatusIv.getDrawable()).getCreatedFromResId());
    }

    /** The face step of a bank card's authentication, opened as the card screen opens it, its liveness provider chosen. */
    static AuthenticationFaceInfoActivity faceStep(int faceDetectType) {
        PrefsHelper.getInstance().putInt("faceDetectActivity", faceDetectType);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AuthenticationFaceInfoActivity face = Screens.open(AuthenticationFaceInfoActivity.class, new Intent()
                .putExtra("bankcardType", 1).putExtra("cardInfo", "招商银行 储蓄卡").putExtra("cardNum", "6214830100000001"));
        face.lifePhoto.performClick();
        return face;
    }

    @Test
    public void aBankCardPassesTheFaceCheckWithALiveFaceAndAHandheldCard() throws Exception {
        State.User user = Screens.logIn(backend, "13600136404");
        JsonObject bankCard = new JsonObject();
        bankCard.addProperty("cardNum", "6214830100000001");
        user.cards.add(bankCard);
        // The live-body account the user info hands out (zsData).
        PrefsHelper.getInstance().put("shitiname", user.mobile);
        PrefsHelper.getInstance().put("shitipwd", user.livenessPwd);
        AuthenticationFaceInfoActivity face = faceStep(1);
        IdentityScreensTest.liveFace(face);
        Screens.until(() -> !face.faceImageUrl.isEmpty());
        shadowOf(face).clearNextStartedActivities(); // the liveness check it opened

        face.handHoldPhotoIv.performClick();
        Intent photo = Screens.started(face);
        IdentityScreensTest.cardPhoto(face.handHoldPhotoFile, "{\"idCardNum\":\"" + user.idcardNum + "\"}");
        shadowOf(face).receiveResult(photo, Activity.RESULT_OK, new Intent());
        Screens.until(() -> !face.handHoldImageUrl.isEmpty());
        face.commitBtn.performClick();
        assertEquals(HomeActivity.class.getName(), Screens.started(face).getComponent().getClassName());
        assertEquals(1, bankCard.get("faceVerified").getAsInt());
    }

    @Test
    public void theIdCardPhotosGoToManualReviewAfterAFailedHandheldCheck() throws Exception {
        State.User user = session("13600136405", "pwd12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the handheld example screen opens it when the handheld check is refused.
        IdentityAuthenticationSubmitImageActivity submit = Screens.open(IdentityAuthenticationSubmitImageActivity.class, new Intent()
                .putExtra("idCardNumber", "11010119900307001X").putExtra("dataName", "张三")
                .putExtra("isFaceCompareMaxTime", false).putExtra("isCommitManReview", true));
        IdCardRecognitionTest.photograph(submit, submit.headImage, submit.frontImagePath, "{\"idCardNum\":\"11010119900307001X\"}");
        settle(() -> !submit.headImageUrl.isEmpty());
        IdCardRecognitionTest.photograph(submit, submit.countryImage, submit.backImagePath, "{\"office\":\"北京市公安局\"}");
        settle(() -> !submit.countryImageUrl.isEmpty());
        submit.handheldImg.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(submit).getNextStartedActivityForResult();
        IdentityScreensTest.cardPhoto(submit.imageFile, "{\"idCardNum\":\"11010119900307001X\"}");
        shadowOf(submit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        settle(() -> !submit.handheldImageUrl.isEmpty());
        submit.commitImageBtn.performClick();
        settle(submit.auditSuccessDialog::isShowing);
        assertEquals(2, user.auditStatus);
        shadowOf(submit).clearNextStartedActivities();
        submit.auditSuccessDialog.holder.messageView.performClick(); // its one button
        Intent next = Screens.started(submit);
        assertEquals(AddBankcardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("isCommitManReview", false));
    }

    @Test
    public void theLivenessScreenRefusesWithoutItsLicence() throws Exception {
        State.User user = Screens.logIn(backend, "13600136402");
        AuthenticationFaceInfoActivity face = faceStep(3);
        ShadowActivity.IntentForResult check = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(LivenessMainActivity.class.getName(), check.intent.getComponent().getClassName());
        LivenessMainActivity liveness = Robolectric.buildActivity(LivenessMainActivity.class, check.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its refusal is posted
        assertEquals(true, liveness.isFinishing());
        Bundle result = shadowOf(liveness).getResultIntent().getBundleExtra("result");
        assertEquals("1015|授权信息错误", result.getString("code") + "|" + result.getString("msg"));
        shadowOf(face).receiveResult(check.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        Screens.until(() -> !user.livenessResults.isEmpty());
        assertEquals("[2:1015]", user.livenessResults.toString());
        assertEquals("", face.faceImageUrl);
    }

    @Test
    public void theFaceLivenessCheckStopsAtItsRefusedLicence() throws Exception {
        Screens.logIn(backend, "13600136403");
        AuthenticationFaceInfoActivity face = faceStep(2);
        ShadowActivity.IntentForResult check = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(FaceLivenessExpActivity.class.getName(), check.intent.getComponent().getClassName());
        FaceLivenessExpActivity liveness = Robolectric.buildActivity(FaceLivenessExpActivity.class, check.intent).setup().get();
        settle(() -> false, 400);
        // Refused, it hands no photo back: no success or timeout notice, the screen stays open.
        assertEquals(null, liveness.dialog);
        assertEquals(false, liveness.isFinishing());
        assertEquals("", face.faceImageUrl);
    }
}
