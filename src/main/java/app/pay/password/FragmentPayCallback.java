package app.pay.password;

import androidx.fragment.app.Fragment;

public interface FragmentPayCallback extends PayCallback {
    void msg(String message);

    /**
     * Extends the payment callbacks with a way to return a Fragment.
     */
    Fragment getCurrentFragment();

    void showBankInfo(String title, String info, int id);
    void showCountdown(int count);

    /** The shown fragment, under the name the presenters ask for it by. */
    default Fragment getFragment() {
        return getCurrentFragment();
    }
}
