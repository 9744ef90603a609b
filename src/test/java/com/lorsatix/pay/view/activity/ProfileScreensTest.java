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

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

import backend.State;

/** The user's avatar: photographed, cropped, uploaded and set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScreensTest extends BackendScreens {

    @Test
    public void aPhotographedAvatarIsCroppedUploadedAndSet() throws Exception {
        State.User user = session("13700137013", "pwd12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SetPhotoActivity activity = Robolectric.buildActivity(SetPhotoActivity.class, new Intent()).setup().get();
        activity.takePhotoBtn.performClick();
        // The camera app saves its picture where it was asked to.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 150, 120));
        try (FileOutputStream out = new FileOutputStream(activity.cameraFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult clip = shadowOf(activity).getNextStartedActivityForResult();
        ClipImageActivity clipper = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().visible().get();
        clipper.findViewById(R.id.confirm_tv).performClick();
        Screens.giveResult(clipper, activity, clip.intent);
        settle(() -> activity.imageUrl != null);
        activity.setPhotoActionBar.rightTvBtn.performClick();
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(activity.imageUrl.split("&token=")[0], user.logoUrl);
    }
}
