package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import backend.State;

/**
 * WeChat Pay for a store, from its receiving code: the application (two store photos, the business
 * type, the store's name) goes to review; once it passed, the screen shows the code the merchant
 * scans in WeChat, and WeChat Pay is open on the receiving code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenWechantPayActivityTest extends BackendScreens {

    /** The store camera pointed at a photo: the screen asks for it, the camera hands it back. */
    static void photograph(Activity screen, View button, File photo) {
        System.setProperty("ocr.camera.image", photo.getPath());
        button.performClick();
        Intent camera = Screens.started(screen);
        Activity shot = Robolectric.buildActivity(CameraActivity.class, camera).create().get();
        System.clearProperty("ocr.camera.image");
        shadowOf(screen).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    /** What WeChat reads from the code the screen shows. */
    static String scan(View image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((android.widget.ImageView) image).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void aStoresWeChatPayIsAppliedForReviewedAndConfirmed() throws Exception {
        State.User merchant = Screens.logIn(backend, "13400134201");
        JsonObject store = doneStore(merchant, 6101);
        HomeActivity home = Screens.home(merchant);
        Screens.headTile(home, "门店收款码");
        ActivityController<MoneyReceivingQrcodeActivity> receiving = Robolectric.buildActivity(MoneyReceivingQrcodeActivity.class,
                Screens.started(home)).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = File.createTempFile("store", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        MoneyReceivingQrcodeActivity code = receiving.get();
        until(() -> code.wechatIv.getVisibility() == View.VISIBLE);
        code.wechatIv.performClick();
        OpenWechantPayActivity apply = follow(code, OpenWechantPayActivity.class);
        until(() -> apply.merchantData != null);
        photograph(apply, apply.storeIv, photo);
        until(() -> apply.isShopPicUploaded);
        photograph(apply, apply.storePlaceIv, photo);
        until(() -> apply.isShopPlacePicUploaded);
        apply.selectTypeLl.performClick();
        Intent pickType = Screens.started(apply);
        SelectNetworkShapeItemActivity types = Screens.open(SelectNetworkShapeItemActivity.class, pickType);
        types.selectItemLv.performItemClick(null, 1, 1);
        types.selectBtn.performClick();
        Screens.giveResult(types, apply, pickType);
        assertEquals("经营/服务名称", apply.typeNameTv.getText().toString());
        apply.typeNameEt.setText("张三早餐车");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets a click through once the last one's frame is over
        apply.sureBtn.performClick();
        until(() -> apply.merchantStatus == 1);
        assertEquals("审核中", apply.statusTv.getText().toString());
        assertEquals("张三早餐车", store.get("storeName").getAsString());
        assertEquals(2, store.get("storeType").getAsInt());

        store.addProperty("weChatStatus", 2); // the review passes
        code.wechatIv.performClick();
        OpenWechantPayActivity confirm = follow(code, OpenWechantPayActivity.class);
        // The reply comes on okhttp's thread, which sets the code's image after merchantData.
        String[] link = new String[1];
        until(() -> {
            try {
                link[0] = scan(confirm.wechantIv);
                return true;
            } catch (Exception stillThePlaceholder) {
                return false;
            }
        });
        assertEquals(View.VISIBLE, confirm.wechantSv.getVisibility());
        try (InputStream scanned = new URL(link[0]).openStream()) {
            scanned.readAllBytes();
        }
        receiving.pause().resume(); // back on the receiving code
        until(() -> code.wechatPayStatus == 1);
        assertEquals(View.VISIBLE, code.saveWechatIv.getVisibility());
    }
}
