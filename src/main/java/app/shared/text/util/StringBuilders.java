package app.shared.text.util;

import app.util2.LogMessages;

/**
 * Builder and log helpers under the name the swipe presenter uses; LogMessages holds them.
 */
public class StringBuilders {

    public static StringBuilder newBuilder(String source) {
        return LogMessages.newBuilderWith(source);
    }

    /** Appends the bytes as hex to the builder and logs the whole text under tag. */
    public static void appendAndLog(byte[] data, StringBuilder builder, String tag) {
        LogMessages.appendBytesAndSave(data, builder, tag);
    }
}
