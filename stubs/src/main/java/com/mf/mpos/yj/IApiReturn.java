package com.mf.mpos.yj;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's IApiReturn (com.mf.mpos.yj, not served): receives what a
 * call run by {@link ApiExecutorService} returned.
 */
public interface IApiReturn {
    void OnReturn(Object value);
}
