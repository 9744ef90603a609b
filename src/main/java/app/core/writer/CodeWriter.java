package app.core.writer;

/**
 * Output that LogMessages writes indexes and references to.
 */
public interface CodeWriter {

    void putIndex(int slot, int index);

    void writeRef(int value, String first, String second, String third);
}
