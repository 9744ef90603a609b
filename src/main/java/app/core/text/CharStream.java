package app.core.text;

/**
 * Characters read by index (LogMessages.sumToCharOther).
 */
public interface CharStream {

    char charAt(int index);
}
