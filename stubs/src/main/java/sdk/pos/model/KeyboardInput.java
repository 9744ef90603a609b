package sdk.pos.model;

/**
 * Stand-in for the MF (Mofang) reader SDK's KeyboardInput (renamed package, not served): a keyboard input request; the callers use
 * no member of it.
 */
public class KeyboardInput {
}
