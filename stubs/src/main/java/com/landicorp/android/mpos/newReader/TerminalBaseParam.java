package com.landicorp.android.mpos.newReader;

/**
 * Stand-in for the Landi mPOS SDK's TerminalBaseParam (com.landicorp.android.mpos.newReader, not
 * served): the terminal and merchant numbers written to the reader.
 */
public class TerminalBaseParam {

    private String terminalNO = "";
    private String merchantNO = "";

    public String getTerminalNO() {
        return terminalNO;
    }

    public void setTerminalNO(String terminalNO) {
        this.terminalNO = terminalNO;
    }

    public String getMerchantNO() {
        return merchantNO;
    }

    public void setMerchantNO(String merchantNO) {
        this.merchantNO = merchantNO;
    }
}
