// Stand-in for a pending Play services call that may already be done (Play services base, not served as a jar here).
package com.google.android.gms.common.api;

public abstract class OptionalPendingResult<R extends Result> extends PendingResult<R> {
    public abstract boolean isDone();

    public abstract R get();
}
