/*
 * Holds one mutable int field, which starts at zero.
 */
package app.liveness.util;

public final class Counter {

    public int value;

    public Counter() {
    }
}
