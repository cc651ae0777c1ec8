// Stand-in for the Play services pending-result factory (Play services base, not served as a jar here): every
// stand-in call is done at once; a callback is still delivered later on the main thread, as the real one is.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

import standin.MainThread;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R extends Result> OptionalPendingResult<R> immediatePendingResult(final R result) {
        return new OptionalPendingResult<R>() {
            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public R get() {
                return result;
            }

            @Override
            public R await(long time, TimeUnit unit) {
                return result;
            }

            @Override
            public void setResultCallback(final ResultCallback<? super R> callback) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        };
    }
}
