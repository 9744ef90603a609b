/*
 * Holds one scan record entry as string data and a type.
 */
package app.model;

public class ScanRecordEntry {
    public String data;
    public String type;
}
