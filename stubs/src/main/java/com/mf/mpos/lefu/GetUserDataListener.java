package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetUserDataListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetUserDataListener extends IOnError {
    void onGetUserDataSucc(String data);
}
