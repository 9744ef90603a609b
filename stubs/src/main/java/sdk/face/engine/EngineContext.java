package sdk.face.engine;

import com.dormenix.FaceUtilityLib.FaceUtilityLibJNI;

/**
 * Stand-in for the Dormenix face SDK's engine handle (sdk.face.engine, vendor SDK, not served): the
 * pointer of a native engine, which delete frees.
 */
public class EngineContext {
    public long nativePointer;

    public EngineContext(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    public synchronized void delete() {
        if (nativePointer != 0) {
            FaceUtilityLibJNI.delete_FaceEngine(nativePointer);
            nativePointer = 0;
        }
    }
}
