/*
 * Turns device status words into Chinese messages. initRespCodeTable must run before either
 * getRespCodeMsg overload, because respcodeArry starts null and the lookups would throw
 * NullPointerException. The Apdu overload prefers the response data, decoded as GBK text, over the
 * table. Both overloads return a fixed unknown-code message when a status has no entry.
 */
package com.pax.cswiper.util;

import com.pax.commonlib.dataformat.Apdu;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public class RespCode {
    public static Hashtable<Integer, String> respcodeArry=null;
    /**
     * Casting 0x9000 to short gives -28672, so this constant matches only short-typed statuses; it
     * must be masked with 0xFFFF before it can match the table's int keys.
     */
    public static short SUCCESS=(short) 0x9000;
    public static short WAITFORPIN=(short) 0x8001;
    
    public static String getRespCodeMsg(Apdu apdu) {
        try {
            // Any non-null response data wins, even when the status is an error code. The table is
            // consulted only when the data is null or the GBK decoding throws.
            if (apdu.getRspData()!=null)
                return new String (apdu.getRspData(),"GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // the table is keyed by the unsigned status word
        return respcodeArry.get(apdu.getStatus() & 0xFFFF)!=null ? respcodeArry.get(apdu.getStatus() & 0xFFFF) : "错误码未知";
    }
    
    public static void initRespCodeTable() {
        respcodeArry = new Hashtable<Integer, String>();
        respcodeArry.put(0x9000, "正确执行");
        respcodeArry.put(0x6581, "内存错误");
        respcodeArry.put(0x9000, "正确执行");
        respcodeArry.put(0x6700, "命令长度错误");
        respcodeArry.put(0x6900, "不能处理");
        respcodeArry.put(0x6985, "使用条件不满足");
        respcodeArry.put(0x6A00, "数据域有误");
        respcodeArry.put(0x6A01, "功能不支持");
        respcodeArry.put(0x6A06, "P1P2参数有误");
        respcodeArry.put(0x6D00, "INS不支持或错误");
        respcodeArry.put(0x6E00, "无效CLA");
        respcodeArry.put(0x6f00, "数据无效");
        respcodeArry.put(0x6f01, "未输入PIN");
        respcodeArry.put(0x6f02, "用户取消");
        respcodeArry.put(0x6f03, "操作超时");
        respcodeArry.put(0x6f04, "FALLBACK");
        respcodeArry.put(0x6f05, "加密处理失败");
        respcodeArry.put(0x6FF0, "指令执行异常");
        respcodeArry.put(0x6FFE, "交易拒绝");
        respcodeArry.put(0x6FFF, "交易失败");
        respcodeArry.put(0x9403, "密钥索引不支持");
        respcodeArry.put(0xD001, "连接终端失败");
        respcodeArry.put(0xD002, "与终端通讯失败");
        respcodeArry.put(0xD003, "终端应答数据解析错误");
        respcodeArry.put(0xD004, "不支持的连接类型");
        respcodeArry.put(0xD005, "读取文件失败");
        
    }
    /**
     * No masking happens here, so callers must pass the unsigned form, for example 0x9000 rather
     * than -28672.
     */
    public static String getRespCodeMsg(int respCode){
        
        return respcodeArry.get(respCode)!=null ? respcodeArry.get(respCode) : "错误码未知";
    }
}
