package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's LoadQrCodePublicKeyListener (com.mf.mpos.lefu, not served): the outcome of one reader call (the wrapper only fails it, for calls it doesn't serve).
 */
public interface LoadQrCodePublicKeyListener extends IOnError {
}
