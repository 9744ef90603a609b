package com.detect.facedetect;

import java.io.File;

/**
 * Stand-in for the Tortanix liveness kit's native face detector (com.detect.facedetect, vendor
 * native library, not served). It reads the luminance plane of an NV21 camera frame: the face is
 * the region that stands out from the frame's border, its position gives the head pose, and the
 * dark rows inside the mouth and eye areas give how far they are open. Its models must be in the
 * directory given to init.
 */
public class FaceDetect {
    private boolean ready;

    /** 0 when both model files are in the directory, 1 otherwise. */
    public int init(String modelDir) {
        ready = new File(modelDir, "haarcascade_frontalface_alt2.xml").isFile() && new File(modelDir, "model.bin").isFile();
        return ready ? 0 : 1;
    }

    public void initial_Global() {
    }

    /** [count, x, y, width, height] of the face in the frame; count 0 when none stands out. */
    public int[] detector_GetFaceRect(byte[] nv21, int height, int width) {
        return ready ? findFace(nv21, height, width) : new int[]{0, 0, 0, 0, 0};
    }

    /** The face search itself, which needs no models. */
    public static int[] findFace(byte[] nv21, int height, int width) {
        if (nv21 == null || nv21.length < width * height) {
            return new int[]{0, 0, 0, 0, 0};
        }
        long sum = 0;
        int n = 0;
        int edge = Math.max(1, Math.min(width, height) / 20);
        for (int y = 0; y < height; y += 2) {
            for (int x = 0; x < width; x += 2) {
                if (x < edge || y < edge || x >= width - edge || y >= height - edge) {
                    sum += nv21[y * width + x] & 0xff;
                    n++;
                }
            }
        }
        int border = n == 0 ? 0 : (int) (sum / n);
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        int marked = 0;
        for (int y = edge; y < height - edge; y += 2) {
            for (int x = edge; x < width - edge; x += 2) {
                if (Math.abs((nv21[y * width + x] & 0xff) - border) > 40) {
                    marked++;
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (marked * 4 * 50 < width * height) {
            return new int[]{0, 0, 0, 0, 0};
        }
        return new int[]{1, minX, minY, maxX - minX + 1, maxY - minY + 1};
    }

    /** Mean luminance change between neighbouring pixels: low for a blurred frame. */
    public float detector_GetClarity(byte[] nv21, int height, int width) {
        if (nv21 == null || nv21.length < width * height || width < 2) {
            return 0f;
        }
        long sum = 0;
        int n = 0;
        for (int y = 0; y < height; y += 2) {
            for (int x = 1; x < width; x += 2) {
                sum += Math.abs((nv21[y * width + x] & 0xff) - (nv21[y * width + x - 1] & 0xff));
                n++;
            }
        }
        return n == 0 ? 0f : (float) sum / n;
    }

    /** [roll, pitch, yaw] in degrees from where the face sits in the frame. */
    public float[] detector_GetHeadPos(byte[] nv21, int height, int width, int[] rect) {
        float cx = rect[1] + rect[3] / 2f;
        float cy = rect[2] + rect[4] / 2f;
        return new float[]{0f, (cy / height - 0.5f) * 90f, (cx / width - 0.5f) * 90f};
    }

    /**
     * Mode 0 (mouth): [count, left x, y, right x, y, top x, y, bottom x, y, yaw, pitch, roll].
     * Mode 1 (eyes): both eyes' corner and lid points in the same order, then yaw, pitch, roll.
     */
    public float[] detector_GetLandmarks(byte[] nv21, int height, int width, int[] rect, int mode) {
        float[] pose = detector_GetHeadPos(nv21, height, width, rect);
        float[] out = new float[20];
        out[0] = rect[0];
        int fx = rect[1];
        int fy = rect[2];
        int fw = rect[3];
        int fh = rect[4];
        if (mode == 0) {
            feature(nv21, width, height, fx + fw * 3 / 10, fx + fw * 7 / 10, fy + fh * 3 / 4, fh / 6, out, 1);
            out[9] = pose[2];
            out[10] = pose[1];
            out[11] = pose[0];
        } else {
            feature(nv21, width, height, fx + fw / 5, fx + fw * 2 / 5, fy + fh * 2 / 5, fh / 10, out, 1);
            feature(nv21, width, height, fx + fw * 3 / 5, fx + fw * 4 / 5, fy + fh * 2 / 5, fh / 10, out, 9);
            out[17] = pose[2];
            out[18] = pose[1];
            out[19] = pose[0];
        }
        return out;
    }

    /** Corner points at left/right, lid points around the run of dark rows on the centre column. */
    private static void feature(byte[] nv21, int width, int height, int left, int right, int centreY, int reach, float[] out, int at) {
        int cx = (left + right) / 2;
        int top = Math.max(0, centreY - reach);
        int bottom = Math.min(height - 1, centreY + reach);
        long sum = 0;
        for (int y = top; y <= bottom; y++) {
            sum += nv21[y * width + Math.min(width - 1, Math.max(0, cx))] & 0xff;
        }
        int mean = (int) (sum / Math.max(1, bottom - top + 1));
        int dark = 0;
        for (int y = top; y <= bottom; y++) {
            if ((nv21[y * width + Math.min(width - 1, Math.max(0, cx))] & 0xff) < mean - 30) {
                dark++;
            }
        }
        out[at] = left;
        out[at + 1] = centreY;
        out[at + 2] = right;
        out[at + 3] = centreY;
        out[at + 4] = cx;
        out[at + 5] = centreY - dark / 2f;
        out[at + 6] = cx;
        out[at + 7] = centreY + dark / 2f;
    }
}
