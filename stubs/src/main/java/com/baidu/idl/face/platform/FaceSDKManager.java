package com.baidu.idl.face.platform;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Baidu face liveness's SDK manager (com.baidu.idl.face.platform, vendor SDK, not
 * served). initialize checks the licence: the licence file must be among the app's assets, as the
 * SDK wants; without it the SDK stays unlicensed and every liveness check fails.
 */
public class FaceSDKManager {
    private static FaceSDKManager instance;

    private FaceConfig config = new FaceConfig();
    public boolean licensed;

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public FaceConfig getFaceConfig() {
        return config;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        config = faceConfig;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        licensed = false;
        if (licenseId == null || licenseId.isEmpty() || licenseFileName == null) {
            return;
        }
        try (InputStream in = context.getAssets().open(licenseFileName)) {
            licensed = in.read() != -1;
        } catch (IOException e) {
            licensed = false;
        }
    }
}
