package com.landicorp.mpos.commonClass;

/**
 * Stand-in for the Landi reader SDK's MPosEMVContinueTradeResult (com.landicorp.mpos.commonClass, not served): how the chip wants the transaction to go on, and the chip data (field 55) for the host.
 */
public class MPosEMVContinueTradeResult {

    public enum EMVContinueTradeOption {
        ONLINE_REQUEST, APPROVED, DECLINED
    }

    private final EMVContinueTradeOption option;
    private final String dol;

    public MPosEMVContinueTradeResult(EMVContinueTradeOption option, String dol) {
        this.option = option;
        this.dol = dol;
    }

    public EMVContinueTradeOption getOption() {
        return option;
    }

    public String getDol() {
        return dol;
    }
}
