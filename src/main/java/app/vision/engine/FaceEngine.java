package app.vision.engine;

import android.content.Context;

import com.dormenix.FaceUtilityLib.FaceUtilityLibJNI;

import sdk.face.engine.EngineContext;

/**
 * The one face engine the live-body screen works with. getInstance creates it on first use, with
 * its models in the app's files directory; the live-body screen deletes it when it closes.
 */
public class FaceEngine {
    public static FaceEngine instance;

    public EngineContext engineContext;

    public FaceEngine(Context context) {
        String modelDir = context.getFilesDir().getAbsolutePath();
        engineContext = new EngineContext(FaceUtilityLibJNI.new_FaceEngine(modelDir, 640, 480));
    }

    public static synchronized FaceEngine getInstance(Context context) {
        if (instance == null) {
            instance = new FaceEngine(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
