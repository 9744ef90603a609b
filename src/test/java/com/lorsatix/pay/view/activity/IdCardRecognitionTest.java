package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.util3.PrefsHelper;

/**
 * The ID card's two sides photographed on AuthenticationIdentityInfoActivity: each photo goes
 * through the camera screen and the app's OCR path (AppUtils.recognizeIdCard), and the fields read
 * from it (a QR code in a picture made here) show on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardRecognitionTest extends BackendScreens {

    /** Photographs the card side that the view's tap asks for, showing a card with these fields. */
    static void photograph(Activity screen, View tap, String path, String fields) throws Exception {
        new File(path).getParentFile().mkdirs();
        IdentityScreensTest.cardPhoto(new File(path), fields);
        tap.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).create().get();
        Screens.giveResult(shot, screen, camera.intent);
    }

    @Test
    public void bothSidesAreReadFromTheirOwnPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The settings choose recognition on the phone (Baidu OCR) for ID cards.
        PrefsHelper.getInstance().put("idCardOcrType", 2);
        AuthenticationIdentityInfoActivity screen =
                Robolectric.buildActivity(AuthenticationIdentityInfoActivity.class, new Intent()).setup().get();

        photograph(screen, screen.headCardIv, screen.frontImagePath, "{\"name\":\"张三\",\"idNumber\":\"11010119900307001X\"}");
        settle(() -> screen.holderNameTv.getText().toString().equals("张三"));
        assertEquals("张三", screen.holderNameTv.getText().toString());
        assertEquals("11010119900307001X", screen.holderCardNumberTv.getText().toString());

        photograph(screen, screen.countryCardIv, screen.backImagePath,
                "{\"issueAuthority\":\"北京市公安局\",\"signDate\":\"20200101\",\"expiryDate\":\"20400101\"}");
        settle(() -> screen.validateTimeTv.getText().toString().contains("2040"));
        assertEquals("20200101 - 20400101", screen.validateTimeTv.getText().toString());
        assertTrue(screen.confirmIdentityInfoBtn.isEnabled());
    }
}
