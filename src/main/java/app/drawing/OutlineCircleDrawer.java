/*
 * Sets up a stroke-style paint from AppUtils and exposes fill color, error color and line width as
 * public fields for an OutlineDrawer.
 */
package app.drawing;

import android.graphics.Paint;

import app.util.AppUtils;

public class OutlineCircleDrawer implements OutlineDrawer {

    public Paint paint;

    public int fillColor;
    public int errorColor;
    public float lineWidth;

    public OutlineCircleDrawer() {
        paint = AppUtils.createPaint();
        paint.setStyle(Paint.Style.STROKE);
    }

}
