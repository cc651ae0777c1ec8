// Stand-in for a pending Play services call (Play services base, not served as a jar here).
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await(long time, TimeUnit unit);

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
