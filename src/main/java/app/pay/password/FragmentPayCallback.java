package app.pay.password;

import androidx.fragment.app.Fragment;

public interface FragmentPayCallback extends PayCallback {
    void msg(String message);

    /**
     * Extends the payment callbacks with a way to return a Fragment.
     */
    Fragment getMyFragment();

    void initfundDetails(String title, String info, int id);
    void showCount(int count);
}
