// Stand-in for androidx.fragment.app.FragmentTransaction (androidx fragment is not served): a set
// of add/replace/remove operations run by commit, and undone when popped off the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mAddToBackStack;
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, containerViewId, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    /** Obfuscated no-argument option setter; with no animations here it has nothing to change. */
    public FragmentTransaction a() {
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        return op(REPLACE, containerViewId, fragment, tag);
    }

    FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(REMOVE, fragment));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    /** Runs the operations at once. */
    public int commit() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        for (Op op : mOps) {
            switch (op.cmd) {
                case ADD:
                    mManager.addFragment(op.fragment);
                    break;
                case REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old.mContainerId == op.fragment.mContainerId && old != op.fragment) {
                            op.removed.add(old);
                            mManager.removeFragment(old, mAddToBackStack);
                        }
                    }
                    mManager.addFragment(op.fragment);
                    break;
                case REMOVE:
                    mManager.removeFragment(op.fragment, mAddToBackStack);
                    break;
            }
        }
        if (mAddToBackStack) {
            mManager.mBackStack.add(this);
            return mManager.mBackStack.size() - 1;
        }
        return -1;
    }

    void undo() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            if (op.cmd != REMOVE) mManager.removeFragment(op.fragment, false);
            if (op.cmd == REMOVE) mManager.addFragment(op.fragment);
            for (Fragment old : op.removed) mManager.addFragment(old);
        }
    }

    private FragmentTransaction op(int cmd, int containerViewId, Fragment fragment, String tag) {
        // Overwrites the container id, even with 0, and the tag, where the library throws
        // IllegalStateException when a fragment's tag or container id would change, and rejects a
        // zero id on replace.
        fragment.mContainerId = containerViewId;
        if (tag != null) fragment.mTag = tag;
        mOps.add(new Op(cmd, fragment));
        return this;
    }
}
