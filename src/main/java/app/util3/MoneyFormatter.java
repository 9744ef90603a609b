package app.util3;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as the screens show and send it. The server and the card readers count in fen (cents,
 * int); the screens show and take yuan with two decimals ("1234" fen is "12.34").
 * <ul>
 * <li>fen to yuan text: format, formatAmount, normalizeAmount on an int, formatMoney,
 * fenToYuan;</li>
 * <li>yuan text to fen: format, formatAmount, normalizeAmount on a String, toFenString,
 * yuanToFen, toCents, formatInt, parseMoney give the fen as plain integer text ("12.5" gives
 * "1250"); parseAmount gives it as an int. A text that is no number throws NumberFormatException;
 * digits past the second decimal are rounded half up;</li>
 * <li>rates: formatRate, formatFee and format(float) take a rate as a fraction and show it as a
 * percentage with two decimals (0.006 gives "0.60", formatFee "0.60%"); formatNumber shows a plain number without
 * trailing zeros (1.50 gives "1.5").</li>
 * </ul>
 */
public class MoneyFormatter {

    public static String format(int fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    public static String formatAmount(int fen) {
        return format(fen);
    }

    public static String normalizeAmount(int fen) {
        return format(fen);
    }

    public static String formatMoney(int fen) {
        return format(fen);
    }

    public static String fenToYuan(int fen) {
        return format(fen);
    }

    public static String format(String yuan) {
        return toFen(yuan).toPlainString();
    }

    public static String toFenString(String yuan) {
        return format(yuan);
    }

    /** Yuan text as fen text; an empty field stays empty (the search's "no bound", as its readers take it). */
    public static String formatAmount(String yuan) {
        return yuan.trim().isEmpty() ? "" : format(yuan);
    }

    public static String normalizeAmount(String yuan) {
        return format(yuan);
    }

    public static String yuanToFen(String yuan) {
        return format(yuan);
    }

    public static String toCents(String yuan) {
        return format(yuan);
    }

    public static String formatInt(String yuan) {
        return format(yuan);
    }

    public static String parseMoney(String yuan) {
        return format(yuan);
    }

    public static int parseAmount(String yuan) {
        return toFen(yuan).intValueExact();
    }

    /** The rate's percentage without its sign, as the fee texts' formats ("费率%2$s%%") put it. */
    public static String formatRate(float rate) {
        return new BigDecimal(Float.toString(rate)).movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatFee(Float rate) {
        return formatRate(rate.floatValue()) + "%";
    }

    public static String format(float rate) {
        return formatRate(rate);
    }

    public static String formatNumber(float number) {
        return new BigDecimal(Float.toString(number)).stripTrailingZeros().toPlainString();
    }

    private static BigDecimal toFen(String yuan) {
        if (yuan == null) {
            throw new NumberFormatException("null");
        }
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP);
    }
}
