/*
 * Draws three concentric filled discs for a checkable item: the outer disc, a middle disc shrunk
 * by ringWidth, and a center dot at one fifth of the radius. When checked, the outer disc and the
 * dot both use secondColor; when unchecked they use firstColor and fourthColor, and thirdColor
 * fills the middle in both states.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.util.AppUtils;

public class MultiRingDrawer implements CheckableDrawer {
    public int firstColor;
    public int secondColor;
    public int thirdColor;
    public int fourthColor;
    public float ringWidth;

    public Paint paint;

    public MultiRingDrawer() {
        paint = AppUtils.createPaint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, CircleParams params, boolean checked) {
        final int state = canvas.save();
        paint.setColor(checked ? secondColor : firstColor);
        canvas.drawCircle(params.centerX, params.centerY, params.radius,
                paint);
        paint.setColor(thirdColor);
        canvas.drawCircle(params.centerX, params.centerY, params.radius - ringWidth,
                paint);
        paint.setColor(checked ? secondColor : fourthColor);
        // Radius 25 gives a dot of 5. The dot is drawn last, so with ringWidth 22 the middle disc
        // has radius 3 and the dot covers it entirely.
        canvas.drawCircle(params.centerX, params.centerY, params.radius / 5.0f,
                paint);

        canvas.restoreToCount(state);
    }
}
