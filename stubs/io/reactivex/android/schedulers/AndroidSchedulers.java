// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid is not served): an
// rxjava Scheduler that runs its work on the main Looper through a Handler.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.TimeUnit;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        // Returns the scheduler as is, unlike RxAndroid, which passes it through
        // RxAndroidPlugins.onMainThreadScheduler so that tests can replace it.
        return MAIN_THREAD;
    }

    private static final class HandlerScheduler extends Scheduler {
        private final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Worker createWorker() {
            return new HandlerWorker(handler);
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) return Disposables.disposed();
            final Runnable task = RxJavaPlugins.onSchedule(run);
            final Disposable[] self = new Disposable[1];
            Runnable guarded = () -> {
                if (!disposed && !self[0].isDisposed()) {
                    try {
                        task.run();
                    } catch (Throwable t) {
                        RxJavaPlugins.onError(t);
                    }
                }
            };
            Message message = Message.obtain(handler, guarded);
            message.obj = this;
            self[0] = Disposables.fromAction(() -> handler.removeCallbacks(guarded));
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            if (disposed) {
                handler.removeCallbacks(guarded);
                return Disposables.disposed();
            }
            return self[0];
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
