/*
 * Converts single-byte result and status codes into CommEnum values, and maps a CommEnum
 * transaction type to its EMV transaction-type byte. The three static lookups are independent of
 * each other and share no state.
 */
package com.mf.mpos.pub;

public class UpayPub {
    /**
     * Codes -2 to 3 each map to their own result. Any other byte, for example 7, leaves the switch
     * and becomes REJECT, so an unrecognised code is never reported as success.
     */
    public static CommEnum.STARTEMVRESULT convertStartEmvResult(byte result) {
        switch (result) {
            case -2:
                return CommEnum.STARTEMVRESULT.FALLBACK;
            case -1:
                return CommEnum.STARTEMVRESULT.FAIL;
            case 0:
                return CommEnum.STARTEMVRESULT.SUCC;
            case 1:
                return CommEnum.STARTEMVRESULT.ACCEPT;
            case 2:
                return CommEnum.STARTEMVRESULT.REJECT;
            case 3:
                return CommEnum.STARTEMVRESULT.ONLINE;
            default:
                break;
        }
        return CommEnum.STARTEMVRESULT.REJECT;
    }

    /**
     * Codes 0, 1 and 2 map to the three key-load states. Both -1 and every unlisted value, for
     * example 5, give DEFAULT.
     */
    public static CommEnum.POSSTATUS convertPosStatus(byte status) {
        switch (status) {
            case -1:
                return CommEnum.POSSTATUS.DEFAULT;
            case 0:
                return CommEnum.POSSTATUS.WORKKEYLOAD;
            case 1:
                return CommEnum.POSSTATUS.MAINKEYLOAD;
            case 2:
                return CommEnum.POSSTATUS.KEKLOAD;
            default:
                break;
        }
        return CommEnum.POSSTATUS.DEFAULT;
    }

    // Maps a transaction type to the EMV transaction type byte; unknown types give 0x99.
    public static byte get_emv_trans_type(CommEnum.TRANSTYPE tranType) {
        switch (tranType) {
            case FUNC_BALANCE:
            case FUNC_ALLIANCE_BALANCE:
                return 0x31;
            case FUNC_SALE:
            case FUNC_INSTALMENT:
            case FUNC_BONUS_IIS_SALE:
            case FUNC_BONUS_ALLIANCE:
            case FUNC_QPBOC:
            case FUNC_EC_PURCHASE:
                return 0x00;
            case FUNC_PREAUTH:
                return 0x03;
            case FUNC_EC_LOAD:
                return 0x60;
            case FUNC_EC_LOAD_CASH:
                return 0x63;
            case FUNC_EC_NOT_BIND_OUT:
            case FUNC_EC_NOT_BIND_IN:
                return 0x62;
            case FUNC_EC_VOID_LOAD_CASH:
                return 0x17;
            case FUNC_EC_BALANCE:
                return 0x67;
            case FUNC_PBOC_LOG:
                return 0x0A;
            case FUNC_LOAD_LOG:
                return 0x0B;
            // The cast is required because 0x99 is 153, which is above the byte range. The value
            // stored is -103.
            default:
                return (byte) 0x99;
        }

    }

}
