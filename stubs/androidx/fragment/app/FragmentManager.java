// Stand-in for androidx.fragment.app.FragmentManager (androidx fragment is not served): keeps the
// fragments added to an activity (or to a parent fragment), their views in containers, and a
// back stack of transactions that can be popped.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
        mParent = null;
    }

    FragmentManager(Fragment parent) {
        mActivity = parent.mHost;
        mParent = parent;
    }

    /**
     * Searches only added fragments, where the library also finds ones removed but still held by
     * the back stack.
     */
    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Undoes the last transaction put on the back stack. */
    public void popBackStack() {
        // Pops at once, where the library's popBackStack is queued and runs on a later main-thread
        // pass.
        popBackStackImmediate();
    }

    boolean popBackStackImmediate() {
        if (mBackStack.isEmpty()) return false;
        mBackStack.remove(mBackStack.size() - 1).undo();
        return true;
    }

    void addFragment(Fragment f) {
        if (mAdded.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        mAdded.add(f);
        moveToState(f, mState);
    }

    void removeFragment(Fragment f, boolean keepCreated) {
        mAdded.remove(f);
        moveToState(f, keepCreated ? Fragment.CREATED : Fragment.INITIALIZING);
    }

    void dispatchState(int state) {
        mState = state;
        for (Fragment f : new ArrayList<>(mAdded)) moveToState(f, state);
    }

    private void moveToState(Fragment f, int target) {
        if (target > mState) target = mState;
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mActivity;
                    f.mFragmentManager = this;
                    f.onAttach(mActivity);
                    // Saved state is always null, where the library passes the state it saved
                    // before the activity was recreated.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    break;
            }
            f.mState++;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(f.mState);
        }
        while (f.mState > target) {
            f.mState--;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(f.mState);
            switch (f.mState) {
                case Fragment.STARTED:
                    f.onPause();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStop();
                    break;
                case Fragment.CREATED:
                    f.onDestroyView();
                    if (f.mContainer != null && f.mView != null) f.mContainer.removeView(f.mView);
                    f.mView = null;
                    f.mContainer = null;
                    break;
                case Fragment.INITIALIZING:
                    f.onDestroy();
                    f.onDetach();
                    f.mHost = null;
                    f.mFragmentManager = null;
                    f.mChildFragmentManager = null;
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View root = mParent != null ? mParent.getView() : null;
            container = (ViewGroup) (root != null ? root.findViewById(f.mContainerId) : mActivity.findViewById(f.mContainerId));
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " for fragment " + f);
            }
        }
        f.mContainer = container;
        f.mView = f.onCreateView(f.performGetLayoutInflater(null), container, null);
        if (f.mView != null) {
            if (container != null) container.addView(f.mView);
            f.onViewCreated(f.mView, null);
        }
        f.onActivityCreated(null);
    }
}
