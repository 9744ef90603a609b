package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The checks the real-name, bank-card and registration screens run before they send anything:
 * a number that passes here goes to the server, one that fails is refused on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUtilsChecksTest {

    @Test
    public void idCardNeedsADateAndItsCheckCharacter() {
        assertTrue(AppUtils.isValidIdCard("11010519491231002X"));
        assertTrue(AppUtils.isValidIdCard("11010519491231002x"));
        assertTrue(AppUtils.isValidIdCard("440304200002290014"));
        assertFalse(AppUtils.isValidIdCard("110105194912310021"));
        assertFalse(AppUtils.isValidIdCard("440304200102290011"));
        assertFalse(AppUtils.isValidIdCard("110105209912310029"));
        assertFalse(AppUtils.isValidIdCard("11010519491231002"));
        assertEquals("", AppUtils.getIdCardError("11010519491231002X"));
        assertEquals("身份证号码校验位错误", AppUtils.getIdCardError("110105194912310021"));
    }

    @Test
    public void phoneAndBankCardNumbers() {
        assertTrue(AppUtils.isValidPhone("13812345678"));
        assertFalse(AppUtils.isValidPhone("12812345678"));
        assertFalse(AppUtils.isValidPhone("1381234567"));
        assertTrue(AppUtils.isValidBankCard("6222600260001072444"));
        assertFalse(AppUtils.isValidBankCard("6222600260001072445"));
        assertFalse(AppUtils.isValidBankCard("6222 6002 6000 1072 444"));
        assertFalse(AppUtils.isValidBankCard("622260026000"));
    }

    @Test
    public void loginPasswordMustNotBeASimpleRun() {
        assertTrue(AppUtils.isPasswordValid("123456"));
        assertFalse(AppUtils.isPasswordValid("12345"));
        assertFalse(AppUtils.isSafeNumericCode("123456"));
        assertFalse(AppUtils.isSafeNumericCode("888888"));
        assertFalse(AppUtils.isSafeNumericCode("fedcba"));
        assertTrue(AppUtils.isSafeNumericCode("a1b2c3"));
    }
}
