package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosTusnInfo (com.landicorp.mpos.commonClass, not served): the reader's TUSN and its ciphertext for a factor.
 */
public class MPosTusnInfo {
    public String tusn;
    public String factor;
    public String cipher;
}
