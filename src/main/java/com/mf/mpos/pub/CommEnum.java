/*
 * Gathers the constants exchanged with a card-reading device: int status codes for a reply, and
 * enums for connection mode, card tracks and types, key loading, EMV options, power, key presses,
 * firmware update and transaction types. Many enums keep an int code set by their private
 * constructor and narrow it with toByte so it can be written into a command byte. UPDATESTATUS
 * instead derives its byte from ordinal(), and several enums carry no code at all. COMMRET,
 * SWIPECARDTYPE, UPDATESTATUS and UPDATERESCODE also turn values into English text, and COMMRET's
 * text further depends on the static locale held on Controler.
 */
package com.mf.mpos.pub;

import java.util.Locale;

public class CommEnum {
    /**
     * 通讯结果的状态码
     */
    public static final int RESULT_OK = 0x3030;
    public static final int RESULT_CMD_NOT_SUPPORT = 0x3031;
    public static final int RESULT_PARAMS = 0x3032;
    public static final int RESULT_DATALEN = 0x3033;
    public static final int RESULT_FRAME = 0x3034;
    public static final int RESULT_PARSE_DATA = 0x3034;
    public static final int RESULT_CHECKLRC = 0x3035;
    public static final int RESULT_OTHER_ERRORS = 0x3036;
    public static final int RESULT_TIMEOUT = 0x3037;
    public static final int RESULT_STATUS = 0x3038;

    /**
     * 连接模式
     */
    public enum CONNECTMODE {BLUETOOTH,AUDIO,BLE,HID}

    /**
     * MAC algorithms of the reader (the SDK's own enum, missing from this file): ECB, UnionPay's
     * CBC, X9.9 and UnionPay's encrypted MAC.
     */
    public enum MACALG {EBC, UCB, ENCRYPTION_MAC_X99, ENCRYPTION_MAC_UPAY}

    /**
     * 通讯结果返回的枚举类型
     */
    public enum COMMRET {
        NOERROR, CMDNOTSUPPORT, PARAMSERR, DATALENERR, PARSEDATAERR, LRCDATAERR,
        OTHERERR, TIMEOUT, STATUS, CONNFAIL, CONNDISCONNECT, CANCEL;

        /**
         * When Controler.locale equals Locale.ENGLISH the bare constant name is returned, e.g.
         * TIMEOUT gives "TIMEOUT". Locale.equals also compares country, so an en_US locale is not
         * equal to Locale.ENGLISH and takes the phrase branch instead. In that branch five values
         * get a phrase and the rest, such as NOERROR, fall back to name().
         */
        public String toDisplayName() {
            if (Controler.locale.equals(Locale.ENGLISH)) {
                return this.name();
            }

            if (this == CANCEL) {
                return "Canceled";
            } else if (this == CMDNOTSUPPORT) {
                return "Command is not supported";
            } else if (this == CONNDISCONNECT) {
                return "Device is not connected";
            } else if (this == CONNFAIL) {
                return "Connection failed";
            } else if (this == TIMEOUT) {
                return "Receive timeout";
            }

            return this.name();
        }

    }

    /**
     * 读取的磁道
     */
    public enum READCARDTRACK {
        /**
         * The codes combine as bits: COMBINED is 0x02 | 0x04 = 0x06, and each _N value adds 0x10
         * to its plain counterpart, e.g. TRACK3_N 0x14 = 0x04 | 0x10.
         */
        TRACK2(0x02), TRACK3(0x04), COMBINED(0x06),TRACK2_N(0x12), TRACK3_N(0x14), COMBINED_N(0x16);
        public int m_track;

        private READCARDTRACK(int track) {
            m_track = track;
        }

        public byte toByte() {
            // Narrowing keeps the low eight bits; every code here is below 0x80, so the byte
            // equals m_track.
            return (byte) m_track;
        }
    }

    /**
     * 打开的卡类型
     */
    public enum OPENCARDTYPE {
        /**
         * MAGCARD, IC and RFID take bits 0x01, 0x02 and 0x04, and each mixed value is their OR,
         * e.g. COMBINED 0x03 = 0x01 | 0x02 and MAG_IC_RFID 0x07 = 0x01 | 0x02 | 0x04.
         */
        MAGCARD(0x01), IC(0x02), COMBINED(0x03),RFID(0x04),MAG_RFID(0x05),IC_RFID(0x06),MAG_IC_RFID(0x07);
        public int m_type;

        private OPENCARDTYPE(int type) {
            m_type = type;
        }

        public byte toByte() {
            return (byte) m_type;
        }
    }

    //   卡号是否屏蔽
    public enum PANMASK {
        NOMASK(0x0), MASK(0x01);
        public int m_mask;

        private PANMASK(int mask) {
            m_mask = mask;
        }

        public byte toByte() {
            return (byte) m_mask;
        }
    }

    /**
     * POS密钥下载状态
     */
    public static enum POSSTATUS {
        WORKKEYLOAD(0x0), MAINKEYLOAD(0x1), KEKLOAD(0x2),
        /**
         * DEFAULT is 0xFF, which toByte narrows to the signed byte -1; the other statuses take 0
         * to 2.
         */
        DEFAULT(0xFF);

        public int m_status;
        private POSSTATUS(int status) {
            m_status = status;
        }

        public byte toByte() {
            return (byte) m_status;
        }
    }

    //   刷卡结果的卡类型
    public enum SWIPECARDTYPE {
        USERCACEL,MAGCARD,ICCARD,RFID,FORCEIC,TIMEOVER,CHECKERR;

        /**
         * Every constant has its own branch, so the closing name() fallback is reached only by
         * constants added later without a branch.
         */
        public String toDisplayName() {
            if (this == USERCACEL) {
                return "User Cancel";
            } else if (this == MAGCARD) {
                return "Magnetic stripe cards";
            } else if (this == ICCARD) {
                return "IC Card";
            } else if (this == RFID) {
                return "RFID Card";
            } else if (this == FORCEIC) {
                return "Mandatory use of IC cards";
            } else if (this == TIMEOVER) {
                return "Timeout";
            } else if (this == CHECKERR) {
                return "Check error";
            }
            return this.name();
        }
    }

    /**
     * 主密钥长度类型
     */
    public enum MAINKEYTYPE {
        SIGNALE(0x1), DOUBLE(0x2);
        public int m_mainKeyLen;

        private MAINKEYTYPE(int mainKeyLen) {
            this.m_mainKeyLen = mainKeyLen;
        }

        public byte toByte() {
            return (byte) m_mainKeyLen;
        }
    }

    /**
     * 主密钥加密方式
     */
    public enum MAINKEYENCRYPT {
        /**
         * Codes run 0 to 7 in declaration order, but toByte sends m_encrypt and not ordinal(), so
         * reordering the constants would not change what is sent.
         */
        KEK(0x0), MAINKEY(0x1), PLAINTEXT(0x2),KEK_SN(0x3),KEK_FIXED(0x4),
        KEK_DXY_TEST(0x5), KEK_DXY_PRODUCE(0x6),KEK_SM(0x7);
        public int m_encrypt;

        private MAINKEYENCRYPT(int encrypt) {
            this.m_encrypt = encrypt;
        }

        public byte toByte() {
            return (byte) m_encrypt;
        }
    }

    /**
     * KEK类型
     */
    public enum KEKTYPE {
        SIGNALE(0x1), DOUBLE(0x2);
        public int m_kekType;

        private KEKTYPE(int kekType) {
            m_kekType = kekType;
        }

        public byte toByte() {
            return (byte) m_kekType;
        }
    }

    /**
     * 工作密钥类型
     */
    public enum WORKKEYTYPE {
        /**
         * SIGNALE and DOUBLE share codes 1 and 2 with MAINKEYTYPE and KEKTYPE; the MAG variants
         * continue with 3 for DOUBLEMAG and 4 for SIGNALEMAG.
         */
        SIGNALE(0x1), DOUBLE(0x2), DOUBLEMAG(0x03), SIGNALEMAG(0x04);
        public int m_workKeyType;

        private WORKKEYTYPE(int WorkKeyType) {
            m_workKeyType = WorkKeyType;
        }

        public byte toByte() {
            return (byte) m_workKeyType;
        }
    }

    /**
     * IC卡公钥操作
     */
    public static enum ICPUBLICKEYACTION {
        /**
         * Same names and codes 1 to 5 as ICAIDACTION; keeping two separate types stops a
         * public-key action from being passed where an AID action is expected.
         */
        CLEAR(0x1), ADD(0x2), DELETE(0x3), READLIST(0x4), READAPPOINT(0x5);
        public int m_action;

        private ICPUBLICKEYACTION(int action) {
            m_action = action;
        }

        public byte toByte() {
            return (byte) m_action;
        }
    }

    /**
     * IC卡AID操作
     */
    public static enum ICAIDACTION {
        CLEAR(0x1), ADD(0x2), DELETE(0x3), READLIST(0x4), READAPPOINT(0x5);
        public int m_action;

        private ICAIDACTION(int action) {
            m_action = action;
        }

        public byte toByte() {
            return (byte) m_action;
        }
    }

    /**
     * 电子现金是否允许
     */
    public static enum ECASHPERMIT {
        FORBIT(0x0), PERMIT(0x1);

        public int m_permit;

        private ECASHPERMIT(int permit) {
            m_permit = permit;
        }

        public byte toByte() {
            return (byte) m_permit;
        }
    }

    /**
     * EMV流程执行方式
     */
    public static enum EMVEXECTYPE {
        FULL(0x06), PART(0x01);

        public int m_type;

        private EMVEXECTYPE(int type) {
            m_type = type;
        }

        public byte toByte() {
            return (byte) m_type;
        }
    }

    /**
     * 是否强制联机
     */
    public static enum FORCEONLINE {
        /**
         * Built from the chars '0' and '1', so m_force holds their character codes 48 and 49 and
         * toByte sends the ASCII digit rather than the values 0 and 1.
         */
        NO('0'), YES('1');

        public int m_force;

        private FORCEONLINE(int force) {
            m_force = force;
        }

        public byte toByte() {
            return (byte) m_force;
        }
    }

    /**
     * 电源操作
     */
    public static enum POWERACTION {
        POWEROFF(0x01), SUSPEND(0x02);

        public int m_action;

        private POWERACTION(int action) {
            m_action = action;
        }

        public byte toByte() {
            return (byte) m_action;
        }
    }

    /**
     * 按键结果
     */
    public static enum POSKEYTYPE {
        /**
         * Codes 0, 2 and 6 leave gaps, so a key byte of 1, 3, 4 or 5 has no matching constant
         * here.
         */
        OK(0x0), TIMEOUT(0x2), CANCEL(0x6);

        public int m_key;

        private POSKEYTYPE(int key) {
            m_key = key;
        }

        public byte toByte() {
            return (byte) m_key;
        }
    }

    /**
     * 密钥索引
     */
    public static enum KEYINDEX {
        /**
         * Each code equals both the ordinal and the digit in the name, from INDEX0 as 0 through
         * INDEX9 as 9.
         */
        INDEX0(0x0), INDEX1(0x1), INDEX2(0x2), INDEX3(0x3), INDEX4(0x4), INDEX5(
                0x5), INDEX6(0x6), INDEX7(0x7), INDEX8(0x8), INDEX9(0x9);

        public int m_key;

        KEYINDEX(int key) {
            m_key = key;
        }

        public byte toByte() {
            return (byte) m_key;
        }
    }


    /**
     * 升级错误码
     */
    public static enum UPDATEERRORCODE {
        CANCEL, FILENOTFOUND, OTHERERROR;
    }

    /**
     * 升级状态
     */
    public static enum UPDATESTATUS {
        BEGIN, UPDATEING, END;

        /**
         * Inverse of toByte, reading the byte as 1-based: 1 gives BEGIN and 3 gives END. A 0, a
         * value above 3 or any negative byte indexes outside values() and throws
         * ArrayIndexOutOfBoundsException.
         */
        public static UPDATESTATUS frombyte(byte value) {
            UPDATESTATUS[] vs = UPDATESTATUS.values();
            return vs[value - 1];
        }

        public byte toByte() {
            // Codes are ordinal plus one, BEGIN 1, UPDATEING 2, END 3, so inserting a constant
            // would shift every later code and frombyte's decoding with it.
            return (byte) (ordinal() + 1);
        }

        public String toDisplayName() {
            if (this == BEGIN) {
                return "Ready to upgrade";
            } else if (this == UPDATEING) {
                return "Upgrading";
            } else if (this == END) {
                return "Completed";
            }
            return "";
        }
    }

    /**
     * 升级结果码
     */
    public static enum UPDATERESCODE {
        SUCC, ERRPOR_PARAM, ERROR_CMD, ERROR_STATUS;

        public String toDisplayName() {
            // Switches on ordinal(), so each message is tied to declaration order: reordering the
            // constants would swap their texts.
            switch (this.ordinal()) {
                case 0:
                    return "Success";
                case 1:
                    return "Parameter error";
                case 2:
                    return "Command failed";
                case 3:
                    return "Illegal command sequence";

            }
            return "";
        }

        /**
         * Only the exact strings "00", "01" and "02" map to the first three values; anything else,
         * e.g. "03" or "FF", becomes ERROR_STATUS. A null code throws NullPointerException from
         * the equals call.
         */
        public static UPDATERESCODE fromString(String code) {
            if (code.equals("00")) {
                return SUCC;
            } else if (code.equals("01")) {
                return ERRPOR_PARAM;
            } else if (code.equals("02")) {
                return ERROR_CMD;
            } else {
                return ERROR_STATUS;
            }
        }

    }

    /**
     * 交易类型，最后一项为交易类型总数
     */
    public enum TRANSTYPE {
        FUNC_BALANCE, FUNC_SALE, FUNC_PREAUTH, FUNC_AUTHSALE, FUNC_AUTHSALEOFF, FUNC_AUTHSETTLE,
        FUNC_ADDTO_PREAUTH, FUNC_REFUND, FUNC_VOID_SALE, FUNC_VOID_AUTHSALE,
        FUNC_VOID_AUTHSETTLE, FUNC_VOID_PREAUTH, FUNC_VOID_REFUND, FUNC_OFFLINE,
        FUNC_ADJUST, FUNC_EP_LOAD, FUNC_EP_PURCHASE, FUNC_CASH_EP_LOAD,
        FUNC_NOT_BIND_EP_LOAD, FUNC_INSTALMENT, FUNC_VOID_INSTALMENT, FUNC_BONUS_IIS_SALE,
        FUNC_VOID_BONUS_IIS_SALE, FUNC_BONUS_ALLIANCE, FUNC_VOID_BONUS_ALLIANCE, FUNC_ALLIANCE_BALANCE,
        FUNC_ALLIANCE_REFUND, FUNC_INTEGRALSIGNIN, FUNC_QPBOC, FUNC_EC_PURCHASE,
        FUNC_EC_LOAD, FUNC_EC_LOAD_CASH, FUNC_EC_NOT_BIND_OUT, FUNC_EC_NOT_BIND_IN,
        FUNC_EC_VOID_LOAD_CASH, FUNC_EC_REFUND, FUNC_EC_BALANCE, FUNC_APPOINTMENT_SALE,
        FUNC_VOID_APPOINTMENT_SALE, FUNC_MAG_LOAD_CASH, FUNC_MAG_LOAD_ACCOUNT,FUNC_PHONE_SALE,
        FUNC_VOID_PHONE_SALE,FUNC_REFUND_PHONE_SALE,FUNC_PHONE_PREAUTH,
        FUNC_VOID_PHONE_PREAUTH,FUNC_PHONE_AUTHSALE, FUNC_PHONE_AUTHSALEOFF,
        FUNC_VOID_PHONE_AUTHSALE,FUNC_PHONE_BALANCE,FUNC_ORDER_SALE,
        FUNC_VOID_ORDER_SALE,FUNC_ORDER_PREAUTH,FUNC_VOID_ORDER_PREAUTH,FUNC_ORDER_AUTHSALE,
        FUNC_VOID_ORDER_AUTHSALE,FUNC_ORDER_AUTHSALEOFF,FUNC_ORDER_REFUND,FUNC_EMV_SCRIPE,
        FUNC_EMV_REFUND,FUNC_PBOC_LOG,FUNC_LOAD_LOG,FUNC_REVERSAL, FUNC_TC,FUNC_SETTLE,
        /**
         * The closing sentinel's ordinal equals the number of transaction types declared before
         * it, so new types must go ahead of it to keep that count right.
         */
        COUNTTRANSTYPECOUNT;
    }

    public enum POS_SAVE_BITMAP_TYPE {
        RAM(0), ROM(1);
        public int type;
        private POS_SAVE_BITMAP_TYPE(int type_) {
            type = type_;
        }
        /**
         * Returns the code as an int, RAM 0 and ROM 1, where the other coded enums offer a byte
         * through toByte.
         */
        public int toInt() {
            return type;
        }
    }

    /**
     * 开始EMV流程的转发结果
     */
    public enum STARTEMVRESULT {
        SUCC, ACCEPT, REJECT, ONLINE, FAIL,FALLBACK
    }

    // 联机交易结果
    public enum EMVDEALONLINERSP {
        /**
         * GOTOSTRIPE 0xFE and FAIL 0xFF narrow in toByte to -2 and -1, while SUCC through REJECT
         * take 1 to 4.
         */
        SUCC(0x01), GAC2_AAC(0x02), GOTOONLINE(0x03), REJECT(0x04), GOTOSTRIPE(0xFE), FAIL(
                0xFF);
        public int m_result;

        private EMVDEALONLINERSP(int result) {
            m_result = result;
        }

        public byte toByte() {
            return (byte) m_result;
        }
    }
}
