package app.core.pool;

/**
 * Holder of the name table that LogMessages.storeEncodedAndLookup looks names up in.
 */
public class NameIndex {

    /** Index of a name. */
    public interface Table {

        int indexOf(String name);
    }
}
