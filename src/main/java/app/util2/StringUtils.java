package app.util2;

/**
 * The string-building helpers under the name the reader code uses; LogMessages holds them.
 */
public class StringUtils {

    public static StringBuilder newBuilderWith(String source) {
        return LogMessages.newBuilderWith(source);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return LogMessages.newBuilderPair(first, second);
    }

    public static StringBuilder newBuilderWithIntString(String first, int value, String last) {
        return LogMessages.newBuilderWithIntString(first, value, last);
    }

    public static String appendAll(StringBuilder sb, String first, String second) {
        return LogMessages.appendTwoStrings(sb, first, second);
    }

    public static String concat(String a, String b) {
        return LogMessages.concatPlain(a, b);
    }

    public static String concatInt(String text, int value) {
        return LogMessages.concatStringInt(text, value);
    }
}
