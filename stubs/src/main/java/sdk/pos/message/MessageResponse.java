package sdk.pos.message;

import com.mf.mpos.pub.CommEnum;

import java.util.Arrays;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's response message (renamed package, not served): a reply
 * frame (header, BCD length, 0x2F, command, sequence, two-byte result, data, end byte, LRC), or the
 * link's negative error code. The result maps the reader's codes ("00" done, "01" not supported,
 * ...) to CommEnum's; getData reads the data in turn.
 */
public class MessageResponse {

    private final CommEnum.COMMRET result;
    private final byte[] data;
    private int position;

    public MessageResponse(byte[] frame, int length) {
        if (frame == null || length < 12) {
            result = length == -3 ? CommEnum.COMMRET.TIMEOUT : length == -4 ? CommEnum.COMMRET.CANCEL
                    : length == -1 ? CommEnum.COMMRET.CONNFAIL : length < 0 ? CommEnum.COMMRET.CONNDISCONNECT
                    : CommEnum.COMMRET.PARSEDATAERR;
            data = new byte[0];
            return;
        }
        int code = ((frame[8] & 0xFF) << 8) | (frame[9] & 0xFF);
        switch (code) {
            case CommEnum.RESULT_OK:
                result = CommEnum.COMMRET.NOERROR;
                break;
            case CommEnum.RESULT_CMD_NOT_SUPPORT:
                result = CommEnum.COMMRET.CMDNOTSUPPORT;
                break;
            case CommEnum.RESULT_PARAMS:
                result = CommEnum.COMMRET.PARAMSERR;
                break;
            case CommEnum.RESULT_DATALEN:
                result = CommEnum.COMMRET.DATALENERR;
                break;
            case CommEnum.RESULT_FRAME:
                result = CommEnum.COMMRET.PARSEDATAERR;
                break;
            case CommEnum.RESULT_CHECKLRC:
                result = CommEnum.COMMRET.LRCDATAERR;
                break;
            case CommEnum.RESULT_TIMEOUT:
                result = CommEnum.COMMRET.TIMEOUT;
                break;
            case CommEnum.RESULT_STATUS:
                result = CommEnum.COMMRET.STATUS;
                break;
            default:
                result = CommEnum.COMMRET.OTHERERR;
        }
        data = Arrays.copyOfRange(frame, 10, Math.max(10, length - 2));
    }

    public CommEnum.COMMRET getResult() {
        return result;
    }

    public CommEnum.COMMRET getCommResult() {
        return result;
    }

    /** The next n bytes of the data (fewer at its end). */
    public byte[] getData(int n) {
        int end = Math.min(data.length, position + n);
        byte[] out = Arrays.copyOfRange(data, position, end);
        position = end;
        return out;
    }
}
