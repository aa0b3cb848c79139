// Stand-in for androidx.fragment.app.Fragment (androidx fragment is not served): a piece of UI
// hosted by a FragmentActivity, moved through its lifecycle by a FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    int mState = INITIALIZING;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    int mContainerId;
    String mTag;
    View mView;
    ViewGroup mContainer;
    private Bundle mArguments;

    public Fragment() {
    }

    public Context getContext() {
        return mHost;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final Resources getResources() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final String getTag() {
        return mTag;
    }

    public View getView() {
        return mView;
    }

    /**
     * Always the activity's inflater in this stub, whereas the library returns the one made for
     * this fragment's view, which for a dialog fragment uses the dialog's context.
     */
    public final LayoutInflater getLayoutInflater() {
        return mHost.getLayoutInflater();
    }

    public final boolean isAdded() {
        return mHost != null && mFragmentManager != null && mFragmentManager.mAdded.contains(this);
    }

    public final boolean isVisible() {
        return isAdded() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds a manager even when the fragment is detached, where the library throws
     * IllegalStateException.
     */
    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(this);
            mChildFragmentManager.dispatchState(mState);
        }
        return mChildFragmentManager;
    }

    public void startActivity(Intent intent) {
        mHost.startActivity(intent);
    }

    /**
     * Starts from the activity, so the result reaches the activity's onActivityResult rather than
     * this fragment as in the library.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        mHost.startActivityForResult(intent, requestCode);
    }

    /** The inflater handed to onCreateView; DialogFragment makes its dialog here. */
    LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        return mHost.getLayoutInflater();
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
