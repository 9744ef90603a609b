package app.callback.command;

/**
 * The outcome of a card reader command: success, the reply data, or the reader's error code.
 */
public class CommandResult {
    public boolean isSuccess;
    public byte[] data;
    public byte errorCode;
}
