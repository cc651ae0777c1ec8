// Stand-in for AndroidX FragmentManager (not served as a jar here): runs transactions (posted to the main looper, or at once with commitNow), puts fragment views into their containers and keeps fragments in step with the host's lifecycle.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<Fragment> mActive = new ArrayList<>();
    final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    final ArrayList<FragmentTransaction> mBackStack = new ArrayList<>();
    int mCurState = Fragment.INITIALIZING;
    boolean mDestroyed;
    private boolean mPosted;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mPosted = false;
            executePendingTransactions();
        }
    };

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    /**
     * Only added fragments are searched here, and only by container id, unlike AndroidX, which
     * matches each fragment's own id and also looks through active fragments.
     */
    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (mAdded.get(i).mContainerId == id) return mAdded.get(i);
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = mActive.size() - 1; i >= 0; i--) {
            if (tag.equals(mActive.get(i).mTag)) return mActive.get(i);
        }
        return null;
    }

    public boolean executePendingTransactions() {
        boolean didSomething = false;
        while (!mPending.isEmpty() && !mDestroyed) {
            execute(mPending.remove(0));
            didSomething = true;
        }
        return didSomething;
    }

    public void popBackStack() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                popBackStackImmediate();
            }
        });
    }

    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (mBackStack.isEmpty()) return false;
        mBackStack.remove(mBackStack.size() - 1).executePop();
        return true;
    }

    public int getBackStackEntryCount() {
        return mBackStack.size();
    }

    void enqueue(FragmentTransaction transaction) {
        if (mDestroyed) throw new IllegalStateException("FragmentManager has been destroyed");
        mPending.add(transaction);
        if (!mPosted) {
            mPosted = true;
            mHandler.post(mExecCommit);
        }
    }

    void execute(FragmentTransaction transaction) {
        transaction.executeOps();
        if (transaction.mAddToBackStack) mBackStack.add(transaction);
    }

    void addFragment(Fragment f) {
        if (mAdded.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        mAdded.add(f);
        if (!mActive.contains(f)) mActive.add(f);
        f.mFragmentManager = this;
        f.mAdded = true;
        f.mRemoving = false;
        moveToState(f);
    }

    void removeFragment(Fragment f, boolean inBackStack) {
        mAdded.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
        if (inBackStack) f.mBackStackNesting++;
        moveToState(f);
    }

    void readdFragment(Fragment f, boolean fromBackStack) {
        if (fromBackStack && f.mBackStackNesting > 0) f.mBackStackNesting--;
        if (!mAdded.contains(f)) addFragment(f);
    }

    void setHidden(Fragment f, boolean hidden) {
        if (f.mHidden == hidden) return;
        f.mHidden = hidden;
        if (f.mView != null) f.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        f.onHiddenChanged(hidden);
    }

    void setDetached(Fragment f, boolean detached) {
        f.mDetached = detached;
        if (detached) {
            mAdded.remove(f);
            f.mAdded = false;
        } else if (!mAdded.contains(f)) {
            mAdded.add(f);
            f.mAdded = true;
        }
        moveToState(f);
    }

    void setMaxState(Fragment f, int state) {
        f.mMaxState = state;
        moveToState(f);
    }

    void dispatchCreate() {
        moveAll(Fragment.CREATED);
    }

    void dispatchActivityCreated() {
        moveAll(Fragment.ACTIVITY_CREATED);
    }

    void dispatchStart() {
        moveAll(Fragment.STARTED);
    }

    void dispatchResume() {
        moveAll(Fragment.RESUMED);
    }

    void dispatchPause() {
        moveAll(Fragment.STARTED);
    }

    void dispatchStop() {
        moveAll(Fragment.ACTIVITY_CREATED);
    }

    void dispatchDestroyView() {
        moveAll(Fragment.CREATED);
    }

    void dispatchDestroy() {
        moveAll(Fragment.INITIALIZING);
        mDestroyed = true;
        mPending.clear();
    }

    private void moveAll(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mActive)) moveToState(f);
    }

    private FragmentActivity hostActivity() {
        return mActivity != null ? mActivity : mParent.mHost;
    }

    private int targetState(Fragment f) {
        int state = mCurState;
        if (f.mRemoving) state = Math.min(state, f.mBackStackNesting > 0 ? Fragment.CREATED : Fragment.INITIALIZING);
        if (f.mDetached) state = Math.min(state, Fragment.CREATED);
        return Math.min(state, f.mMaxState);
    }

    void moveToState(Fragment f) {
        int target = targetState(f);
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    FragmentActivity host = hostActivity();
                    if (host == null) return;
                    f.mHost = host;
                    f.mParentFragment = mParent;
                    f.mFragmentManager = this;
                    f.onAttach(host);
                    // onCreate and onActivityCreated always get null here, unlike AndroidX, which
                    // passes the saved state of a restored fragment.
                    f.onCreate(null);
                    f.mState = Fragment.CREATED;
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchCreate();
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.onActivityCreated(null);
                    f.mState = Fragment.ACTIVITY_CREATED;
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    f.mState = Fragment.STARTED;
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchStart();
                    break;
                default:
                    f.onResume();
                    f.mState = Fragment.RESUMED;
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchResume();
                    break;
            }
            target = targetState(f);
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchPause();
                    f.onPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchStop();
                    f.onStop();
                    f.mState = Fragment.ACTIVITY_CREATED;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchDestroyView();
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    f.mContainer = null;
                    f.mState = Fragment.CREATED;
                    break;
                default:
                    if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchDestroy();
                    f.onDestroy();
                    f.onDetach();
                    f.mState = Fragment.INITIALIZING;
                    f.mHost = null;
                    f.mParentFragment = null;
                    f.mChildFragmentManager = null;
                    break;
            }
            target = targetState(f);
        }
        if (f.mRemoving && f.mState == Fragment.INITIALIZING && f.mBackStackNesting == 0) {
            mActive.remove(f);
            f.mFragmentManager = null;
            f.mRemoving = false;
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View found = mParent != null
                    ? (mParent.mView != null ? mParent.mView.findViewById(f.mContainerId) : null)
                    : mActivity.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                String name;
                try {
                    name = hostActivity().getResources().getResourceName(f.mContainerId);
                } catch (RuntimeException e) {
                    name = "unknown";
                }
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " (" + name + ") for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        f.mContainer = container;
        View view = f.onCreateView(f.getLayoutInflater(), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) container.addView(view);
            if (f.mHidden) view.setVisibility(View.GONE);
            f.onViewCreated(view, null);
        }
    }
}
