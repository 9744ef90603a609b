/*
 * Mutable holder of a circle's center, radius, color and selected flag; the constructor takes
 * color first, then x, y and radius.
 */
package app.drawing;

public class CircleParams {
    public float centerX;
    public float centerY;
    public float radius;
    public int color;
    public boolean selected;

    public CircleParams(int color, float x, float y, float r) {
        this.color = color;
        centerX = x;
        centerY = y;
        radius = r;
    }
}
