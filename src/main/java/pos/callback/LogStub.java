/*
 * Empty class with no members, so its instances hold nothing.
 */
package pos.callback;

public class LogStub {
}
