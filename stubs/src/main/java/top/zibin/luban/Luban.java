package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Luban 1.1.x (top.zibin.luban, not served): compresses an image on a background
 * thread with Bitmap and reports on the main thread. A file at or under ignoreBy KB, or one the
 * filter rejects, is passed on as it is. Otherwise the image is decoded at the power-of-two sample
 * size that brings its longer side to 1280 px or less and written as a JPEG at quality 60 into the
 * app's cache directory (luban_disk_cache).
 */
public class Luban {

    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private File source;
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            source = file;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        public void launch() {
            if (listener != null) {
                listener.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        deliver(compress(), null);
                    } catch (Throwable e) {
                        deliver(null, e);
                    }
                }
            }, "luban").start();
        }

        private void deliver(final File result, final Throwable error) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }
                    if (error != null) {
                        listener.onError(error);
                    } else {
                        listener.onSuccess(result);
                    }
                }
            });
        }

        private File compress() throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("no image file: " + source);
            }
            String path = source.getAbsolutePath();
            if (source.length() <= ignoreKb * 1024L || (filter != null && !filter.apply(path))) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(options);
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longer / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("cannot compress " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private Bitmap decode(BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
    }
}
