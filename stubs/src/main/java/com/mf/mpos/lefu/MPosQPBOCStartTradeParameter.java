package com.mf.mpos.lefu;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's MPosQPBOCStartTradeParameter (com.mf.mpos.lefu, not served): a contactless transaction's parameters (the wrapper reads none).
 */
public class MPosQPBOCStartTradeParameter {
}
