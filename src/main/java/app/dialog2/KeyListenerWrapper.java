/*
 * Key listener for dialogs that calls the wrapped listener and reports each key as consumed
 * whenever a listener is set, whatever that listener returns; with no listener it returns false so
 * the dialog handles the key itself.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class KeyListenerWrapper implements DialogInterface.OnKeyListener {
    public final DialogInterface.OnKeyListener listener;

    public KeyListenerWrapper(DialogBuilder builder, DialogInterface.OnKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int which, KeyEvent event) {
        if (listener == null) {
            return false;
        } else {
            // The wrapped listener's own return value is ignored.
            listener.onKey(dialog, which, event);
            return true;
        }
    }
}
