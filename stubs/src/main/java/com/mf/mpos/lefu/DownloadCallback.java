package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's DownloadCallback (com.mf.mpos.lefu, not served): a firmware download's progress (the wrapper tells it nothing).
 */
public interface DownloadCallback {
}
