package app.core.text;

/**
 * Characters read by index (LogMessages.sumToChar).
 */
public interface CharSource {

    char charAt(int index);
}
