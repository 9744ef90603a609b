package app.vision.engine;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Orders camera sizes from the smallest to the largest area, width breaking ties.
 */
public class CameraSizeComparator implements Comparator<Camera.Size> {
    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        long areaA = (long) a.width * a.height;
        long areaB = (long) b.width * b.height;
        if (areaA != areaB) {
            return areaA < areaB ? -1 : 1;
        }
        return Integer.compare(a.width, b.width);
    }
}
