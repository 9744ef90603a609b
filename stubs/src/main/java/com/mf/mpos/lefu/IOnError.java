package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's IOnError (com.mf.mpos.lefu, not served): what every listener of a reader call is told when the call fails.
 */
public interface IOnError {
    void onError(int code, String message);
}
