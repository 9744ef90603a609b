package app.pay.presenter;

/**
 * 手机NFC收款的共享状态: the flags the NFC payment screens, the password dialog and the signature
 * screen set while a payment runs (left, cancelled, dismissed, confirmed, with their kinds, and the
 * signature file). HomeActivity resets them before it opens a new NFC payment.
 */
public class PayState {

    public static boolean isExit;
    public static int exitType;
    public static boolean dismissed;
    public static int resultCode;
    public static boolean isCanceled;
    public static int cancelType;
    public static boolean confirmed;
    public static int mode;
    public static String signaturePath;

    public static void reset() {
        isExit = false;
        exitType = 0;
        dismissed = false;
        resultCode = 0;
        isCanceled = false;
        cancelType = 0;
        confirmed = false;
        mode = 0;
        signaturePath = null;
    }
}
