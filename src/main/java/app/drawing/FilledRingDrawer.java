/*
 * Draws a ring as two stacked filled discs: ringColor at the full radius, then fillColor at radius
 * minus ringWidth, leaving a band of ringColor ringWidth wide.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.AppUtils;

public class FilledRingDrawer implements CircleDrawer {
    public int ringColor;
    public int fillColor;
    public float ringWidth;

    public Paint paint;

    public FilledRingDrawer() {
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
        // Radius 20 with ringWidth 4 gives an inner disc of 16 and a band 4 wide; if ringWidth is
        // at least the radius, nothing covers the ring disc.
        canvas.drawCircle(params.centerX, params.centerY, params.radius - ringWidth,
                paint);
        canvas.restoreToCount(state);
    }
}
