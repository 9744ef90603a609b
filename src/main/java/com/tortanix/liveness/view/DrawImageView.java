/*
 * A transparent SurfaceView layered on top, with a red, anti-aliased, 5-pixel stroke paint ready
 * for drawing outlines. Its surfaceReady flag follows the holder callbacks: it is true after
 * surfaceCreated and false after surfaceDestroyed.
 */
package com.tortanix.liveness.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class DrawImageView extends SurfaceView implements
        SurfaceHolder.Callback {
    /**
     * Drawing through holder needs the surface, which exists only while this is true.
     */
    public boolean surfaceReady;
    public Paint paint;
    public SurfaceHolder holder;
    public DrawImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
        // The transparent format together with setZOrderOnTop lets whatever lies underneath show
        // through wherever nothing is drawn.
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
    }
    @Override
    public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
        surfaceReady = true;
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
        surfaceReady = false;
    }
    @Override
    public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1,
            int paramInt2, int paramInt3) {
    }
}
