package app.drawing;

/**
 * Line drawer that the pattern lock view takes. StrokeRingDrawer, the only one, draws no line:
 * the screen sets it when the gesture track is to stay hidden.
 */
public interface StrokeDrawer {
}
