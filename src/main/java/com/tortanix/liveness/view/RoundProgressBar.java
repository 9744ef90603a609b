/*
 * Draws a circular progress ring on a SurfaceView from a background thread rather than from
 * onDraw. surfaceCreated computes the ring geometry from the view width and starts a
 * ProgressDrawLoop. The loop keeps painting the background, the full ring and an arc proportional
 * to progress/max until surfaceDestroyed clears progressRunnable. setProgress and setMax change
 * the values the loop reads on its next frame. The constructor sets the paints' colours and stroke
 * width from resources.
 */
package com.tortanix.liveness.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import app.liveness.resource.ColorRes;
import app.liveness.resource.DimenRes;

public class RoundProgressBar extends SurfaceView implements SurfaceHolder.Callback {
    public int cricleColor;
    public int cricleProgressColor;
    public int backgroundColor;
    /**
     * Upper bound of progress. The constructor sets it to 400, and the draw loop divides the sweep
     * angle by it.
     */
    public int max;
    public int progress;
    public int centerX;
    public int radius;
    public float roundWidth;
    public Paint circlePaint;
    public Paint progressPaint;
    public RectF rect;
    public SurfaceHolder holder;
    public int getCricleColor() {
        return cricleColor;
    }
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }
    public int getCricleProgressColor() {
        return cricleProgressColor;
    }
    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }
    public int getMax() {
        return max;
    }
    public void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }
    public int getProgress() {
        return progress;
    }
    /**
     * Negative values throw and values above max are clamped, so with max 400 a call with 500
     * stores 400.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
        }
    }
    public void setProgressRunnable(boolean progressAdd) {
        this.progressRunnable = progressAdd;
    }
    /**
     * The surface callbacks set this flag, and the draw thread reads it as its loop condition.
     */
    public boolean progressRunnable;
    public float getRoundWidth() {
		return roundWidth;
	}
	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}
    public RoundProgressBar(Context paramContext) {
        this(paramContext, null);
    }
    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder = getHolder();
        holder.addCallback(this);
        // Media-overlay Z order places this surface above another regular SurfaceView in the
        // window but still behind the window itself.
        setZOrderMediaOverlay(true);
        circlePaint = new Paint();
        progressPaint = new Paint();
        Resources resources = context.getResources();
        this.cricleColor = resources.getColor(ColorRes.htjc_round_color);
        this.cricleProgressColor = resources.getColor(ColorRes.htjc_progress_color);
        WindowManager waw = (WindowManager) context.getSystemService( Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        waw.getDefaultDisplay().getMetrics(dm);
        // The integer resource is scaled by screen density, so 4 at density 2.0 gives an 8-pixel
        // stroke. Both paints use this width.
        this.roundWidth = resources.getInteger(DimenRes.htjc_round_width) * dm.density;
        this.max = 400;
        this.backgroundColor = resources.getColor(ColorRes.htjc_main_bg);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(roundWidth);
        circlePaint.setColor(cricleColor);
        circlePaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(roundWidth);
        progressPaint.setColor(cricleProgressColor);
        progressPaint.setAntiAlias(true);
        
        return;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
    }
    @Override
    public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1,
            int paramInt2, int paramInt3) {
    }
    @Override
    public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
        setProgressRunnable(true);
        // centerX also serves as the y centre, so the ring sits in the top square of the view.
        // With width 300 and roundWidth 8, centerX is 150 and radius is 146, so the stroke's outer
        // edge reaches the view edge and rect spans 4 to 296.
        centerX = getWidth() / 2;
        radius = (int) (centerX - roundWidth / 2);
        rect = new RectF(centerX - radius, centerX - radius, centerX + radius,
                centerX + radius);
        // Each surfaceCreated starts a new thread, and the previous one ends when surfaceDestroyed
        // clears the flag.
        Thread thread = new Thread(new ProgressDrawLoop(this));
        thread.start();
    }
    // Redraws the background, ring and progress arc while progressRunnable is set
    public final class ProgressDrawLoop implements Runnable {
        public RoundProgressBar owner;
        public ProgressDrawLoop(RoundProgressBar owner) {
            this.owner = owner;
        }
        @Override
        public final void run() {
            // There is no sleep between drawn frames. Pacing comes only from lockCanvas.
            while (owner.progressRunnable) {
                // Any exception thrown while drawing a frame is swallowed by the catch, and the
                // loop goes on to the next frame.
                try {
                    // lockCanvas returns null when no surface is available. The loop then waits
                    // a frame's time before it retries.
                    Canvas canvas = owner.holder.lockCanvas();
                    if (canvas == null) {
                        Thread.sleep(16);
                        continue;
                    }
                    canvas.drawColor(owner.backgroundColor);
                    canvas.drawCircle(owner.centerX, owner.centerX, owner.radius, owner.circlePaint);
                    // The arc starts at the top (-90 degrees) and sweeps clockwise. The sweep
                    // comes from integer math, so progress 100 of max 400 draws 90 degrees.
                    canvas.drawArc(owner.rect, -90, owner.progress * 360 / owner.max, false, owner.progressPaint);
                    owner.holder.unlockCanvasAndPost(canvas);
                } catch (Exception paramThread) {
                }
            }
        }
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        setProgressRunnable(false);
    }
}
