package com.pax.commonlib.comm;

import com.pax.commonlib.exception.CommonException;
import com.pax.commonlib.exception.ExceptionCodeParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PAX commonlib's link error (com.pax.commonlib, not served), with the codes that
 * the links throw: connect, send, receive, disconnect, cancelled.
 */
public class CommException extends CommonException {

    public static final int ERR_CONNECT = -0x20001;
    public static final int ERR_SEND = -0x20002;
    public static final int ERR_RECV = -0x20003;
    public static final int ERR_DISCONNECT = -0x20004;
    public static final int ERR_CANCEL = -0x20007;

    static {
        Map<Integer, String> messages = new HashMap<>();
        messages.put(ERR_CONNECT, "连接失败");
        messages.put(ERR_SEND, "发送失败");
        messages.put(ERR_RECV, "接收失败");
        messages.put(ERR_DISCONNECT, "断开失败");
        messages.put(ERR_CANCEL, "取消接收");
        ExceptionCodeParser.getInstance().setExceptionCodeToMsgMapping(messages);
    }

    public CommException(int exceptionCode) {
        super(exceptionCode);
    }
}
