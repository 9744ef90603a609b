package com.dorvafen.enums;

/**
 * Stand-in for the MF (Mofang) POS SDK's LogType (renamed package, not served): whether the SDK logs
 * its exchanges with the reader.
 */
public enum LogType {
    OPEN_COM_TRADE_LOG, CLOSE_COM_TRADE_LOG
}
