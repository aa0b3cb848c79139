// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process is not served): the
// whole app's lifecycle, started while any activity is started and stopped a moment after the last
// one stops, driven by Application.ActivityLifecycleCallbacks.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    /** Delay before pause/stop are reported, so an activity being recreated does not count. */
    static final long TIMEOUT_MS = 700;

    private static ProcessLifecycleOwner sInstance;

    private final Registry mRegistry = new Registry();
    private Application mApp;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mStarted, mResumed;
    private boolean mPauseSent = true, mStopSent = true;
    private final Runnable mDelayedPause = () -> {
        if (mResumed == 0) {
            mPauseSent = true;
            mRegistry.handle(Lifecycle.Event.ON_PAUSE);
        }
        if (mStarted == 0 && mPauseSent) {
            mStopSent = true;
            mRegistry.handle(Lifecycle.Event.ON_STOP);
        }
    };

    /** The owner for the running application; a new application (each Robolectric test) gets a new one. */
    public static synchronized LifecycleOwner get() {
        Application app = ActivityThread.currentApplication();
        // Unlike the library, whose get() always returns the single owner set up when the process
        // starts, this stub builds a new owner whenever the current application differs from the
        // one the held owner was attached to. The new owner starts again from ON_CREATE, and
        // observers added to an earlier owner stay on that owner.
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new ProcessLifecycleOwner();
            sInstance.attach(app);
        }
        return sInstance;
    }

    private void attach(Application app) {
        mApp = app;
        mRegistry.handle(Lifecycle.Event.ON_CREATE);
        if (app == null) return;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (++mStarted == 1 && mStopSent) {
                    mStopSent = false;
                    mRegistry.handle(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (++mResumed == 1) {
                    if (mPauseSent) {
                        mPauseSent = false;
                        mRegistry.handle(Lifecycle.Event.ON_RESUME);
                    } else {
                        mHandler.removeCallbacks(mDelayedPause);
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (--mResumed == 0) mHandler.postDelayed(mDelayedPause, TIMEOUT_MS);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--mStarted == 0 && mPauseSent) {
                    mStopSent = true;
                    mRegistry.handle(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /** Keeps the current state and brings each observer up to it, event by event. */
    private final class Registry extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> mObservers = new LinkedHashMap<>();
        private final Map<LifecycleObserver, State> mObserverStates = new LinkedHashMap<>();
        private State mState = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (mObservers.containsKey(observer)) return;
            mObservers.put(observer, Lifecycling.lifecycleEventObserver(observer));
            mObserverStates.put(observer, State.INITIALIZED);
            sync(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            mObservers.remove(observer);
            mObserverStates.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return mState;
        }

        void handle(Event event) {
            mState = event.getTargetState();
            for (LifecycleObserver observer : new ArrayList<>(mObservers.keySet())) sync(observer);
        }

        private void sync(LifecycleObserver observer) {
            State state = mObserverStates.get(observer);
            while (state != null && state != mState && mObservers.containsKey(observer)) {
                Event event = state.compareTo(mState) < 0 ? Event.upFrom(state) : Event.downFrom(state);
                state = event.getTargetState();
                mObserverStates.put(observer, state);
                mObservers.get(observer).onStateChanged(ProcessLifecycleOwner.this, event);
                state = mObserverStates.get(observer);
            }
        }
    }
}
