/*
 * Wraps one integer error code in the library's CommonException; BaiFuTong throws it, maps each
 * code to a Chinese message and branches on some of the codes.
 */
package com.pax.mpos.proto.baifutong.api;

import com.pax.commonlib.exception.CommonException;

public class BaiFuTongException extends CommonException {
	public static final long serialVersionUID = 1046731546738105203L;

    public static final int ERR_GENERAL = -1; // 通用错误
    public static final int ERR_ARG = -2; // 参数错误
    
    /**
     * Protocol codes run from -100 to -110; BaiFuTong NAKs and reads again on CHECKSUM and
     * DATA_FORMAT while receiving, and stops sending on SYNC.
     */
    public static final int ERR_PROTO_CONN = -100; // 连接失败
    public static final int ERR_PROTO_SEND = -101; // 发送失败
    public static final int ERR_PROTO_RECV = -102; // 接收失败
    public static final int ERR_PROTO_PACKAGE_TOO_LONG = -103; // 数据包太长
    public static final int ERR_PROTO_NO_ENOUGH_DATA = -104; // 未收到足够数据
    public static final int ERR_PROTO_CHECKSUM = -105; // 数据校验错
    public static final int ERR_PROTO_DATA_FORMAT = -106; // 数据格式错
    public static final int ERR_PROTO_NAKED = -107; // 数据被NAK
    public static final int ERR_PROTO_SYNC = -108; // 同步失败
    public static final int ERR_PROTO_NOT_CONFIRM = -109; // 接收确认帧失败
    public static final int ERR_PROTO_CANCEL = -110; // 取消操作
    
    public BaiFuTongException(int exceptionCode) {
        super(exceptionCode);
    }
}
