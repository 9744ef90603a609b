package com.landicorp.mpos.readerBase;

/**
 * Stand-in for the Landi reader base's CommandCellInterface (com.landicorp.mpos.readerBase, not
 * served): one reader command: its data cells, bytes, timeout, its reply and what happened to it.
 */
public interface CommandCellInterface {
    void addDataCell(String key, String value);

    byte[] toBytes();

    int getCommandTimeOut();

    void setCommandTimeOut(int timeoutInSeconds);

    void setReceiveData(byte[] rawData);

    void executeParseReceiveData();

    void processOnSendOk();

    void processOnProgress(byte[] data);

    void processOnError(int state, String errorMsg);

    void processOnTimeOut();

    void processOnCancel();

    void setOnErrorListener(OnErrorListener listener);

    void setOnProgressMsgListener(OnProgressMsgListener listener);
}
