package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's MPosPrintLine (com.mf.mpos.lefu, not served): a line to print (the wrapper prints nothing).
 */
public class MPosPrintLine {
}
