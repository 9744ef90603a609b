package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's M1CardAuthModel (com.mf.mpos.lefu, not served): an M1 card's authentication (the wrapper reads none).
 */
public class M1CardAuthModel {
}
