package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * Inviting: a member's invitation page leads to their posters, each composed with their
 * registration link's code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteScreensTest extends BackendScreens {

    @Test
    public void aMemberOpensTheirInvitePoster() throws Exception {
        State.User member = Screens.logIn(backend, "13500135301");
        JsonObject paid = new JsonObject();
        paid.addProperty("payOrderId", 8001);
        paid.addProperty("status", Shop.ORDER_PAID);
        Shop.of(backend.state, member).deviceOrders.add(paid);

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Screens.until(() -> invite.status != 0);
        assertEquals(6, invite.status);
        assertTrue(invite.inviteRegulationTv.getText().length() > 0);
        invite.findViewById(R.id.inviteBtn).performClick();
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(MyNewOrcodeActivity.class.getName(), next.getComponent().getClassName());

        MyNewOrcodeActivity poster = Robolectric.buildActivity(MyNewOrcodeActivity.class, next).setup().get();
        composed(() -> poster.composedBitmap != null);
        assertTrue(poster.welcomeUrl.endsWith("welcomeCode=" + member.uid));
        assertEquals(poster.welcomeUrl, qrCode(poster.composedBitmap));
        int first = poster.composedBitmap.getPixel(5, 5);
        poster.rightBtnIv.performClick(); // the next poster, composed with the same link
        composed(() -> poster.composedBitmap.getPixel(5, 5) != first);
        assertEquals(poster.welcomeUrl, qrCode(poster.composedBitmap));
    }

    @Test
    public void theInviteAwardPageShowsTheStoredPoster() {
        Screens.logIn(backend, "13500135302");
        // As the login stores the user's invitation: the posters' backgrounds and their texts.
        PrefsHelper.getInstance().putList("agentAppQrcodeBgImgList", java.util.List.of(backend.baseUrl() + "system/image?id=poster1"));
        PrefsHelper.getInstance().putList("agentAppQrcodeTextList", java.util.List.of("邀请好友开通会员"));
        InviteAwordActivity award = Robolectric.buildActivity(InviteAwordActivity.class,
                new Intent().putExtra("qrcodeURL", backend.baseUrl() + "h5/register?welcomeCode=1")).setup().get();
        composed(() -> award.bgBitmap != null);
    }

    /** Waits for a poster to be composed: Picasso hands its loaded images on in batches, 200 ms apart. */
    static void composed(java.util.function.BooleanSupplier done) {
        Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    /** The text of the QR code in the image. */
    static String qrCode(Bitmap image) throws Exception {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }
}
