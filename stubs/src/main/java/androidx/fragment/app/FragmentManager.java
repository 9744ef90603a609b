package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.fragment's FragmentManager: keeps the fragments added to its
 * {@link FragmentActivity} and moves each one to the host's state: attached and created with the
 * host, view created into its container when the host starts, resumed after the host resumes,
 * paused with it, and view destroyed and detached when it is removed or the host is destroyed.
 */
public class FragmentManager {
    final FragmentActivity mHost;
    final List<Fragment> mAdded = new ArrayList<>();
    int mCurState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Puts {@code fragment} into {@code containerId}, removing the others that were there. */
    void replace(int containerId, Fragment fragment) {
        for (Fragment f : new ArrayList<>(mAdded)) {
            if (f != fragment && f.mContainerId == containerId) {
                mAdded.remove(f);
                f.mAdded = false;
                moveToState(f, Fragment.INITIALIZING);
            }
        }
        if (!mAdded.contains(fragment)) {
            fragment.mContainerId = containerId;
            fragment.mAdded = true;
            mAdded.add(fragment);
            moveToState(fragment, mCurState);
        }
    }

    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) {
            moveToState(f, state);
        }
    }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.onAttach(mHost);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    View found = mHost.findViewById(f.mContainerId);
                    if (!(found instanceof ViewGroup)) {
                        throw new IllegalArgumentException("No view found for id 0x"
                                + Integer.toHexString(f.mContainerId) + " for fragment " + f);
                    }
                    f.mContainer = (ViewGroup) found;
                    f.mView = f.onCreateView(mHost.getLayoutInflater(), f.mContainer, null);
                    if (f.mView != null) {
                        f.mContainer.addView(f.mView);
                    }
                    break;
                default:
                    f.onResume();
                    break;
            }
            f.mState++;
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    if (f.mView != null) {
                        f.mContainer.removeView(f.mView);
                    }
                    f.mView = null;
                    f.mContainer = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    break;
            }
            f.mState--;
        }
    }
}
