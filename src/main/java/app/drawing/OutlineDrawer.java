package app.drawing;

/**
 * Line drawer that the pattern indicator takes. OutlineCircleDrawer, the only one, draws no line:
 * the screen sets it when the gesture track is to stay hidden.
 */
public interface OutlineDrawer {
}
