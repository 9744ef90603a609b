/*
 * Integer codes for the TMK, TPK, TAK and TDK key kinds, numbered 2 to 5.
 */
package com.pax.cswiper.util;

public class KeyType {
    public static final int    PAX_PED_TMK     = 2;
    public static final int    PAX_PED_TPK     = 3;
    public static final int    PAX_PED_TAK     = 4;
    public static final int    PAX_PED_TDK     = 5;
}
