package com.mf.yeepay.mpos.support;

/**
 * Stand-in for the MF (Mofang) Yeepay support library's MposPrinter (not served): a reader's printer (the app calls none of
 * its members).
 */
public interface MposPrinter {
}
