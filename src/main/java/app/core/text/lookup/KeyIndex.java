package app.core.text.lookup;

/**
 * Holder of the key table that LogMessages.appendAndLookup looks keys up in.
 */
public class KeyIndex {

    /** Index of a key. */
    public interface Table {

        int indexOf(String key);
    }
}
