package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/** An H5 page: loaded in the screen's WebView, and a video recorded for its file input. */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {

    @Test
    public void thePageLoadsAndARecordedVideoAnswersItsFileInput() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("webUrl", "https://h5.example/card?id=1").putExtra("actionBarTitle", "办卡")).setup().get();
        assertEquals("https://h5.example/card?id=1", shadowOf(activity.advancedIndicatorWb).getLastLoadedUrl());

        Uri[][] answer = new Uri[1][];
        shadowOf(activity.advancedIndicatorWb).getWebChromeClient()
                .onShowFileChooser(activity.advancedIndicatorWb, uris -> answer[0] = uris, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        try (FileOutputStream video = new FileOutputStream(activity.videoFile)) {
            video.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(activity.videoFile)}, answer[0]);
    }

    /** The page's file input answered by the chooser's item (0 record, 1 gallery), no permission granted yet. */
    static WebViewActivity chosenWithoutPermissions(int item) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("webUrl", "https://h5.example/card?id=1").putExtra("actionBarTitle", "办卡")).setup().get();
        shadowOf(activity.advancedIndicatorWb).getWebChromeClient()
                .onShowFileChooser(activity.advancedIndicatorWb, uris -> { }, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return activity;
    }

    @Test
    public void recordingWithoutPermissionsAsksForThemAndThenRecords() {
        WebViewActivity activity = chosenWithoutPermissions(0);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        activity.onRequestPermissionsResult(105, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).peekNextStartedActivity().getAction());
    }

    @Test
    public void pickingAnImageWithoutStorageAsksForItAndThenOpensTheGallery() {
        WebViewActivity activity = chosenWithoutPermissions(1);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        activity.onRequestPermissionsResult(103, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).peekNextStartedActivity().getAction());
    }
}
