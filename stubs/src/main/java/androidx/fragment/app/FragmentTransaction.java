package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment's FragmentTransaction: collects the changes and applies them to
 * its {@link FragmentManager} on {@link #commit()} (at once, not on the next main-loop turn).
 */
public class FragmentTransaction {
    private final FragmentManager mManager;
    private final List<Object[]> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mOps.add(new Object[]{containerViewId, fragment});
        return this;
    }

    /** Returns -1: nothing goes onto a back stack. */
    public int commit() {
        for (Object[] op : mOps) {
            mManager.replace((Integer) op[0], (Fragment) op[1]);
        }
        mOps.clear();
        return -1;
    }
}
