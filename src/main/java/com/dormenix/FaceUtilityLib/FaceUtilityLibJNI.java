/*
 * Static native bindings: create or delete a native engine by long handle, and, given that handle
 * plus its context, run detection (returning a string) or gray-mean computation on a frame buffer.
 */
package com.dormenix.FaceUtilityLib;

import sdk.face.engine.EngineContext;

public class FaceUtilityLibJNI {
	public final static native long new_FaceEngine(String jarg1, int jarg2, int jarg3);
	public final static native void delete_FaceEngine(long jarg1);
	public final static native String FaceEngine_npdetect(long jarg1, EngineContext jarg1_, byte[] jarg2, int jarg3, int jarg4, int jarg5);
	public final static native int FaceEngine_computegraymeans(long jarg1, EngineContext jarg1_, byte[] jarg2, int jarg3, int jarg4);
}
