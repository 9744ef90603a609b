/*
 * Draws a two-tone filled disc for a checkable item. outerColor fills the full radius, then a disc
 * one unit smaller in the checked or unchecked color covers it, leaving a one-unit rim.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.AppUtils;

public class CheckableCircleDrawer implements CheckableDrawer {
    public Paint paint;

    public int outerColor;
    public int checkedColor;
    public int uncheckedColor;

    public CheckableCircleDrawer() {
        paint = AppUtils.createPaint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, CircleParams params, boolean checked) {
        final int state = canvas.save();
        paint.setColor(outerColor);
        canvas.drawCircle(params.centerX, params.centerY, params.radius,
                paint);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        // Radius 10 gives an inner disc of 9; at radius 1 or less the inner radius is 0 or below,
        // so nothing is drawn and only outerColor shows.
        canvas.drawCircle(params.centerX, params.centerY, params.radius - 1.0F,
                paint);
        canvas.restoreToCount(state);
    }
}
