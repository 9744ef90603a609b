/*
 * Mutable record of one characteristic's attributes, with public fields and no logic.
 */
package app.ble.gatt2;

public class CharacteristicInfo {

    public String name;
    public int valueLength;
    public char readFlag;
    public char writeFlag;
    public int handle;
}
