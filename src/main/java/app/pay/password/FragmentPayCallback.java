package app.pay.password;

import androidx.fragment.app.Fragment;

public interface FragmentPayCallback extends PayCallback {
    void openSetPhoto(String message);

    /**
     * Extends the payment callbacks with a way to return a Fragment.
     */
    Fragment getCurrentFragment();

    void showBankInfo(String title, String info, int id);
    void onFunctionClick(int count);

    /** The shown fragment, under the name the presenters ask for it by. */
    default Fragment getFragment() {
        return getCurrentFragment();
    }

    // The tiles and adapters call the same actions under these names.
    default void showCountdown(int funcType) {
        onFunctionClick(funcType);
    }

    default void openFunction(int funcType) {
        onFunctionClick(funcType);
    }

    default void openWebPage(String url, String title, int urlType) {
        showBankInfo(url, title, urlType);
    }

    default void showHint(String uri) {
        openSetPhoto(uri);
    }
}
