package image.compress.core;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Stand-in for a renamed Luban builder (image.compress.core, not served): the same compression,
 * with the size limit and the two outcomes set as fields. Hands on to the Luban stand-in.
 */
public class ImageCompressor {

    /** Told the compressed file (or the file itself, if it was small enough) on the main thread. */
    public interface SuccessListener {
        void onSuccess(File file);
    }

    /** Told on the main thread why the image could not be compressed. */
    public interface ErrorListener {
        void onError(Throwable e);
    }

    public static class Builder {
        /** Files at or under this many KB are passed on uncompressed. */
        public int ignoreSize = 100;
        public SuccessListener compressListener;
        public ErrorListener errorListener;
        private final Luban.Builder luban;

        public Builder(Context context) {
            luban = Luban.with(context);
        }

        public Builder load(File file) {
            luban.load(file);
            return this;
        }

        public void launch() {
            luban.ignoreBy(ignoreSize).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (compressListener != null) {
                        compressListener.onSuccess(file);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (errorListener != null) {
                        errorListener.onError(e);
                    }
                }
            }).launch();
        }
    }
}
