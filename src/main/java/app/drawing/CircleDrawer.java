/*
 * Contract for drawing a circle from CircleParams with no checked state.
 */
package app.drawing;

import android.graphics.Canvas;

public interface CircleDrawer {

    public void draw(Canvas canvas, CircleParams params);
}
