package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposStore (not served): a reader's store (the app calls none of
 * its members).
 */
public interface MposStore {
}
