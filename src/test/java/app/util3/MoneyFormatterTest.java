package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The server and the readers count in fen, the screens show and take yuan: the conversions the
 * payment screens chain (typed yuan to fen for the request, fen back to yuan for the result page)
 * must agree to the fen.
 */
public class MoneyFormatterTest {

    @Test
    public void fenShowAsYuanWithTwoDecimals() {
        assertEquals("0.00", MoneyFormatter.format(0));
        assertEquals("0.05", MoneyFormatter.format(5));
        assertEquals("123.45", MoneyFormatter.formatMoney(12345));
        assertEquals("-1.50", MoneyFormatter.fenToYuan(-150));
        // PayMentActivity strips ".00" from the formatted limit to get the input filter's ceiling.
        assertEquals("50000.00", MoneyFormatter.formatAmount(5000000));
        assertEquals("1.00", MoneyFormatter.normalizeAmount(100));
    }

    @Test
    public void typedYuanBecomesFen() {
        assertEquals("1250", MoneyFormatter.toFenString("12.5"));
        assertEquals("1", MoneyFormatter.normalizeAmount("0.01"));
        assertEquals(1200, MoneyFormatter.parseAmount("12."));
        assertEquals("10000", MoneyFormatter.parseMoney("100"));
        assertEquals("2", MoneyFormatter.yuanToFen("0.015"));
        assertEquals("88.88", MoneyFormatter.formatAmount(Integer.valueOf(MoneyFormatter.normalizeAmount("88.88"))));
        try {
            MoneyFormatter.parseAmount("");
            fail("an empty amount is no number");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void ratesShowAsPercentages() {
        assertEquals("0.60", MoneyFormatter.formatRate(0.006f)); // the fee texts add the sign
        assertEquals("0.55%", MoneyFormatter.formatFee(0.0055f));
        assertEquals("1.5", MoneyFormatter.formatNumber(1.50f));
    }
}
