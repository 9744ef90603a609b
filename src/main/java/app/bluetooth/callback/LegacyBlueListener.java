package app.bluetooth.callback;

/**
 * Where the classic scan's receiver delivers the readers it finds: the reader manager it fills.
 */
public interface LegacyBlueListener {
}
