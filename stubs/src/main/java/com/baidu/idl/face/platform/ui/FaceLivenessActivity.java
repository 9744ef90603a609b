package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.utils.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Baidu face liveness's check screen (com.baidu.idl.face.platform, vendor SDK, not
 * served). There is no camera: the frame is the photo that the system property "face.image" names.
 * Unlicensed (see FaceSDKManager) it ends with Error_LicenseFailed; without a readable photo no
 * face is ever found and it ends with Error_DetectTimeout; otherwise each configured action passes
 * on that frame, which is saved and handed over as the best image.
 */
public class FaceLivenessActivity extends Activity {
    public boolean mIsCompletion;
    private final List<File> resultFiles = new ArrayList<>();
    private boolean checked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checked) {
            return;
        }
        checked = true;
        HashMap<String, String> images = new HashMap<>();
        if (!FaceSDKManager.getInstance().licensed) {
            onLivenessCompletion(FaceStatusEnum.Error_LicenseFailed, "licence failed", images);
            return;
        }
        String photo = System.getProperty("face.image");
        Bitmap frame = photo == null ? null : decode(photo);
        if (frame == null) {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "no face detected", images);
            return;
        }
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        File file = new File(getCacheDir(), "liveness_best.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            resultFiles.add(file);
        } catch (IOException e) {
            onLivenessCompletion(FaceStatusEnum.Error_Timeout, e.getMessage(), images);
            return;
        }
        images.put("bestImage0", BitmapUtils.bitmapToJpegBase64(frame, 90));
        for (LivenessTypeEnum action : config.livenessTypeList) {
            images.put(action.name(), images.get("bestImage0"));
        }
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusEnum.OK, "liveness passed", images);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    public List<File> getLivenessResultFileList() {
        return resultFiles;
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
