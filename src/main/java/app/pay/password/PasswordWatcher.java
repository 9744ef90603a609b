package app.pay.password;

import android.text.Editable;
import android.text.TextWatcher;

/** The pay-password sheet's field: six digits entered hand the password to the dialog's callback. */
public class PasswordWatcher implements TextWatcher {
    public final PasswordDialog dialog;

    public PasswordWatcher(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 6 && dialog.textCallback != null) {
            dialog.textCallback.onText(s.toString());
        }
    }
}
