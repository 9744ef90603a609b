package com.lorsatix.pay.view.customview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Camera preview of the card-capture screen. The camera opens with the surface and closes with
 * it; once the preview runs the screen's AutoFocusCallback is asked to focus.
 */
public class ClipCamera extends SurfaceView implements SurfaceHolder.Callback {

    public interface AutoFocusCallback {
        void autoFocus();
    }

    public Camera camera;
    public AutoFocusCallback autoFocusCallback;

    public ClipCamera(Context context) {
        this(context, null);
    }

    public ClipCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setIAutoFocus(AutoFocusCallback callback) {
        autoFocusCallback = callback;
    }

    public void setAutoFocus() {
        if (camera != null) {
            camera.autoFocus(null);
        }
    }

    /**
     * The shot goes to callback, which decides where it is written.
     */
    public void takePicture(String path, Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        camera.startPreview();
        if (autoFocusCallback != null) {
            autoFocusCallback.autoFocus();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
