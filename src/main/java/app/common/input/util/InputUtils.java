package app.common.input.util;

import android.widget.EditText;

import app.util2.LogMessages;

/**
 * The amount-field helpers under the name the payment screens use; LogMessages holds them.
 */
public class InputUtils {

    /** The fen of a yuan amount text. */
    public static int parseIntValue(String yuan) {
        return LogMessages.parseIntValue(yuan);
    }

    public static boolean isTextEmpty(EditText field) {
        return LogMessages.isTextEmpty(field);
    }
}
