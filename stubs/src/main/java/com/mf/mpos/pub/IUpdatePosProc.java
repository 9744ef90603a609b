package com.mf.mpos.pub;

import java.io.IOException;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's IUpdatePosProc (com.mf.mpos.pub, not served): the source
 * of a firmware image that UpdatePos sends to the reader, told of the progress.
 */
public interface IUpdatePosProc {
    void UpdateProcess(int totalsize, int donesize);

    int read(byte[] buf, int off, int len) throws IOException;

    int totalsize() throws IOException;
}
