/*
 * Builds a reader command from hex tag/value pairs and then handles the reader's reply, which is a
 * base for concrete commands. Callers add data with addDataCell, serialize with toBytes, pass the
 * reply to setReceiveData, and then call executeParseReceiveData. That method checks the two
 * trailing status bytes and sends failures to processOnError. On success it trims them and hands
 * the payload to the subclass's processResponseData. Error and progress codes become text before
 * they reach the listeners set on this object.
 */
package com.landicorp.mpos.readerBase;

import com.landicorp.mpos.readerBase.basicCommand.BERTLV;
import com.landicorp.mpos.readerBase.basicCommand.TlvUtils;
import com.landicorp.robert.comm.util.StringUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * - Package Name:com.landicorp.mpos.readerBase
 * - Description:
 *     MOB基类，实现了基础化方法
 */

public abstract class BaseCommandCell implements CommandCellInterface {
    public final static String TAG = "BaseCommandCell";
    public final static String TAG_RAW_SEND_DATA = "RAW_SEND_DATA";
    public OnErrorListener onErrorListener = null;
    public OnProgressMsgListener onProgressMsgListener = null;
    /**
     * Defaults to 120 in the constructor; getCommandTimeOut and setCommandTimeOut read and write
     * it directly.
     */
    public int communicationTimeOut;
    public String claIns;
    /**
     * Holds each tag and its value as hex strings for getRawData; a repeated key replaces the
     * earlier value.
     */
    public HashMap<String, String> map;
    public Byte ucP1;
    public Byte ucP2;
    /**
     * Holds the raw reply from setReceiveData; executeParseReceiveData replaces it with the same
     * bytes minus the last two, so later parsing sees only the payload.
     */
    public byte[] respRawData;
    /// <summary>
    ///  存放解析后的应答TLV数据
    /// </summary>
    public Hashtable<String, BERTLV> mapRespData;

    /**
     * - Parameters:
     * - claIns：Cla Ins
     */
    public BaseCommandCell(String claIns) {
        this.claIns = claIns;
        communicationTimeOut = 120;
        map = new HashMap<String, String>();
    }

    /**
     * Joins every map entry into one hex string of tag, length prefix and value. HashMap order is
     * unspecified, so the order of the tags is not fixed.
     */
    private String getRawData() {
        String rawData = "";
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // A RAW_SEND_DATA entry ends the loop and its value alone is returned, which drops any
            // tags already joined.
            if (key.equalsIgnoreCase(TAG_RAW_SEND_DATA))
                return value;
            String sTag = rawData + key;
            String sLength = "";
            // Length counts bytes as hex characters divided by two. For example, 300 hex
            // characters is 150 bytes, which takes the 128 to 254 branch and gets the 81 prefix.
            // Values of 65535 bytes or more match no branch and get no prefix.
            if ((value.length() / 2) < 128) {
                sLength = String.format("");// L
            } else if ((value.length() / 2) < 255) {
                sLength = String.format("%02X", 0x81);// L
                sLength += String.format("");
            } else if ((value.length() / 2) < 65535) {
                sLength = String.format("%02X", 0x82);// L
                sLength += String.format("");
            }
            rawData = sTag + sLength + value;
        }
        return rawData;
    }

    /**
     * - Description:
     *     调用addDataCell可以加入发送的数据
     * - Parameters:
     * - Param1:key(数据的TAG)
     * - Param2:value(数据值)
     * - return
     */
    @Override
    public void addDataCell(String key, String value) {
        map.put(key, value);
    }

    /**
     * - Description:
     * - 执行处理一个应答数据
     * - Parameters:
     * - return
     */
    @Override
    public void executeParseReceiveData() {
        // check receive data
        if (respRawData == null || respRawData.length < 2) {
            // 65535 is the code processOnError maps to the too-short-reply text.
            processOnError(65535, null);
            return;
        }

        // get sw1 sw2
        int sw1 = 0xff & respRawData[respRawData.length - 2];
        int sw2 = 0xff & respRawData[respRawData.length - 1];
        // The last two bytes form a big-endian code: 0x90 then 0x00 gives 144*256+0 = 36864, the
        // only value treated as success.
        int sw1sw2 = sw1 * 256 + sw2;
        if (sw1sw2 != 36864) {// 返回有错误
            processOnError(sw1sw2, null);
            return;
        }

        // remove sw1sw2
        byte[] bt = new byte[respRawData.length - 2];
        System.arraycopy(respRawData, 0, bt, 0, bt.length);
        // Must run before processResponseData so that subclasses and parseRespDataToMap never see
        // the status bytes.
        respRawData = bt;

        // real data process
        processResponseData();
    }

    @Override
    public int getCommandTimeOut() {
        return communicationTimeOut;
    }

    @Override
    public void setCommandTimeOut(int timeoutInSeconds) {
        communicationTimeOut = timeoutInSeconds;
    }

    /**
     * - Description:
     *     获取应答数据后需要对数据部分进行处理时，可以解析TLV参数
     * - Parameters:
     * - return
     */
    public Hashtable<String, BERTLV> parseRespDataToMap() {
        // Parses the trimmed payload and also caches the result in mapRespData. It should be
        // called from processResponseData, after executeParseReceiveData has removed the status
        // bytes.
        return mapRespData = TlvUtils.parseTLV(respRawData);
    }

    /**
     * - Description:
     * - 命令完成时应答数据处理
     * - Parameters:
     * - return
     */
    public abstract void processResponseData();

    @Override
    public void processOnCancel() {
    }

    @Override
    public void processOnError(int state, String errorMsg) {
        // With no listener the error is dropped, and no text is looked up.
        if (onErrorListener == null)
            return;
        // A listed code replaces whatever errorMsg the caller passed. The default branch keeps the
        // caller's text, which is null when called from executeParseReceiveData.
        switch (state) {
            case 36416: {
                errorMsg = "磁条卡数据有误";
            }
            break;
            case 49413: {
                errorMsg = "";
            }
            break;
            case 65535: {
                errorMsg = "应答数据过短";
            }
            break;
            case 36352: {
                errorMsg = "";
            }
            break;
            case 36353: {
                errorMsg = "指令长度小于7";
            }
            break;
            case 36354: {
                errorMsg = "";
            }
            break;
            case 36355: {
                errorMsg = "不支持的指令";
            }
            break;
            case 36356:
            case 36357:
            case 36358: {
                errorMsg = "";
            }
            break;
            case 36368: {
                errorMsg = "用户操作超时";
            }
            break;
            case 36369: {
                errorMsg = "用户取消操作";
            }
            break;
            case 36370: {
                errorMsg = "";
            }
            break;
            case 36371: {
                errorMsg = "不支持的功能";
            }
            break;
            case 36384: {
                errorMsg = "文件系统出错";
            }
            break;
            case 36385: {
                errorMsg = "";
            }
            break;
            case 36386: {
                errorMsg = "不存在该文件(记录、流水)";
            }
            break;
            case 36387:
            case 36400:
            case 36401:
            case 36432: {
                errorMsg = "";
            }
            break;
            case 36433: {
                errorMsg = "卡片上电失败";
            }
            break;
            case 36434: {
                errorMsg = "卡片下电失败";
            }
            break;
            case 36435: {
                errorMsg = "";
            }
            break;
            case 49408: {
                errorMsg = "必须的EMV数据缺失";
            }
            break;
            case 49409:
            case 49410: {
                errorMsg = "";
            }
            break;
            case 49411: {
                errorMsg = "无匹配的卡片应用";
            }
            break;
            case 51713: {
                errorMsg = "密码键盘出错";
            }
            break;
            case 51714: {
                errorMsg = "";
            }
            break;
            case 51715: {
                errorMsg = "下装密钥失败";
            }
            break;
            case 51716: {
                errorMsg = "";
            }
            break;
            default: {
            }
            break;
        }
        onErrorListener.onError(state, errorMsg);

    }

    @Override
    public void processOnProgress(byte[] bByte) {
        if (this.onProgressMsgListener == null)
            return;
        // Null or empty progress data is ignored without notifying the listener.
        if (bByte == null || bByte.length == 0) {
            return;
        }
        if (bByte.length < 2) {
            // A single byte is reported as its unsigned value with fixed text, because a two-byte
            // code cannot be formed.
            onProgressMsgListener.onProgressMsg((0xFF & (int) bByte[0]), "Unknow msg data");
            return;
        }
        String msg = null;
        // Big-endian code from the first two bytes, for example 0xCE 0x04 gives 206*256+4 = 52740.
        // Any bytes after the second are ignored.
        int msgCode = (0xFF & (int) bByte[0]) * 256 + (0xFF & (int) bByte[1]);
        // 状态码//英文描述
        switch (msgCode) {
            case 52737:
            case 52738:
            case 52739: {
                msg = "";
            }
            break;
            case 52740: {
                msg = "不支持的指令";
            }
            break;
            case 52741:
            case 52742:
            case 52743: {
                msg = "";
            }
            break;
            case 52744: {
                msg = "用户操作超时";
            }
            break;
            case 52745: {
                msg = "用户取消操作";
            }
            break;
            case 52746:
            case 52752:
            case 52753:
            case 52754:
            case 52755: {
                msg = "";
            }
            break;
            default: {
            }
            break;
        }
        // Codes not listed in the switch reach the listener with a null message.
        onProgressMsgListener.onProgressMsg(msgCode, msg);
    }

    @Override
    public void processOnSendOk() {
    }

    @Override
    public void processOnTimeOut() {
    }

    public void processProgressMessage(String errorMsg) {

    }

    @Override
    public void setOnErrorListener(OnErrorListener errListener) {
        this.onErrorListener = errListener;
    }

    @Override
    public void setOnProgressMsgListener(OnProgressMsgListener listener) {
        onProgressMsgListener = listener;
    }

    public void setP1(Byte p1) {
        ucP1 = p1;
    }

    public void setP2(Byte p2) {
        ucP2 = p2;
    }

    @Override
    public void setReceiveData(byte[] rawData) {
        respRawData = rawData;
    }

    public String mCharsetName = "";// 字符集名称

    /**
     * - Description:
     * - 获取发送的命令BUFF
     * - Parameters:
     * - return
     */
    @Override
    public byte[] toBytes() {
        String sRawData;
        byte[] bLen = new byte[2];

        sRawData = getRawData();
        // Two-byte big-endian byte count of the data field. For example, 600 hex characters is 300
        // bytes, which gives 0x01 and 0x2C. Counts above 65535 wrap, because only the low 16 bits
        // are kept.
        bLen[0] = (byte) (((sRawData.length() / 2) / 256) % 256);
        bLen[1] = (byte) ((sRawData.length() / 2) % 256);

        // The command hex is claIns, then P1 and P2, then the length, the data and a trailing 00.
        // Every part must be even-length hex for hexStr2Bytes to convert it.
        String sCommand = claIns
                + String.format("", ucP1, ucP2)
                + StringUtil.byte2HexStr(bLen) + sRawData + "00";// 最后的00，随用
        return StringUtil.hexStr2Bytes(sCommand);
    }

}
