// Stand-in for the Play services result callback (Play services base, not served as a jar here).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
