/*
 * Contract for drawing a circle whose look depends on a checked flag.
 */
package app.drawing;

import android.graphics.Canvas;

public interface CheckableDrawer {

    public void draw(Canvas canvas, CircleParams params, boolean checked);
}
