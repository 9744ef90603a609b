/*
 * Holds one frame's length, two char type fields, status and data text.
 */
package app.model;

public class CommandFrame {
    public int length;
    public char commandType;
    public char subType;
    public int status;
    public String data;
}
