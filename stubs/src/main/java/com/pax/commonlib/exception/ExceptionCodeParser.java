package com.pax.commonlib.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PAX commonlib's error-code table (com.pax.commonlib, not served): the libraries
 * register a message per code; an exception's message is looked up here.
 */
public final class ExceptionCodeParser {

    private static final ExceptionCodeParser INSTANCE = new ExceptionCodeParser();

    private final Map<Integer, String> messages = new HashMap<>();

    private ExceptionCodeParser() {
    }

    public static ExceptionCodeParser getInstance() {
        return INSTANCE;
    }

    public synchronized void setExceptionCodeToMsgMapping(Map<Integer, String> mapping) {
        messages.putAll(mapping);
    }

    public synchronized String parse(int code) {
        String msg = messages.get(code);
        return msg != null ? msg : "error " + code;
    }
}
