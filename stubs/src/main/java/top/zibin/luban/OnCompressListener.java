package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's OnCompressListener (top.zibin.luban, not served): told on the main thread. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
