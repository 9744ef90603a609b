package app.common.text.helper;

import android.widget.EditText;

import app.util2.LogMessages;

/**
 * The text helpers under the name the payment screens use; LogMessages holds them.
 */
public class TextHelper {

    public static StringBuilder newBuilder(String source) {
        return LogMessages.newBuilderWith(source);
    }

    public static boolean isEmpty(EditText field) {
        return LogMessages.isTextEmpty(field);
    }

    /** The fen of a yuan amount text. */
    public static int toInt(String yuan) {
        return LogMessages.parseIntValue(yuan);
    }
}
