package app.pay.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsatix.pay.view.view.PasswordEditText;

/**
 * The password field of PasswordDialog: once all PasswordEditText.LENGTH digits are in, the
 * password goes to the dialog's textCallback (the screen that pays with it).
 */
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
        if (s.length() == PasswordEditText.LENGTH && dialog.textCallback != null) {
            dialog.textCallback.onText(s.toString());
        }
    }
}
