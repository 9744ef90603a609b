package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.lzy.okgo.model.Response;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorsatix.pay.R;
import com.tortanix.liveness.view.RoundProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.liveness.session.LivenessSession;
import app.pay.callback.GsonModelPresenter;
import app.pay.callback.IdNameFaceCallback;
import app.pay.presenter.IdentityPresenter;
import backend.State;

/** The handheld ID photo (taken, uploaded, compared with the verified ID number) and the ID card photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityScreensTest extends BackendScreens {

    /** A photo showing a card whose QR code holds the given fields (what the backend reads). */
    static File cardPhoto(File file, String json) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(json, BarcodeFormat.QR_CODE, 400, 400,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Photographs the card side that the view's tap asks for, showing a card with these fields. */
    static void photograph(Activity screen, View tap, String path, String fields) throws Exception {
        new File(path).getParentFile().mkdirs();
        cardPhoto(new File(path), fields);
        tap.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).create().get();
        Screens.giveResult(shot, screen, camera.intent);
    }

    @Test
    public void aHandheldPhotoOfTheUsersCardPassesTheCheck() throws Exception {
        State.User user = session("13700137008", "pwd12345");
        user.idcardNum = "11010119900307001X";
        HandheldExampleActivity activity = Robolectric.buildActivity(HandheldExampleActivity.class, new Intent()
                .putExtra("idCardNumber", user.idcardNum).putExtra("dataName", "张三")).setup().get();
        activity.photoFile = cardPhoto(File.createTempFile("hand", ".jpg"), "{\"idCardNum\":\"11010119900307001X\"}");
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        settle(() -> activity.getString(R.string.verify).contentEquals(activity.handheldPhotoBtn.getText()));
        activity.handheldPhotoBtn.performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, user.idcardStatus);
        assertEquals(AddBankcardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMerchantsRealNameCheckReadsBothCardSidesUpToTheFace() throws Exception {
        State.User user = session("13700137010", "pwd12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IdentityAuthenticationActivity intro = Robolectric.buildActivity(IdentityAuthenticationActivity.class, new Intent()).setup().get();
        intro.findViewById(R.id.authentication).performClick();
        IdentityAuthenticationSecondActivity activity = Robolectric.buildActivity(IdentityAuthenticationSecondActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        photograph(activity, activity.headImage, activity.frontImagePath,
                "{\"name\":\"李四\",\"sex\":\"男\",\"idCardNum\":\"110105198506120034\",\"address\":\"北京市东城区\"}");
        settle(() -> activity.identityInfoLinear.getVisibility() == View.VISIBLE);
        photograph(activity, activity.countryImage, activity.backImagePath,
                "{\"dateOfIssue\":\"20150101\",\"dateOfInvalid\":\"20350101\",\"office\":\"北京市公安局\"}");
        settle(activity.commitBtn::isEnabled);
        activity.commitBtn.performClick();
        settle(() -> activity.lifeLinear.getVisibility() == View.VISIBLE);
        assertEquals("110105198506120034", user.idcardNum);
        // Its live face stops at BaseActivity.checkFaceLivenessQuota (README).
    }

    @Test
    public void aFaceCheckReplyWithoutItsResultIsShownAsARefusal() throws Exception {
        IdentityAuthenticationSecondActivity activity = Robolectric.buildActivity(IdentityAuthenticationSecondActivity.class, new Intent()).setup().get();
        GsonModelPresenter model = (GsonModelPresenter) new IdentityPresenter(activity).model;
        Response<String> reply = new Response<>();
        reply.set("{\"code\":0,\"msg\":\"认证失败\"}", null);
        new IdNameFaceCallback(model, model.callback).onSuccess(reply);
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLiveFaceDetectorLoadsItsModelsOnceTheyAreThere() throws Exception {
        File models = RuntimeEnvironment.getApplication().getFilesDir();
        LivenessSession session = new LivenessSession();
        assertEquals(1, session.initDetector(models.getPath(), null));
        new File(models, "haarcascade_frontalface_alt2.xml").createNewFile();
        new File(models, "model.bin").createNewFile();
        assertEquals(0, session.initDetector(models.getPath(), null));
        byte[] frame = new byte[100 * 100 * 3 / 2];
        for (int y = 30; y < 70; y++) {
            for (int x = 30; x < 70; x++) {
                frame[y * 100 + x] = (byte) 200;
            }
        }
        assertEquals(1, session.faceDetector.detector_GetFaceRect(frame, 100, 100)[0]);
    }

    @Test
    public void theLiveFaceProgressRingWaitsWhileItHasNoSurface() throws Exception {
        RoundProgressBar ring = new RoundProgressBar(RuntimeEnvironment.getApplication());
        AtomicInteger locks = new AtomicInteger();
        // No surface behind the holder: each lockCanvas gives null.
        ring.holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (holder, method, args) -> {
                    if ("lockCanvas".equals(method.getName())) {
                        locks.incrementAndGet();
                    }
                    return null;
                });
        ring.surfaceCreated(ring.holder);
        Thread.sleep(500);
        ring.surfaceDestroyed(ring.holder);
        assertTrue(locks.get() + " tries in 500 ms", locks.get() < 100);
    }
}
