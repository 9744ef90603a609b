/*
 * Paints a ring by drawing a ringColor disc at the full radius, then a fillColor disc at radius
 * minus ringWidth on top, in the same steps as FilledRingDrawer.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.AppUtils;

public class ProgressRingDrawer implements CircleDrawer {

    public Paint paint;

    public int ringColor;
    public int fillColor;
    public float ringWidth;

    public ProgressRingDrawer() {
        paint = AppUtils.createPaint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, CircleParams params) {
        final int state = canvas.save();
        paint.setColor(ringColor);
        canvas.drawCircle(params.centerX, params.centerY, params.radius,
                paint);
        paint.setColor(fillColor);
        // A ringWidth of 0 makes the inner disc full size, so only fillColor shows; a negative
        // ringWidth makes it larger than the ring disc.
        canvas.drawCircle(params.centerX, params.centerY, params.radius - ringWidth,
                paint);
        canvas.restoreToCount(state);
    }
}
