package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's ReadM1CardDataListener (com.mf.mpos.lefu, not served): the outcome of one reader call (the wrapper only fails it, for calls it doesn't serve).
 */
public interface ReadM1CardDataListener extends IOnError {
}
