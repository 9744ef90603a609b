package app.vision.model;

/**
 * One frame's face as the engine reports it: whether there is one, its angle and its box in
 * preview pixels.
 */
public class FaceInfo {
    public boolean hasFace;
    public int angle = -1;
    public int faceX;
    public int faceY;
    public int faceWidth;
    public int faceHeight;
}
