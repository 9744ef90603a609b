package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's GetDateTimeListener (com.mf.mpos.lefu, not served): the outcome of one reader call.
 */
public interface GetDateTimeListener extends IOnError {
    void onGetDateTimeSucc(String datetime);
}
