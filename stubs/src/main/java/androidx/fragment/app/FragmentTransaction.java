// Stand-in for AndroidX FragmentTransaction (not served as a jar here): records add/replace/remove/show/hide/attach/detach and lets its FragmentManager run (and pop) them.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private static final int OP_ADD = 1;
    private static final int OP_REPLACE = 2;
    private static final int OP_REMOVE = 3;
    private static final int OP_HIDE = 4;
    private static final int OP_SHOW = 5;
    private static final int OP_DETACH = 6;
    private static final int OP_ATTACH = 7;
    private static final int OP_SET_MAX_STATE = 8;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final int state;
        int oldState;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(int cmd, Fragment fragment, int state) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.state = state;
        }
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAddOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment, 0));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment, 0));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment, 0));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(OP_DETACH, fragment, 0));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(OP_ATTACH, fragment, 0));
        return this;
    }

    /**
     * Package-private in this stub and takes an int state, unlike AndroidX, where setMaxState is
     * public and takes a Lifecycle.State.
     */
    FragmentTransaction setMaxState(Fragment fragment, int state) {
        mOps.add(new Op(OP_SET_MAX_STATE, fragment, state));
        return this;
    }

    /**
     * The name is ignored here, unlike AndroidX, which keeps it as the back stack entry's name for
     * lookup and for popping by name.
     */
    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        return this;
    }

    public boolean isEmpty() {
        return mOps.isEmpty();
    }

    /**
     * No saved-state check is made here, so committing after the activity has saved its state does
     * not throw, unlike AndroidX commit; commitAllowingStateLoss therefore acts just like commit.
     */
    public int commit() {
        markCommitted();
        mManager.enqueue(this);
        return mAddToBackStack ? mManager.mBackStack.size() + mManager.mPending.size() - 1 : -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        if (mAddToBackStack) throw new IllegalStateException("This transaction is already being added to the back stack");
        markCommitted();
        mManager.execute(this);
    }

    public void commitNowAllowingStateLoss() {
        commitNow();
    }

    private void markCommitted() {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
    }

    private FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != mManager) {
            throw new IllegalStateException("Cannot add Fragment attached to a different FragmentManager. Fragment "
                    + fragment + " is already attached to a FragmentManager.");
        }
        // A different tag or container id silently replaces the old one here, unlike AndroidX,
        // which throws IllegalStateException when a fragment's tag or container id would change.
        if (tag != null) fragment.mTag = tag;
        if (containerViewId != 0) fragment.mContainerId = containerViewId;
        fragment.mFragmentManager = mManager;
        mOps.add(new Op(cmd, fragment, 0));
        return this;
    }

    void executeOps() {
        for (Op op : mOps) {
            if (op.cmd == OP_SET_MAX_STATE) {
                op.oldState = op.fragment.mMaxState;
                op.fragment.mMaxState = op.state;
            }
        }
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    mManager.addFragment(f);
                    break;
                case OP_REPLACE:
                    op.removed.clear();
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            op.removed.add(old);
                            mManager.removeFragment(old, mAddToBackStack);
                        }
                    }
                    if (!mManager.mAdded.contains(f)) mManager.addFragment(f);
                    break;
                case OP_REMOVE:
                    mManager.removeFragment(f, mAddToBackStack);
                    break;
                case OP_HIDE:
                    mManager.setHidden(f, true);
                    break;
                case OP_SHOW:
                    mManager.setHidden(f, false);
                    break;
                case OP_DETACH:
                    mManager.setDetached(f, true);
                    break;
                case OP_ATTACH:
                    mManager.setDetached(f, false);
                    break;
                default:
                    mManager.moveToState(f);
                    break;
            }
        }
    }

    void executePop() {
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    mManager.removeFragment(f, false);
                    break;
                case OP_REPLACE:
                    mManager.removeFragment(f, false);
                    for (Fragment old : op.removed) mManager.readdFragment(old, true);
                    break;
                case OP_REMOVE:
                    mManager.readdFragment(f, true);
                    break;
                case OP_HIDE:
                    mManager.setHidden(f, false);
                    break;
                case OP_SHOW:
                    mManager.setHidden(f, true);
                    break;
                case OP_DETACH:
                    mManager.setDetached(f, false);
                    break;
                case OP_ATTACH:
                    mManager.setDetached(f, true);
                    break;
                default:
                    mManager.setMaxState(f, op.oldState);
                    break;
            }
        }
    }
}
