package com.landicorp.utils;

/**
 * Stand-in for the Landi reader SDK's Util (com.landicorp.utils, not served): getMethodLine names
 * the caller of the code that asks, as "[Class.method:line] ".
 */
public final class Util {

    private Util() {
    }

    public static String getMethodLine() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length < 3) {
            return "";
        }
        StackTraceElement caller = stack[2];
        String className = caller.getClassName();
        return "[" + className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName()
                + ":" + caller.getLineNumber() + "] ";
    }
}
