/*
 * Turns a reader's hex TLV reply into a flat result map and builds a TLV request string, with
 * layout selecting the fields used in both. parseResponse decodes the hex payload from the raw map
 * and parses its TLVs. It repacks a set of them into one TLV string whose content depends on
 * layout, merges everything back into the caller's raw map and then copies selected values into a
 * new map. Each rejection sends an empty message with a numeric code to the handler and returns
 * null. buildPayload joins the current date and time, a padded device version and fixed fields
 * into one TLV string.
 */
package app.format;

import android.os.Handler;
import android.text.TextUtils;

import app.bluetooth.util.TlvUtils2;
import app.util.AppUtils;
import app.util2.LogMessages;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResponseParser {

    /**
     * Shared by buildPayload, which formats the current moment with each of these two patterns
     * through LogMessages.formatNow.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ENGLISH);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.ENGLISH);

    /**
     * Mutates raw: the decoded TLV entries and the two repacked values are copied into it before
     * the result map is filled from it.
     */
    public static Map<String, String> parseResponse(int layout, Map<String, String> raw, Handler handler) {
        Map<String, String> result = new HashMap<>();
        String payload = raw.get("");
        // A missing or empty hex payload and a TLV map that fails to build both send code 1001 to
        // the handler.
        if (TextUtils.isEmpty(payload)) {
            handler.sendEmptyMessage(1001);
            return null;
        }

        AppUtils.logDebugTrace(LogMessages.newBuilderWith("").append(raw.size()).append("").append(raw.keySet().toString()).toString());
        byte[] payloadBytes = AppUtils.hexToBytesChecked(payload);
        // hexToBytesChecked turns the hex text into bytes, parseTlvs splits them into TLVs, and
        // toMap with 2 turns those into a string map.
        Map<String, String> data = TlvUtils2.toMap(AppUtils.parseTlvs(payloadBytes), 2);
        if (data == null) {
            handler.sendEmptyMessage(1001);
            return null;
        }

        // Eighteen fields are read up front, and the layout cases below reuse them in different
        // combinations.
        String s_l = TlvUtils2.orEmpty(data.get(""));
        String s_i = TlvUtils2.orEmpty(data.get(""));
        String s_r = TlvUtils2.orEmpty(data.get(""));
        String s_h = TlvUtils2.orEmpty(data.get(""));
        String s_n = TlvUtils2.orEmpty(data.get(""));
        String s_p = TlvUtils2.orEmpty(data.get(""));
        String s_c = TlvUtils2.orEmpty(data.get(""));
        String s_d = TlvUtils2.orEmpty(data.get(""));
        String s_o = TlvUtils2.orEmpty(data.get(""));
        String s_j = TlvUtils2.orEmpty(data.get(""));
        String s_k = TlvUtils2.orEmpty(data.get(""));
        String s_x = TlvUtils2.orEmpty(data.get(""));
        String s_y = TlvUtils2.orEmpty(data.get(""));
        String s_m = TlvUtils2.orEmpty(data.get(""));
        String s_q = TlvUtils2.orEmpty(data.get(""));
        String s_a = TlvUtils2.orEmpty(data.get(""));
        String s_e = TlvUtils2.orEmpty(data.get(""));
        String s_f = TlvUtils2.orEmpty(data.get(""));

        String epidCandidate = "";
        // Layouts 4 and 2 build the same field sequence and append s_q and a padded s_f. Layout 3
        // drops both and ends with a value read straight from data. Any other layout leaves
        // epidCandidate empty.
        switch (layout) {
            case 4:
                String ksnCandidate = "".substring(0, 8 - s_f.length()) + s_f;
                epidCandidate = TlvUtils2.appendTlv("", s_y)
                        + TlvUtils2.appendTlv("", s_r)
                        + TlvUtils2.appendTlv("", s_j)
                        + TlvUtils2.appendTlv("", s_h)
                        + TlvUtils2.appendTlv("", s_e)
                        + TlvUtils2.appendTlv("", s_l)
                        + TlvUtils2.appendTlv("", s_a)
                        + TlvUtils2.appendTlv("", s_k)
                        + TlvUtils2.appendTlv("", s_o)
                        + TlvUtils2.appendTlv("", s_n)
                        + TlvUtils2.appendTlv("", s_c)
                        + TlvUtils2.appendTlv("", s_p)
                        + TlvUtils2.appendTlv("", s_d)
                        + TlvUtils2.appendTlv("", s_m)
                        + TlvUtils2.appendTlv("", s_x)
                        + TlvUtils2.appendTlv("", s_i)
                        + TlvUtils2.appendTlv("", s_q)
                        + TlvUtils2.appendTlv("", ksnCandidate)
                        + "";
                break;
            case 3:
                String pinOrKsn = data.get("") == null ? "" : data.get("");
                epidCandidate = TlvUtils2.appendTlv("", s_y)
                        + TlvUtils2.appendTlv("", s_r)
                        + TlvUtils2.appendTlv("", s_j)
                        + TlvUtils2.appendTlv("", s_h)
                        + TlvUtils2.appendTlv("", s_e)
                        + TlvUtils2.appendTlv("", s_l)
                        + TlvUtils2.appendTlv("", s_a)
                        + TlvUtils2.appendTlv("", s_k)
                        + TlvUtils2.appendTlv("", s_o)
                        + TlvUtils2.appendTlv("", s_n)
                        + TlvUtils2.appendTlv("", s_c)
                        + TlvUtils2.appendTlv("", s_p)
                        + TlvUtils2.appendTlv("", s_d)
                        + TlvUtils2.appendTlv("", s_m)
                        + TlvUtils2.appendTlv("", s_x)
                        + TlvUtils2.appendTlv("", s_i)
                        + TlvUtils2.appendTlv("", pinOrKsn);
                break;
            case 2:
                String ksnCandidate2 = "".substring(0, 8 - s_f.length()) + s_f;
                epidCandidate = TlvUtils2.appendTlv("", s_y)
                        + TlvUtils2.appendTlv("", s_r)
                        + TlvUtils2.appendTlv("", s_j)
                        + TlvUtils2.appendTlv("", s_h)
                        + TlvUtils2.appendTlv("", s_e)
                        + TlvUtils2.appendTlv("", s_l)
                        + TlvUtils2.appendTlv("", s_a)
                        + TlvUtils2.appendTlv("", s_k)
                        + TlvUtils2.appendTlv("", s_o)
                        + TlvUtils2.appendTlv("", s_n)
                        + TlvUtils2.appendTlv("", s_c)
                        + TlvUtils2.appendTlv("", s_p)
                        + TlvUtils2.appendTlv("", s_d)
                        + TlvUtils2.appendTlv("", s_m)
                        + TlvUtils2.appendTlv("", s_x)
                        + TlvUtils2.appendTlv("", s_i)
                        + TlvUtils2.appendTlv("", s_q)
                        + TlvUtils2.appendTlv("", ksnCandidate2)
                        + "";
                break;
        }

        String emvOrStatus = data.get("") == null ? "" : data.get("");
        // The repacked string and a second value are written back into data, so the merge into raw
        // below carries them too.
        data.put("", epidCandidate);
        data.put("", emvOrStatus == null ? "" : emvOrStatus);
        // putAll overwrites any raw entry with the same key, so decoded values replace what the
        // caller passed in.
        raw.putAll(data);

        String modePayload0 = raw.get("");
        // A missing required entry sends code 1004 to the handler.
        if (modePayload0 == null) {
            handler.sendEmptyMessage(1004);
            return null;
        }

        result.put("", modePayload0);
        String modePayload = raw.get("");
        // When the mode value is absent, the whole mode check is skipped and parsing goes on.
        if (modePayload != null) {
            // select the mode case by hash code first, then by value
            int mode = -1;
            // hashCode narrows the candidates and equals confirms the match. A value that matches
            // none of the four keeps mode at -1 and falls to the default case.
            int hashCode = modePayload.hashCode();
            if (hashCode == 1545 && modePayload.equals("")) {
                mode = 0;
            } else if (hashCode == 1539 && modePayload.equals("")) {
                mode = 1;
            } else if (hashCode == 1538 && modePayload.equals("")) {
                mode = 2;
            } else if (hashCode == 1541 && modePayload.equals("")) {
                mode = 3;
            }
            // Modes 0 and 1 copy an optional value into the result, using an empty string when it
            // is absent. Modes 2 and 3 and any unmatched value send 2000, 2001 or 2002 and return
            // null.
            switch (mode) {
                case 0: {
                    String modePayload01 = raw.get("");
                    AppUtils.logDebugTrace("" + modePayload01);
                    if (modePayload01 == null) {
                        modePayload01 = "";
                    }
                    result.put("", modePayload01);
                    result.put("", "");
                    break;
                }
                case 1: {
                    String modePayload11 = raw.get("");
                    AppUtils.logDebugTrace("" + modePayload11);
                    if (modePayload11 == null) {
                        modePayload11 = "";
                    }
                    result.put("", modePayload11);
                    result.put("", "");
                    break;
                }
                case 2:
                    handler.sendEmptyMessage(2000);
                    return null;
                case 3:
                    handler.sendEmptyMessage(2001);
                    return null;
                default:
                    handler.sendEmptyMessage(2002);
                    return null;
            }
        }

        String pinBlock = raw.get("");
        // When the value is present it is cleaned with replaceAll, and a cleaned value that meets
        // the equality check sends 1002 and returns null. When it is absent, nothing is written
        // for it.
        if (pinBlock != null) {
            pinBlock = pinBlock.replaceAll("", "");
            if ("".equals(pinBlock)) {
                handler.sendEmptyMessage(1002);
                return null;
            }
            result.put("", pinBlock);
        }

        pinBlock = raw.get("");
        // An absent value becomes a default string, so this result entry is always written.
        if (pinBlock == null || "".equals(pinBlock)) {
            pinBlock = "";
        }
        result.put("", pinBlock);

        String pinBlock1 = raw.get("");
        if (pinBlock1 == null || "".equals(pinBlock1)) {
            pinBlock1 = "";
        } else {
            // A value longer than four characters keeps only its first four, e.g. "ABCDEF" becomes
            // "ABCD"; shorter values pass through unchanged.
            if (pinBlock1.length() > 4) {
                String ksnHex = pinBlock1.substring(0, 4);
                pinBlock1 = ksnHex;
            }
        }
        result.put("", pinBlock1);

        String encTrackData = raw.get("");
        if (encTrackData != null) {
            if ("".equals(encTrackData) || "".equals(encTrackData)) {
                handler.sendEmptyMessage(1004);
                return null;
            }
            String flagHex;
            if (TextUtils.isEmpty(encTrackData)) {
                flagHex = "";
            } else {
                // Reads the value as base 16 and stores it in base 10, e.g. "1F" becomes "31";
                // non-hex text throws NumberFormatException.
                flagHex = new BigInteger(encTrackData, 16).toString(10);
            }
            result.put("", flagHex);
        }

        String flag = raw.get("");
        result.put("", !TextUtils.isEmpty(flag) && !"".equals(flag) ? "" : "");
        return result;
    }
    /**
     * Builds the request TLV string; layout decides whether the padded device version is included.
     */
    public static String buildPayload(int layout, String deviceVersion) {
        String readTime = LogMessages.formatNow(dateFormat);
        String readDay = LogMessages.formatNow(timeFormat);
        String formatBatNum = "";
        String s_forma = TlvUtils2.encodeTlv("", "");
        String layoutTag = "";
        String s_weekends = TlvUtils2.encodeTlv("", "");
        String s_time = TlvUtils2.encodeTlv("", "000000000000");
        String s_appinfo = TlvUtils2.encodeTlv("", "");
        String s_verInfo = TlvUtils2.encodeTlv("", "");
        String s_cityInfo = TlvUtils2.encodeTlv("", "");
        String s_posSn = TlvUtils2.encodeTlv("", "");
        // Layouts 2 and 3 and any unlisted layout carry the padded version, and layout 4 carries
        // none.
        switch (layout) {
            case 3:
                formatBatNum = AppUtils.padVersionNumber(deviceVersion);
                layoutTag = "";
                break;
            case 2:
                formatBatNum = AppUtils.padVersionNumber(deviceVersion);
                break;
            case 4:
                layoutTag = "";
                break;
            default:
                formatBatNum = AppUtils.padVersionNumber(deviceVersion);
                break;
        }
        // Date, time and version become TLVs only when non-empty, so an empty one adds nothing
        // rather than a zero-length TLV. s_time is always included.
        StringBuilder info = LogMessages.joinFiveStrings(
                readTime != null && !"".equals(readTime) ? TlvUtils2.encodeTlv("", readTime) : "",
                readDay != null && !"".equals(readDay) ? TlvUtils2.encodeTlv("", readDay) : "",
                formatBatNum != null && !"".equals(formatBatNum) ? TlvUtils2.encodeTlv("", formatBatNum) : "",
                    s_time,
                !"".equals(layoutTag) ? TlvUtils2.encodeTlv("", layoutTag) :"");


        // The order of the appends here and on the next line fixes the order of the fields in the
        // returned string.
        LogMessages.appendFourStrings(info, s_forma, s_weekends, s_appinfo, s_verInfo);
        return LogMessages.appendTwoStrings(info, s_cityInfo, s_posSn);
    }
}
