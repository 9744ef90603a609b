package pos.callback;

/**
 * The working keys handed to the reader's key update; like the other stubs here it has no fields
 * or methods.
 */
public class WorkKeyStub {
}
