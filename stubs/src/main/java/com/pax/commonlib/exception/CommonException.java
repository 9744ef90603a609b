package com.pax.commonlib.exception;

/**
 * Stand-in for PAX commonlib's base exception (com.pax.commonlib, not served): carries an error
 * code; the message is the one registered for it with {@link ExceptionCodeParser}.
 */
public class CommonException extends Exception {

    private final int exceptionCode;

    public CommonException(int exceptionCode) {
        super(ExceptionCodeParser.getInstance().parse(exceptionCode));
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
