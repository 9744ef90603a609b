package com.dormenix.FaceUtilityLib;

import com.detect.facedetect.FaceDetect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import sdk.face.engine.EngineContext;

/**
 * Stand-in for the Dormenix face SDK's native library (its JNI binding; the .so can't be had or
 * loaded here). An engine is a handle to a face detector on the frames of the given size;
 * npdetect answers in the library's JSON (face_x, face_y, face_width, face_height, angle -1 for no
 * face) and computegraymeans gives the frame's mean luminance.
 */
public class FaceUtilityLibJNI {
    private static final Map<Long, FaceDetect> engines = new ConcurrentHashMap<>();
    private static final AtomicLong next = new AtomicLong(1);

    public static long new_FaceEngine(String modelDir, int width, int height) {
        FaceDetect detect = new FaceDetect();
        long pointer = next.getAndIncrement();
        engines.put(pointer, detect);
        return pointer;
    }

    public static void delete_FaceEngine(long pointer) {
        engines.remove(pointer);
    }

    public static String FaceEngine_npdetect(long pointer, EngineContext context, byte[] nv21, int width, int height, int minFace) {
        FaceDetect detect = engines.get(pointer);
        int[] rect = detect == null ? new int[]{0, 0, 0, 0, 0} : FaceDetect.findFace(nv21, height, width);
        boolean face = rect[0] > 0 && rect[3] >= minFace / 2;
        return "{\"face_x\":" + rect[1] + ",\"face_y\":" + rect[2] + ",\"face_width\":" + rect[3]
                + ",\"face_height\":" + rect[4] + ",\"angle\":" + (face ? 0 : -1) + "}";
    }

    public static int FaceEngine_computegraymeans(long pointer, EngineContext context, byte[] nv21, int width, int height) {
        int n = Math.min(nv21.length, width * height);
        if (n == 0) {
            return 0;
        }
        long sum = 0;
        for (int i = 0; i < n; i++) {
            sum += nv21[i] & 0xff;
        }
        return (int) (sum / n);
    }
}
