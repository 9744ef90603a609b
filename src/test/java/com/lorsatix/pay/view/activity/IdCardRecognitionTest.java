package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorsatix.pay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.util3.PrefsHelper;
import backend.Backend;

/**
 * The ID card's two sides photographed on AuthenticationIdentityInfoActivity: each photo goes
 * through the camera screen and the app's OCR path (AppUtils.recognizeIdCard), and the fields read
 * from it (here from a QR code in a picture made in the test) show on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdCardRecognitionTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A photo of a card side: a QR code holding the side's fields. */
    static void card(String path, String fields) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(fields, BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the view; the camera screen it opens hands its result back. */
    static void photograph(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).create().get();
        shadowOf(screen).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bothSidesAreReadFromTheirOwnPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The settings choose recognition on the phone (Baidu OCR) for ID cards.
        PrefsHelper.getInstance().put("idCardOcrType", 2);
        AuthenticationIdentityInfoActivity screen =
                Robolectric.buildActivity(AuthenticationIdentityInfoActivity.class).setup().get();

        card(screen.frontImagePath, "{\"name\":\"张三\",\"idNumber\":\"11010119900307001X\"}");
        photograph(screen, R.id.head_card_iv);
        await(() -> screen.holderNameTv.getText().toString().equals("张三"));
        assertEquals("张三", screen.holderNameTv.getText().toString());
        assertEquals("11010119900307001X", screen.holderCardNumberTv.getText().toString());

        card(screen.backImagePath, "{\"issueAuthority\":\"北京市公安局\",\"signDate\":\"20200101\",\"expiryDate\":\"20400101\"}");
        photograph(screen, R.id.country_card_iv);
        await(() -> screen.validateTimeTv.getText().toString().contains("2040"));
        assertEquals("20200101 - 20400101", screen.validateTimeTv.getText().toString());
        assertTrue(screen.confirmIdentityInfoBtn.isEnabled());
    }
}
