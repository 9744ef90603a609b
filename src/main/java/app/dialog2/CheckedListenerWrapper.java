/*
 * Checked-change listener that passes each event to the wrapped listener when one is given and
 * ignores it otherwise; the builder argument is not kept.
 */
package app.dialog2;

import android.widget.CompoundButton;

public class CheckedListenerWrapper implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton.OnCheckedChangeListener listener;

    public CheckedListenerWrapper(DialogBuilder builder, CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
