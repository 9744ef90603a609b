package app.sdk.text;

/**
 * Turns a stored text into the one shown (LogMessages.appendEncodedString). The app sets the
 * instance; there is none until then.
 */
public abstract class StringResolver {

    public static StringResolver instance;

    public static StringResolver getInstance() {
        return instance;
    }

    public abstract String resolve(String value);
}
