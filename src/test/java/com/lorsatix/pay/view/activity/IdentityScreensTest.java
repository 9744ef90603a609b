package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.State;

/** The handheld ID photo: taken, uploaded and compared with the verified ID number. */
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
}
