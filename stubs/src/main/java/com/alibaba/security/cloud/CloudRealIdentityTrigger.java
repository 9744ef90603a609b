package com.alibaba.security.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.alibaba.security.realidentity.RPVerify;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for Alibaba Cloud real-person verification (com.alibaba.security, vendor SDK, not
 * served). There is no camera: the live face is the photo that the system property "face.image"
 * names. A photo that reads as an image passes, one that doesn't fails; with no photo the user is
 * taken to have left (AUDIT_NOT, code -1), with no token or before RPVerify.init the token is
 * invalid (AUDIT_NOT, code 3001). The answer comes on the main thread.
 */
public final class CloudRealIdentityTrigger {
    private CloudRealIdentityTrigger() {
    }

    public static void startVerifyByNative(Context context, String token, final ALRealIdentityCallback callback) {
        final ALRealIdentityResult result;
        final String code;
        String photo = System.getProperty("face.image");
        if (RPVerify.context == null || token == null || token.isEmpty()) {
            result = ALRealIdentityResult.AUDIT_NOT;
            code = "3001";
        } else if (photo == null || !new File(photo).isFile()) {
            result = ALRealIdentityResult.AUDIT_NOT;
            code = "-1";
        } else if (decode(photo) != null) {
            result = ALRealIdentityResult.AUDIT_PASS;
            code = "0";
        } else {
            result = ALRealIdentityResult.AUDIT_FAIL;
            code = "3206";
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onAuditResult(result, code));
    }

    private static Bitmap decode(String path) {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }
}
