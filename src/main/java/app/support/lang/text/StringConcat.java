package app.support.lang.text;

import app.util2.LogMessages;

/**
 * Appends two strings to a builder and gives its text; LogMessages holds the helper.
 */
public class StringConcat {

    public static String join(StringBuilder sb, String first, String second) {
        return LogMessages.appendTwoStrings(sb, first, second);
    }
}
